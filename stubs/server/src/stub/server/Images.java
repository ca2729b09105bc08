/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Images: every path under /static/image/ (on any host, e.g.
 * http://app.example/static/image/goods/tb1001_1.png) answers with a small PNG made at request
 * time, so Glide gets a real image. Colours come from a hash of the path (the same path always
 * gives the same picture). A name ending in _WxH (e.g. banner1_750x300.png) sets the size;
 * otherwise 300x300. Written with java.util.zip only (no AWT needed).
 */
package stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Images {
    private static final Pattern SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})(?:\\.[A-Za-z]+)?$");
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    public static void register(Router r) {
        r.prefix("/static/image/", Images::serve);
    }

    static Reply serve(Req req) {
        String path = req.path;
        byte[] png = CACHE.computeIfAbsent(path.toLowerCase(), k -> {
            int w = 300, h = 300;
            Matcher m = SIZE.matcher(path);
            if (m.find()) {
                w = clamp(Integer.parseInt(m.group(1)));
                h = clamp(Integer.parseInt(m.group(2)));
            }
            return png(w, h, path.hashCode());
        });
        return Reply.bytes(200, "image/png", png);
    }

    private static int clamp(int v) {
        return Math.max(1, Math.min(1200, v));
    }

    /** A w x h RGB PNG: a two-colour vertical gradient with a light diagonal band and a border. */
    public static byte[] png(int w, int h, int seed) {
        int[] a = color(seed, 0.55f, 0.95f);
        int[] b = color(seed * 31 + 7, 0.45f, 0.70f);
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        int border = Math.max(1, Math.min(w, h) / 40);
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            float t = h == 1 ? 0 : (float) y / (h - 1);
            for (int x = 0; x < w; x++) {
                int r = (int) (a[0] + (b[0] - a[0]) * t);
                int g = (int) (a[1] + (b[1] - a[1]) * t);
                int bl = (int) (a[2] + (b[2] - a[2]) * t);
                int d = Math.abs((x * h / Math.max(1, w)) - y);
                if (d < Math.max(2, h / 10)) {
                    r = (r + 255) / 2;
                    g = (g + 255) / 2;
                    bl = (bl + 255) / 2;
                }
                if (x < border || y < border || x >= w - border || y >= h - border) {
                    r = r * 2 / 3;
                    g = g * 2 / 3;
                    bl = bl * 2 / 3;
                }
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) bl;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, w);
        int32(ihdr, h);
        ihdr.write(8);   // bit depth
        ihdr.write(2);   // colour type RGB
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        Deflater def = new Deflater(Deflater.BEST_SPEED);
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        def.end();
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static int[] color(int seed, float s, float v) {
        float hue = ((seed & 0x7fffffff) % 360) / 360f;
        int hi = (int) (hue * 6) % 6;
        float f = hue * 6 - (int) (hue * 6);
        float p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float r, g, b;
        switch (hi) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q;
        }
        return new int[]{(int) (r * 255), (int) (g * 255), (int) (b * 255)};
    }

    private static void int32(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16);
        o.write(v >>> 8);
        o.write(v);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }
}
