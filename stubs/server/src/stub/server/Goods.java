/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Goods: the goods and categories of data/goods*.json and data/categories*.json, with the
 * derived numbers computed (never stored):
 *   main_pic     = images[0]
 *   actual_price = original_price - coupon_price (not below 0); a PDD goods sells at its group
 *                  price: min_group_price (original_price when absent) - coupon_price
 *   commission   = actual_price * commission_rate / 100
 * Platforms: "tb" (Taobao), "jd", "pdd", "self" (self-shop). Route classes map these neutral
 * fields to the field names of their screens' beans.
 */
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Goods {
    private Goods() {
    }

    /** All goods (computed fields added; copies, free to change). */
    public static List<Map<String, Object>> all() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Store.list("goods")) out.add(view(g));
        return out;
    }

    /** Goods of one platform ("tb", "jd", "pdd", "self"). */
    public static List<Map<String, Object>> of(String platform) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : Store.list("goods")) {
            if (platform.equalsIgnoreCase(Json.str(g.get("platform")))) out.add(view(g));
        }
        return out;
    }

    /** One goods by id (any platform), or null. */
    public static Map<String, Object> byId(String id) {
        if (id == null) return null;
        Map<String, Object> g = Store.find("goods", "id", id.trim());
        return g == null ? null : view(g);
    }

    /** A copy of a stored goods with main_pic, actual_price and commission computed. */
    public static Map<String, Object> view(Map<String, Object> stored) {
        Map<String, Object> g = Json.copy(stored);
        List<Object> imgs = Json.arr(g.get("images"));
        g.put("main_pic", imgs != null && !imgs.isEmpty() ? Json.str(imgs.get(0)) : "");
        double original = Store.dec(g.get("original_price"));
        double coupon = Store.dec(g.get("coupon_price"));
        boolean pdd = "pdd".equals(Json.str(g.get("platform")));
        if (pdd && g.get("min_group_price") == null) g.put("min_group_price", original);
        double price = pdd ? Store.dec(g.get("min_group_price")) : original;
        double actual = Math.max(0, price - coupon);
        g.put("actual_price", round2(actual));
        g.put("commission", round2(actual * Store.dec(g.get("commission_rate")) / 100.0));
        return g;
    }

    /** Sorts goods in place by a field: "sales", "price", "commission", "commission_rate", "coupon"; desc when true. */
    public static void sort(List<Map<String, Object>> goods, String by, boolean desc) {
        String field;
        switch (by == null ? "" : by) {
            case "sales": field = "month_sales"; break;
            case "price": field = "actual_price"; break;
            case "commission": field = "commission"; break;
            case "commission_rate": field = "commission_rate"; break;
            case "coupon": field = "coupon_price"; break;
            default: return;
        }
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(g -> Store.dec(g.get(field)));
        goods.sort(desc ? c.reversed() : c);
    }

    /**
     * Categories whose parent_id equals parentId (a blank parentId or "0" gives the top level) and,
     * when platform is not null, whose platform matches (entries without one count as "tb").
     */
    public static List<Map<String, Object>> categories(String parentId, String platform) {
        String want = parentId == null || parentId.trim().isEmpty() ? "0" : parentId.trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.list("categories")) {
            String p = Json.str(c.get("parent_id"));
            if (p == null || p.isEmpty()) p = "0";
            String pf = Json.str(c.get("platform"));
            if (pf == null || pf.isEmpty()) pf = "tb";
            if (p.equals(want) && (platform == null || platform.equalsIgnoreCase(pf))) out.add(Json.copy(c));
        }
        out.sort(java.util.Comparator.comparingLong(c -> Store.num(c.get("sort"))));
        return out;
    }

    /** Rounds half-up to 2 decimals. */
    public static double round2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A price/amount as text with 2 decimals ("12.50"). */
    public static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
