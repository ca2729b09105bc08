/*
 * Builds a query string from a map in the map's own iteration order.
 */
package com.bratelix.app.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Query strings: "k1=v1&k2=v2", keys and values URL-encoded as UTF-8.
 */
public class ParamUtil {
    public static String getMapParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // "&" goes before every entry but the first, so an empty map gives an empty string.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            // A null key or value is encoded as empty, and spaces become "+": {"a": null, "q": "a
            // b"} gives "a=&q=a+b".
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
