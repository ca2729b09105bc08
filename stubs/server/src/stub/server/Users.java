/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Users: the views of a user record in the shapes the app's beans read.
 *  - info(u):        UserInfoBean data.userinfo (api/user/getUser; UserSaveUtil.saveData2)
 *  - loginInfo(u,t): LoginBean data.userinfo (api/User/login etc.; UserSaveUtil.saveData)
 *  - entity(u,t):    Kotlin ui.activity.login.entity.UserEntity (app/appClient/* logins)
 * A user record (data/users.json) has: id, username, nickname, mobile, password, avatar, gender,
 * auth_code, referrerid, agent_id, operator_id, level, grade, grade_image, money, commission,
 * score, tb_rid, wxname, alipay_name, alipay_account, active_user, new_user, first_buy,
 * is_wechat, openid, unionid, createtime.
 * User records are shared and mutable: change them inside synchronized (Store.class) { ... }.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Users {
    private Users() {
    }

    private static String s(Map<String, Object> u, String k, String def) {
        String v = Json.str(u.get(k));
        return v == null ? def : v;
    }

    private static String money(Object o) {
        return String.format("%.2f", Store.dec(o));
    }

    /** UserInfoBean.DataBean.UserinfoBean (String fields, is_wechat as int). */
    public static Map<String, Object> info(Map<String, Object> u) {
        synchronized (Store.class) {
            return info0(u);
        }
    }

    private static Map<String, Object> info0(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.num(u.get("id")));
        m.put("username", s(u, "username", ""));
        m.put("nickname", s(u, "nickname", ""));
        m.put("mobile", s(u, "mobile", ""));
        m.put("avatar", s(u, "avatar", ""));
        m.put("gender", s(u, "gender", "0"));
        m.put("level", Store.num(u.get("level")));
        m.put("score", Store.num(u.get("score")));
        m.put("money", money(u.get("money")));
        // the app keeps this as the user's share rate in percent (SharePosterActivity): the level's bili
        Map<String, Object> level = CoreRoutes.level(Json.str(u.get("level")));
        m.put("commission", level == null ? "0" : Json.str(level.get("bili")));
        m.put("auth_code", s(u, "auth_code", ""));
        m.put("referrerid", Store.num(u.get("referrerid")));
        m.put("agent_id", Store.num(u.get("agent_id")));
        m.put("operator_id", Store.num(u.get("operator_id")));
        m.put("grade", s(u, "grade", ""));
        m.put("grade_image", s(u, "grade_image", ""));
        m.put("tb_rid", s(u, "tb_rid", ""));
        m.put("wxname", s(u, "wxname", ""));
        m.put("alipay_name", s(u, "alipay_name", ""));
        m.put("alipay_account", s(u, "alipay_account", ""));
        m.put("active_user", Store.num(u.get("active_user")));
        m.put("new_user", Store.num(u.get("new_user")));
        m.put("first_buy", Store.num(u.get("first_buy")));
        m.put("is_wechat", (int) Store.num(u.get("is_wechat")));
        m.put("createtime", Store.num(u.get("createtime")));
        return m;
    }

    /** LoginBean.DataBean.UserinfoBean: who logged in plus the new token. */
    public static Map<String, Object> loginInfo(Map<String, Object> u, String token) {
        synchronized (Store.class) {
            return loginInfo0(u, token);
        }
    }

    private static Map<String, Object> loginInfo0(Map<String, Object> u, String token) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.num(u.get("id")));
        m.put("user_id", s(u, "id", ""));
        m.put("username", s(u, "username", ""));
        m.put("nickname", s(u, "nickname", ""));
        m.put("mobile", s(u, "mobile", ""));
        m.put("avatar", s(u, "avatar", ""));
        m.put("score", Store.num(u.get("score")));
        m.put("token", token);
        m.put("createtime", now);
        m.put("expiretime", now + 30L * 24 * 3600);
        m.put("expires_in", 30L * 24 * 3600);
        return m;
    }

    /** The Kotlin UserEntity (every non-null Kotlin property present). */
    public static Map<String, Object> entity(Map<String, Object> u, String token) {
        synchronized (Store.class) {
            return entity0(u, token);
        }
    }

    private static Map<String, Object> entity0(Map<String, Object> u, String token) {
        String reg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Store.num(u.get("createtime")) * 1000));
        String last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authcode", s(u, "auth_code", ""));
        m.put("avatar", s(u, "avatar", ""));
        m.put("balance", Store.dec(u.get("money")));
        m.put("current", 0);
        m.put("email", u.get("email"));
        m.put("estcommission", Store.dec(u.get("commission")));
        m.put("gender", s(u, "gender", "0"));
        m.put("groupid", null);
        m.put("id", Store.num(u.get("id")));
        m.put("isactive", Store.num(u.get("active_user")));
        m.put("isfreeze", 0);
        m.put("istopreward", null);
        m.put("isvalid", 1);
        m.put("lastloginip", "127.0.0.1");
        m.put("lastlogintime", last);
        m.put("leveltype", Store.num(u.get("level")));
        m.put("loginnum", 1);
        m.put("loginphone", s(u, "mobile", null));
        m.put("openid", s(u, "openid", ""));
        m.put("p2uid", 0);
        m.put("password", null);
        m.put("phone", s(u, "mobile", ""));
        m.put("ppath", "");
        m.put("proportion", 0);
        long ref = Store.num(u.get("referrerid"));
        m.put("puid", ref == 0 ? -1 : ref);
        m.put("realname", null);
        m.put("registerip", "127.0.0.1");
        m.put("registertime", reg);
        m.put("sessionkey", null);
        m.put("size", 0);
        m.put("sumcommission", Store.dec(u.get("commission")));
        m.put("sumrewandcomm", Store.dec(u.get("commission")));
        m.put("sumreward", 0.0);
        m.put("sumwithdraw", 0.0);
        m.put("token", token);
        m.put("type", null);
        m.put("username", s(u, "username", ""));
        m.put("wxCode", null);
        m.put("accumulate", null);
        m.put("appopenid", s(u, "openid", null));
        m.put("children", null);
        m.put("children2", null);
        m.put("dailysign", null);
        m.put("dailytask", "");
        m.put("direct", null);
        m.put("indirect", null);
        m.put("ismemauth", null);
        m.put("pullnewtime", null);
        m.put("relationid", s(u, "tb_rid", ""));
        m.put("unionid", s(u, "unionid", ""));
        m.put("usertask", null);
        m.put("wechatnumber", u.get("wxname"));
        return m;
    }

    /** A nickname with its middle hidden, e.g. "王**" / "138****8000", for public tickers. */
    public static String masked(Map<String, Object> u) {
        String n = s(u, "nickname", "");
        if (n.isEmpty()) n = s(u, "mobile", "");
        if (n.matches("\\d{11}")) return n.substring(0, 3) + "****" + n.substring(7);
        if (n.length() <= 1) return n + "**";
        return n.charAt(0) + "**" + (n.length() > 2 ? n.substring(n.length() - 1) : "");
    }
}
