/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Reply: what a handler returns (status, content type, body), with builders for the reply
 * shapes the app reads:
 *   SvapiResponse / Gson beans with a String code:  {"code":"1","msg":...,"data":...}      ok(...)
 *   Kotlin/org.json readers that call getInt("code"): {"code":1,"msg":...,"data":...}     okInt(...)
 *   lists read by SvapiClient.readResponseArray:      {"code":"1","msg":...,"data":[...],"total":n}  list(...)
 *   refusals: {"code":"0","msg":...,"data":null} fail(...) / {"code":0,...} failInt(...)
 *   missing or unknown token: HTTP 401 (OkHttpUtils then clears isLogin and opens LoginActivity) unauthorized()
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    /** The value that was written as JSON (for logging/tests), or null for raw replies. */
    public final Object value;

    private Reply(int status, String contentType, byte[] body, Object value) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.value = value;
    }

    // ---- raw ----

    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json;charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8), value);
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body, null);
    }

    public static Reply text(int status, String contentType, String body) {
        return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8), null);
    }

    // ---- envelope ----

    /** {code, msg, data} with code given as is (a String "1"/"0" or an Integer 1/0). */
    public static Map<String, Object> envelope(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** code "1" (String), msg "ok". */
    public static Reply ok(Object data) {
        return ok(data, "ok");
    }

    public static Reply ok(Object data, String msg) {
        return json(envelope("1", msg, data));
    }

    /** code 1 (int) for readers that call getInt("code") or compare code == 1. */
    public static Reply okInt(Object data) {
        return okInt(data, "ok");
    }

    public static Reply okInt(Object data, String msg) {
        return json(envelope(1, msg, data));
    }

    /** code "1", data = the list, total = the full count before paging (SvapiClient.readResponseArray). */
    public static Reply list(List<?> page, int total) {
        Map<String, Object> m = envelope("1", "ok", page);
        m.put("total", total);
        return json(m);
    }

    /** code "0" (String) with a message; data null. */
    public static Reply fail(String msg) {
        return json(envelope("0", msg, null));
    }

    /** code 0 (int) with a message; data null. */
    public static Reply failInt(String msg) {
        return json(envelope(0, msg, null));
    }

    /** Any code (String or Integer), message and data. */
    public static Reply of(Object code, String msg, Object data) {
        return json(envelope(code, msg, data));
    }

    /** HTTP 401 with {"code":"401","msg":"请先登录","data":null}: what the app treats as "session gone". */
    public static Reply unauthorized() {
        return json(401, envelope("401", "请先登录", null));
    }

    public static Reply notFound() {
        return json(404, envelope("0", "no such path", null));
    }

    /** Small helper to build a LinkedHashMap inline: map("k1", v1, "k2", v2, ...). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** Thrown by helpers (e.g. Auth.require) to end a handler early with this reply. */
    public static final class Stop extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final Reply reply;

        public Stop(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
