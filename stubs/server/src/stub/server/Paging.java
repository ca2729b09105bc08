/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Paging: page/size from the request under the names the app uses (page, current, pageId,
 * pageNum, p / size, pageSize, pagesize, page_size, limit, per_page), slicing, and keyword
 * filtering.
 */
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Paging {
    private Paging() {
    }

    /** 1-based page number; 1 when absent or below 1. */
    public static int page(Req req) {
        int p = 1;
        for (String n : new String[]{"page", "current", "pageId", "pageNum", "page_no", "p"}) {
            if (req.has(n) && !req.str(n).trim().isEmpty()) {
                p = req.integer(n, 1);
                break;
            }
        }
        return Math.max(1, p);
    }

    /** Page size; def when absent or below 1 (capped at 100). */
    public static int size(Req req, int def) {
        int s = def;
        for (String n : new String[]{"size", "pageSize", "pagesize", "page_size", "limit", "per_page"}) {
            if (req.has(n) && !req.str(n).trim().isEmpty()) {
                s = req.integer(n, def);
                break;
            }
        }
        if (s < 1) s = def;
        return Math.min(s, 100);
    }

    /** The items of a 1-based page (empty past the end). */
    public static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** slice(all, page(req), size(req, defSize)). */
    public static <T> List<T> slice(List<T> all, Req req, int defSize) {
        return slice(all, page(req), size(req, defSize));
    }

    /** Last page number for a total and size (at least 1). */
    public static int lastPage(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    /**
     * Items whose given fields contain every blank-separated word of the keyword (case-insensitive).
     * A blank keyword keeps all items.
     */
    public static List<Map<String, Object>> keyword(List<Map<String, Object>> all, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return new ArrayList<>(all);
        String[] words = keyword.trim().toLowerCase().split("\\s+");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            StringBuilder hay = new StringBuilder();
            for (String f : fields) {
                Object v = m.get(f);
                if (v != null) hay.append(Json.str(v).toLowerCase()).append(' ');
            }
            boolean all_ = true;
            for (String w : words) {
                if (hay.indexOf(w) < 0) {
                    all_ = false;
                    break;
                }
            }
            if (all_) out.add(m);
        }
        return out;
    }
}
