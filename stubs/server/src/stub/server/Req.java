/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Req: one parsed request. Query string, form body, JSON body (recognised by its text, whatever
 * the content type: the app's OkHttpUtils sends JSON as "multipart/form-data") and multipart
 * form fields are merged into one parameter map (body values win over query values).
 * Uploaded files of a multipart body are kept in files().
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** One uploaded file of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final String rawQuery;
    public final boolean https;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    private final byte[] body;
    private Object jsonBody;

    /** Used by handlers that want a request made by hand (e.g. tests of a route class). */
    public Req(String method, String host, String path, Map<String, String> headers, Map<String, String> params) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.rawQuery = null;
        this.https = false;
        this.body = new byte[0];
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) this.headers.put(e.getKey().toLowerCase(), e.getValue());
        if (params != null) this.params.putAll(params);
    }

    Req(HttpExchange ex, boolean https) throws IOException {
        this.method = ex.getRequestMethod();
        this.https = https;
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        String h = headers.getOrDefault("host", "");
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        this.host = h.toLowerCase();
        this.path = ex.getRequestURI().getRawPath() == null ? "/" : decode(ex.getRequestURI().getRawPath());
        this.rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) parseForm(rawQuery, params);
        this.body = readAll(ex.getRequestBody());
        parseBody();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseBody() {
        if (body.length == 0) return;
        String ct = header("content-type");
        ct = ct == null ? "" : ct.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        String trimmed = text.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            Object parsed = Json.tryParse(trimmed);
            if (parsed != null) {
                jsonBody = parsed;
                Map<String, Object> m = Json.obj(parsed);
                if (m != null) {
                    for (Map.Entry<String, Object> e : m.entrySet()) {
                        if (e.getValue() != null) params.put(e.getKey(), Json.str(e.getValue()));
                    }
                }
                return;
            }
        }
        if (ct.startsWith("multipart/") && ct.contains("boundary=")) {
            parseMultipart(boundary(header("content-type")));
            return;
        }
        if (trimmed.contains("=") || ct.contains("urlencoded")) {
            parseForm(trimmed, params);
        }
    }

    private static String boundary(String ct) {
        for (String part : ct.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return "";
    }

    private void parseMultipart(String boundary) {
        if (boundary.isEmpty()) return;
        // ISO-8859-1 maps bytes 1:1 to chars, so indexes in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            if (all.startsWith("\r\n", start)) start += 2;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String name = null, filename = null, ctype = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = dispositionValue(line, "name");
                        filename = dispositionValue(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    String fname = filename == null ? null : new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    if (fname != null) {
                        files.put(name, new Upload(name, fname, ctype, content));
                    } else {
                        params.put(new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                                new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String dispositionValue(String line, String key) {
        for (String seg : line.split(";")) {
            String t = seg.trim();
            if (t.toLowerCase().startsWith(key + "=")) {
                String v = t.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = decode(k);
            if (k.isEmpty()) continue;
            into.put(k, decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---- accessors ----

    /** Header value (name is case-insensitive), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** All merged parameters (query + form/JSON/multipart fields), read-only. */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** Parameter value, or null when absent. */
    public String str(String name) {
        return params.get(name);
    }

    /** Parameter value trimmed, or def when absent or blank. */
    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    /** First non-blank value among several parameter names (the app names the same thing differently per screen). */
    public String first(String def, String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return def;
    }

    /** Integer parameter; def when absent or not a number. */
    public int integer(String name, int def) {
        String v = params.get(name);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Whether the parameter is present (even if empty). */
    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parsed JSON body (Map or List) when the body was JSON, else null. */
    public Object json() {
        return jsonBody;
    }

    public Map<String, Upload> files() {
        return Collections.unmodifiableMap(files);
    }

    public byte[] body() {
        return body;
    }

    /** The token the app sends: header "token" (OkHttpUtils), else a "token" parameter (H5 pages). */
    public String token() {
        String t = header("token");
        if (t == null || t.trim().isEmpty()) t = params.get("token");
        return t == null ? "" : t.trim();
    }

    /** Header "db" (the app always sends "wikrptwu"). */
    public String db() {
        return header("db");
    }

    @Override
    public String toString() {
        return method + " " + host + path + (rawQuery == null ? "" : "?" + rawQuery);
    }
}
