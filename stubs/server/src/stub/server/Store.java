/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Store: the shared data and the in-memory state.
 *  - Data: every stubs/server/data/*.json is read at start. A file "name.json" and any
 *    "name-part.json" merge into one data set "name" (arrays are concatenated, objects merged
 *    key by key, nested objects too; name.json is read first),
 *    so area workers can add their own files (e.g. templates-center.json, goods-extra.json)
 *    without editing shared ones. Read with list("goods"), obj("config").
 *  - State (lost at restart): users (seeded from users.json), tokens, SMS codes, and per-user
 *    saved items (addresses, favourites, withdraw accounts, ...) under a free "kind" name.
 */
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private static final Map<String, Object> DATA = new TreeMap<>();
    private static final List<Map<String, Object>> USERS = new ArrayList<>();
    private static final Map<String, Long> TOKENS = new HashMap<>();
    private static final Map<String, Object[]> SMS = new HashMap<>();
    private static final Map<Long, Map<String, List<Map<String, Object>>>> SAVED = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final SecureRandom RND = new SecureRandom();
    /** SMS codes stay valid this long. */
    public static final long SMS_TTL_MS = 10 * 60 * 1000L;
    private static Path dataDir;

    private Store() {
    }

    // ---------------------------------------------------------------- data

    /** Loads (or reloads) all data files and resets the state. */
    public static synchronized void load(Path dir) throws IOException {
        dataDir = dir;
        DATA.clear();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.json")) {
            for (Path p : ds) files.add(p);
        }
        // "name.json" first, then its "name-part.json" files in name order
        files.sort((a, b) -> sortKey(a).compareTo(sortKey(b)));
        for (Path p : files) {
            String fn = p.getFileName().toString();
            String base = fn.substring(0, fn.length() - 5);
            int dash = base.indexOf('-');
            String name = dash > 0 ? base.substring(0, dash) : base;
            Object v;
            try {
                v = Json.parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new IOException("bad JSON in " + p + ": " + e.getMessage(), e);
            }
            merge(name, v, fn);
        }
        USERS.clear();
        TOKENS.clear();
        SMS.clear();
        SAVED.clear();
        for (Map<String, Object> u : list("users")) {
            USERS.add(Json.copy(u));
            long id = num(u.get("id"));
            if (id >= IDS.get()) IDS.set(id + 1);
        }
        Log.info("data loaded from " + dir + ": " + DATA.keySet() + ", " + USERS.size() + " users");
    }

    private static String sortKey(Path p) {
        String fn = p.getFileName().toString();
        String base = fn.substring(0, fn.length() - 5);
        int dash = base.indexOf('-');
        return dash > 0 ? base.substring(0, dash) + "\u0001" + base.substring(dash + 1) : base + "\u0000";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> deepMerge(Map<String, Object> into, Map<String, Object> add) {
        Map<String, Object> m = new LinkedHashMap<>(into);
        for (Map.Entry<String, Object> e : add.entrySet()) {
            Object old = m.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                m.put(e.getKey(), deepMerge((Map<String, Object>) old, (Map<String, Object>) e.getValue()));
            } else {
                m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static void merge(String name, Object v, String file) throws IOException {
        Object old = DATA.get(name);
        if (old == null) {
            DATA.put(name, v);
        } else if (old instanceof List && v instanceof List) {
            List<Object> l = new ArrayList<>((List<Object>) old);
            l.addAll((List<Object>) v);
            DATA.put(name, l);
        } else if (old instanceof Map && v instanceof Map) {
            DATA.put(name, deepMerge((Map<String, Object>) old, (Map<String, Object>) v));
        } else {
            throw new IOException(file + " does not match the shape of the other '" + name + "' files");
        }
    }

    public static Path dataDir() {
        return dataDir;
    }

    /** A data set that is a JSON array of objects (empty list if missing). Treat as read-only; Json.copy() before changing. */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> list(String name) {
        Object v = DATA.get(name);
        if (!(v instanceof List)) return Collections.emptyList();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) v) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** A data set that is a JSON object (empty map if missing). Treat as read-only. */
    public static synchronized Map<String, Object> obj(String name) {
        Map<String, Object> m = Json.obj(DATA.get(name));
        return m == null ? Collections.emptyMap() : m;
    }

    /** Any data set as parsed. */
    public static synchronized Object raw(String name) {
        return DATA.get(name);
    }

    /** First object of a list data set whose field equals value (compared as text), or null. */
    public static Map<String, Object> find(String name, String field, Object value) {
        String want = Json.str(value);
        for (Map<String, Object> m : list(name)) {
            if (want != null && want.equals(Json.str(m.get(field)))) return m;
        }
        return null;
    }

    // ---------------------------------------------------------------- users and tokens

    /** A snapshot list of the live user records (change a record inside synchronized (Store.class)). */
    public static synchronized List<Map<String, Object>> users() {
        return new ArrayList<>(USERS);
    }

    public static synchronized Map<String, Object> userById(Object id) {
        String want = Json.str(id);
        for (Map<String, Object> u : USERS) if (want != null && want.equals(Json.str(u.get("id")))) return u;
        return null;
    }

    public static synchronized Map<String, Object> userByMobile(String mobile) {
        if (mobile == null) return null;
        for (Map<String, Object> u : USERS) if (mobile.trim().equals(Json.str(u.get("mobile")))) return u;
        return null;
    }

    /** User by username, mobile or e-mail (FastAdmin's "account"). */
    public static synchronized Map<String, Object> userByAccount(String account) {
        if (account == null) return null;
        String a = account.trim();
        for (Map<String, Object> u : USERS) {
            if (a.equals(Json.str(u.get("mobile"))) || a.equalsIgnoreCase(Json.str(u.get("username")))
                    || a.equalsIgnoreCase(Json.str(u.get("email")))) return u;
        }
        return null;
    }

    public static synchronized Map<String, Object> userByAuthCode(String code) {
        if (code == null) return null;
        for (Map<String, Object> u : USERS) if (code.trim().equalsIgnoreCase(Json.str(u.get("auth_code")))) return u;
        return null;
    }

    /** Adds a user record; assigns "id" (and createtime) when missing. Returns it. */
    public static synchronized Map<String, Object> addUser(Map<String, Object> u) {
        if (u.get("id") == null) u.put("id", IDS.getAndIncrement());
        u.putIfAbsent("createtime", System.currentTimeMillis() / 1000);
        USERS.add(u);
        return u;
    }

    /** Issues a new random token for the user and remembers it. */
    public static synchronized String issueToken(Map<String, Object> user) {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String t = sb.toString();
        TOKENS.put(t, num(user.get("id")));
        return t;
    }

    /** The user a token belongs to, or null. */
    public static synchronized Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = TOKENS.get(token);
        return id == null ? null : userById(id);
    }

    public static synchronized void revokeToken(String token) {
        TOKENS.remove(token);
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a random 6-digit code for (mobile, event), stores it and writes it to the log (no SMS gateway). */
    public static synchronized String issueSmsCode(String mobile, String event) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        SMS.put(smsKey(mobile, event), new Object[]{code, System.currentTimeMillis() + SMS_TTL_MS});
        Log.info("SMS code for " + mobile + " (event " + event + "): " + code);
        return code;
    }

    /**
     * Checks a code issued for (mobile, event); a matching code is used up when consume is true.
     * An event of null accepts a code issued for any event of that mobile.
     */
    public static synchronized boolean checkSmsCode(String mobile, String event, String code, boolean consume) {
        if (mobile == null || code == null || code.trim().isEmpty()) return false;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object[]> e : new ArrayList<>(SMS.entrySet())) {
            String key = e.getKey();
            boolean keyMatches = event == null ? key.startsWith(mobile.trim() + "|") : key.equals(smsKey(mobile, event));
            if (!keyMatches) continue;
            Object[] v = e.getValue();
            if ((Long) v[1] < now) {
                SMS.remove(key);
                continue;
            }
            if (code.trim().equals(v[0])) {
                if (consume) SMS.remove(key);
                return true;
            }
        }
        return false;
    }

    private static String smsKey(String mobile, String event) {
        return mobile.trim() + "|" + (event == null ? "" : event.trim().toLowerCase());
    }

    // ---------------------------------------------------------------- per-user saved items

    /** The live list of items of one kind a user saved (e.g. "address", "collect", "withdraw_account"). */
    public static synchronized List<Map<String, Object>> saved(Object userId, String kind) {
        long id = num(userId);
        return SAVED.computeIfAbsent(id, k -> new LinkedHashMap<>())
                .computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A fresh id for new records (users, saved items, orders...). */
    public static long nextId() {
        return IDS.getAndIncrement();
    }

    // ---------------------------------------------------------------- small conversions

    /** A number from a Long/Double/String value, 0 when absent or not a number. */
    public static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o == null) return 0;
        try {
            return (long) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A decimal from a Long/Double/String value, 0 when absent or not a number. */
    public static double dec(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null) return 0;
        try {
            return Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
