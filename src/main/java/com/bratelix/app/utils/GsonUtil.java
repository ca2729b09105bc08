package com.bratelix.app.utils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson helpers under the names most of the app calls; the parsing itself is JsonUtils'.
 */
public class GsonUtil {

    public GsonUtil() {
    }

    /**
     * 对象转成JSON字符串
     */
    public static String GsonString(Object object) {
        return JsonUtils.serialize(object);
    }

    /**
     * JSON字符串转成对象; null when the text is empty or does not parse.
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        try {
            return JsonUtils.deserialize(gsonString, cls);
        } catch (JsonParseException | IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON数组转成对象列表 (a changeable list; null for empty text).
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return JsonUtils.deserialize(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * JSON对象转成Map
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        return JsonUtils.deserialize(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
    }
}
