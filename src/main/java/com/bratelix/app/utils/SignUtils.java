package com.bratelix.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature for the money calls (DrawApply/bandAlipay, DrawApply/draw): the parameters
 * sorted by name, joined as "k1=v1&k2=v2..." (empty values and "sign" itself left out), then MD5
 * as 32 lower-case hex digits. The server computes the same over the fields it receives.
 */
public class SignUtils {

    public static String getSign(Map map) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getKey() == null || entry.getValue() == null) continue;
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            if ("sign".equals(key) || value.isEmpty()) continue;
            sorted.put(key, value);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(text.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
