/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * LoginRoutes: registration, WeChat accounts, invite codes, password and mobile changes, and the
 * agreement articles. The plain logins, Sms/send, Sms/check and getUser are in SessionRoutes.
 * SMS codes are checked against the ones SessionRoutes issued (Store.checkSmsCode): the event a
 * screen sends the code for is the event it is checked under. Login state: the token in header
 * "token" (Auth), one user per token.
 *
 * Java flow (login_register, mine_module; LoginBean / InvitePeopleBean / BaseBean, code "1"/"0"):
 *   /api/user/checkRegisterOauth {openid,type}              known openid: data{userinfo}+token; else code "0"
 *   /api/user/getUserByAuthCode  {parent_code}              data{nickname,avatar} of the inviter (invite code or mobile)
 *   /api/user/loginOauth         {phone,parent_code,openid,type,nickname,avatar,code}
 *                                                           new WeChat user (code of event "register"); data{userinfo}
 *   /api/user/register           {mobile,code[,tj_code]}    new user (code of any event of that mobile); data{userinfo}
 *   /api/User/resetpwd           {type,mobile,newpassword,captcha}
 *                                                           code of event <type>; a registered mobile gets the new
 *                                                           password, an unregistered one keeps it for its register
 *   /api/user/bindingWeChat      {openid,nickname,avatar,sex,genre,unionid}
 *                                                           token; genre 1 binds, 2 unbinds; msg
 * Kotlin flow (ui.activity.login; SvapiClient, code "1"):
 *   /app/appClient/login         {avatarUrl,gender,name,wxOpenId,unionId,phone}
 *                                                           data{forceBind,token,user{UserEntity}}; unknown openid
 *                                                           makes a user (with phone when given)
 *   /app/appClient/bindphone     {code,phone}               token; code of sendSMS type 5; data UserEntity
 *   /app/userinfo/bindauthcode   {pinv}                     token; sets the inviter; data ""
 *   /shop/xcxuser/getRootInv     -                          data = invite code of the root inviter (text)
 *   /app/userinfo/editPassWord   {type,password,oldPassword} token; type "1" sets, else changes; data UserEntity
 * The WeChat token/userinfo calls go to api.weixin.qq.com, which the stand-in does not serve.
 */
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoginRoutes {
    private static final SecureRandom RND = new SecureRandom();
    /** New password for a mobile that had no account when it was reset (taken by its register). */
    private static final Map<String, String> PENDING_PASSWORD = new HashMap<>();

    private LoginRoutes() {
    }

    public static void register(Router r) {
        r.on("/api/user/checkRegisterOauth", LoginRoutes::checkRegisterOauth);
        r.on("/api/user/getUserByAuthCode", LoginRoutes::getUserByAuthCode);
        r.on("/api/user/loginOauth", LoginRoutes::loginOauth);
        r.on("/api/user/register", LoginRoutes::registerUser);
        r.on("/api/User/resetpwd", LoginRoutes::resetpwd);
        r.on("/api/user/bindingWeChat", LoginRoutes::bindingWeChat);
        r.on("/app/appClient/login", LoginRoutes::kotlinWechatLogin);
        r.on("/app/appClient/bindphone", LoginRoutes::kotlinBindPhone);
        r.on("/app/userinfo/bindauthcode", LoginRoutes::kotlinBindAuthCode);
        r.on("/shop/xcxuser/getRootInv", LoginRoutes::kotlinRootInv);
        r.on("/app/userinfo/editPassWord", LoginRoutes::kotlinEditPassword);
    }

    // ------------------------------------------------------------ helpers

    private static Reply loginReply(Map<String, Object> u, String msg) {
        String token = Auth.login(u);
        return Reply.ok(Reply.map("userinfo", Users.loginInfo(u, token)), msg);
    }

    private static Reply kotlinLoginReply(Map<String, Object> u) {
        String token = Auth.login(u);
        return Reply.ok(Reply.map("forceBind", false, "token", token, "user", Users.entity(u, token)), "登录成功");
    }

    /** The user an invite code names: by auth_code, or by mobile (the screens look up 11 characters too). */
    static Map<String, Object> inviter(String code) {
        if (code == null || code.trim().isEmpty()) return null;
        Map<String, Object> u = Store.userByAuthCode(code);
        return u != null ? u : Store.userByMobile(code);
    }

    static Map<String, Object> userByOpenid(String openid) {
        if (openid == null || openid.trim().isEmpty()) return null;
        for (Map<String, Object> u : Store.users()) {
            if (openid.trim().equals(Json.str(u.get("openid")))) return u;
        }
        return null;
    }

    private static String newAuthCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(chars.charAt(RND.nextInt(chars.length())));
            if (Store.userByAuthCode(sb.toString()) == null) return sb.toString();
        }
    }

    /** A new ordinary member; mobile/openid may be "" (a WeChat account without a phone yet). */
    static Map<String, Object> newUser(String mobile, String nickname, String avatar, String gender,
                                       String openid, String unionid, Map<String, Object> inviter, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", Store.nextId());
        u.put("username", mobile.isEmpty() ? "wx" + u.get("id") : "u" + mobile);
        u.put("nickname", nickname == null || nickname.isEmpty()
                ? (mobile.isEmpty() ? "用户" + u.get("id") : mobile.substring(0, 3) + "****" + mobile.substring(7)) : nickname);
        u.put("mobile", mobile);
        u.put("password", password == null ? "" : password);
        u.put("avatar", avatar == null || avatar.isEmpty() ? "http://app.example/static/image/avatar/default_120x120.png" : avatar);
        u.put("gender", gender == null || gender.isEmpty() ? "0" : gender);
        u.put("auth_code", newAuthCode());
        u.put("referrerid", inviter == null ? 0 : Store.num(inviter.get("id")));
        u.put("agent_id", 0);
        u.put("operator_id", 0);
        u.put("level", 1);
        u.put("grade", "普通会员");
        u.put("grade_image", "http://app.example/static/image/grade/level1_60x24.png");
        u.put("money", "0.00");
        u.put("commission", "0.00");
        u.put("score", 0);
        u.put("tb_rid", "");
        u.put("wxname", "");
        u.put("alipay_name", "");
        u.put("alipay_account", "");
        u.put("active_user", 0);
        u.put("new_user", 1);
        u.put("first_buy", 0);
        u.put("is_wechat", openid == null || openid.isEmpty() ? 0 : 1);
        u.put("openid", openid == null ? "" : openid);
        u.put("unionid", unionid == null ? "" : unionid);
        u.put("status", "normal");
        Store.addUser(u);
        Log.info("register: user " + u.get("id") + " (" + mobile + ")" + (inviter == null ? "" : " invited by " + inviter.get("id")));
        return u;
    }

    private static boolean inviteRequired() {
        Map<String, Object> app = Json.obj(Store.obj("config").get("app"));
        return app == null || !"1".equals(Json.str(app.get("share_share_require")));
    }

    // ------------------------------------------------------------ Java flow

    /** WeChat openid known: log in (code "1"); unknown: code "0", the app then asks for a phone. */
    static Reply checkRegisterOauth(Req req) {
        String openid = req.str("openid", "");
        if (openid.isEmpty()) return Reply.of("2", "授权失败", null);
        Map<String, Object> u = userByOpenid(openid);
        if (u == null) return Reply.fail("请先绑定手机号");
        return loginReply(u, "登录成功");
    }

    static Reply getUserByAuthCode(Req req) {
        Map<String, Object> u = inviter(req.str("parent_code", ""));
        if (u == null) return Reply.fail("邀请码不存在");
        synchronized (Store.class) {
            return Reply.ok(Reply.map("nickname", Json.str(u.get("nickname")), "avatar", Json.str(u.get("avatar"))));
        }
    }

    /** WeChat registration: phone + its "register" code + invite code + the WeChat profile. */
    static Reply loginOauth(Req req) {
        String phone = req.first("", "phone", "mobile");
        String code = req.first("", "code", "captcha");
        String openid = req.str("openid", "");
        if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
        if (openid.isEmpty()) return Reply.fail("授权失败");
        String parentCode = req.str("parent_code", "");
        Map<String, Object> inv = inviter(parentCode);
        if (!parentCode.isEmpty() && inv == null) return Reply.fail("邀请码不存在");
        if (parentCode.isEmpty() && inviteRequired()) return Reply.fail("请输入邀请码");
        if (Store.userByMobile(phone) != null) return Reply.fail("该手机号已被注册");
        if (userByOpenid(openid) != null) return Reply.fail("该微信已绑定其他账号");
        if (!Store.checkSmsCode(phone, "register", code, true)) return Reply.fail("验证码不正确");
        Map<String, Object> u = newUser(phone, req.str("nickname", ""), req.str("avatar", ""), "0", openid, "", inv, null);
        return loginReply(u, "注册成功");
    }

    /** Phone registration: mobile + a code issued for it (any event) + optional/required tj_code. */
    static Reply registerUser(Req req) {
        String mobile = req.first("", "mobile", "phone");
        String code = req.first("", "code", "captcha");
        String tj = req.str("tj_code", "");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        if (Store.userByMobile(mobile) != null) return Reply.fail("该手机号已被注册");
        Map<String, Object> inv = inviter(tj);
        if (!tj.isEmpty() && inv == null) return Reply.fail("邀请码不存在");
        if (tj.isEmpty() && inviteRequired()) return Reply.fail("请输入邀请码");
        if (!Store.checkSmsCode(mobile, null, code, true)) return Reply.fail("验证码不正确");
        String password;
        synchronized (LoginRoutes.class) {
            password = PENDING_PASSWORD.remove(mobile);
        }
        Map<String, Object> u = newUser(mobile, "", "", "0", "", "", inv, password);
        return loginReply(u, "注册成功");
    }

    static Reply resetpwd(Req req) {
        String mobile = req.str("mobile", "");
        String type = req.str("type", "changepwd");
        String password = req.first("", "newpassword", "password");
        String captcha = req.first("", "captcha", "code");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        if (password.isEmpty()) return Reply.fail("请输入密码");
        Map<String, Object> u = Store.userByMobile(mobile);
        if (u == null) {
            // no account yet: the code stays valid for the register that follows
            if (!Store.checkSmsCode(mobile, type, captcha, false)) return Reply.fail("验证码不正确");
            synchronized (LoginRoutes.class) {
                PENDING_PASSWORD.put(mobile, password);
            }
            return Reply.ok(null, "验证成功，请完成注册");
        }
        if (!Store.checkSmsCode(mobile, type, captcha, true)) return Reply.fail("验证码不正确");
        synchronized (Store.class) {
            u.put("password", password);
        }
        return Reply.ok(null, "重置密码成功");
    }

    /** genre 1 binds the WeChat account to the logged-in user, 2 unbinds it. */
    static Reply bindingWeChat(Req req) {
        Map<String, Object> u = Auth.require(req);
        String genre = req.str("genre", "1");
        if ("2".equals(genre)) {
            synchronized (Store.class) {
                u.put("openid", "");
                u.put("unionid", "");
                u.put("is_wechat", 0);
            }
            return Reply.ok(null, "解绑成功");
        }
        String openid = req.str("openid", "");
        if (openid.isEmpty()) return Reply.fail("授权失败");
        Map<String, Object> other = userByOpenid(openid);
        if (other != null && other != u) return Reply.fail("该微信已绑定其他账号");
        synchronized (Store.class) {
            u.put("openid", openid);
            u.put("unionid", req.str("unionid", ""));
            u.put("is_wechat", 1);
        }
        return Reply.ok(null, "绑定成功");
    }

    // ------------------------------------------------------------ Kotlin flow

    /** WeChat login: a known openid logs in; else a new user (with the phone the app passes, if any). */
    static Reply kotlinWechatLogin(Req req) {
        String openid = req.str("wxOpenId", "");
        String phone = req.str("phone", "");
        if (openid.isEmpty()) return Reply.fail("授权失败");
        Map<String, Object> u = userByOpenid(openid);
        if (u != null) return kotlinLoginReply(u);
        if (!phone.isEmpty()) {
            if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
            if (Store.userByMobile(phone) != null) return Reply.fail("该手机号已被注册");
        }
        u = newUser(phone, req.str("name", ""), req.str("avatarUrl", ""), req.str("gender", "0"), openid,
                req.str("unionId", ""), null, null);
        return kotlinLoginReply(u);
    }

    static Reply kotlinBindPhone(Req req) {
        Map<String, Object> u = Auth.require(req);
        String phone = req.first("", "phone", "mobile");
        if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
        Map<String, Object> other = Store.userByMobile(phone);
        if (other != null && other != u) return Reply.fail("该手机号已被注册");
        // PhoneCodeActivity asks for bind codes with sendSMS type 5
        if (!Store.checkSmsCode(phone, "type5", req.first("", "code", "captcha"), true)) return Reply.fail("验证码不正确");
        synchronized (Store.class) {
            u.put("mobile", phone);
            if (String.valueOf(u.get("username")).startsWith("wx")) u.put("username", "u" + phone);
        }
        return Reply.ok(Users.entity(u, req.token()), "绑定成功");
    }

    static Reply kotlinBindAuthCode(Req req) {
        Map<String, Object> u = Auth.require(req);
        Map<String, Object> inv = Store.userByAuthCode(req.str("pinv", ""));
        if (inv == null) return Reply.fail("邀请码不存在");
        if (inv == u) return Reply.fail("不能绑定自己的邀请码");
        synchronized (Store.class) {
            if (Store.num(u.get("referrerid")) != 0) return Reply.fail("已绑定邀请人");
            u.put("referrerid", Store.num(inv.get("id")));
        }
        return Reply.ok("", "绑定成功");
    }

    /** The invite code of the first top-level member (no inviter) other than the caller. */
    static Reply kotlinRootInv(Req req) {
        Map<String, Object> me = Auth.user(req);
        for (Map<String, Object> u : Store.users()) {
            if (u == me || Store.num(u.get("referrerid")) != 0) continue;
            String code = Json.str(u.get("auth_code"));
            if (code != null && !code.isEmpty()) return Reply.ok(code);
        }
        return Reply.fail("暂无邀请码");
    }

    static Reply kotlinEditPassword(Req req) {
        Map<String, Object> u = Auth.require(req);
        String type = req.str("type", "");
        String password = req.str("password", "");
        if (password.isEmpty()) return Reply.fail("请输入密码");
        synchronized (Store.class) {
            if (!"1".equals(type) && !req.str("oldPassword", "").equals(Json.str(u.get("password")))) {
                return Reply.fail("旧密码不正确");
            }
            u.put("password", password);
        }
        return Reply.ok(Users.entity(u, req.token()), "1".equals(type) ? "设置成功" : "修改成功");
    }
}
