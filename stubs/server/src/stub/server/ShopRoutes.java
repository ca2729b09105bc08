/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * ShopRoutes: the calls of the shop area (shop_module: its HomePresenter, ShopFragment,
 * JDHomeFragment) from data/shop.json (home config, JD lists "elites", banners, icon pages, JD
 * and PDD categories, hot words, messages) and the JD/PDD/Taobao goods of data/goods*.json.
 * Per-user state: UiMineRoutes.collects(user) {id, goods_id, type, time}, "feedback" {content, time},
 * "pdd_auth" {code, authorized}.
 *
 *   /app/appClient/listAll/data          {}                          code "1", data[]{id,catName}  (JD top categories)
 *   /app/appClient/getbanner             {}                          code "1", data[]{id,name,bannerpath,linkUrl,outLink,eliteId}
 *   /app/navbatch/allList                {}                          code "1", data[]{id,name,rowsNumber:int}
 *   /app/navbatch/getRefineList          JSON {navbatchId}           code "1", data[]{name,icon,modeType,outLink,inpageName,linkUrl,navigation}
 *   /app/appClient/getNavContent         JSON {page,type,sortName,sort,eliteId}  code "1", data[]{skuId,imgUrl,goodsName,discount,commission,unitPrice,price_after,inOrderCount}
 *   /app/appClient/getbottom             {}                          code "1", data[]{eliteId,name}
 *   /app/selelbrary/getGoodsList         JSON {page,cid}             as getNavContent, the JD goods of one top category
 *   /app/baseconfig/getbaseconfig        {}                          code "1", data{basePath,jxmc,cjbk,czbk,wntj,jdzy,hjsp,"cz9.9","fq6.9"}
 *   /shop/indexperson/getPersonNumber    {}                          code "1", data "<number of users>"
 *   /shop/searchtop/selectSort           {}                          code "1", data[]{name}
 *   /sug (suggest.taobao.com)            ?q=&code=utf-8              {result[][keyword,count]}: words of the goods titles holding q
 *   /api/Jingdong/getSearchGoodsListNew  {keyword,page,pagesize,sortName,sort}  code 1, data[] JD goods (a skuId as keyword: that goods); none on page 1: code 0
 *   /api/jingdong/getGoodsDetail         {skuId}                     code 1, data[{skuId:long,goodsName}]
 *   /app/selelbrary/relatedGoods         JSON {goods_id}             code "1", data[] as getNavContent: the other JD goods of its category
 *   /api/Jingdong/getUnionUrl            {skuId,couponurl}   login   code 1, data{result:"{\"link\":...}"}
 *   /shop/feedback/feedback              JSON {content}      login   code "1", msg
 *   /app/selelbrary/allList/data         {}                          code "1", data[]{id,catName,icon}
 *   /app/selelbrary/childList/data       JSON {id}                   code "1", data[]{catName,children[]{catName,icon}}
 *   /shop/messagecenter/listmcxcx        JSON {id:type,page}         code "1", data[]{id,title,content,time} (type 0 all, 1 own, 2 system)
 *   /api/UserCollect/collect             {goods_id (one or a comma list),type}  login   code "1", msg, data{type:bool} (toggles the
 *                                                                collection UiMineRoutes lists and checks)
 *   /api/pdd/getAuthority                {}                  login   code "1", data{type:bool,mobile_url}
 *   /pdd/authorize                       ?code=                      HTML page (the mobile_url): authorises the user of the code
 *   /pdd/cats/listAll/data               {}                          code "1", data[]{id,catName}
 *   /api/pdd/getGoodsList                {keyword} | JSON {opt_id,page} [+sortName,sort]  code "1", data[] PDD goods (fields of PDDBean, PddSearch, BottomPDD)
 *   /pddSelelbrary/getPddGoodsList      JSON {keyword,page,sortName,sort}  as /api/pdd/getGoodsList (the search results)
 *   /api/pdd/getGoodsDetail              {goods_sign}                code "1", data{goods_details{...}}
 *   /api/Taobao/getshare                 {goodsId,goodsName,self_commission,type,originalPrice,actualPrice}  login  code 1, data{sharecontent,url}
 *   /api/Taobao/getSearchGoodsList       {keyword,page,sort}         code 1, data[] Taobao goods; none on page 1: code 0
 *   /union/goods                         ?id=&uid=&coupon=           HTML landing page of the buy and share links
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class ShopRoutes {
    /** Host of the stand-in pages the buy, share and authorisation links lead to. */
    private static final String PAGES = "http://shop.example";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ShopRoutes() {
    }

    public static void register(Router r) {
        r.on("/app/appClient/listAll/data", ShopRoutes::jdCategories);
        r.on("/app/appClient/getbanner", ShopRoutes::banners);
        r.on("/app/navbatch/allList", ShopRoutes::navs);
        r.on("/app/navbatch/getRefineList", ShopRoutes::navItems);
        r.on("/app/appClient/getNavContent", ShopRoutes::eliteList);
        r.on("/app/appClient/getbottom", ShopRoutes::bottomNavs);
        r.on("/app/selelbrary/getGoodsList", ShopRoutes::categoryGoods);
        r.on("/app/baseconfig/getbaseconfig", ShopRoutes::baseConfig);
        r.on("/shop/indexperson/getPersonNumber", ShopRoutes::personNumber);
        r.on("/shop/searchtop/selectSort", ShopRoutes::hotWords);
        r.on("/sug", ShopRoutes::suggest);
        r.on("/api/Jingdong/getSearchGoodsListNew", ShopRoutes::jdSearch);
        r.on("/api/jingdong/getGoodsDetail", ShopRoutes::jdSku);
        r.on("/app/selelbrary/relatedGoods", ShopRoutes::relatedGoods);
        r.on("/api/Jingdong/getUnionUrl", ShopRoutes::jdUnionUrl);
        r.on("/shop/feedback/feedback", ShopRoutes::feedback);
        r.on("/app/selelbrary/allList/data", ShopRoutes::classifyLeft);
        r.on("/app/selelbrary/childList/data", ShopRoutes::classifyRight);
        r.on("/shop/messagecenter/listmcxcx", ShopRoutes::messages);
        r.on("/api/UserCollect/collect", ShopRoutes::collect);
        r.on("/api/pdd/getAuthority", ShopRoutes::pddAuthority);
        r.on("/pdd/authorize", ShopRoutes::pddAuthorize);
        r.on("/pdd/cats/listAll/data", ShopRoutes::pddCategories);
        r.on("/api/pdd/getGoodsList", ShopRoutes::pddGoods);
        r.on("/pddSelelbrary/getPddGoodsList", ShopRoutes::pddGoods);
        r.on("/api/pdd/getGoodsDetail", ShopRoutes::pddDetail);
        r.on("/api/Taobao/getshare", ShopRoutes::shareCopy);
        r.on("/api/Taobao/getSearchGoodsList", ShopRoutes::tbSearch);
        r.on("/union/goods", ShopRoutes::goodsPage);
    }

    private static Map<String, Object> shop() {
        return Store.obj("shop");
    }

    private static List<Map<String, Object>> shopList(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> l = Json.arr(shop().get(key));
        if (l != null) for (Object o : l) if (Json.obj(o) != null) out.add(Json.obj(o));
        return out;
    }

    private static Map<String, Object> findIn(String key, String field, String value) {
        for (Map<String, Object> m : shopList(key)) {
            if (value != null && value.equals(Json.str(m.get(field)))) return m;
        }
        return null;
    }

    // ------------------------------------------------------------ field mapping

    /** Coupon amount in whole yuan. */
    private static long couponYuan(Map<String, Object> g) {
        return Math.round(Store.dec(g.get("coupon_price")));
    }

    /** "yyyy-MM-dd HH:mm:ss" (server time zone) as seconds since the epoch; 0 when absent. */
    private static long epoch(Object time) {
        String s = Json.str(time);
        if (s == null || s.isEmpty()) return 0;
        try {
            return LocalDateTime.parse(s, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String joined(List<Object> l) {
        StringBuilder sb = new StringBuilder();
        if (l != null) for (Object o : l) {
            if (sb.length() > 0) sb.append(',');
            sb.append(Json.str(o));
        }
        return sb.toString();
    }

    /** Monthly sales as PDD shows them: "8600", "1.2万". */
    private static String salesTip(Map<String, Object> g) {
        long n = Store.num(g.get("month_sales"));
        if (n < 10000) return String.valueOf(n);
        return java.math.BigDecimal.valueOf(n).divide(java.math.BigDecimal.valueOf(10000)).setScale(1, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "万";
    }

    private static String goodsLink(String id, Object userId, boolean coupon) {
        return PAGES + "/union/goods?id=" + id + (userId == null ? "" : "&uid=" + userId) + (coupon ? "&coupon=1" : "");
    }

    /** A JD goods in the fields of SuperHotBean.DataDTO. */
    static Map<String, Object> superHot(Map<String, Object> g) {
        return Reply.map("skuId", Json.str(g.get("id")), "imgUrl", g.get("main_pic"), "goodsName", g.get("title"),
                "discount", String.valueOf(couponYuan(g)), "commission", Goods.money(Store.dec(g.get("commission"))),
                "unitPrice", Goods.money(Store.dec(g.get("original_price"))),
                "price_after", Goods.money(Store.dec(g.get("actual_price"))),
                "inOrderCount", String.valueOf(Store.num(g.get("month_sales"))));
    }

    /** A JD goods in the fields of GoodDetailBean.DataBean. */
    static Map<String, Object> jdGoods(Map<String, Object> g) {
        String id = Json.str(g.get("id"));
        boolean coupon = couponYuan(g) > 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", id);
        m.put("img_url", g.get("main_pic"));
        m.put("goods_name", g.get("title"));
        m.put("discount", String.valueOf(couponYuan(g)));
        m.put("commission", Store.dec(g.get("commission")));
        m.put("unit_price", Goods.money(Store.dec(g.get("original_price"))));
        m.put("price_after", Goods.money(Store.dec(g.get("actual_price"))));
        m.put("in_order_count", Store.num(g.get("month_sales")));
        m.put("picurls", joined(Json.arr(g.get("images"))));
        m.put("couponurl", coupon ? goodsLink(id, null, true) : "");
        m.put("begin_time", coupon ? epoch(g.get("coupon_start_time")) : 0);
        m.put("end_time", coupon ? epoch(g.get("coupon_end_time")) : 0);
        m.put("shop_name", g.get("shop_name"));
        return m;
    }

    /** A PDD goods in the fields of PDDBean.DataDTO, PddSearch.DataBean and home's BottomPDD.DataBean. */
    static Map<String, Object> pddGoodsFields(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        String price = Goods.money(Store.dec(g.get("actual_price")));
        String commission = Goods.money(Store.dec(g.get("commission")));
        m.put("goods_sign", Json.str(g.get("id")));
        m.put("goods_name", g.get("title"));
        m.put("goods_image_url", g.get("main_pic"));
        m.put("img_url", g.get("main_pic"));
        m.put("sales_tip", salesTip(g));
        m.put("in_order_count", String.valueOf(Store.num(g.get("month_sales"))));
        m.put("min_group_price", Goods.money(Store.dec(g.get("min_group_price"))));
        m.put("price_after", price);
        m.put("min_normal_price", Goods.money(Store.dec(g.get("original_price"))));
        m.put("coupon_discount", String.valueOf(couponYuan(g)));
        // PddSearchAdapter hides the coupon tag when discount is null
        m.put("discount", couponYuan(g) > 0 ? String.valueOf(couponYuan(g)) : null);
        m.put("normal_commision", commission);
        m.put("commission", commission);
        return m;
    }

    /** A Taobao goods in the fields of TaoBaoSearch.DataBean. */
    static Map<String, Object> tbGoods(Map<String, Object> g) {
        return Reply.map("goods_id", Json.str(g.get("id")), "img_url", g.get("main_pic"), "goods_name", g.get("title"),
                "discount", String.valueOf(couponYuan(g)), "commission", Goods.money(Store.dec(g.get("commission"))),
                "unit_price", Goods.money(Store.dec(g.get("original_price"))),
                "price_after", Goods.money(Store.dec(g.get("actual_price"))),
                "in_order_count", String.valueOf(Store.num(g.get("month_sales"))));
    }

    /**
     * The list sorts of the JD screens: sortName "price" (after coupon), "commission" (amount) or
     * "commissionShare" (rate); sort "asc" or else descending. No sortName keeps the order.
     */
    private static void sortBy(List<Map<String, Object>> goods, String sortName, String sort) {
        String by;
        switch (sortName == null ? "" : sortName) {
            case "price": by = "price"; break;
            case "commission": by = "commission"; break;
            case "commissionShare": by = "commission_rate"; break;
            default: return;
        }
        Goods.sort(goods, by, !"asc".equalsIgnoreCase(sort));
    }

    private static List<Map<String, Object>> withSubcids(List<Map<String, Object>> goods, Map<String, Object> cat) {
        List<Object> subcids = Json.arr(cat.get("subcids"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            if (subcids != null && subcids.contains(Json.str(g.get("subcid")))) out.add(g);
        }
        return out;
    }

    // ------------------------------------------------------------ home of the shop tab

    static Reply jdCategories(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : shopList("jd_categories")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "catName", c.get("catName")));
        }
        return Reply.ok(out);
    }

    static Reply banners(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : shopList("banners")) out.add(Json.copy(b));
        return Reply.ok(out);
    }

    static Reply navs(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : shopList("navs")) {
            out.add(Reply.map("id", Json.str(n.get("id")), "name", n.get("name"), "rowsNumber", (int) Store.num(n.get("rowsNumber"))));
        }
        return Reply.ok(out);
    }

    static Reply navItems(Req req) {
        Map<String, Object> nav = findIn("navs", "id", req.str("navbatchId", ""));
        if (nav == null) return Reply.fail("分类不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> items = Json.arr(nav.get("items"));
        if (items != null) for (Object o : items) out.add(Json.copy(Json.obj(o)));
        return Reply.ok(out);
    }

    static Reply bottomNavs(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> ids = Json.arr(shop().get("bottom_navs"));
        if (ids != null) for (Object id : ids) {
            Map<String, Object> e = findIn("elites", "eliteId", Json.str(id));
            if (e != null) out.add(Reply.map("id", Json.str(id), "eliteId", Json.str(id), "name", e.get("name")));
        }
        return Reply.ok(out);
    }

    static Reply baseConfig(Req req) {
        Map<String, Object> config = Json.obj(shop().get("home_config"));
        if (config == null) return Reply.fail("配置不存在");
        return Reply.ok(Json.copy(config));
    }

    static Reply personNumber(Req req) {
        return Reply.ok(String.valueOf(Store.users().size()));
    }

    static Reply hotWords(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> words = Json.arr(shop().get("hot_words"));
        if (words != null) for (Object w : words) out.add(Reply.map("name", Json.str(w)));
        return Reply.ok(out);
    }

    /**
     * Search suggestions (the search box's suggest service): for each goods title holding q (case
     * ignored), the title's text from q on, to two more characters or a blank, with how many goods
     * titles hold it; most held first, at most 10. Nothing matches: an empty result.
     */
    static Reply suggest(Req req) {
        String q = req.str("q", "").trim().toLowerCase();
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> g : Goods.all()) titles.add(Json.str(g.get("title")));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String title : titles) {
            int at = q.isEmpty() ? -1 : title.toLowerCase().indexOf(q), end = at + q.length();
            if (at < 0) continue;
            while (end < Math.min(title.length(), at + q.length() + 2) && !Character.isWhitespace(title.charAt(end))) end++;
            String word = title.substring(at, end);
            counts.computeIfAbsent(word, w -> (int) titles.stream().filter(t -> t.toLowerCase().contains(w.toLowerCase())).count());
        }
        List<Map.Entry<String, Integer>> words = new ArrayList<>(counts.entrySet());
        words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<List<String>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> w : words.subList(0, Math.min(10, words.size()))) {
            out.add(List.of(w.getKey(), String.valueOf(w.getValue())));
        }
        return Reply.json(Reply.map("result", out));
    }

    /**
     * The JD goods of a list ("elite"): data/shop.json elites[]{eliteId, name, max_price,
     * min_coupon, min_sales, keyword, order}. Filters on the price after coupon, the coupon, the
     * monthly sales and the title; order "sales", "coupon", "commission", "commission_rate"
     * (descending) or "price_asc".
     */
    static List<Map<String, Object>> eliteGoods(Map<String, Object> elite) {
        List<Map<String, Object>> goods = Goods.of("jd");
        String keyword = Json.str(elite.get("keyword"));
        if (keyword != null && !keyword.isEmpty()) goods = Paging.keyword(goods, keyword, "title");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            if (elite.containsKey("max_price") && Store.dec(g.get("actual_price")) > Store.dec(elite.get("max_price"))) continue;
            if (elite.containsKey("min_coupon") && Store.dec(g.get("coupon_price")) < Store.dec(elite.get("min_coupon"))) continue;
            if (elite.containsKey("min_sales") && Store.num(g.get("month_sales")) < Store.num(elite.get("min_sales"))) continue;
            out.add(g);
        }
        String order = Json.str(elite.get("order"));
        if ("price_asc".equals(order)) Goods.sort(out, "price", false);
        else if (order != null) Goods.sort(out, order, true);
        return out;
    }

    /** type "1": the first 6 (home blocks); else pages of 10. */
    static Reply eliteList(Req req) {
        Map<String, Object> elite = findIn("elites", "eliteId", req.str("eliteId", ""));
        if (elite == null) return Reply.fail("榜单不存在");
        List<Map<String, Object>> goods = eliteGoods(elite);
        sortBy(goods, req.str("sortName", ""), req.str("sort", ""));
        int size = "1".equals(req.str("type", "")) ? 6 : 10;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, Paging.page(req), size)) out.add(superHot(g));
        return Reply.list(out, goods.size());
    }

    static Reply categoryGoods(Req req) {
        Map<String, Object> cat = findIn("jd_categories", "id", req.str("cid", ""));
        if (cat == null) return Reply.fail("分类不存在");
        List<Map<String, Object>> goods = withSubcids(Goods.of("jd"), cat);
        Goods.sort(goods, "sales", true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) out.add(superHot(g));
        return Reply.list(out, goods.size());
    }

    // ------------------------------------------------------------ JD goods

    static Reply jdSearch(Req req) {
        String keyword = req.str("keyword", "");
        Map<String, Object> bySku = Goods.byId(keyword);
        List<Map<String, Object>> goods;
        if (bySku != null && "jd".equals(Json.str(bySku.get("platform")))) {
            goods = new ArrayList<>(List.of(bySku));
        } else {
            goods = Paging.keyword(Goods.of("jd"), keyword, "title", "short_title");
        }
        sortBy(goods, req.str("sortName", ""), req.str("sort", ""));
        int page = Paging.page(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, page, Paging.size(req, 10))) out.add(jdGoods(g));
        if (out.isEmpty() && page == 1) return Reply.failInt("没有找到相关商品");
        return Reply.okInt(out);
    }

    static Reply jdSku(Req req) {
        Map<String, Object> g = Goods.byId(req.str("skuId", ""));
        if (g == null || !"jd".equals(Json.str(g.get("platform")))) return Reply.failInt("商品不存在");
        return Reply.okInt(List.of(Reply.map("skuId", Store.num(g.get("id")), "goodsName", g.get("title"))));
    }

    /**
     * The JD goods related to one (the detail's 为你推荐): the other JD goods of its category, those
     * of its sub-category first, each part by monthly sales; at most 10.
     */
    static Reply relatedGoods(Req req) {
        Map<String, Object> g = Goods.byId(req.str("goods_id", ""));
        if (g == null || !"jd".equals(Json.str(g.get("platform")))) return Reply.fail("商品不存在");
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> o : Goods.of("jd")) {
            if (!o.get("id").equals(g.get("id")) && Objects.equals(g.get("cid"), o.get("cid"))) related.add(o);
        }
        Goods.sort(related, "sales", true);
        related.sort(Comparator.comparing(o -> !Objects.equals(g.get("subcid"), o.get("subcid"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : related.subList(0, Math.min(10, related.size()))) out.add(superHot(o));
        return Reply.ok(out);
    }

    static Reply jdUnionUrl(Req req) {
        Map<String, Object> user = Auth.require(req);
        Map<String, Object> g = Goods.byId(req.str("skuId", ""));
        if (g == null || !"jd".equals(Json.str(g.get("platform")))) return Reply.failInt("商品不存在");
        String link = goodsLink(Json.str(g.get("id")), user.get("id"), !req.str("couponurl", "").isEmpty());
        return Reply.okInt(Reply.map("result", Json.write(Reply.map("code", 200, "link", link))));
    }

    // ------------------------------------------------------------ categories

    static Reply classifyLeft(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : shopList("jd_categories")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "catName", c.get("catName"), "icon", c.get("icon")));
        }
        return Reply.ok(out);
    }

    /** One group of the chosen top category's children, titled "热门" + its name. */
    static Reply classifyRight(Req req) {
        Map<String, Object> cat = findIn("jd_categories", "id", req.str("id", ""));
        if (cat == null) return Reply.fail("分类不存在");
        List<Map<String, Object>> children = new ArrayList<>();
        List<Object> l = Json.arr(cat.get("children"));
        if (l != null) for (Object o : l) children.add(Json.copy(Json.obj(o)));
        return Reply.ok(List.of(Reply.map("catName", "热门" + Json.str(cat.get("catName")), "children", children)));
    }

    // ------------------------------------------------------------ messages and feedback

    /** type (sent as "id"): "1" the user's own messages, "2" system messages, else both. Newest first, 10 a page. */
    static Reply messages(Req req) {
        String type = req.str("id", "0");
        Map<String, Object> user = Auth.user(req);
        long uid = user == null ? -1 : Store.num(user.get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : shopList("messages")) {
            boolean system = m.get("user_id") == null;
            boolean own = !system && Store.num(m.get("user_id")) == uid;
            if ("1".equals(type) ? own : "2".equals(type) ? system : (system || own)) {
                out.add(Reply.map("id", Store.num(m.get("id")), "title", m.get("title"), "content", m.get("content"), "time", m.get("time")));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> Json.str(m.get("time"))).reversed());
        return Reply.list(Paging.slice(out, req, 10), out.size());
    }

    static Reply feedback(Req req) {
        Map<String, Object> user = Auth.require(req);
        String content = req.str("content", "");
        if (content.isEmpty()) return Reply.fail("请输入反馈内容");
        Store.saved(user.get("id"), "feedback").add(Reply.map("id", Store.nextId(), "content", content,
                "time", LocalDateTime.now().format(TIME)));
        return Reply.ok(null, "感谢您的反馈");
    }

    // ------------------------------------------------------------ collect

    private static Map<String, Object> collected(List<Map<String, Object>> saved, String goodsId, String type) {
        synchronized (saved) {
            for (Map<String, Object> c : saved) {
                if (goodsId.equals(Json.str(c.get("goods_id"))) && Store.num(type) == Store.num(c.get("type"))) return c;
            }
        }
        return null;
    }

    /** Adds the goods to the user's collection, or removes it when it is already there. */
    static Reply collect(Req req) {
        Map<String, Object> user = Auth.require(req);
        String type = req.str("type", "");
        // one id, or a comma list (the collection screens remove several ticked goods at once)
        List<String> ids = new ArrayList<>();
        for (String id : req.str("goods_id", "").split(",")) {
            if (Goods.byId(id.trim()) == null) return Reply.fail("商品不存在");
            ids.add(id.trim());
        }
        List<Map<String, Object>> saved = UiMineRoutes.collects(Store.num(user.get("id")));
        synchronized (saved) {
            boolean all = true;
            for (String id : ids) if (collected(saved, id, type) == null) all = false;
            if (all) {
                for (String id : ids) saved.remove(collected(saved, id, type));
                return Reply.ok(Reply.map("type", false), "已取消收藏");
            }
            for (String id : ids) {
                if (collected(saved, id, type) == null) {
                    saved.add(Reply.map("id", Store.nextId(), "goods_id", id, "type", Store.num(type), "time", System.currentTimeMillis()));
                }
            }
        }
        return Reply.ok(Reply.map("type", true), "收藏成功");
    }

    // ------------------------------------------------------------ PDD

    /** The user's authorisation record {code, authorized}, made on first use. */
    private static Map<String, Object> pddAuthRecord(Object userId) {
        List<Map<String, Object>> l = Store.saved(userId, "pdd_auth");
        synchronized (l) {
            if (l.isEmpty()) {
                l.add(new LinkedHashMap<>(Reply.map("code", UUID.randomUUID().toString().replace("-", ""), "authorized", false)));
            }
            return l.get(0);
        }
    }

    /** Not authorised until the user opens mobile_url (the /pdd/authorize page). */
    static Reply pddAuthority(Req req) {
        Map<String, Object> user = Auth.require(req);
        Map<String, Object> auth = pddAuthRecord(user.get("id"));
        boolean authorized;
        synchronized (Store.saved(user.get("id"), "pdd_auth")) {
            authorized = Boolean.TRUE.equals(auth.get("authorized"));
        }
        return Reply.ok(Reply.map("type", authorized,
                "mobile_url", authorized ? "" : PAGES + "/pdd/authorize?code=" + auth.get("code")));
    }

    static Reply pddAuthorize(Req req) {
        String code = req.str("code", "");
        for (Map<String, Object> u : Store.users()) {
            List<Map<String, Object>> l = Store.saved(u.get("id"), "pdd_auth");
            synchronized (l) {
                if (!l.isEmpty() && !code.isEmpty() && code.equals(Json.str(l.get(0).get("code")))) {
                    l.get(0).put("authorized", true);
                    Log.info("pdd authorised: user " + u.get("id"));
                    return page(200, "拼多多授权", "<h3>授权成功</h3><p>请返回 App 继续操作。</p>");
                }
            }
        }
        return page(400, "拼多多授权", "<h3>授权链接无效</h3>");
    }

    static Reply pddCategories(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : shopList("pdd_categories")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "catName", c.get("catName")));
        }
        return Reply.ok(out);
    }

    /** Channel list (opt_id, a PDD category) or keyword search; optional sortName/sort as the JD lists; 10 a page. */
    static Reply pddGoods(Req req) {
        List<Map<String, Object>> goods = Goods.of("pdd");
        String optId = req.str("opt_id", "");
        if (!optId.isEmpty()) {
            Map<String, Object> cat = findIn("pdd_categories", "id", optId);
            if (cat == null) return Reply.fail("分类不存在");
            goods = withSubcids(goods, cat);
        }
        goods = Paging.keyword(goods, req.str("keyword", ""), "title", "short_title");
        sortBy(goods, req.str("sortName", ""), req.str("sort", ""));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) out.add(pddGoodsFields(g));
        return Reply.list(out, goods.size());
    }

    static Reply pddDetail(Req req) {
        Map<String, Object> g = Goods.byId(req.str("goods_sign", ""));
        if (g == null || !"pdd".equals(Json.str(g.get("platform")))) return Reply.fail("商品不存在");
        Map<String, Object> user = Auth.user(req);
        String id = Json.str(g.get("id"));
        boolean coupon = couponYuan(g) > 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods_sign", id);
        d.put("goods_id", Store.num(g.get("id")));
        d.put("goods_name", g.get("title"));
        d.put("goods_gallery_urls", Json.copy(g.get("images")));
        d.put("min_group_price", Goods.money(Store.dec(g.get("actual_price"))));
        d.put("min_normal_price", Goods.money(Store.dec(g.get("original_price"))));
        d.put("coupon_discount", couponYuan(g));
        d.put("coupon_start_time", coupon ? epoch(g.get("coupon_start_time")) : 0);
        d.put("coupon_end_time", coupon ? epoch(g.get("coupon_end_time")) : 0);
        d.put("commission", Goods.money(Store.dec(g.get("commission"))));
        // the buy link: opens the PDD app when installed, else the app's web view shows it
        d.put("schema_url", goodsLink(id, user == null ? null : user.get("id"), false));
        d.put("url_list", goodsLink(id, user == null ? null : user.get("id"), coupon));
        d.put("sales_tip", salesTip(g));
        return Reply.ok(Reply.map("goods_details", d));
    }

    // ------------------------------------------------------------ share and Taobao search

    /** Share text and link of a goods (type 1 Taobao, 2 JD, 3 PDD); the link carries the sharing user. */
    static Reply shareCopy(Req req) {
        Map<String, Object> user = Auth.require(req);
        String goodsId = req.str("goodsId", "");
        String name = req.str("goodsName", "");
        if (goodsId.isEmpty() || name.isEmpty()) return Reply.failInt("缺少商品信息");
        String url = goodsLink(goodsId, user.get("id"), false);
        String text = name + "\n【原价】¥" + req.str("originalPrice", "") + "\n【券后价】¥" + req.str("actualPrice", "")
                + "\n【下单链接】" + url;
        return Reply.okInt(Reply.map("sharecontent", text, "url", url));
    }

    /** keyword (also read as q or url); sort price_des/price_asc/total_sales_des/total_sales_asc; 10 a page. */
    static Reply tbSearch(Req req) {
        List<Map<String, Object>> goods = Paging.keyword(Goods.of("tb"), req.first("", "keyword", "q", "url"), "title", "short_title");
        switch (req.str("sort", "")) {
            case "price_des": Goods.sort(goods, "price", true); break;
            case "price_asc": Goods.sort(goods, "price", false); break;
            case "total_sales_des": Goods.sort(goods, "sales", true); break;
            case "total_sales_asc": Goods.sort(goods, "sales", false); break;
            default: break;
        }
        int page = Paging.page(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, page, Paging.size(req, 10))) out.add(tbGoods(g));
        if (out.isEmpty() && page == 1) return Reply.failInt("没有找到相关商品");
        return Reply.okInt(out);
    }

    // ------------------------------------------------------------ pages

    private static String esc(Object o) {
        String s = o == null ? "" : Json.str(o);
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:16px\">" + body + "</body></html>";
        return Reply.bytes(status, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Landing page of a buy or share link: the goods with its price (stand-in for the platform's goods page). */
    static Reply goodsPage(Req req) {
        Map<String, Object> g = Goods.byId(req.str("id", ""));
        if (g == null) return page(404, "商品不存在", "<h3>商品不存在</h3>");
        boolean coupon = "1".equals(req.str("coupon", "")) && couponYuan(g) > 0;
        String body = "<img src=\"" + esc(g.get("main_pic")) + "\" style=\"width:100%\">"
                + "<h3>" + esc(g.get("title")) + "</h3>"
                + "<p>" + esc(g.get("shop_name")) + "</p>"
                + "<p style=\"color:#FF4157\">券后价 ¥" + Goods.money(Store.dec(g.get("actual_price")))
                + " <s style=\"color:#999\">¥" + Goods.money(Store.dec(g.get("original_price"))) + "</s></p>"
                + (coupon ? "<p>已领取 " + couponYuan(g) + " 元优惠券</p>" : "")
                + "<p style=\"color:#999\">推广用户：" + esc(req.str("uid", "无")) + "</p>";
        return page(200, Json.str(g.get("title")), body);
    }
}
