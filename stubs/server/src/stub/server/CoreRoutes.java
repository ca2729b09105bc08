/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * CoreRoutes: the calls of module/prefer/RequestsRegardingPayment (all postMap, header token =
 * pref "token"; code is read as an int by every caller, so replies use code 1 / 0 as numbers).
 *
 *   /api/UserBalanceRecord/myFansTeamDetails ?time=all|today|yesterday|weeks|month   login
 *        code 1, data = JSON text {"data":[{avatar,username,createtime,auth_code,user_level_image,
 *        order_num,valid_user,total_earnings}]}: the user's team (direct and second-level fans),
 *        newest first, joined in the period; an unknown period gives code 0
 *   /api/taobao/getTbFriendsCircleList {pageId} code 1, data{data[]{showTime,title,copyContent,
 *        itempic[],solaImage,itemtitle,itemprice,couponmoney,commission,itemid},total}, 10 a page,
 *        newest first (data set "materials": data/materials-core.json, each naming a Taobao goods)
 *   /api/Taobao/getPrivilegeLink ?goodsId=ID    login; code 1, data{goodsId,tpwd,couponClickUrl}
 *        for a Taobao goods of the data, else code 0 "商品不存在"
 *   /api/user.card/Passcard                     code 1, data{activate:0}: no card key is ever active
 *   /Api/user.card/Activecard {camilo_card}     login; always refused: code 0 "请输入卡密" when empty,
 *        else "卡密不正确" (ViewContainerManager treats a msg without 不正确/请输入 as success)
 *   /api/support.order/byUpdateLevelOrder {level,money,type}   login; records an unpaid level order
 *        for a level of config "levels" (above the user's own): code 1, data{order_num,level,
 *        level_name,money,pay_status:"0"}; an unknown or reached level gives code 0
 *   /api/support.order/getUpPayForm {order_num,paytype,method}  login; never a pay form: code 0
 *        "支付未完成", data{order_num,pay_status:"0"} (unknown order: code 0 "订单不存在")
 *   /api/wanlshop/pay/payment {order_id,type,method}           login; code 0 "支付未完成",
 *        data{order_id,pay_status:"0"}
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CoreRoutes {
    /** materials-core.json gives "minutes_ago" relative to the server start, as orders do. */
    private static final long STARTED = System.currentTimeMillis();

    private CoreRoutes() {
    }

    public static void register(Router r) {
        joinTimes();
        r.on("/api/UserBalanceRecord/myFansTeamDetails", CoreRoutes::teamFans);
        r.on("/api/taobao/getTbFriendsCircleList", CoreRoutes::materials);
        r.on("/api/Taobao/getPrivilegeLink", CoreRoutes::privilegeLink);
        r.on("/api/user.card/Passcard", CoreRoutes::cardStatus);
        r.on("/Api/user.card/Activecard", CoreRoutes::cardActivate);
        r.on("/api/support.order/byUpdateLevelOrder", CoreRoutes::levelOrder);
        r.on("/api/support.order/getUpPayForm", CoreRoutes::levelPayForm);
        r.on("/api/wanlshop/pay/payment", CoreRoutes::payment);
    }

    /**
     * Users of the data with "joined_days_ago" (fans that joined lately, data/users-core.json) get
     * their createtime that many days before the server start, so the period tabs have members.
     */
    static void joinTimes() {
        long now = STARTED / 1000;
        synchronized (Store.class) {
            for (Map<String, Object> u : Store.users()) {
                Object days = u.get("joined_days_ago");
                if (days != null) u.put("createtime", now - (long) (Store.dec(days) * 86400));
            }
        }
    }

    // ------------------------------------------------------------ team fans

    /** Direct fans (referrerid = the user) and their fans, each once. */
    static List<Map<String, Object>> team(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = Store.users();
        String me = Json.str(user.get("id"));
        for (Map<String, Object> direct : all) {
            if (!me.equals(Json.str(direct.get("referrerid"))) || me.equals(Json.str(direct.get("id")))) continue;
            out.add(direct);
            String d = Json.str(direct.get("id"));
            for (Map<String, Object> second : all) {
                if (d.equals(Json.str(second.get("referrerid"))) && !out.contains(second) && !me.equals(Json.str(second.get("id")))) {
                    out.add(second);
                }
            }
        }
        return out;
    }

    static Reply teamFans(Req req) {
        Map<String, Object> user = Auth.require(req);
        String time = req.str("time", "all");
        long now = System.currentTimeMillis() / 1000;
        ZoneId zone = ZoneId.systemDefault();
        long today = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        long from;
        long to = Long.MAX_VALUE;
        switch (time) {
            case "all": from = Long.MIN_VALUE; break;
            case "today": from = today; break;
            case "yesterday": from = today - 86400; to = today; break;
            case "weeks": from = now - 7 * 86400L; break;
            case "month": from = now - 30 * 86400L; break;
            default: return Reply.failInt("时间参数不正确");
        }
        List<Map<String, Object>> fans = new ArrayList<>();
        synchronized (Store.class) {
            for (Map<String, Object> u : team(user)) {
                long joined = Store.num(u.get("createtime"));
                if (joined >= from && joined < to) fans.add(u);
            }
            fans.sort(Comparator.comparingLong((Map<String, Object> u) -> Store.num(u.get("createtime"))).reversed());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Map<String, Object> u : fans) {
            rows.add(fanRow(u, fmt));
        }
        return Reply.okInt(Json.write(Reply.map("data", rows)));
    }

    /** One fan as TeamFanData: counts as numbers, money as text with 2 decimals. */
    static Map<String, Object> fanRow(Map<String, Object> u, SimpleDateFormat fmt) {
        String id = Json.str(u.get("id"));
        int orders = 0;
        double earnings = 0;
        for (Map<String, Object> o : Store.list("orders")) {
            if (!id.equals(Json.str(o.get("user_id")))) continue;
            orders++;
            Map<String, Object> g = Goods.byId(Json.str(o.get("goods_id")));
            if (g != null) earnings += Store.dec(g.get("commission")) * Math.max(1, Store.num(o.get("num")));
        }
        int fansOfFan = 0;
        for (Map<String, Object> v : Store.users()) {
            if (id.equals(Json.str(v.get("referrerid")))) fansOfFan++;
        }
        String name = Json.str(u.get("username"));
        if (name == null || name.isEmpty()) name = Json.str(u.get("mobile"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", u.get("avatar") == null ? "" : u.get("avatar"));
        m.put("username", name == null ? "" : name);
        m.put("createtime", fmt.format(new Date(Store.num(u.get("createtime")) * 1000)));
        m.put("auth_code", u.get("auth_code") == null ? "" : u.get("auth_code"));
        m.put("user_level_image", levelImage(u));
        m.put("order_num", orders);
        m.put("valid_user", fansOfFan);
        m.put("total_earnings", Goods.money(earnings));
        return m;
    }

    /** The user's grade picture, else the one of their level in config "levels". */
    static String levelImage(Map<String, Object> u) {
        String img = Json.str(u.get("grade_image"));
        if (img != null && !img.isEmpty()) return img;
        Map<String, Object> level = level(Json.str(u.get("level")));
        return level == null || level.get("grade_image") == null ? "" : Json.str(level.get("grade_image"));
    }

    static Map<String, Object> level(String id) {
        List<Object> levels = Json.arr(Store.obj("config").get("levels"));
        if (levels == null || id == null) return null;
        for (Object o : levels) {
            Map<String, Object> l = Json.obj(o);
            if (l != null && id.equals(Json.str(l.get("id")))) return l;
        }
        return null;
    }

    // ------------------------------------------------------------ material feed

    static Reply materials(Req req) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> p : Store.list("materials")) {
            Map<String, Object> g = Goods.byId(Json.str(p.get("goods_id")));
            if (g == null) continue;
            long shown = STARTED / 1000 - Store.num(p.get("minutes_ago")) * 60;
            List<Object> pics = Json.arr(p.get("images"));
            if (pics == null || pics.isEmpty()) pics = Json.arr(g.get("images"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Store.num(p.get("id")));
            m.put("showTime", String.valueOf(shown));
            m.put("title", p.get("title"));
            m.put("copyContent", p.get("copy_content"));
            m.put("itempic", pics == null ? new ArrayList<>() : Json.copy(pics));
            m.put("solaImage", g.get("main_pic"));
            m.put("itemtitle", g.get("title"));
            m.put("itemprice", Goods.money(Store.dec(g.get("actual_price"))));
            m.put("couponmoney", Goods.money(Store.dec(g.get("coupon_price"))));
            m.put("commission", Goods.money(Store.dec(g.get("commission"))));
            m.put("itemid", Json.str(g.get("id")));
            posts.add(m);
        }
        // newest first
        posts.sort(Comparator.comparingLong((Map<String, Object> m) -> Store.num(m.get("showTime"))).reversed());
        return Reply.okInt(Reply.map("data", Paging.slice(posts, req, 10), "total", posts.size()));
    }

    // ------------------------------------------------------------ Taobao privilege link

    static Reply privilegeLink(Req req) {
        Map<String, Object> user = Auth.require(req);
        String id = req.first("", "goodsId", "goods_id", "id");
        Map<String, Object> g = Goods.byId(id);
        if (g == null || !"tb".equals(Json.str(g.get("platform")))) return Reply.failInt("商品不存在");
        // a share password that is the same for the same user and goods
        String code = Long.toString(Integer.toUnsignedLong((Json.str(g.get("id")) + "|" + Json.str(user.get("id"))).hashCode()), 36).toUpperCase();
        String rid = Json.str(user.get("tb_rid"));
        String url = "http://h5.example/tb/coupon?itemId=" + Json.str(g.get("id")) + (rid == null || rid.isEmpty() ? "" : "&relationId=" + rid);
        return Reply.okInt(Reply.map("goodsId", Json.str(g.get("id")), "tpwd", "￥" + code + "￥", "couponClickUrl", url));
    }

    // ------------------------------------------------------------ card keys (卡密): never valid

    static Reply cardStatus(Req req) {
        return Reply.okInt(Reply.map("activate", 0));
    }

    static Reply cardActivate(Req req) {
        Auth.require(req);
        String card = req.str("camilo_card", "");
        if (card.isEmpty()) return Reply.failInt("请输入卡密");
        return Reply.failInt("卡密不正确");
    }

    // ------------------------------------------------------------ level upgrade and pay: unpaid

    static Reply levelOrder(Req req) {
        Map<String, Object> user = Auth.require(req);
        String levelId = req.str("level", "");
        Map<String, Object> level = level(levelId);
        if (level == null) return Reply.failInt("等级不存在");
        if (Store.num(user.get("level")) >= Store.num(level.get("id"))) return Reply.failInt("您已是该等级或更高等级");
        String orderNum = "UP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Store.nextId();
        Map<String, Object> order = Reply.map("order_num", orderNum, "level", Json.str(level.get("id")),
                "level_name", level.get("name"), "money", Goods.money(Store.dec(req.str("money", "0"))),
                "type", req.str("type", ""), "pay_status", "0");
        Store.saved(user.get("id"), "level_order").add(order);
        return Reply.okInt(Json.copy(order), "订单已创建");
    }

    static Reply levelPayForm(Req req) {
        Map<String, Object> user = Auth.require(req);
        String orderNum = req.str("order_num", "");
        List<Map<String, Object>> orders = Store.saved(user.get("id"), "level_order");
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (orderNum.equals(Json.str(o.get("order_num")))) {
                    return Reply.of(0, "支付未完成", Reply.map("order_num", orderNum, "pay_status", "0"));
                }
            }
        }
        return Reply.failInt("订单不存在");
    }

    static Reply payment(Req req) {
        Auth.require(req);
        String orderId = req.str("order_id", "");
        if (orderId.isEmpty()) return Reply.failInt("订单不存在");
        return Reply.of(0, "支付未完成", Reply.map("order_id", orderId, "pay_status", "0"));
    }
}
