/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * HomeRoutes: the calls of the home tab and the Taobao screens (home_module HomePresenter,
 * taobao_module TbPresenter, the fragments' own calls, and the shop-presenter calls only these
 * screens make: zero-buy, recent buyers). Goods come from data/goods*.json (Goods), plates from
 * data/tbplates*.json {id,title,plate_diyimage,theme_color,goods[]}, activities from
 * data/tbactivities*.json {id,title,type_data,link}, zero-buy goods from data/zerobuy*.json
 * {id,goods_id}, comments from data/tbcomments*.json {goods_id,nick,avatar,date,content}.
 * Rush-buy rounds are StartRoutes.rushBuy's (data/rush.json). Paths these screens share with
 * others are answered elsewhere: collect (ShopRoutes), the PDD list and the Taobao keyword search
 * (ShopRoutes), the privilege link and the card code (CoreRoutes).
 *
 * Goods lists (code "1" unless noted; pageId/page + pageSize as Paging reads them):
 *   /api/Taobao/getTbGoodsList          {pageId,pageSize,sort,cids|subcid}  data[] Taobao goods (goodsId,title,mainPic,actualPrice,originalPrice,couponPrice,commision,monthSales,...)
 *                                       sort 0 as stored, 1 newest, 2 sales, 3 coupons taken, 4 commission rate, 5 price high-low, 6 price low-high
 *   /api/jingdong/getGoodsList          {eliteId,page}                   data[]{goods_id,img_url,goods_name,in_order_count,price_after,unit_price,discount,commission}
 *   /api/jingdong/getWishGoodsList      {page,pageSize}                  data[]{skuId,imgUrl,goodsName,inOrderCount,price_after,unitPrice,discount,commission}
 *   /api/pdd/getTopGoodsList            {page,page_size}                 data[] PDD goods by sales (PDDBean fields and goods_sign)
 *   /api/Taobao/getBrandGoodsList       {type,pageId,pageSize}           data[] Taobao goods of brand shops (shop_type 1) by sales
 *   /api/Taobao/getBmhwGoodsList        {pageId,pageSize}                list reply (data[], total) of best sellers in the 必买好物 fields
 *   /api/Taobao/getSuperSearchGoods     {keyword,min_id,page,pageSize}   code "200", data[]{goodsId,title,shorttitle,mainPic,actualPrice,originalPrice,couponPrice,couponLink,commision,monthSales}, min_id
 *   /api/tksource/Tkgoods/getTkGoodsList {plate_id,pageId}               code 1 (int), data{plate: JSON text {id,title,plate_diyimage,theme_color}, data[] 28 text fields}
 *   /api/Taobao/getDdqRounds            {}                               data[]{ddqTime,status:int} today's rounds, then tomorrow's first two (status 2)
 *   /api/Taobao/getDdqRoundGoods        {pageId,pageSize,roundTime}      data[] Taobao goods of that round (the round on now when roundTime is blank)
 *   /tbSelelbrary/dtk/dtkgetcategory    {}                               data[]{id,cname,cpic} top Taobao categories
 *   /tbSelelbrary/dtk/dtkgetsubcategory {id}                             data[]{id,cname,cpic} its sub-categories
 * Goods detail:
 *   /api/tksource/Tkgoods/getTbGoodsDeails {goodsId}                     data{goodsId,title,dtitle,desc,mainPic,imgs(csv),detailPics(JSON text),actualPrice,originalPrice,couponPrice(whole yuan),
 *                                                                        couponStartTime,couponEndTime,monthSales,commission,discounts,dsrScore,shipScore,serviceScore,shopLogo,shopName}
 *   /api/Taobao/getGoodsComment         {goodsId,pageNum,pageSize}       data{commentList[]{headPicUrl,userNick,commentDate,commentContent},commentCount,h5_link}
 *   /api/user/getAgentOperatorsList     {}                               data{"1-<level>":{name},"2-1":{name}}
 * Taobao authorisation (per user: the user field tb_rid, which getUser gives as userinfo.tb_rid; empty until the user authorised):
 *   /api/Taobao/getPublisherAuthUrl     token; {head_img,nick_name,session_id}  data = the Taobao authorisation page address
 *   /api/Taobao/getAccessToken          {code}                           {top_auth_token_create_response:{token_result: JSON text {access_token,...}}} or {error_response}
 *   /api/Taobao/savePublisherInfo       {session}                        {tbk_sc_publisher_info_save_response:{data:{relation_id,...}}} or {error_response}
 *   /api/User/bindingTbRid              token; {relation_id}             msg 绑定成功, sets tb_rid; a relation_id not issued, or bound to another user, is refused
 *   /api/Taobao/getTklTrans             token; {content}                 code "200", data{shortUrl,couponClickUrl,tpwd}; "402" while not authorised
 *   /api/tksource/Tkgoods/getActivity   {id,type}                        data{type_data,link,is_auth: the user is authorised}
 * Home page parts:
 *   /shaky/marketingGoods/marketingGoodsList {current,size} (GET)        code "200", data[]{id,goodsId,goodsName,platformGoodsPic,price}
 *   /tb/servantdata/getSvervantData     {}                               data{nowBuy,servantdataList[]{headImg,name,countdownTime,money}} from the orders
 *   /static/h5/xinrentejia/...          zero-buy page (HTML); /static/h5/comments/... a goods' comments (HTML)
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class HomeRoutes {
    private static final SecureRandom RND = new SecureRandom();
    /** Taobao access tokens issued by getAccessToken (token -> issue time); lost at restart. */
    private static final Map<String, Long> TB_TOKENS = new HashMap<>();
    /** relation_ids issued by savePublisherInfo (relation_id -> the token it was issued for). */
    private static final Map<String, String> TB_RIDS = new HashMap<>();
    private static final AtomicLong RIDS = new AtomicLong(2_310_000_000L);
    private static final String TAOBAO_AUTH_PAGE = "https://oauth.taobao.com/authorize?response_type=code&client_id=stand-in"
            + "&redirect_uri=http://www.redirect-host.example/error&view=wap&state=";

    private HomeRoutes() {
    }

    public static void register(Router r) {
        r.on("/api/Taobao/getTbGoodsList", HomeRoutes::tbGoodsList);
        r.on("/api/jingdong/getGoodsList", HomeRoutes::jdGoodsList);
        r.on("/api/jingdong/getWishGoodsList", HomeRoutes::jdWishList);
        r.on("/api/pdd/getTopGoodsList", HomeRoutes::pddTopList);
        r.on("/api/Taobao/getBrandGoodsList", HomeRoutes::brandGoodsList);
        r.on("/api/Taobao/getBmhwGoodsList", HomeRoutes::bmhwGoodsList);
        r.on("/api/Taobao/getSuperSearchGoods", HomeRoutes::superSearchGoods);
        r.on("/api/tksource/Tkgoods/getTkGoodsList", HomeRoutes::plateGoodsList);
        r.on("/api/Taobao/getDdqRounds", HomeRoutes::ddqRounds);
        r.on("/api/Taobao/getDdqRoundGoods", HomeRoutes::ddqRoundGoods);
        r.on("/tbSelelbrary/dtk/dtkgetcategory", HomeRoutes::tbCategories);
        r.on("/tbSelelbrary/dtk/dtkgetsubcategory", HomeRoutes::tbSubCategories);
        r.on("/api/tksource/Tkgoods/getTbGoodsDeails", HomeRoutes::tbDetail);
        r.on("/api/Taobao/getGoodsComment", HomeRoutes::comments);
        r.on("/api/user/getAgentOperatorsList", HomeRoutes::agentOperators);
        r.on("/api/Taobao/getPublisherAuthUrl", HomeRoutes::authUrl);
        r.on("/api/Taobao/getAccessToken", HomeRoutes::accessToken);
        r.on("/api/Taobao/savePublisherInfo", HomeRoutes::savePublisher);
        r.on("/api/User/bindingTbRid", HomeRoutes::bindRid);
        r.on("/api/Taobao/getTklTrans", HomeRoutes::tklTrans);
        r.on("/api/tksource/Tkgoods/getActivity", HomeRoutes::activity);
        r.on("/shaky/marketingGoods/marketingGoodsList", HomeRoutes::zeroBuyList);
        r.on("/tb/servantdata/getSvervantData", HomeRoutes::servantData);
        r.prefix("/static/h5/xinrentejia/", HomeRoutes::zeroBuyPage);
        r.prefix("/static/h5/comments/", HomeRoutes::commentsPage);
    }

    // ------------------------------------------------------------ goods fields

    /** Text of a money amount with 2 decimals. */
    static String money(Object v) {
        return Goods.money(Store.dec(v));
    }

    /** The top category id of a goods: the parent of its sub-category, else its cid. */
    static String topCategory(Map<String, Object> g) {
        Map<String, Object> sub = Store.find("categories", "id", Json.str(g.get("subcid")));
        if (sub != null && !"0".equals(Json.str(sub.get("parent_id")))) return Json.str(sub.get("parent_id"));
        return Json.str(g.get("cid"));
    }

    static String score(Map<String, Object> g, String key) {
        String s = Json.str(g.get(key));
        return s == null || s.isEmpty() ? "4.8" : s;
    }

    /** A Taobao goods in the Dataoke-style fields of TaobaoBrandBean / JingxuanBean. */
    static Map<String, Object> tbItem(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Json.str(g.get("id")));
        m.put("goodsId", Json.str(g.get("id")));
        m.put("title", g.get("title"));
        m.put("dtitle", g.get("short_title"));
        m.put("desc", g.get("desc"));
        m.put("mainPic", g.get("main_pic"));
        m.put("monthSales", Json.str(g.get("month_sales")));
        m.put("actualPrice", money(g.get("actual_price")));
        m.put("originalPrice", money(g.get("original_price")));
        m.put("couponPrice", Json.str(g.get("coupon_price")));
        m.put("commissionRate", Json.str(g.get("commission_rate")));
        m.put("commision", money(g.get("commission")));
        m.put("commission", money(g.get("commission")));
        m.put("shopName", g.get("shop_name"));
        m.put("shopLogo", g.get("shop_logo"));
        m.put("couponStartTime", g.get("coupon_start_time"));
        m.put("couponEndTime", g.get("coupon_end_time"));
        return m;
    }

    /** A JD goods in the fields of JDListBean. */
    static Map<String, Object> jdItem(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", Json.str(g.get("sku_id") != null ? g.get("sku_id") : g.get("id")));
        m.put("img_url", g.get("main_pic"));
        m.put("goods_name", g.get("title"));
        m.put("in_order_count", Json.str(g.get("month_sales")));
        m.put("price_after", money(g.get("actual_price")));
        m.put("unit_price", money(g.get("original_price")));
        m.put("discount", Json.str(g.get("coupon_price")));
        m.put("commission", money(g.get("commission")));
        m.put("shop_name", g.get("shop_name"));
        return m;
    }

    /** A PDD goods with the fields of both PDD list beans (BottomPDD / PddSearch and PDDBean). */
    static Map<String, Object> pddItem(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        double group = g.get("min_group_price") != null ? Store.dec(g.get("min_group_price")) : Store.dec(g.get("original_price"));
        double after = Math.max(0, group - Store.dec(g.get("coupon_price")));
        String sign = Json.str(g.get("goods_sign"));
        m.put("goods_sign", sign == null ? Json.str(g.get("id")) : sign);
        m.put("goods_id", Json.str(g.get("id")));
        m.put("img_url", g.get("main_pic"));
        m.put("goods_image_url", g.get("main_pic"));
        m.put("goods_name", g.get("title"));
        m.put("in_order_count", Json.str(g.get("month_sales")));
        m.put("sales_tip", Json.str(g.get("month_sales")));
        m.put("price_after", Goods.money(after));
        m.put("min_group_price", Goods.money(group));
        m.put("min_normal_price", money(g.get("original_price")));
        m.put("discount", Json.str(g.get("coupon_price")));
        m.put("coupon_discount", Json.str(g.get("coupon_price")));
        String commission = Goods.money(after * Store.dec(g.get("commission_rate")) / 100.0);
        m.put("commission", commission);
        m.put("normal_commision", commission);
        m.put("shop_name", g.get("shop_name"));
        return m;
    }

    static List<Map<String, Object>> tbItems(List<Map<String, Object>> goods) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) out.add(tbItem(g));
        return out;
    }

    // ------------------------------------------------------------ goods lists

    /** Taobao goods of a category (cids = its cat_code) or sub-category (subcid), sorted, one page. */
    static Reply tbGoodsList(Req req) {
        List<Map<String, Object>> goods = Goods.of("tb");
        String cids = req.str("cids", "");
        String subcid = req.str("subcid", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            if (!cids.isEmpty()) {
                Map<String, Object> cat = Store.find("categories", "cat_code", cids);
                if (cat == null || !Json.str(cat.get("id")).equals(topCategory(g))) continue;
            }
            if (!subcid.isEmpty()) {
                Map<String, Object> sub = Store.find("categories", "cat_code", subcid);
                String subId = sub == null ? subcid : Json.str(sub.get("id"));
                if (!subId.equals(Json.str(g.get("subcid")))) continue;
            }
            out.add(g);
        }
        sortDataoke(out, req.str("sort", "0"));
        return Reply.ok(tbItems(Paging.slice(out, req, 10)));
    }

    /** Dataoke sort codes: 0 as stored, 1 newest, 2 sales, 3 coupons taken, 4 commission rate, 5/6 price down/up. */
    static void sortDataoke(List<Map<String, Object>> goods, String sort) {
        switch (sort) {
            case "1":
                goods.sort(Comparator.comparingLong((Map<String, Object> g) -> Store.num(g.get("id"))).reversed());
                break;
            case "2":
                Goods.sort(goods, "sales", true);
                break;
            case "3":
                goods.sort(Comparator.comparingLong((Map<String, Object> g) -> Store.num(g.get("coupon_received"))).reversed());
                break;
            case "4":
                Goods.sort(goods, "commission_rate", true);
                break;
            case "5":
                Goods.sort(goods, "price", true);
                break;
            case "6":
                Goods.sort(goods, "price", false);
                break;
            default:
                break;
        }
    }

    static Reply jdGoodsList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(Goods.of("jd"), req, 10)) out.add(jdItem(g));
        return Reply.ok(out);
    }

    static Reply jdWishList(Req req) {
        List<Map<String, Object>> goods = Goods.of("jd");
        Goods.sort(goods, "sales", true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) {
            Map<String, Object> j = jdItem(g);
            out.add(Reply.map("skuId", j.get("goods_id"), "imgUrl", j.get("img_url"), "goodsName", j.get("goods_name"),
                    "inOrderCount", j.get("in_order_count"), "price_after", j.get("price_after"), "unitPrice", j.get("unit_price"),
                    "discount", j.get("discount"), "commission", j.get("commission")));
        }
        return Reply.ok(out);
    }

    static Reply pddTopList(Req req) {
        List<Map<String, Object>> goods = Goods.of("pdd");
        Goods.sort(goods, "sales", true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) out.add(pddItem(g));
        return Reply.ok(out);
    }

    static Reply brandGoodsList(Req req) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : Goods.of("tb")) if (Store.num(g.get("shop_type")) == 1) goods.add(g);
        Goods.sort(goods, "sales", true);
        return Reply.ok(tbItems(Paging.slice(goods, req, 10)));
    }

    /** Best sellers in the 必买好物 fields (BMHWBean / HdkEntity), as a list reply. */
    static Reply bmhwGoodsList(Req req) {
        List<Map<String, Object>> goods = Goods.of("tb");
        Goods.sort(goods, "sales", true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) {
            Map<String, Object> m = tbItem(g);
            long sales = Store.num(g.get("month_sales"));
            long total = Store.num(g.get("coupon_total"));
            long received = Store.num(g.get("coupon_received"));
            m.put("shorttitle", g.get("short_title"));
            m.put("commision", Goods.round2(Store.dec(g.get("commission"))));
            m.put("couponId", "c" + Json.str(g.get("id")));
            m.put("couponLink", "https://uland.taobao.com/quan/detail?itemId=" + Json.str(g.get("id")));
            m.put("couponTotalNum", Long.toString(total));
            m.put("couponReceiveNum", Long.toString(received));
            m.put("couponRemainNum", Long.toString(Math.max(0, total - received)));
            m.put("dailySales", Long.toString(sales / 30));
            m.put("twoHoursSales", Long.toString(sales / 360));
            m.put("dy_dynamic_image", g.get("main_pic"));
            m.put("dy_first_frame", g.get("main_pic"));
            m.put("dy_trill_id", "");
            m.put("dy_video_like_count", Long.toString(sales / 10));
            m.put("dy_video_share_count", Long.toString(sales / 50));
            m.put("dy_video_title", g.get("short_title"));
            m.put("dy_video_url", "");
            out.add(m);
        }
        return Reply.list(out, goods.size());
    }

    /** Taobao goods whose titles hold every word of the keyword (the clipboard search), code "200". */
    static Reply superSearchGoods(Req req) {
        List<Map<String, Object>> goods = Paging.keyword(Goods.of("tb"), req.str("keyword"), "title", "short_title");
        List<Map<String, Object>> out = new ArrayList<>();
        int page = Paging.page(req);
        int size = Paging.size(req, 20);
        for (Map<String, Object> g : Paging.slice(goods, page, size)) {
            Map<String, Object> m = tbItem(g);
            m.put("shorttitle", g.get("short_title"));
            m.put("couponLink", "https://uland.taobao.com/quan/detail?itemId=" + Json.str(g.get("id")));
            out.add(m);
        }
        Map<String, Object> reply = Reply.envelope("200", "ok", out);
        reply.put("min_id", page + 1);
        return Reply.json(reply);
    }

    /** The goods of a plate (猫超 / 国际精选 / template goods row) with the plate itself as JSON text. */
    static Reply plateGoodsList(Req req) {
        Map<String, Object> plate = Store.find("tbplates", "id", req.str("plate_id", ""));
        if (plate == null) return Reply.failInt("板块不存在");
        List<Map<String, Object>> goods = new ArrayList<>();
        List<Object> ids = Json.arr(plate.get("goods"));
        if (ids != null) {
            for (Object id : ids) {
                Map<String, Object> g = Goods.byId(Json.str(id));
                if (g != null) goods.add(g);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Paging.slice(goods, req, 10)) {
            String id = Json.str(g.get("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("goodsId", id);
            m.put("itemLink", "https://detail.tmall.com/item.htm?id=" + id);
            m.put("title", Json.str(g.get("title")));
            m.put("dtitle", Json.str(g.get("short_title")));
            m.put("desc", Json.str(g.get("desc")));
            m.put("mainPic", Json.str(g.get("main_pic")));
            m.put("marketingMainPic", Json.str(g.get("main_pic")));
            m.put("video", "");
            m.put("originalPrice", money(g.get("original_price")));
            m.put("actualPrice", money(g.get("actual_price")));
            m.put("commissionRate", Json.str(g.get("commission_rate")));
            m.put("couponLink", "https://uland.taobao.com/quan/detail?itemId=" + id);
            m.put("couponTotalNum", Json.str(g.get("coupon_total")));
            m.put("couponReceiveNum", Json.str(g.get("coupon_received")));
            m.put("couponStartTime", Json.str(g.get("coupon_start_time")));
            m.put("couponEndTime", Json.str(g.get("coupon_end_time")));
            m.put("couponPrice", Json.str(g.get("coupon_price")));
            m.put("couponConditions", "0");
            m.put("monthSales", Json.str(g.get("month_sales")));
            m.put("twoHoursSales", Long.toString(Store.num(g.get("month_sales")) / 360));
            m.put("dailySales", Long.toString(Store.num(g.get("month_sales")) / 30));
            m.put("sellerId", "s" + id);
            m.put("shopName", Json.str(g.get("shop_name")));
            m.put("shopLogo", Json.str(g.get("shop_logo")));
            m.put("discounts", Json.str(g.get("coupon_price")));
            m.put("shopType", Json.str(g.get("shop_type") == null ? 0 : g.get("shop_type")));
            m.put("commission", money(g.get("commission")));
            out.add(m);
        }
        Map<String, Object> p = Reply.map("id", Json.str(plate.get("id")), "title", plate.get("title"),
                "plate_diyimage", plate.get("plate_diyimage"), "theme_color", plate.get("theme_color"));
        return Reply.okInt(Reply.map("plate", Json.write(p), "data", out));
    }

    // ------------------------------------------------------------ rush-buy (rounds of StartRoutes.rushBuy)

    @SuppressWarnings("unchecked")
    static Map<String, Object> rushData(Req req, String roundTime) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("roundTime", roundTime);
        Reply r = StartRoutes.rushBuy(new Req("POST", req.host, "/api/Taobao/getDdqGoodsList", null, params));
        Map<String, Object> reply = Json.obj(r.value);
        if (reply == null || !"1".equals(Json.str(reply.get("code")))) return null;
        return (Map<String, Object>) reply.get("data");
    }

    private static final DateTimeFormatter DDQ = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Today's rounds with status as a number (1 = the round on now), then tomorrow's first two
     * (status 2): the round on now always has two after it (the Taobao page shows three).
     */
    static Reply ddqRounds(Req req) {
        Map<String, Object> data = rushData(req, "");
        if (data == null) return Reply.fail("暂无场次");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> rounds = Json.arr(data.get("roundsList"));
        if (rounds != null) {
            for (Object o : rounds) {
                Map<String, Object> round = Json.obj(o);
                out.add(Reply.map("ddqTime", round.get("ddqTime"), "status", (int) Store.num(round.get("status"))));
            }
            for (int i = 0; i < 2 && i < rounds.size(); i++) {
                LocalDateTime t = LocalDateTime.parse(Json.str(Json.obj(rounds.get(i)).get("ddqTime")), DDQ);
                out.add(Reply.map("ddqTime", t.plusDays(1).format(DDQ), "status", 2));
            }
        }
        return Reply.ok(out);
    }

    /** The Taobao goods of one round (roundTime as the rounds list gives it), one page. */
    static Reply ddqRoundGoods(Req req) {
        String roundTime = req.str("roundTime", "");
        // tomorrow's rounds have today's goods of that time
        if (roundTime.length() >= 16 && roundTime.substring(0, 10).equals(LocalDate.now().plusDays(1).toString())) {
            roundTime = roundTime.substring(11, 16);
        }
        Map<String, Object> data = rushData(req, roundTime);
        if (data == null) return Reply.fail("没有这个场次");
        List<Map<String, Object>> goods = new ArrayList<>();
        List<Object> list = Json.arr(data.get("goodsList"));
        if (list != null) {
            for (Object o : list) {
                Map<String, Object> g = Goods.byId(Json.str(Json.obj(o).get("id")));
                if (g != null && "tb".equals(Json.str(g.get("platform")))) goods.add(g);
            }
        }
        return Reply.ok(tbItems(Paging.slice(goods, req, 10)));
    }

    // ------------------------------------------------------------ Taobao categories

    static Reply tbCategories(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Goods.categories("", "tb")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "cname", c.get("title"), "cpic", c.get("image")));
        }
        return Reply.ok(out);
    }

    static Reply tbSubCategories(Req req) {
        String id = req.str("id", "");
        if (Store.find("categories", "id", id) == null) return Reply.fail("分类不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Goods.categories(id, "tb")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "cname", c.get("title"), "cpic", c.get("image")));
        }
        return Reply.ok(out);
    }

    // ------------------------------------------------------------ goods detail

    static Map<String, Object> tbGoods(String id) {
        Map<String, Object> g = Goods.byId(id);
        return g != null && "tb".equals(Json.str(g.get("platform"))) ? g : null;
    }

    static Reply tbDetail(Req req) {
        Map<String, Object> g = tbGoods(req.first("", "goodsId", "id"));
        if (g == null) return Reply.fail("商品不存在");
        String id = Json.str(g.get("id"));
        List<Object> images = Json.arr(g.get("images"));
        List<String> imgs = new ArrayList<>();
        if (images != null) for (int i = 1; i < images.size(); i++) imgs.add(Json.str(images.get(i)));
        List<Map<String, Object>> pics = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pics.add(Reply.map("img", "http://app.example/static/image/goods/" + id + "_detail" + i + "_750x1000.png", "x", "750", "y", "1000"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("goodsId", id);
        d.put("title", g.get("title"));
        d.put("dtitle", g.get("short_title"));
        d.put("desc", g.get("desc"));
        d.put("mainPic", g.get("main_pic"));
        d.put("imgs", String.join(",", imgs));
        d.put("detailPics", Json.write(pics));
        d.put("actualPrice", Goods.round2(Store.dec(g.get("actual_price"))));
        d.put("originalPrice", money(g.get("original_price")));
        d.put("couponPrice", Long.toString(Math.round(Store.dec(g.get("coupon_price")))));
        d.put("couponStartTime", g.get("coupon_start_time"));
        d.put("couponEndTime", g.get("coupon_end_time"));
        d.put("monthSales", Store.num(g.get("month_sales")));
        d.put("commission", Goods.round2(Store.dec(g.get("commission"))));
        d.put("commissionRate", Json.str(g.get("commission_rate")));
        d.put("discounts", Long.toString(Math.round(Store.dec(g.get("coupon_price")))));
        d.put("dsrScore", score(g, "dsr_score"));
        d.put("shipScore", score(g, "ship_score"));
        d.put("serviceScore", score(g, "service_score"));
        d.put("shopLogo", g.get("shop_logo"));
        d.put("shopName", g.get("shop_name"));
        return Reply.ok(d);
    }

    static List<Map<String, Object>> goodsComments(String goodsId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.list("tbcomments")) {
            if (goodsId.equals(Json.str(c.get("goods_id")))) out.add(c);
        }
        return out;
    }

    static Reply comments(Req req) {
        String goodsId = req.str("goodsId", "");
        if (tbGoods(goodsId) == null) return Reply.fail("商品不存在");
        List<Map<String, Object>> all = goodsComments(goodsId);
        int page = req.integer("pageNum", 1);
        int size = req.integer("pageSize", 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Paging.slice(all, page, Math.max(1, Math.min(size, 100)))) {
            out.add(Reply.map("headPicUrl", c.get("avatar"), "userNick", c.get("nick"), "commentDate", c.get("date"),
                    "commentContent", c.get("content")));
        }
        return Reply.ok(Reply.map("commentList", out, "commentCount", Integer.toString(all.size()),
                "h5_link", "http://h5.example/static/h5/comments/index.html?goodsId=" + goodsId));
    }

    /** Level names by "kind-level": kind 1 the agent levels, kind 2 the operator level (the highest one). */
    static Reply agentOperators(Req req) {
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> levels = Json.arr(Store.obj("config").get("levels"));
        Map<String, Object> top = null;
        if (levels != null) {
            for (Object o : levels) {
                Map<String, Object> lv = Json.obj(o);
                if (lv == null) continue;
                data.put("1-" + Json.str(lv.get("id")), Reply.map("name", lv.get("name")));
                if (top == null || Store.num(lv.get("id")) > Store.num(top.get("id"))) top = lv;
            }
        }
        if (top != null) data.put("2-1", Reply.map("name", top.get("name")));
        return Reply.ok(data);
    }

    // ------------------------------------------------------------ Taobao authorisation

    /** The relation_id the user bound (user field tb_rid, also in getUser), or null when the user has not authorised Taobao. */
    static String boundRid(Map<String, Object> user) {
        if (user == null) return null;
        synchronized (Store.class) {
            String rid = Json.str(user.get("tb_rid"));
            return rid == null || rid.isEmpty() ? null : rid;
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static Reply authUrl(Req req) {
        Map<String, Object> user = Auth.require(req);
        return Reply.ok(TAOBAO_AUTH_PAGE + Json.str(user.get("id")));
    }

    /** Taobao's token service: the code the authorisation page redirected with gives an access token. */
    static Reply accessToken(Req req) {
        String code = req.str("code", "");
        // Any non-empty code gives a new token here, unlike Taobao's token service, which refuses
        // a code that its own authorisation page did not issue.
        if (code.isEmpty()) {
            return Reply.json(Reply.map("error_response", Reply.map("code", 15, "msg", "Remote service error",
                    "sub_code", "isv.code-invalid", "sub_msg", "授权码无效，请重新授权")));
        }
        String token = "tb" + hex(16);
        synchronized (TB_TOKENS) {
            TB_TOKENS.put(token, System.currentTimeMillis());
        }
        Map<String, Object> result = Reply.map("access_token", token, "token_type", "Bearer", "expire_time",
                System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "taobao_user_nick", "tb" + code.hashCode());
        return Reply.json(Reply.map("top_auth_token_create_response", Reply.map("token_result", Json.write(result))));
    }

    /** Registers the authorised account as publisher: a relation_id for a token this service issued. */
    static Reply savePublisher(Req req) {
        String token = req.str("session", "");
        boolean known;
        // Only the token's presence is checked, not its recorded issue time. A token therefore
        // stays valid here until restart, even after the expire_time that accessToken reported,
        // unlike Taobao, which refuses an expired session.
        synchronized (TB_TOKENS) {
            known = TB_TOKENS.containsKey(token);
        }
        if (!known) {
            return Reply.json(Reply.map("error_response", Reply.map("code", 27, "msg", "Invalid session",
                    "sub_code", "invalid-sessionkey", "sub_msg", "授权已失效，请重新授权")));
        }
        String rid;
        synchronized (TB_RIDS) {
            rid = null;
            for (Map.Entry<String, String> e : TB_RIDS.entrySet()) if (e.getValue().equals(token)) rid = e.getKey();
            if (rid == null) {
                rid = Long.toString(RIDS.incrementAndGet());
                TB_RIDS.put(rid, token);
            }
        }
        return Reply.json(Reply.map("tbk_sc_publisher_info_save_response", Reply.map(
                "data", Reply.map("account_name", "tb***", "desc", "渠道备案成功", "relation_id", Long.parseLong(rid)),
                "request_id", hex(6))));
    }

    static Reply bindRid(Req req) {
        Map<String, Object> user = Auth.require(req);
        String rid = req.str("relation_id", "");
        boolean issued;
        synchronized (TB_RIDS) {
            issued = TB_RIDS.containsKey(rid);
        }
        if (!issued) return Reply.fail("渠道ID无效，请重新授权");
        for (Map<String, Object> other : Store.users()) {
            if (!Json.str(other.get("id")).equals(Json.str(user.get("id"))) && rid.equals(boundRid(other))) {
                return Reply.fail("该淘宝账号已绑定其他用户");
            }
        }
        synchronized (Store.class) {
            user.put("tb_rid", rid);
        }
        return Reply.ok(null, "绑定成功");
    }

    static Map<String, Object> links(Map<String, Object> g, String rid) {
        String id = Json.str(g.get("id"));
        String code = Long.toString(Math.abs((id + rid).hashCode()), 36).toUpperCase();
        return Reply.map("couponClickUrl", "https://uland.taobao.com/coupon/edetail?itemId=" + id + "&relationId=" + rid,
                "shortUrl", "https://s.click.taobao.com/" + code, "tpwd", "￥" + code + "￥");
    }

    /** 超级转链: finds the Taobao goods a pasted text names (its id or its title) and gives the user's own password. */
    static Reply tklTrans(Req req) {
        Map<String, Object> user = Auth.require(req);
        String content = req.str("content", "");
        if (content.isEmpty()) return Reply.fail("请先输入转链内容");
        String rid = boundRid(user);
        if (rid == null) return Reply.of("402", "请先完成淘宝授权", null);
        Map<String, Object> found = null;
        for (Map<String, Object> g : Goods.of("tb")) {
            String title = Json.str(g.get("title"));
            String shortTitle = Json.str(g.get("short_title"));
            if (content.contains(Json.str(g.get("id"))) || (title != null && content.contains(title))
                    || (shortTitle != null && content.contains(shortTitle))) {
                found = g;
                break;
            }
        }
        if (found == null) return Reply.fail("未识别到淘宝商品");
        Map<String, Object> l = links(found, rid);
        String text = "【" + found.get("title") + "】券后价¥" + money(found.get("actual_price"))
                + "\n复制" + l.get("tpwd") + "打开手机淘宝即可领券购买";
        return Reply.of("200", "转链成功", Reply.map("shortUrl", text, "couponClickUrl", l.get("couponClickUrl"), "tpwd", l.get("tpwd")));
    }

    static Reply activity(Req req) {
        Map<String, Object> a = Store.find("tbactivities", "id", req.str("id", ""));
        if (a == null) return Reply.fail("活动不存在");
        Map<String, Object> user = Auth.user(req);
        return Reply.ok(Reply.map("id", Json.str(a.get("id")), "title", a.get("title"), "type_data", Json.str(a.get("type_data")),
                "link", a.get("link"), "is_auth", boundRid(user) != null));
    }

    // ------------------------------------------------------------ home page parts

    static Reply zeroBuyList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> z : Paging.slice(Store.list("zerobuy"), req, 10)) {
            Map<String, Object> g = Goods.byId(Json.str(z.get("goods_id")));
            if (g == null) continue;
            out.add(Reply.map("id", Json.str(z.get("id")), "goodsId", Json.str(g.get("id")), "goodsName", g.get("title"),
                    "platformGoodsPic", g.get("main_pic"), "price", "0.00"));
        }
        return Reply.of("200", "ok", out);
    }

    /** Recent buyers of the Taobao main page: who earned what how many minutes ago, from the orders. */
    static Reply servantData(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> orders = StartRoutes.recentOrders();
        for (Map<String, Object> o : orders) {
            if (list.size() >= 10) break;
            Map<String, Object> u = Json.obj(o.get("user"));
            Map<String, Object> g = Json.obj(o.get("goods"));
            double commission = Store.dec(g.get("commission")) * Math.max(1, Store.num(o.get("num")));
            list.add(Reply.map("headImg", u.get("avatar"), "name", Users.masked(u),
                    "countdownTime", Long.toString(Store.num(o.get("age_minutes"))), "money", Goods.money(commission)));
        }
        return Reply.ok(Reply.map("nowBuy", orders.size() + "人正在买", "servantdataList", list));
    }

    // ------------------------------------------------------------ H5 pages

    static String esc(Object o) {
        String s = o == null ? "" : Json.str(o);
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply html(String title, StringBuilder body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"margin:0;font-family:sans-serif;background:#f5f5f5\">"
                + "<h3 style=\"margin:0;padding:12px;background:#ff4157;color:#fff\">" + esc(title) + "</h3>" + body + "</body></html>";
        return Reply.bytes(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The zero-buy page (新人特价) the Taobao main page opens: the zero-buy goods. */
    static Reply zeroBuyPage(Req req) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> z : Store.list("zerobuy")) {
            Map<String, Object> g = Goods.byId(Json.str(z.get("goods_id")));
            if (g == null) continue;
            sb.append("<div class=\"goods\" style=\"display:flex;margin:8px;padding:8px;background:#fff\">")
                    .append("<img src=\"").append(esc(g.get("main_pic"))).append("\" width=\"90\" height=\"90\">")
                    .append("<div style=\"margin-left:8px\"><div>").append(esc(g.get("title"))).append("</div>")
                    .append("<div style=\"color:#ff4157\">新人价 ¥0.00</div><div style=\"color:#999;text-decoration:line-through\">¥")
                    .append(esc(money(g.get("original_price")))).append("</div></div></div>");
        }
        return html("新人0元购", sb);
    }

    /** All comments of one goods (?goodsId=), the page the detail page's "all comments" opens. */
    static Reply commentsPage(Req req) {
        String goodsId = req.str("goodsId", "");
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> c : goodsComments(goodsId)) {
            sb.append("<div class=\"comment\" style=\"margin:8px;padding:8px;background:#fff\"><b>").append(esc(c.get("nick")))
                    .append("</b> <span style=\"color:#999\">").append(esc(c.get("date"))).append("</span><p>")
                    .append(esc(c.get("content"))).append("</p></div>");
        }
        if (sb.length() == 0) sb.append("<p style=\"padding:12px;color:#999\">暂无评论</p>");
        return html("商品评论", sb);
    }
}
