/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Router: path -> handler. Method-agnostic and host-agnostic (several of the app's hosts serve the
 * same /api/... paths). Paths match case-insensitively after collapsing "//" and dropping a
 * trailing "/" (the app writes e.g. both api/User/login and api/user/getUser, as the original
 * backend did not care). Prefix routes serve whole trees (static images). Every request is
 * logged; unknown paths get HTTP 404 {"code":"0","msg":"no such path"}.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router {
    /** The value of header "db" the app always sends. */
    public static final String DB = "wikrptwu";

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, String> original = new LinkedHashMap<>();
    private final List<Object[]> prefixes = new ArrayList<>();

    /** Registers a handler for one path, e.g. "/api/Template/appForce". A second registration of the same path fails. */
    public Router on(String path, Handler h) {
        String k = normalize(path);
        if (exact.containsKey(k)) {
            throw new IllegalStateException("path registered twice: " + path + " (first as " + original.get(k) + ")");
        }
        exact.put(k, h);
        original.put(k, path);
        return this;
    }

    /** Registers the same handler for several paths. */
    public Router on(Handler h, String... paths) {
        for (String p : paths) on(p, h);
        return this;
    }

    /** Registers a handler for every path under a prefix, e.g. "/static/image/". Longest prefix wins. */
    public Router prefix(String prefix, Handler h) {
        prefixes.add(new Object[]{normalize(prefix), h});
        prefixes.sort((a, b) -> ((String) b[0]).length() - ((String) a[0]).length());
        return this;
    }

    /** Paths registered so far (as written at registration). */
    public List<String> paths() {
        return new ArrayList<>(original.values());
    }

    public static String normalize(String path) {
        if (path == null || path.isEmpty()) return "/";
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    /** Finds and runs the handler for a parsed request (also usable directly in tests). */
    public Reply dispatch(Req req) {
        String k = normalize(req.path);
        Handler h = exact.get(k);
        boolean api = h != null;
        if (h == null) {
            for (Object[] p : prefixes) {
                String pre = (String) p[0];
                if (k.equals(pre) || k.startsWith(pre.endsWith("/") ? pre : pre + "/")) {
                    h = (Handler) p[1];
                    break;
                }
            }
        }
        if (h == null) return Reply.notFound();
        if (api) {
            String db = req.db();
            if (db != null && !db.isEmpty() && !DB.equals(db)) {
                return Reply.fail("unknown db");
            }
        }
        try {
            Reply r = h.handle(req);
            return r == null ? Reply.fail("no reply") : r;
        } catch (Reply.Stop stop) {
            return stop.reply;
        } catch (Exception | Error e) {
            Log.error("handler failed for " + req, e);
            return Reply.json(500, Reply.envelope("0", "server error: " + e, null));
        }
    }

    /** The JDK HttpServer entry point. */
    HttpHandler httpHandler(boolean https) {
        return ex -> serve(ex, https);
    }

    private void serve(HttpExchange ex, boolean https) throws IOException {
        long t0 = System.nanoTime();
        Req req = null;
        Reply reply;
        try {
            req = new Req(ex, https);
            reply = dispatch(req);
        } catch (Exception e) {
            Log.error("bad request " + ex.getRequestURI(), e);
            reply = Reply.json(400, Reply.envelope("0", "bad request", null));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.value != null) ex.getResponseHeaders().set("Cache-Control", "no-store");
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
            if (!head && reply.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(reply.body);
                }
            }
        } finally {
            ex.close();
            long ms = (System.nanoTime() - t0) / 1_000_000;
            String line = (https ? "https " : "http ") + ex.getRequestMethod() + " "
                    + (req != null ? req.host : "?") + ex.getRequestURI()
                    + (req != null && !req.params().isEmpty() ? " " + brief(req) : "")
                    + (req != null && !req.token().isEmpty() ? " [token]" : "")
                    + " -> " + reply.status + " (" + ms + " ms)";
            Log.info(line);
        }
    }

    private static String brief(Req req) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            if (sb.length() > 1) sb.append(", ");
            String k = e.getKey();
            String v = e.getValue();
            if (k.toLowerCase().contains("password") || k.equalsIgnoreCase("pwd")) v = "***";
            if (v != null && v.length() > 60) v = v.substring(0, 57) + "...";
            sb.append(k).append('=').append(v);
        }
        sb.append('}');
        String s = sb.toString();
        return s.length() > 400 ? s.substring(0, 397) + "...}" : s;
    }
}
