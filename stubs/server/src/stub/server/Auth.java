/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Auth: token checks. The app sends the token in header "token" (OkHttpUtils: pref "token" for
 * postMap, Api.getToken() for the other builders) and header "db: wikrptwu" (checked by Router).
 * A missing or unknown token on a call that needs a user gets HTTP 401, which the app's
 * OkHttpUtils treats as "session gone": it clears isLogin and opens LoginActivity.
 */
package stub.server;

import java.util.Map;

public final class Auth {
    private Auth() {
    }

    /** The user of the request's token, or null (no token, unknown token). */
    public static Map<String, Object> user(Req req) {
        return Store.userByToken(req.token());
    }

    /** The user of the request's token; ends the handler with HTTP 401 when there is none. */
    public static Map<String, Object> require(Req req) {
        Map<String, Object> u = user(req);
        if (u == null) throw new Reply.Stop(Reply.unauthorized());
        return u;
    }

    /** Issues a token for a user (a login) and records the login time. */
    public static String login(Map<String, Object> user) {
        String token = Store.issueToken(user);
        synchronized (Store.class) {
            user.put("logintime", System.currentTimeMillis() / 1000);
        }
        Log.info("login: user " + user.get("id") + " (" + user.get("mobile") + ")");
        return token;
    }

    /** Whether a text is an 11-digit mainland mobile number (what the app's screens accept). */
    public static boolean isMobile(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }
}
