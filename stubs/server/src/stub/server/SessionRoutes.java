/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * SessionRoutes: SMS codes, the logins that issue tokens, the logged-in user, logout.
 * There is no SMS gateway: a code is random and written to the server log
 * ("SMS code for <mobile> (event <event>): <code>").
 *
 * Java flow (login_register, FastAdmin style; LoginBean / UserInfoBean, code "1"):
 *   /api/Sms/send            {mobile,event}                  data{is_register:"true"|"false"}
 *   /api/Sms/check           {mobile,event,captcha}          data null
 *   /api/User/login          {account,password}              data{userinfo{id,user_id,username,nickname,mobile,avatar,score,token,...}}
 *   /api/user/mobilelogin    {mobile,captcha}                same as User/login
 *   /api/user/getUser        header token                    data{userinfo{...UserInfoBean fields}}; HTTP 401 without a valid token
 *   /api/user/logout         header token                    data null
 * Kotlin flow (ui.activity.login, code "1" read by SvapiClient):
 *   /shop/smscode/sendSMS            {type,phone}             data ""
 *   /app/appClient/phonelogin        {code,phone}             data{forceBind,token,user{UserEntity}}; unknown phone: code "0", msg "用户未注册"
 *   /app/appClient/phonePasswordLogin {phone,password}        same
 */
package stub.server;

import java.util.Map;

public final class SessionRoutes {
    private SessionRoutes() {
    }

    public static void register(Router r) {
        r.on("/api/Sms/send", SessionRoutes::smsSend);
        r.on("/api/Sms/check", SessionRoutes::smsCheck);
        r.on("/api/User/login", SessionRoutes::passwordLogin);
        r.on("/api/user/mobilelogin", SessionRoutes::mobileLogin);
        r.on("/api/user/getUser", SessionRoutes::getUser);
        r.on("/api/user/logout", SessionRoutes::logout);
        r.on("/shop/smscode/sendSMS", SessionRoutes::kotlinSmsSend);
        r.on("/app/appClient/phonelogin", SessionRoutes::kotlinCodeLogin);
        r.on("/app/appClient/phonePasswordLogin", SessionRoutes::kotlinPasswordLogin);
    }

    // ------------------------------------------------------------ SMS

    /**
     * Sends (logs) a code for mobile+event. Event "register" and "changemobile" refuse a mobile that
     * is already registered; the others answer whether it is (ResetpwdActivity reads is_register).
     */
    static Reply smsSend(Req req) {
        String mobile = req.str("mobile", "");
        String event = req.str("event", "default");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        boolean registered = Store.userByMobile(mobile) != null;
        if (registered && ("register".equals(event) || "changemobile".equals(event))) {
            return Reply.fail("该手机号已被注册");
        }
        Store.issueSmsCode(mobile, event);
        return Reply.ok(Reply.map("is_register", registered ? "true" : "false"), "发送成功");
    }

    /** Checks a code without using it up (the following step, e.g. register, checks it again). */
    static Reply smsCheck(Req req) {
        String mobile = req.str("mobile", "");
        String event = req.str("event", "default");
        String captcha = req.first("", "captcha", "code");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        if (!Store.checkSmsCode(mobile, event, captcha, false)) return Reply.fail("验证码不正确");
        return Reply.ok(null, "验证成功");
    }

    static Reply kotlinSmsSend(Req req) {
        String phone = req.first("", "phone", "mobile");
        String type = req.str("type", "1");
        if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
        Store.issueSmsCode(phone, "type" + type);
        return Reply.ok("", "发送成功");
    }

    // ------------------------------------------------------------ Java logins

    private static Reply loginReply(Map<String, Object> u) {
        String token = Auth.login(u);
        return Reply.ok(Reply.map("userinfo", Users.loginInfo(u, token)), "登录成功");
    }

    /** account = mobile or username; the password is compared with the user record's. */
    static Reply passwordLogin(Req req) {
        String account = req.first("", "account", "mobile", "username");
        String password = req.str("password");
        if (account.isEmpty() || password == null || password.isEmpty()) return Reply.fail("请输入账号和密码");
        Map<String, Object> u = Store.userByAccount(account);
        if (u == null || !password.equals(Json.str(u.get("password")))) return Reply.fail("账号或密码不正确");
        if ("hidden".equals(Json.str(u.get("status")))) return Reply.fail("账号已被锁定");
        return loginReply(u);
    }

    /** Code login: the code must have been issued for that mobile (any event) and is used up. */
    static Reply mobileLogin(Req req) {
        String mobile = req.first("", "mobile", "phone");
        String captcha = req.first("", "captcha", "code");
        if (!Auth.isMobile(mobile)) return Reply.fail("手机号不正确");
        if (!Store.checkSmsCode(mobile, null, captcha, true)) return Reply.fail("验证码不正确");
        Map<String, Object> u = Store.userByMobile(mobile);
        if (u == null) return Reply.fail("用户未注册");
        return loginReply(u);
    }

    // ------------------------------------------------------------ the logged-in user

    static Reply getUser(Req req) {
        Map<String, Object> u = Auth.require(req);
        return Reply.ok(Reply.map("userinfo", Users.info(u)));
    }

    static Reply logout(Req req) {
        Auth.require(req);
        Store.revokeToken(req.token());
        return Reply.ok(null, "退出成功");
    }

    // ------------------------------------------------------------ Kotlin logins

    private static Reply kotlinLoginReply(Map<String, Object> u) {
        String token = Auth.login(u);
        return Reply.ok(Reply.map("forceBind", false, "token", token, "user", Users.entity(u, token)), "登录成功");
    }

    static Reply kotlinCodeLogin(Req req) {
        String phone = req.first("", "phone", "mobile");
        String code = req.first("", "code", "captcha");
        if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
        if (!Store.checkSmsCode(phone, null, code, true)) return Reply.fail("验证码不正确");
        Map<String, Object> u = Store.userByMobile(phone);
        // the app starts WeChat registration on exactly this message
        if (u == null) return Reply.fail("用户未注册");
        return kotlinLoginReply(u);
    }

    static Reply kotlinPasswordLogin(Req req) {
        String phone = req.first("", "phone", "mobile");
        String password = req.str("password");
        if (!Auth.isMobile(phone)) return Reply.fail("手机号不正确");
        Map<String, Object> u = Store.userByMobile(phone);
        if (u == null) return Reply.fail("用户未注册");
        if (password == null || !password.equals(Json.str(u.get("password")))) return Reply.fail("密码不正确");
        return kotlinLoginReply(u);
    }
}
