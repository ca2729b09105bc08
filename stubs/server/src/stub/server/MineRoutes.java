/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * MineRoutes: the calls of the mine tab (mine_module MinePresenter, TeamFanActivity's
 * RequestsRegardingPayment.teamFans). All need a logged-in user (header token, else HTTP 401).
 * Earnings come from the user's orders (data/orders*.json: user_id, goods_id, num, status
 * "12" paid / "3" settled / "13" invalid, minutes_ago), an order's commission being the goods'
 * commission x num; the balance is the user record's "money", which a withdrawal lowers.
 * The team of a user is every user below it in the referrerid tree (direct = level 1,
 * indirect = level 2, subordinates = level 3 and deeper). Balance records and withdrawals are
 * data/wallet*.json plus what withdrawals add at run time (Store.saved kinds "balance_record",
 * "withdrawal"). Withdraw settings and texts: config "extra" (withdraw_min_money,
 * withdraw_draw_content via /api/Common/getAppConfigByIn, user_share_content, user_share_text).
 *
 *   /api/UserBalanceRecord/userStatistics     {}                    code "1", data{money,amount_month_yg,month_earnings,last_month_earnings,total_earnings}
 *   /api/UserBalanceRecord/userEarningsReport {type,time}           code "1", data{total_earnings,tx_earnings,no_settlement,money,total_order_num,yg_earnings,team_total_order_num,td_earnings}
 *                                             time: today|yesterday|current_month|last_month
 *   /api/UserBalanceRecord/myFansTeam         {}                    code "1", data{team_num,team_num_tody,team_num_yesterday,team_num_weeks,team_num_month,direct|indirect|subordinates{total_user,valid_user,active_user}} (all text)
 *                                             code 1 (int), data: JSON text {"data":[{avatar,username,createtime,auth_code,user_level_image,order_num,valid_user,total_earnings}]}
 *   /api/UserBalanceRecord/userBalanceList    {type 1|2[,page]}     type 1: data{total_money,list{total,per_page,current_page,last_page,data[]{id,createtime,money,memo}}}
 *                                                                   type 2: data{list{...,data[]{id,amount_money,create_time,real_name,check_status:int}}}
 *   /api/DrawApply/bandAlipay                 {mobile,alipay_name,code,alipay_account,sign}  SMS code of event "default"; sets the user's Alipay account
 *   /api/DrawApply/draw                       {account,real_name,amount_money,code,sign}     SMS code of event "verifymobile" of the user's mobile;
 *                                             refused below withdraw_min_money or above the balance; lowers the balance, adds a withdrawal and a balance record
 *   /api/userTkOrder/userTkOrder              {type 1 tb|2 jd|3 pdd, status 0 all|3 settled|1 paid|4 invalid[,page]}
 *   /api/userTkOrder/userTeamTkOrder          same, orders of the team
 *                                             code "1", data{total,per_page,current_page,last_page,data[]{id,user_id,goods_id,order_sn,goods_name,status,seller_shop_title,pay_time,pay_price,alipay_total_price,pub_share_pre_fee,username,item_img}}
 *   /api/Share/usershare                      {}                    code 1 (int), data{share_content (with the user's invite code), share_text (HTML)}
 *   /api/User/verifymobile                    {mobile,event,captcha} SMS code of the user's mobile; msg "验证成功"
 *   /api/User/changemobile                    {mobile,captcha}      SMS code of event "changemobile" for the new mobile; sets it; msg "更换成功"
 * sign = MD5 (32 lower-case hex) of the other non-empty fields sorted by name, joined "k=v&k=v"
 * (the app's utils.SignUtils); a wrong sign is refused with "签名错误".
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MineRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;

    private MineRoutes() {
    }

    public static void register(Router r) {
        r.on("/api/UserBalanceRecord/userStatistics", MineRoutes::statistics);
        r.on("/api/UserBalanceRecord/userEarningsReport", MineRoutes::earningsReport);
        r.on("/api/UserBalanceRecord/myFansTeam", MineRoutes::fansTeam);
        r.on("/api/UserBalanceRecord/userBalanceList", MineRoutes::balanceList);
        r.on("/api/DrawApply/bandAlipay", MineRoutes::bindAlipay);
        r.on("/api/DrawApply/draw", MineRoutes::draw);
        r.on("/api/userTkOrder/userTkOrder", req -> tkOrders(req, false));
        r.on("/api/userTkOrder/userTeamTkOrder", req -> tkOrders(req, true));
        r.on("/api/Share/usershare", MineRoutes::userShare);
        r.on("/api/User/verifymobile", MineRoutes::verifyMobile);
        r.on("/api/User/changemobile", MineRoutes::changeMobile);
    }

    // ------------------------------------------------------------ helpers

    private static String money(double d) {
        return Goods.money(d);
    }

    private static long userId(Map<String, Object> u) {
        synchronized (Store.class) {
            return Store.num(u.get("id"));
        }
    }

    private static String field(Map<String, Object> u, String k) {
        synchronized (Store.class) {
            String v = Json.str(u.get(k));
            return v == null ? "" : v;
        }
    }

    /** The extra config value of a key, or def. */
    private static String extra(String key, String def) {
        Map<String, Object> extra = Json.obj(Store.obj("config").get("extra"));
        String v = extra == null ? null : Json.str(extra.get(key));
        return v == null ? def : v;
    }

    /** MD5 over the sorted non-empty fields other than sign (as utils.SignUtils on the app). */
    static String sign(Map<String, String> params, String... fields) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String f : fields) {
            String v = params.get(f);
            if (v != null && !v.isEmpty()) sorted.put(f, v);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean signOk(Req req, String... fields) {
        return sign(req.params(), fields).equalsIgnoreCase(req.str("sign", ""));
    }

    /** Orders with their goods and time, newest first; kept only when the user is in ids (null = all). */
    private static List<Map<String, Object>> orders(List<Long> ids) {
        List<Map<String, Object>> all = Store.list("orders");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : StartRoutes.recentOrders()) {
            long uid = Store.num(o.get("user_id"));
            if (ids != null && !ids.contains(uid)) continue;
            Map<String, Object> g = Json.obj(o.get("goods"));
            long num = Math.max(1, Store.num(o.get("num")));
            Map<String, Object> m = new LinkedHashMap<>(o);
            // a stable int id: the order's place in the data
            int index = 0;
            for (int i = 0; i < all.size(); i++) {
                if (java.util.Objects.equals(Json.str(all.get(i).get("order_sn")), Json.str(o.get("order_sn")))) {
                    index = i + 1;
                    break;
                }
            }
            m.put("id", index);
            m.put("time", LocalDateTime.now().minusMinutes(Store.num(o.get("age_minutes"))));
            m.put("price", Store.dec(g.get("actual_price")) * num);
            m.put("commission_total", Store.dec(g.get("commission")) * num);
            out.add(m);
        }
        return out;
    }

    private static LocalDateTime time(Map<String, Object> order) {
        return (LocalDateTime) order.get("time");
    }

    private static String status(Map<String, Object> order) {
        return Json.str(order.get("status"));
    }

    /** [from, to) of a period name, or null when unknown. */
    private static LocalDateTime[] period(String name) {
        LocalDate today = LocalDate.now();
        switch (name) {
            case "today":
                return new LocalDateTime[]{today.atStartOfDay(), today.plusDays(1).atStartOfDay()};
            case "yesterday":
                return new LocalDateTime[]{today.minusDays(1).atStartOfDay(), today.atStartOfDay()};
            case "current_month":
                return new LocalDateTime[]{today.withDayOfMonth(1).atStartOfDay(), today.withDayOfMonth(1).plusMonths(1).atStartOfDay()};
            case "last_month":
                return new LocalDateTime[]{today.withDayOfMonth(1).minusMonths(1).atStartOfDay(), today.withDayOfMonth(1).atStartOfDay()};
            default:
                return null;
        }
    }

    private static boolean in(Map<String, Object> order, LocalDateTime[] p) {
        LocalDateTime t = time(order);
        return !t.isBefore(p[0]) && t.isBefore(p[1]);
    }

    /** Commission of the orders in the period (null = any time) whose status is one of statuses. */
    private static double commission(List<Map<String, Object>> orders, LocalDateTime[] p, String... statuses) {
        double sum = 0;
        for (Map<String, Object> o : orders) {
            if (p != null && !in(o, p)) continue;
            for (String s : statuses) {
                if (s.equals(status(o))) {
                    sum += Store.dec(o.get("commission_total"));
                    break;
                }
            }
        }
        return sum;
    }

    private static int count(List<Map<String, Object>> orders, LocalDateTime[] p) {
        int n = 0;
        for (Map<String, Object> o : orders) if (!"13".equals(status(o)) && (p == null || in(o, p))) n++;
        return n;
    }

    /** The users below a user, each with "level" 1 (direct), 2 (indirect), 3+ (deeper). */
    private static List<Object[]> team(long rootId) {
        List<Map<String, Object>> users = Store.users();
        List<Object[]> out = new ArrayList<>();
        List<Long> current = new ArrayList<>();
        current.add(rootId);
        List<Long> seen = new ArrayList<>(current);
        for (int level = 1; !current.isEmpty() && level < 50; level++) {
            List<Long> next = new ArrayList<>();
            for (Map<String, Object> u : users) {
                long id, ref;
                synchronized (Store.class) {
                    id = Store.num(u.get("id"));
                    ref = Store.num(u.get("referrerid"));
                }
                if (ref != 0 && current.contains(ref) && !seen.contains(id)) {
                    out.add(new Object[]{u, level});
                    next.add(id);
                    seen.add(id);
                }
            }
            current = next;
        }
        return out;
    }

    private static List<Long> ids(List<Object[]> team) {
        List<Long> ids = new ArrayList<>();
        for (Object[] t : team) ids.add(userId(Json.obj(t[0])));
        return ids;
    }

    private static LocalDateTime joined(Map<String, Object> u) {
        long sec;
        synchronized (Store.class) {
            sec = Store.num(u.get("createtime"));
        }
        return LocalDateTime.ofInstant(new Date(sec * 1000).toInstant(), ZoneId.systemDefault());
    }

    // ------------------------------------------------------------ earnings

    static Reply statistics(Req req) {
        Map<String, Object> u = Auth.require(req);
        List<Long> me = List.of(userId(u));
        List<Map<String, Object>> mine = orders(me);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", money(Store.dec(field(u, "money"))));
        data.put("amount_month_yg", money(commission(mine, period("current_month"), "12", "3")));
        data.put("month_earnings", money(commission(mine, period("current_month"), "3")));
        data.put("last_month_earnings", money(commission(mine, period("last_month"), "3")));
        data.put("total_earnings", money(Store.dec(field(u, "commission"))));
        return Reply.ok(data);
    }

    static Reply earningsReport(Req req) {
        Map<String, Object> u = Auth.require(req);
        LocalDateTime[] p = period(req.str("time", "today"));
        if (p == null) return Reply.fail("时间参数不正确");
        List<Map<String, Object>> mine = orders(List.of(userId(u)));
        List<Map<String, Object>> team = orders(ids(team(userId(u))));
        String balance = money(Store.dec(field(u, "money")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total_earnings", money(Store.dec(field(u, "commission"))));
        data.put("tx_earnings", balance);
        data.put("no_settlement", money(commission(mine, null, "12")));
        data.put("money", balance);
        data.put("total_order_num", String.valueOf(count(mine, p)));
        data.put("yg_earnings", money(commission(mine, p, "12", "3")));
        data.put("team_total_order_num", String.valueOf(count(team, p)));
        data.put("td_earnings", money(commission(team, p, "12", "3")));
        return Reply.ok(data);
    }

    // ------------------------------------------------------------ fans

    /** Counts of the members at a level (andDeeper: at that level or below it). */
    private static Map<String, Object> group(List<Object[]> team, int level, boolean andDeeper) {
        int total = 0, valid = 0, active = 0;
        for (Object[] t : team) {
            int l = (Integer) t[1];
            if (andDeeper ? l < level : l != level) continue;
            Map<String, Object> u = Json.obj(t[0]);
            total++;
            if (Store.num(field(u, "first_buy")) == 1) valid++;
            if (Store.num(field(u, "active_user")) == 1) active++;
        }
        return Reply.map("total_user", String.valueOf(total), "valid_user", String.valueOf(valid), "active_user", String.valueOf(active));
    }

    private static int joinedSince(List<Object[]> team, LocalDateTime from, LocalDateTime to) {
        int n = 0;
        for (Object[] t : team) {
            LocalDateTime j = joined(Json.obj(t[0]));
            if (!j.isBefore(from) && j.isBefore(to)) n++;
        }
        return n;
    }

    static Reply fansTeam(Req req) {
        Map<String, Object> u = Auth.require(req);
        List<Object[]> team = team(userId(u));
        LocalDate today = LocalDate.now();
        LocalDateTime end = today.plusDays(1).atStartOfDay();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("team_num", String.valueOf(team.size()));
        data.put("team_num_tody", String.valueOf(joinedSince(team, today.atStartOfDay(), end)));
        data.put("team_num_yesterday", String.valueOf(joinedSince(team, today.minusDays(1).atStartOfDay(), today.atStartOfDay())));
        data.put("team_num_weeks", String.valueOf(joinedSince(team, today.minusDays(6).atStartOfDay(), end)));
        data.put("team_num_month", String.valueOf(joinedSince(team, today.minusDays(29).atStartOfDay(), end)));
        data.put("direct", group(team, 1, false));
        data.put("indirect", group(team, 2, false));
        data.put("subordinates", group(team, 3, true));
        return Reply.ok(data);
    }

    // ------------------------------------------------------------ balance and withdrawals

    private static List<Map<String, Object>> seeded(String kind, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> all = Json.arr(Store.obj("wallet").get(kind));
        if (all != null) {
            for (Object o : all) {
                Map<String, Object> m = Json.obj(o);
                if (m != null && Store.num(m.get("user_id")) == uid) out.add(Json.copy(m));
            }
        }
        return out;
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, Req req) {
        int page = Paging.page(req);
        int size = Paging.size(req, PAGE_SIZE);
        return Reply.map("total", rows.size(), "per_page", size, "current_page", page,
                "last_page", Paging.lastPage(rows.size(), size), "data", Paging.slice(rows, page, size));
    }

    static Reply balanceList(Req req) {
        Map<String, Object> u = Auth.require(req);
        long uid = userId(u);
        String type = req.str("type", "1");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("1".equals(type)) {
            List<Map<String, Object>> added = new ArrayList<>(Store.saved(uid, "balance_record"));
            for (int i = added.size() - 1; i >= 0; i--) rows.add(Json.copy(added.get(i)));
            List<Map<String, Object>> seed = seeded("balance_records", uid);
            seed.sort((a, b) -> Json.str(b.get("createtime")).compareTo(Json.str(a.get("createtime"))));
            for (Map<String, Object> m : seed) {
                rows.add(Reply.map("id", Store.num(m.get("id")), "createtime", Json.str(m.get("createtime")),
                        "money", Json.str(m.get("money")), "memo", Json.str(m.get("memo"))));
            }
            return Reply.ok(Reply.map("total_money", money(Store.dec(field(u, "money"))), "list", paged(rows, req)));
        }
        if ("2".equals(type)) {
            List<Map<String, Object>> added = new ArrayList<>(Store.saved(uid, "withdrawal"));
            for (int i = added.size() - 1; i >= 0; i--) rows.add(Json.copy(added.get(i)));
            List<Map<String, Object>> seed = seeded("withdrawals", uid);
            seed.sort((a, b) -> Json.str(b.get("create_time")).compareTo(Json.str(a.get("create_time"))));
            for (Map<String, Object> m : seed) {
                rows.add(Reply.map("id", Store.num(m.get("id")), "amount_money", Json.str(m.get("amount_money")),
                        "create_time", Json.str(m.get("create_time")), "real_name", Json.str(m.get("real_name")),
                        "check_status", (int) Store.num(m.get("check_status"))));
            }
            return Reply.ok(Reply.map("list", paged(rows, req)));
        }
        return Reply.fail("类型不正确");
    }

    static Reply bindAlipay(Req req) {
        Map<String, Object> u = Auth.require(req);
        String mobile = req.str("mobile", "");
        String name = req.str("alipay_name", "");
        String account = req.str("alipay_account", "");
        String code = req.str("code", "");
        if (!signOk(req, "mobile", "alipay_name", "code", "alipay_account")) return Reply.fail("签名错误");
        if (name.isEmpty() || account.isEmpty()) return Reply.fail("请填写支付宝姓名和账号");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        if (!Store.checkSmsCode(mobile, "default", code, true)) return Reply.fail("验证码不正确");
        synchronized (Store.class) {
            u.put("alipay_name", name);
            u.put("alipay_account", account);
        }
        return Reply.ok(null, "绑定成功");
    }

    static Reply draw(Req req) {
        Map<String, Object> u = Auth.require(req);
        if (!signOk(req, "account", "real_name", "amount_money", "code")) return Reply.fail("签名错误");
        String account = req.str("account", "");
        String realName = req.str("real_name", "");
        if (account.isEmpty() || realName.isEmpty()) return Reply.fail("请先绑定支付宝账号");
        double amount;
        try {
            amount = Goods.round2(Double.parseDouble(req.str("amount_money", "")));
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的提现金额");
        }
        double min = Store.dec(extra("withdraw_min_money", "1"));
        if (amount < min) return Reply.fail("单笔提现不能低于" + money(min) + "元");
        if (amount > Store.dec(field(u, "money"))) return Reply.fail("提现金额不能超过可提现余额");
        if (!Store.checkSmsCode(field(u, "mobile"), "verifymobile", req.str("code", ""), true)) return Reply.fail("验证码不正确");
        long uid = userId(u);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (Store.class) {
            double balance = Store.dec(u.get("money"));
            if (amount > balance) return Reply.fail("提现金额不能超过可提现余额");
            u.put("money", money(balance - amount));
        }
        Store.saved(uid, "withdrawal").add(Reply.map("id", Store.nextId(), "amount_money", money(amount),
                "create_time", now, "real_name", realName, "check_status", 0));
        Store.saved(uid, "balance_record").add(Reply.map("id", Store.nextId(), "createtime", now,
                "money", "-" + money(amount), "memo", "提现到支付宝 " + account));
        return Reply.ok(null, "提现申请已提交，请等待审核");
    }

    // ------------------------------------------------------------ orders

    static Reply tkOrders(Req req, boolean teamOrders) {
        Map<String, Object> u = Auth.require(req);
        String type = req.str("type", "");
        String platform;
        switch (type) {
            case "": platform = null; break;
            case "1": platform = "tb"; break;
            case "2": platform = "jd"; break;
            case "3": platform = "pdd"; break;
            default: return Reply.fail("订单类型不正确");
        }
        String want;
        switch (req.str("status", "0")) {
            case "0": want = null; break;
            case "3": want = "3"; break;
            case "1": want = "12"; break;
            case "4": want = "13"; break;
            default: return Reply.fail("订单状态不正确");
        }
        List<Long> ids = teamOrders ? ids(team(userId(u))) : List.of(userId(u));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : orders(ids)) {
            if (platform != null && !platform.equalsIgnoreCase(Json.str(o.get("platform")))) continue;
            if (want != null && !want.equals(status(o))) continue;
            Map<String, Object> g = Json.obj(o.get("goods"));
            Map<String, Object> owner = Json.obj(o.get("user"));
            String price = money(Store.dec(o.get("price")));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", o.get("id"));
            row.put("user_id", (int) Store.num(o.get("user_id")));
            row.put("goods_id", Json.str(o.get("goods_id")));
            row.put("order_sn", Json.str(o.get("order_sn")));
            row.put("goods_name", Json.str(g.get("title")));
            row.put("status", status(o));
            row.put("seller_shop_title", g.get("shop_name"));
            row.put("pay_time", time(o).format(TIME));
            row.put("pay_price", price);
            row.put("alipay_total_price", price);
            row.put("pub_share_pre_fee", money(Store.dec(o.get("commission_total"))));
            row.put("username", teamOrders ? Users.masked(owner) : field(owner, "username"));
            row.put("item_img", Json.str(g.get("main_pic")));
            rows.add(row);
        }
        return Reply.ok(paged(rows, req));
    }

    // ------------------------------------------------------------ invite text

    static Reply userShare(Req req) {
        Map<String, Object> u = Auth.require(req);
        String code = field(u, "auth_code");
        Map<String, Object> app = Json.obj(Store.obj("config").get("app"));
        String url = app == null || Json.str(app.get("config_app_download_address")) == null ? "" : Json.str(app.get("config_app_download_address"));
        String content = extra("user_share_content", "").replace("{auth_code}", code).replace("{url}", url);
        return Reply.okInt(Reply.map("share_content", content, "share_text", extra("user_share_text", "")));
    }

    // ------------------------------------------------------------ phone change (BindPhoneActivity -> ModifyMobilePhoneNumberActivity)

    static Reply verifyMobile(Req req) {
        Map<String, Object> u = Auth.require(req);
        String mobile = req.str("mobile", "");
        String event = req.str("event", "verifymobile");
        if (!mobile.equals(field(u, "mobile"))) return Reply.fail("手机号与当前账号不一致");
        if (!Store.checkSmsCode(mobile, event, req.first("", "captcha", "code"), true)) return Reply.fail("验证码不正确");
        return Reply.ok(null, "验证成功");
    }

    static Reply changeMobile(Req req) {
        Map<String, Object> u = Auth.require(req);
        String mobile = req.str("mobile", "");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        Map<String, Object> other = Store.userByMobile(mobile);
        if (other != null && other != u) return Reply.fail("该手机号已被注册");
        if (!Store.checkSmsCode(mobile, "changemobile", req.first("", "captcha", "code"), true)) return Reply.fail("验证码不正确");
        synchronized (Store.class) {
            u.put("mobile", mobile);
        }
        return Reply.ok(null, "更换成功");
    }
}
