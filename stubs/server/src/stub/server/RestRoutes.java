/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * RestRoutes: the calls of the brand zone, the found feed, the self-operated shop, the web
 * screens and ui.activity.PublicPresenter (area "rest"). Data: brands-rest.json (data set
 * "brands": types, brands with the ids of their JD goods), selfshop-rest.json ("selfshop":
 * categories with the goods cids they hold, plates with child plates and their goods ids),
 * tasks-rest.json ("tasks": tasks, integral points per sign-in gift type), goods (platform "jd"
 * and "self"; goods-rest.json adds some), articles, users, orders.
 *
 * Brand zone and found feed (JD selection library), code "1":
 *   /selelbrary/getBrandType       {}                                   data[]{goods_new_type:int,name}
 *   /selelbrary/getList            {goods_new_type,page,pagesize}       data{current_page,data[brand],last_page,per_page,total}
 *   /selelbrary/getBrandGoodsList  {goods_new_type,page,pagesize[,brand_id]}  same, each brand with has_goods[goods]
 *   /selelbrary/getGoodsList2      {brand_id,page,pagesize}             data{current_page,data[goods],last_page,per_page,total}
 *   /selelbrary/getCircle          {goods_new_type,page,pagesize}       data{current_page,data[post],...}: the type's goods as posts
 *     brand: brand_id,brand_code(int),brand_name,ico,history,introduce,location,slogan,has_goods
 *     goods (HasGoodEntity): skuId,goodsName,imgUrl,picurls(comma list),unitPrice,price_after,commission(text),
 *       discount(int),inOrderCount(int),couponurl,shop_name,shopId,brand_code,brand_name,marketing_content,...
 *     post (CommEntity): the goods fields as text plus avatar,nickname,create_time
 * Self-operated shop (GET with query), code "1":
 *   /zyshop/zcat/getAllList              {}                                  data[]{id,catName,sort,isTop,...}
 *   /zyshop/plate/plateList              {grade} (1: the top plates)         data[]{id,plateName,sort,itemType,img,childrenPlate[]{id,plateName,img,...}}
 *   /zyshop/plate/goodsListByPlateId     {current,size,plateId,keyword,sortName,sort}   data[goods],total
 *   /zyshop/goods/goodsList              {current,size,keyword,categoryId,sortName,sort} data[goods],total
 *     goods: id,name,brief,picUrl (path from /static/image/, the app prefixes Config.SERVER_IMG_URL),
 *       counterPrice,retailPrice,commissionPrice,commissionRate,saleNumber,categoryId,categoryName,...
 *     sortName: counter_price, retail_price, commission_price, commission_rate, sale_number; sort asc|desc
 *   /shop/xcxuser/upsharecount           {}                  login; code "1", data = the user's share count (text)
 * ui.activity.PublicPresenter (getUser and getAppConfigAllFront are SessionRoutes / StartRoutes;
 * vipCenter and editWxCode are UiMineRoutes):
 *   /shop/xcxuser/revenue                {}         login; data{day,month,lastmonth:{oneself,team,rewardrecord,sum}} (text)
 *   /shop/article/getArticleBytype       {type}     data[]{id,type,title,content,pubtime,...},total
 *   /activity/dailyTask/completeTask     {taskId}   login; a daily task, once a day; data{taskId,score,total_score}
 *   /activity/usertask/completeTask      {taskId}   login; a one-off task, once;   same data
 *   (app/appClient/getNavContent is the shop area's HomePresenter path; PublicPresenter.getNavContent is never called.)
 * WebView33 (sign-in page):
 *   /api/common/jiFenIntegralTask        {user_id,type}  login; points of the type once a day; data{type,score,total_score}
 * H5 pages (text/html): /signin (WebView33), /upgrade (WebView34), /h5/... (the other web_view screens),
 *   /static/h5/... (self-shop pages of WebActivity and CenterFragment).
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RestRoutes {
    /** orders.json gives "minutes_ago" relative to the server start. */
    private static final long STARTED = System.currentTimeMillis();

    private RestRoutes() {
    }

    public static void register(Router r) {
        r.on("/selelbrary/getBrandType", RestRoutes::brandTypes);
        r.on("/selelbrary/getList", RestRoutes::brandList);
        r.on("/selelbrary/getBrandGoodsList", RestRoutes::brandGoodsList);
        r.on("/selelbrary/getGoodsList2", RestRoutes::brandStoreGoods);
        r.on("/selelbrary/getCircle", RestRoutes::circle);

        r.on("/zyshop/zcat/getAllList", RestRoutes::selfCategories);
        r.on("/zyshop/plate/plateList", RestRoutes::plates);
        r.on("/zyshop/plate/goodsListByPlateId", RestRoutes::plateGoods);
        r.on("/zyshop/goods/goodsList", RestRoutes::selfGoods);
        r.on("/shop/xcxuser/upsharecount", RestRoutes::shareCount);

        r.on("/shop/xcxuser/revenue", RestRoutes::revenue);
        r.on("/shop/article/getArticleBytype", RestRoutes::articles);
        r.on("/activity/dailyTask/completeTask", req -> completeTask(req, true));
        r.on("/activity/usertask/completeTask", req -> completeTask(req, false));

        r.on("/api/common/jiFenIntegralTask", RestRoutes::integralTask);

        r.on("/signin", RestRoutes::page);
        r.on("/upgrade", RestRoutes::page);
        r.prefix("/h5/", RestRoutes::page);
        r.prefix("/static/h5/", RestRoutes::page);
    }

    // ------------------------------------------------------------ helpers

    private static List<Map<String, Object>> objects(Object list) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> l = Json.arr(list);
        if (l != null) for (Object o : l) if (Json.obj(o) != null) out.add(Json.obj(o));
        return out;
    }

    private static String text(Object o) {
        String s = Json.str(o);
        return s == null ? "" : s;
    }

    /** Path of a picture URL from /static/image/ on (the self shop's pictures are served as such paths). */
    private static String imagePath(String url) {
        if (url == null) return "";
        int i = url.indexOf("/static/image/");
        return i >= 0 ? url.substring(i) : url;
    }

    private static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** {current_page,data,last_page,per_page,total} of one page of items. */
    private static Map<String, Object> pageOf(List<Map<String, Object>> all, Req req, int defSize) {
        int size = Paging.size(req, defSize);
        int page = Paging.page(req);
        return Reply.map("current_page", page, "data", Paging.slice(all, page, size),
                "last_page", Paging.lastPage(all.size(), size), "per_page", size, "total", all.size());
    }

    // ------------------------------------------------------------ brand zone, found feed

    private static Map<String, Object> brands() {
        return Store.obj("brands");
    }

    static Reply brandTypes(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : objects(brands().get("types"))) {
            out.add(Reply.map("goods_new_type", Store.num(t.get("goods_new_type")), "name", t.get("name")));
        }
        return Reply.ok(out);
    }

    /** Brands of a type (all brands when the type is blank). */
    private static List<Map<String, Object>> brandsOfType(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : objects(brands().get("brands"))) {
            if (type == null || type.isEmpty() || type.equals(text(b.get("goods_new_type")))) out.add(b);
        }
        return out;
    }

    private static Map<String, Object> brandById(String id) {
        for (Map<String, Object> b : objects(brands().get("brands"))) {
            if (text(b.get("brand_id")).equals(id)) return b;
        }
        return null;
    }

    /** The brand's goods (catalogue goods by id). */
    private static List<Map<String, Object>> goodsOfBrand(Map<String, Object> b) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> ids = Json.arr(b.get("goods"));
        if (ids != null) {
            for (Object id : ids) {
                Map<String, Object> g = Goods.byId(Json.str(id));
                if (g != null) out.add(g);
            }
        }
        return out;
    }

    /** A goods in the fields of HasGoodEntity (JD selection library). */
    private static Map<String, Object> brandGoods(Map<String, Object> g, Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> imgs = Json.arr(g.get("images"));
        StringBuilder pics = new StringBuilder();
        if (imgs != null) for (Object o : imgs) pics.append(pics.length() == 0 ? "" : ",").append(Json.str(o));
        m.put("skuId", text(g.get("id")));
        m.put("goodsName", g.get("title"));
        m.put("imgUrl", g.get("main_pic"));
        m.put("picurls", pics.toString());
        m.put("unitPrice", Goods.money(Store.dec(g.get("original_price"))));
        m.put("price_after", Goods.money(Store.dec(g.get("actual_price"))));
        m.put("commission", Goods.money(Store.dec(g.get("commission"))));
        m.put("discount", Store.num(g.get("coupon_price")));
        m.put("inOrderCount", Store.num(g.get("month_sales")));
        m.put("couponurl", "http://app.example/coupon/" + text(g.get("id")));
        m.put("marketing_content", text(g.get("desc")));
        m.put("shop_name", text(g.get("shop_name")));
        m.put("shopId", Store.num(g.get("id")) % 10000);
        m.put("brand_code", Store.num(b.get("brand_code")));
        m.put("brand_name", text(b.get("brand_name")));
        m.put("comments", Store.num(g.get("month_sales")) / 10);
        m.put("goodCommentsShare", 98);
        m.put("beginTime", epoch(text(g.get("coupon_start_time"))));
        m.put("endTime", epoch(text(g.get("coupon_end_time"))));
        return m;
    }

    private static long epoch(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static Map<String, Object> brandView(Map<String, Object> b) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : goodsOfBrand(b)) goods.add(brandGoods(g, b));
        return Reply.map("brand_id", Store.num(b.get("brand_id")), "brand_code", Store.num(b.get("brand_code")),
                "brand_name", text(b.get("brand_name")), "ico", text(b.get("ico")), "history", text(b.get("history")),
                "introduce", text(b.get("introduce")), "location", text(b.get("location")),
                "slogan", text(b.get("slogan")), "has_goods", goods);
    }

    static Reply brandList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : brandsOfType(req.str("goods_new_type", ""))) out.add(brandView(b));
        return Reply.ok(pageOf(out, req, 10));
    }

    static Reply brandGoodsList(Req req) {
        String brandId = req.str("brand_id", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : brandsOfType(req.str("goods_new_type", ""))) {
            if (brandId.isEmpty() || brandId.equals(text(b.get("brand_id")))) out.add(brandView(b));
        }
        return Reply.ok(pageOf(out, req, 10));
    }

    static Reply brandStoreGoods(Req req) {
        Map<String, Object> b = brandById(req.str("brand_id", ""));
        if (b == null) return Reply.fail("品牌不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goodsOfBrand(b)) out.add(brandGoods(g, b));
        return Reply.ok(pageOf(out, req, 10));
    }

    /** Posts of the found feed: every goods of the type's brands, newest first, as text fields. */
    static Reply circle(Req req) {
        Map<String, Object> app = Json.obj(Store.obj("config").get("app"));
        String avatar = app == null ? "" : text(app.get("material_user_img"));
        String nickname = app == null ? "" : text(app.get("material_user_name"));
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> b : brandsOfType(req.str("goods_new_type", ""))) {
            for (Map<String, Object> g : goodsOfBrand(b)) {
                if (!seen.add(text(g.get("id")))) continue;
                Map<String, Object> post = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : brandGoods(g, b).entrySet()) post.put(e.getKey(), text(e.getValue()));
                post.put("secKillPrice", "");
                post.put("secKillStartTime", "");
                post.put("secKillEndTime", "");
                post.put("avatar", avatar);
                post.put("nickname", nickname);
                // one post every 47 minutes back from the server start
                post.put("create_time", time(STARTED - (long) (posts.size() + 1) * 47 * 60000, "yyyy-MM-dd HH:mm"));
                posts.add(post);
            }
        }
        return Reply.ok(pageOf(posts, req, 10));
    }

    // ------------------------------------------------------------ self-operated shop

    private static Map<String, Object> selfshop() {
        return Store.obj("selfshop");
    }

    private static List<Map<String, Object>> selfCategoryList() {
        List<Map<String, Object>> cats = objects(selfshop().get("categories"));
        cats.sort(Comparator.comparingLong(c -> Store.num(c.get("sort"))));
        return cats;
    }

    static Reply selfCategories(Req req) {
        String now = time(STARTED, "yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : selfCategoryList()) {
            out.add(Reply.map("id", Store.num(c.get("id")), "catName", text(c.get("catName")), "sort", Store.num(c.get("sort")),
                    "isTop", Store.num(c.get("isTop")), "isShow", 1, "jdCatCode", Store.num(c.get("jdCatCode")),
                    "parentId", 0, "grade", 1, "type", 1, "icon", null, "current", 1, "size", 10,
                    "createTime", now, "updateTime", now));
        }
        return Reply.ok(out);
    }

    /** The first category that is not a top (all-goods) one holding the goods' cid, or null. */
    private static Map<String, Object> categoryOf(Map<String, Object> g) {
        for (Map<String, Object> c : selfCategoryList()) {
            List<Object> cids = Json.arr(c.get("cids"));
            if (Store.num(c.get("isTop")) == 0 && cids != null && cids.contains(Json.str(g.get("cid")))) return c;
        }
        return null;
    }

    /** A self-shop goods in the fields of SelfGoodsListEntity / SelfPlateGoodsEntity. */
    private static Map<String, Object> selfGoodsView(Map<String, Object> g, int order, boolean priceAsText) {
        Map<String, Object> cat = categoryOf(g);
        List<Object> gallery = new ArrayList<>();
        List<Object> imgs = Json.arr(g.get("images"));
        if (imgs != null) for (Object o : imgs) gallery.add(imagePath(Json.str(o)));
        double counter = Store.dec(g.get("counter_price"));
        String now = time(STARTED, "yyyy-MM-dd HH:mm:ss");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.num(g.get("id")));
        m.put("goodsSn", "ZY" + text(g.get("id")));
        m.put("name", text(g.get("title")));
        m.put("brief", text(g.get("desc")));
        m.put("keywords", text(g.get("short_title")));
        m.put("detail", "<p>" + text(g.get("desc")) + "</p>");
        m.put("picUrl", imagePath(text(g.get("main_pic"))));
        m.put("gallery", gallery);
        m.put("counterPrice", priceAsText ? (Object) Goods.money(counter) : (Object) counter);
        m.put("retailPrice", Store.dec(g.get("actual_price")));
        m.put("commissionPrice", Store.dec(g.get("commission")));
        m.put("commissionRate", Store.dec(g.get("commission_rate")));
        m.put("freightPrice", 0.0);
        m.put("saleNumber", Store.num(g.get("month_sales")));
        m.put("categoryId", cat == null ? 0 : Store.num(cat.get("id")));
        m.put("categoryName", cat == null ? "" : text(cat.get("catName")));
        m.put("isHot", Store.num(g.get("month_sales")) >= 5000 ? 1 : 0);
        m.put("isOnSale", 1);
        m.put("shareUrl", null);
        m.put("sortOrder", order);
        m.put("deleted", 0);
        m.put("current", 1);
        m.put("size", 10);
        m.put("createTime", now);
        m.put("updateTime", now);
        m.put("checked", false);
        return m;
    }

    /** Sorts in place by the app's sortName; false when the name is unknown. A blank name keeps the order. */
    private static boolean sortSelf(List<Map<String, Object>> goods, String sortName, String sort) {
        String field;
        switch (sortName) {
            case "": return true;
            case "counter_price": field = "counter_price"; break;
            case "retail_price": field = "actual_price"; break;
            case "commission_price": field = "commission"; break;
            case "commission_rate": field = "commission_rate"; break;
            case "sale_number": field = "month_sales"; break;
            default: return false;
        }
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(g -> Store.dec(g.get(field)));
        goods.sort("desc".equalsIgnoreCase(sort) ? c.reversed() : c);
        return true;
    }

    private static Reply selfGoodsPage(List<Map<String, Object>> goods, Req req, boolean priceAsText) {
        goods = Paging.keyword(goods, req.str("keyword", ""), "title", "short_title", "desc");
        if (!sortSelf(goods, req.str("sortName", ""), req.str("sort", ""))) return Reply.fail("不支持的排序");
        List<Map<String, Object>> out = new ArrayList<>();
        int from = (Paging.page(req) - 1) * Paging.size(req, 10);
        List<Map<String, Object>> slice = Paging.slice(goods, req, 10);
        for (int i = 0; i < slice.size(); i++) out.add(selfGoodsView(slice.get(i), from + i, priceAsText));
        return Reply.list(out, goods.size());
    }

    private static Map<String, Object> plateView(Map<String, Object> p, long parentId) {
        String now = time(STARTED, "yyyy-MM-dd HH:mm:ss");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.num(p.get("id")));
        m.put("plateName", text(p.get("plateName")));
        m.put("img", text(p.get("img")));
        m.put("parentId", parentId);
        m.put("grade", parentId == 0 ? 1 : 2);
        m.put("code", "P" + text(p.get("id")));
        m.put("isShow", 1);
        m.put("isRequest", 0);
        m.put("deleted", 0);
        m.put("icon", null);
        m.put("linkUrl", null);
        m.put("navigatorType", null);
        m.put("plateDesc", null);
        m.put("type", null);
        m.put("current", 1);
        m.put("size", 10);
        m.put("createTime", now);
        m.put("updateTime", now);
        return m;
    }

    /** The plates of the self-shop home; sort (also sent as itemType) picks the plate's look. */
    static Reply plates(Req req) {
        String grade = req.str("grade", "");
        if (!grade.matches("\\d+")) return Reply.fail("grade 参数错误");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : objects(selfshop().get("plates"))) {
            // the plates are all top ones (grade 1), their children grade 2
            if (!grade.equals("1")) continue;
            Map<String, Object> m = plateView(p, 0);
            long sort = Store.num(p.get("sort"));
            m.put("sort", sort);
            m.put("itemType", sort);
            List<Map<String, Object>> children = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> c : objects(p.get("children"))) {
                Map<String, Object> cm = plateView(c, Store.num(p.get("id")));
                cm.put("sort", ++i);
                cm.put("childrenPlate", null);
                children.add(cm);
            }
            m.put("childrenPlate", children);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** Goods ids of a plate: its own list, or its children's for a top plate; null when no such plate. */
    private static List<String> plateGoodsIds(String plateId) {
        for (Map<String, Object> p : objects(selfshop().get("plates"))) {
            Set<String> ids = new LinkedHashSet<>();
            boolean top = text(p.get("id")).equals(plateId);
            for (Map<String, Object> c : objects(p.get("children"))) {
                boolean hit = top || text(c.get("id")).equals(plateId);
                List<Object> g = Json.arr(c.get("goods"));
                if (hit && g != null) for (Object o : g) ids.add(Json.str(o));
                if (!top && hit) return new ArrayList<>(ids);
            }
            if (top) return new ArrayList<>(ids);
        }
        return null;
    }

    static Reply plateGoods(Req req) {
        String plateId = req.str("plateId", "");
        List<Map<String, Object>> goods = new ArrayList<>();
        if (plateId.isEmpty()) {
            goods = Goods.of("self");
        } else {
            List<String> ids = plateGoodsIds(plateId);
            if (ids == null) return Reply.fail("板块不存在");
            for (String id : ids) {
                Map<String, Object> g = Goods.byId(id);
                if (g != null && "self".equals(Json.str(g.get("platform")))) goods.add(g);
            }
        }
        return selfGoodsPage(goods, req, true);
    }

    static Reply selfGoods(Req req) {
        String categoryId = req.str("categoryId", "");
        List<Map<String, Object>> goods = Goods.of("self");
        if (!categoryId.isEmpty()) {
            Map<String, Object> cat = null;
            for (Map<String, Object> c : selfCategoryList()) if (text(c.get("id")).equals(categoryId)) cat = c;
            if (cat == null) return Reply.fail("分类不存在");
            List<Object> cids = Json.arr(cat.get("cids"));
            List<Map<String, Object>> in = new ArrayList<>();
            for (Map<String, Object> g : goods) if (cids != null && cids.contains(Json.str(g.get("cid")))) in.add(g);
            goods = in;
        }
        return selfGoodsPage(goods, req, false);
    }

    static Reply shareCount(Req req) {
        Map<String, Object> u = Auth.require(req);
        List<Map<String, Object>> shares = Store.saved(u.get("id"), "share");
        shares.add(Reply.map("time", System.currentTimeMillis() / 1000));
        return Reply.ok(String.valueOf(shares.size()), "分享成功");
    }

    // ------------------------------------------------------------ PublicPresenter

    /** Direct (level 1) and indirect (level 2) invitees of a user. */
    private static List<List<Map<String, Object>>> team(Map<String, Object> u) {
        List<Map<String, Object>> direct = new ArrayList<>();
        List<Map<String, Object>> indirect = new ArrayList<>();
        List<Map<String, Object>> users = Store.users();
        synchronized (Store.class) {
            for (Map<String, Object> x : users) if (Store.num(x.get("referrerid")) == Store.num(u.get("id"))) direct.add(x);
            for (Map<String, Object> x : users) {
                for (Map<String, Object> d : direct) {
                    if (Store.num(x.get("referrerid")) == Store.num(d.get("id"))) indirect.add(x);
                }
            }
        }
        List<List<Map<String, Object>>> out = new ArrayList<>();
        out.add(direct);
        out.add(indirect);
        return out;
    }

    /** Orders of the given users placed between from (inclusive) and to (exclusive), epoch millis. */
    private static List<Map<String, Object>> orders(Set<Long> userIds, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.list("orders")) {
            long at = STARTED - Store.num(o.get("minutes_ago")) * 60000;
            if (userIds.contains(Store.num(o.get("user_id"))) && at >= from && at < to) out.add(o);
        }
        return out;
    }

    private static double commission(List<Map<String, Object>> orders) {
        double sum = 0;
        for (Map<String, Object> o : orders) {
            Map<String, Object> g = Goods.byId(Json.str(o.get("goods_id")));
            if (g != null) sum += Store.dec(g.get("commission")) * Math.max(1, Store.num(o.get("num")));
        }
        return sum;
    }

    private static long startOfDay(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Set<Long> ids(List<Map<String, Object>> users) {
        Set<Long> s = new LinkedHashSet<>();
        for (Map<String, Object> x : users) s.add(Store.num(x.get("id")));
        return s;
    }

    private static Map<String, Object> revenueOf(Set<Long> me, Set<Long> team, long from, long to) {
        double oneself = commission(orders(me, from, to));
        double teamSum = commission(orders(team, from, to));
        return Reply.map("oneself", Goods.money(oneself), "team", Goods.money(teamSum), "rewardrecord", Goods.money(0),
                "sum", Goods.money(oneself + teamSum));
    }

    /** Commission of the user's own orders and of the team's orders today, this month and last month. */
    static Reply revenue(Req req) {
        Map<String, Object> u = Auth.require(req);
        List<List<Map<String, Object>>> team = team(u);
        Set<Long> teamIds = ids(team.get(0));
        teamIds.addAll(ids(team.get(1)));
        Set<Long> me = new LinkedHashSet<>();
        me.add(Store.num(u.get("id")));
        LocalDate today = LocalDate.now();
        long dayStart = startOfDay(today), monthStart = startOfDay(today.withDayOfMonth(1));
        long lastMonthStart = startOfDay(today.withDayOfMonth(1).minusMonths(1));
        return Reply.ok(Reply.map("day", revenueOf(me, teamIds, dayStart, Long.MAX_VALUE),
                "month", revenueOf(me, teamIds, monthStart, Long.MAX_VALUE),
                "lastmonth", revenueOf(me, teamIds, lastMonthStart, monthStart)));
    }

    /** Articles (agreements, help) of a type, in the fields of TestEntity. */
    static Reply articles(Req req) {
        String type = req.str("type", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.list("articles")) {
            if (!type.equals(text(a.get("type")))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Store.num(a.get("id")));
            m.put("type", Store.num(a.get("type")));
            m.put("catid", Store.num(a.get("type")));
            m.put("title", text(a.get("title")));
            m.put("content", text(a.get("content")));
            m.put("keywords", "");
            m.put("pubtime", time(Store.num(a.get("createtime")) * 1000, "yyyy-MM-dd HH:mm:ss"));
            m.put("clicknum", 0);
            m.put("current", 1);
            m.put("size", 10);
            m.put("sort", Store.num(a.get("id")));
            m.put("isshow", 1);
            m.put("istop", 0);
            for (String k : new String[]{"author", "bigimg", "catidName", "catids", "description", "href", "img",
                    "secimg", "titlefontcolor", "videourl"}) m.put(k, null);
            out.add(m);
        }
        return Reply.list(out, out.size());
    }

    /** Adds points to a user and returns the new total. */
    private static long addScore(Map<String, Object> u, long points) {
        synchronized (Store.class) {
            long total = Store.num(u.get("score")) + points;
            u.put("score", total);
            return total;
        }
    }

    /** Whether the user already has a record of this key (today only when daily). */
    private static boolean done(List<Map<String, Object>> records, String key, boolean daily) {
        String today = LocalDate.now().toString();
        synchronized (records) {
            for (Map<String, Object> r : records) {
                if (key.equals(r.get("key")) && (!daily || today.equals(r.get("date")))) return true;
            }
        }
        return false;
    }

    /** Daily tasks (once a day) and one-off user tasks (once) of data set "tasks"; each gives its points. */
    static Reply completeTask(Req req, boolean daily) {
        Map<String, Object> u = Auth.require(req);
        String taskId = req.str("taskId", "");
        Map<String, Object> task = null;
        for (Map<String, Object> t : objects(Store.obj("tasks").get("tasks"))) {
            if (text(t.get("id")).equals(taskId) && Boolean.valueOf(daily).equals(t.get("daily"))) task = t;
        }
        if (task == null) return Reply.fail("任务不存在");
        List<Map<String, Object>> records = Store.saved(u.get("id"), daily ? "daily_task" : "user_task");
        if (done(records, taskId, daily)) return Reply.fail(daily ? "今日任务已完成" : "任务已完成");
        records.add(Reply.map("key", taskId, "date", LocalDate.now().toString()));
        long total = addScore(u, Store.num(task.get("score")));
        return Reply.ok(Reply.map("taskId", taskId, "score", Store.num(task.get("score")), "total_score", total), "任务已完成");
    }

    /** Points of the sign-in page (watch a video, bind the phone, ...), each type once a day. */
    static Reply integralTask(Req req) {
        Map<String, Object> u = Auth.require(req);
        String type = req.str("type", "");
        Map<String, Object> points = Json.obj(Store.obj("tasks").get("integral"));
        if (points == null || !points.containsKey(type)) return Reply.fail("任务类型不存在");
        List<Map<String, Object>> records = Store.saved(u.get("id"), "integral");
        if (done(records, type, true)) return Reply.fail("今日已领取");
        records.add(Reply.map("key", type, "date", LocalDate.now().toString()));
        long total = addScore(u, Store.num(points.get(type)));
        return Reply.ok(Reply.map("type", type, "score", Store.num(points.get(type)), "total_score", total), "领取成功");
    }

    // ------------------------------------------------------------ H5 pages

    /** A small page naming what it stands for; it defines the functions the app calls into it. */
    static Reply page(Req req) {
        String p = Router.normalize(req.path);
        String title;
        if (p.startsWith("/signin")) title = "签到领积分";
        else if (p.startsWith("/upgrade")) title = "会员升级";
        else if (p.startsWith("/static/h5/zshop")) title = "自营商城";
        else if (p.startsWith("/h5/")) title = "活动页面 " + p.substring(4);
        else title = "页面";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head><body>"
                + "<h3>" + title + "</h3><p>" + req.host + p + "</p>"
                + "<script>function getToken(t){window.appToken=t;}function get_address(a){window.appAddress=a;}</script>"
                + "</body></html>";
        return Reply.text(200, "text/html;charset=utf-8", html);
    }
}
