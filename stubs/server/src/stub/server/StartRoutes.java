/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * StartRoutes: the calls of the app's start chain (SplashActivity -> StartPageRequest, its seven
 * sources; MainActivity -> ConstantApiKt.updateDialog; SettingActivity -> VersionUpgradManager) plus
 * getAppConfigByIn.
 *
 *   /api/Taobao/getCidsList              {parent_id}               code "1", data[]{id,parent_id,title,cat_code,image}
 *   /api/Template/getRlTemplateByTypeList {group_data,template_id}  code "1", data{id,title,group_data,body[]{template_model_id:int,l_r_switch:int,top_switch:int,value:JSON text}}
 *   /api/Template/getTopReportList       {}                        code "1", data{image,data[]{nickname,time,commission}}
 *   /api/Poster/getPosterList            {}                        code "1", data[]{id,bg_image,data{qr,nickname,head}}
 *   /api/Taobao/getDdqGoodsList          {roundTime}               code "1", data{ddqTime,roundTime,roundsList[]{ddqTime,status},goodsList[]}
 *   /api/Common/getAppConfigAllFront     {}                        code "1", data{config_app_*, userconter_*, share_*, goodsdetails_*, ...}
 *   /api/Common/getAppConfigByIn         {key[,id]}                code "1", data{<key>: value}
 *   /api/Share/getGoodsSmoke             {}                        code 1 (int), data{list[]{avatar,smoke}, uplist{id,name,bili}}
 *   /api/Template/appForce               {apptype,version}         code 1 + data{version,details,pack_url,app_force_update} when newer, else code 0
 *   /app/versionsetting/versionSetting   JSON {versionCode}        code "1" + data{versionName,versionCode,content,forceUpdate,updateLink} when newer, else code "0"
 *   /static/download/<file>              (GET, PRDownloader)       the package a versions[].pack_url names: a small zip, not a signed package; else 404
 *
 * Admin paths for tests (not the app's; state in memory, gone at restart):
 *   /__stub/release        {[apptype],[details],[force]}  publishes the next version (newest + 1 in its last part), as a release would; data = the record
 *   /__stub/withdraw       {version}                      takes a version /__stub/release published back
 *   /__stub/config-outage  {mode}                         getAppConfigAllFront answers "refuse" (code "0") or "html" (HTTP 503 page) until mode "off"; data{mode,served}
 */
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StartRoutes {
    private static final DateTimeFormatter DDQ = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** orders.json gives "minutes_ago" relative to the server start, so tickers age while it runs. */
    private static final long STARTED = System.currentTimeMillis();
    /** Versions published by /__stub/release, after config.json's "versions". */
    private static final List<Map<String, Object>> RELEASED = new ArrayList<>();
    /** /__stub/config-outage: how getAppConfigAllFront fails ("refuse", "html") or null, and how often it did. */
    private static volatile String configOutage;
    private static final AtomicInteger OUTAGE_SERVED = new AtomicInteger();

    private StartRoutes() {
    }

    public static void register(Router r) {
        r.on("/api/Taobao/getCidsList", StartRoutes::cidsList);
        r.on("/api/Template/getRlTemplateByTypeList", StartRoutes::template);
        r.on("/api/Template/getTopReportList", StartRoutes::topReport);
        r.on("/api/Poster/getPosterList", StartRoutes::posters);
        r.on("/api/Taobao/getDdqGoodsList", StartRoutes::rushBuy);
        r.on("/api/Common/getAppConfigAllFront", StartRoutes::configAll);
        r.on("/api/Common/getAppConfigByIn", StartRoutes::configByIn);
        r.on("/api/Share/getGoodsSmoke", StartRoutes::goodsSmoke);
        r.on("/api/Template/appForce", StartRoutes::appForce);
        r.on("/app/versionsetting/versionSetting", StartRoutes::versionSetting);
        r.prefix("/static/download/", StartRoutes::download);
        r.on("/__stub/release", StartRoutes::release);
        r.on("/__stub/withdraw", StartRoutes::withdraw);
        r.on("/__stub/config-outage", StartRoutes::configOutage);
    }

    // ------------------------------------------------------------ categories

    /** Home navigation (parent_id blank) or the sub-categories of one category (parent_id = its id). */
    static Reply cidsList(Req req) {
        String parent = req.first("", "parent_id", "parentId", "id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Goods.categories(parent, "tb")) {
            out.add(Reply.map("id", Json.str(c.get("id")), "parent_id", Json.str(c.get("parent_id")),
                    "title", c.get("title"), "cat_code", Json.str(c.get("cat_code")), "image", c.get("image")));
        }
        if (out.isEmpty() && !parent.isEmpty() && Store.find("categories", "id", parent) == null) {
            return Reply.fail("分类不存在");
        }
        return Reply.ok(out);
    }

    // ------------------------------------------------------------ templates

    /** A template page by group_data ("home", "center", "diyorder", ...) or else by template_id. */
    static Reply template(Req req) {
        String group = req.str("group_data", "");
        String id = req.str("template_id", "");
        if (group.isEmpty() && id.isEmpty()) return Reply.fail("缺少参数 group_data 或 template_id");
        Map<String, Object> found = null;
        for (Map<String, Object> t : Store.list("templates")) {
            if (!group.isEmpty() ? group.equalsIgnoreCase(Json.str(t.get("group_data"))) : id.equals(Json.str(t.get("id")))) {
                found = t;
                break;
            }
        }
        if (found == null) return Reply.fail("模板不存在");
        List<Map<String, Object>> body = new ArrayList<>();
        List<Object> modules = Json.arr(found.get("body"));
        if (modules != null) {
            for (Object o : modules) {
                Map<String, Object> m = Json.obj(o);
                if (m == null) continue;
                Object value = m.get("value");
                body.add(Reply.map(
                        "template_model_id", (int) Store.num(m.get("template_model_id")),
                        "l_r_switch", (int) Store.num(m.get("l_r_switch")),
                        "top_switch", (int) Store.num(m.get("top_switch")),
                        "title", m.get("title") == null ? "" : m.get("title"),
                        // the app reads value with getString and parses it again: send JSON text
                        "value", value == null ? "{}" : value instanceof String ? value : Json.write(value)));
            }
        }
        return Reply.ok(Reply.map("id", Json.str(found.get("id")), "title", found.get("title"),
                "group_data", found.get("group_data"), "body", body));
    }

    // ------------------------------------------------------------ tickers from orders

    /** Orders (data/orders*.json) newest first, each with its goods, user and age in minutes. */
    static List<Map<String, Object>> recentOrders() {
        List<Map<String, Object>> out = new ArrayList<>();
        long sinceStart = (System.currentTimeMillis() - STARTED) / 60000;
        for (Map<String, Object> o : Store.list("orders")) {
            Map<String, Object> g = Goods.byId(Json.str(o.get("goods_id")));
            Map<String, Object> u = Store.userById(o.get("user_id"));
            if (g == null || u == null) continue;
            Map<String, Object> m = new LinkedHashMap<>(o);
            m.put("goods", g);
            m.put("user", u);
            m.put("age_minutes", Store.num(o.get("minutes_ago")) + sinceStart);
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> Store.num(m.get("age_minutes"))));
        return out;
    }

    static String ago(long minutes) {
        if (minutes < 1) return "1分钟";
        if (minutes < 60) return minutes + "分钟";
        if (minutes < 24 * 60) return (minutes / 60) + "小时";
        return (minutes / (24 * 60)) + "天";
    }

    /** Headlines: who earned what commission how long ago, from the orders. */
    static Reply topReport(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : recentOrders()) {
            if (rows.size() >= 10) break;
            Map<String, Object> g = Json.obj(o.get("goods"));
            double commission = Store.dec(g.get("commission")) * Math.max(1, Store.num(o.get("num")));
            rows.add(Reply.map("nickname", Users.masked(Json.obj(o.get("user"))),
                    "time", ago(Store.num(o.get("age_minutes"))),
                    "commission", Goods.money(commission)));
        }
        Object image = Store.obj("config").get("headlines_image");
        return Reply.ok(Reply.map("image", image == null ? "" : image, "data", rows));
    }

    /** "Bought just now" ticker of the goods pages, and the highest commission rate of the levels. */
    static Reply goodsSmoke(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : recentOrders()) {
            if (list.size() >= 10) break;
            Map<String, Object> u = Json.obj(o.get("user"));
            Map<String, Object> g = Json.obj(o.get("goods"));
            String name = Json.str(g.get("short_title"));
            if (name == null || name.isEmpty()) name = Json.str(g.get("title"));
            list.add(Reply.map("avatar", u.get("avatar"),
                    "smoke", Users.masked(u) + " " + ago(Store.num(o.get("age_minutes"))) + "前购买了" + name));
        }
        Map<String, Object> top = null;
        List<Object> levels = Json.arr(Store.obj("config").get("levels"));
        if (levels != null) {
            for (Object l : levels) {
                Map<String, Object> lv = Json.obj(l);
                if (lv != null && (top == null || Store.dec(lv.get("bili")) > Store.dec(top.get("bili")))) top = lv;
            }
        }
        Map<String, Object> uplist = top == null ? Reply.map("id", 0, "name", "", "bili", "0")
                : Reply.map("id", Store.num(top.get("id")), "name", top.get("name"), "bili", Json.str(top.get("bili")));
        return Reply.okInt(Reply.map("list", list, "uplist", uplist));
    }

    // ------------------------------------------------------------ posters

    static Reply posters(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Store.list("posters")) {
            out.add(Reply.map("id", Store.num(p.get("id")), "bg_image", p.get("bg_image"),
                    "data", Reply.map("qr", Json.copy(p.get("qr")), "nickname", Json.copy(p.get("nickname")),
                            "head", Json.copy(p.get("head")))));
        }
        return Reply.ok(out);
    }

    // ------------------------------------------------------------ rush-buy rounds

    /**
     * Rounds of today from data/rush.json (rounds[]{time "HH:mm", goods[] ids}). Status "0" started
     * earlier (已开抢), "1" the round on now (抢购中), "2" later (提前抢). Without roundTime the
     * round on now is chosen. data.ddqTime is the start of the round after the chosen one (the
     * moment its countdown runs to; tomorrow's first round after the last).
     */
    static Reply rushBuy(Req req) {
        List<Map<String, Object>> rounds = new ArrayList<>();
        List<Object> rs = Json.arr(Store.obj("rush").get("rounds"));
        if (rs != null) for (Object o : rs) if (Json.obj(o) != null) rounds.add(Json.obj(o));
        rounds.sort(Comparator.comparing(m -> LocalTime.parse(Json.str(m.get("time")))));
        if (rounds.isEmpty()) return Reply.fail("暂无场次");
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now();
        List<LocalDateTime> starts = new ArrayList<>();
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            LocalDateTime st = today.atTime(LocalTime.parse(Json.str(rounds.get(i).get("time"))));
            starts.add(st);
            if (!st.isAfter(now)) current = i;
        }
        List<Map<String, Object>> roundsList = new ArrayList<>();
        for (int i = 0; i < rounds.size(); i++) {
            String status = current < 0 || i > current ? "2" : i == current ? "1" : "0";
            roundsList.add(Reply.map("ddqTime", starts.get(i).format(DDQ), "status", status));
        }
        String want = req.str("roundTime", "");
        int chosen;
        if (want.isEmpty()) {
            chosen = current < 0 ? 0 : current;
        } else {
            chosen = -1;
            for (int i = 0; i < rounds.size(); i++) {
                String full = starts.get(i).format(DDQ);
                if (full.equals(want) || full.substring(11, 16).equals(want) || full.substring(0, 16).equals(want)
                        || Json.str(rounds.get(i).get("time")).equals(want)) {
                    chosen = i;
                    break;
                }
            }
            if (chosen < 0) return Reply.fail("没有这个场次");
        }
        LocalDateTime next = chosen + 1 < starts.size() ? starts.get(chosen + 1) : starts.get(0).plusDays(1);
        List<Map<String, Object>> goodsList = new ArrayList<>();
        List<Object> ids = Json.arr(rounds.get(chosen).get("goods"));
        if (ids != null) {
            for (Object id : ids) {
                Map<String, Object> g = Goods.byId(Json.str(id));
                if (g != null) goodsList.add(rushGoods(g));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ddqTime", next.format(DDQ));
        data.put("roundTime", starts.get(chosen).format(DDQ));
        data.put("roundsList", roundsList);
        data.put("goodsList", goodsList);
        return Reply.ok(data);
    }

    /** A goods in the Dataoke-style fields of LimitGoodListBean.GoodsListBean. */
    static Map<String, Object> rushGoods(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id"));
        m.put("goodsId", g.get("id"));
        m.put("title", g.get("title"));
        m.put("dtitle", g.get("short_title"));
        m.put("mainPic", g.get("main_pic"));
        m.put("originalPrice", g.get("original_price"));
        m.put("actualPrice", g.get("actual_price"));
        m.put("couponPrice", g.get("coupon_price"));
        m.put("commissionRate", g.get("commission_rate"));
        m.put("commission", g.get("commission"));
        m.put("monthSales", g.get("month_sales"));
        m.put("shopName", g.get("shop_name"));
        m.put("platform", g.get("platform"));
        return m;
    }

    // ------------------------------------------------------------ app config

    /** All front config fields (data/config.json "app"); UserSaveUtil.saveApiConfigData stores them. */
    static Reply configAll(Req req) {
        String outage = configOutage;
        if (outage != null) {
            OUTAGE_SERVED.incrementAndGet();
            if (outage.equals("html")) {
                return Reply.text(503, "text/html; charset=utf-8",
                        "<html><head><title>503 Service Temporarily Unavailable</title></head><body><h1>503 Service Temporarily Unavailable</h1></body></html>");
            }
            return Reply.fail("系统维护中，请稍后再试");
        }
        Map<String, Object> app = Json.obj(Store.obj("config").get("app"));
        if (app == null) return Reply.fail("配置不存在");
        return Reply.ok(Json.copy(app));
    }

    /** Named config values: key (several comma-separated allowed) from config "app" or "extra". */
    /** Admin: mode "refuse" or "html" makes getAppConfigAllFront fail that way, "off" ends it. */
    static Reply configOutage(Req req) {
        String mode = req.str("mode", "off");
        if (!mode.equals("off") && !mode.equals("refuse") && !mode.equals("html")) return Reply.fail("mode: off, refuse or html");
        if (!mode.equals(configOutage == null ? "off" : configOutage)) OUTAGE_SERVED.set(0);
        configOutage = mode.equals("off") ? null : mode;
        return Reply.ok(Reply.map("mode", mode, "served", OUTAGE_SERVED.get()));
    }

    static Reply configByIn(Req req) {
        String keys = req.str("key", "");
        if (keys.isEmpty()) return Reply.fail("缺少参数 key");
        Map<String, Object> config = Store.obj("config");
        Map<String, Object> app = Json.obj(config.get("app"));
        Map<String, Object> extra = Json.obj(config.get("extra"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : keys.split(",")) {
            String key = k.trim();
            if (key.isEmpty()) continue;
            if (extra != null && extra.containsKey(key)) data.put(key, Json.copy(extra.get(key)));
            else if (app != null && app.containsKey(key)) data.put(key, Json.copy(app.get(key)));
        }
        if (data.isEmpty()) return Reply.fail("配置不存在");
        return Reply.ok(data);
    }

    // ------------------------------------------------------------ update check

    /** config.json's "versions" and the ones /__stub/release published. */
    static List<Object> versions() {
        List<Object> all = new ArrayList<>();
        List<Object> data = Json.arr(Store.obj("config").get("versions"));
        if (data != null) all.addAll(data);
        synchronized (RELEASED) {
            all.addAll(RELEASED);
        }
        return all;
    }

    /**
     * Admin: publishes the next version of an apptype, as a release would: the newest version with
     * its last part raised by one, today's date, the package named after it, the notes and force
     * flag given. Each test that publishes one withdraws it again.
     */
    static Reply release(Req req) {
        String type = req.str("apptype", "android");
        String newest = "0";
        for (Object o : versions()) {
            Map<String, Object> v = Json.obj(o);
            if (v == null || !type.equalsIgnoreCase(Json.str(v.getOrDefault("apptype", "android")))) continue;
            String ver = Json.str(v.get("version"));
            if (ver != null && compareVersions(ver, newest) > 0) newest = ver;
        }
        String[] parts = newest.split("\\.");
        parts[parts.length - 1] = String.valueOf(Long.parseLong(parts[parts.length - 1].replaceAll("[^0-9]", "0")) + 1);
        String version = String.join(".", parts);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("apptype", type);
        v.put("version", version);
        v.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        v.put("force", "1".equals(req.str("force", "0")) ? "1" : "0");
        v.put("details", req.str("details", version + " 问题修复与体验优化"));
        v.put("pack_url", "http://app.example/static/download/bratelix-" + version + ".apk");
        synchronized (RELEASED) {
            RELEASED.add(v);
        }
        return Reply.ok(v);
    }

    /** Admin: takes back a version /__stub/release published. */
    static Reply withdraw(Req req) {
        String version = req.str("version", "");
        synchronized (RELEASED) {
            if (RELEASED.removeIf(v -> version.equals(Json.str(v.get("version"))))) return Reply.ok(Reply.map("version", version));
        }
        return Reply.fail("没有发布过这个版本");
    }

    /** Compares dotted versions numerically ("1.0.10" > "1.0.8"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("[^0-9]+"), y = b.trim().split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /**
     * config.json "versions"[]{apptype,version,details,pack_url,force}. A version newer than the one
     * sent gives code 1 and the newest version's details; app_force_update is "1" when any newer
     * version is marked force "1". Otherwise code 0 (already the latest).
     */
    static Reply appForce(Req req) {
        String version = req.str("version", "0");
        if (!version.matches("[0-9][0-9.]*")) return Reply.failInt("版本号格式不正确");
        Map<String, Object> latest = newest(req.str("apptype", "android"), ver -> compareVersions(ver, version) > 0);
        if (latest == null) return Reply.of(0, "当前已为最新版", null);
        return Reply.okInt(Reply.map("version", Json.str(latest.get("version")), "details", latest.get("details"),
                "pack_url", latest.get("pack_url"), "app_force_update", latest.get("force"),
                "date", latest.get("date") == null ? new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) : latest.get("date")),
                "发现新版本");
    }

    /**
     * The settings screen's check (VersionUpgradManager) sends the app's versionCode, a version's
     * digits ("1.0.8" is 108): the newest Android version with a higher code gives code "1" and
     * data{versionName,versionCode,content,forceUpdate,updateLink} (forceUpdate as appForce's
     * app_force_update); otherwise code "0" (already the latest).
     */
    static Reply versionSetting(Req req) {
        String code = req.str("versionCode", "");
        if (!code.matches("[0-9]{1,18}")) return Reply.fail("版本号格式不正确");
        Map<String, Object> latest = newest("android", ver -> versionCode(ver) > Long.parseLong(code));
        if (latest == null) return Reply.fail("当前已为最新版");
        String version = Json.str(latest.get("version"));
        return Reply.ok(Reply.map("versionName", version, "versionCode", String.valueOf(versionCode(version)),
                "content", latest.get("details"), "forceUpdate", latest.get("force"), "updateLink", latest.get("pack_url")), "发现新版本");
    }

    /** A version's build number: its digits ("1.0.8" is 108). */
    private static long versionCode(String version) {
        String digits = version.replaceAll("[^0-9]", "");
        return digits.isEmpty() || digits.length() > 18 ? 0 : Long.parseLong(digits);
    }

    /**
     * The newest published version of an apptype among those isNewer accepts, with "force" "1"
     * when any accepted version is forced; null when none is accepted.
     */
    private static Map<String, Object> newest(String type, Predicate<String> isNewer) {
        Map<String, Object> latest = null;
        boolean force = false;
        for (Object o : versions()) {
            Map<String, Object> v = Json.obj(o);
            if (v == null || !type.equalsIgnoreCase(Json.str(v.getOrDefault("apptype", "android")))) continue;
            String ver = Json.str(v.get("version"));
            if (ver == null || !isNewer.test(ver)) continue;
            if ("1".equals(Json.str(v.get("force")))) force = true;
            if (latest == null || compareVersions(ver, Json.str(latest.get("version"))) > 0) latest = v;
        }
        if (latest == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(latest);
        out.put("force", force ? "1" : "0");
        return out;
    }

    /**
     * The update package a config.json versions[].pack_url names (matched by file name). The
     * stand-in has no real package: it sends a small zip holding the version and its notes, so the
     * app's package-name and signature check before installing refuses it. Other names: 404.
     */
    static Reply download(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (name.isEmpty()) return Reply.notFound();
        for (Object o : versions()) {
            Map<String, Object> v = Json.obj(o);
            String url = v == null ? null : Json.str(v.get("pack_url"));
            if (url == null || !url.endsWith("/" + name)) continue;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("version " + Json.str(v.get("version")) + "\n" + Json.str(v.get("details")) + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return Reply.bytes(200, "application/vnd.android.package-archive", out.toByteArray());
        }
        return Reply.notFound();
    }
}
