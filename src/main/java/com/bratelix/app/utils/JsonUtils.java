/*
 * Wraps one shared Gson instance to turn objects, maps and arrays into JSON strings and back.
 * Input can be a string, a Gson tree or an org.json object. Gson instances are thread-safe, so the
 * static field serves all callers.
 */
package com.bratelix.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {
    private static Gson mGson = new Gson();

    /**
     * 将对象转为JSON字符串
     */
    public static <T> String serialize(T object) {
        return mGson.toJson(object);
    }

    /**
     * 将JSON字符串转换为对象
     */
    public static <T> T deserialize(String json, Class<T> classOfT ) throws JsonSyntaxException{
        return mGson.fromJson(json, classOfT);
    }

    /**
     * 将JSON字符串转换为对象列表
     */
    public static <T> List<T> deserializeList(String json, Class<T[]> classOfT ) throws JsonSyntaxException{
        // Arrays.asList gives a fixed-size list, so add or remove throws. Empty input makes Gson
        // return null, which yields a null list.
        T[] array = mGson.fromJson(json, classOfT);
        return array == null ? null : Arrays.asList(array);
    }

    /**
     * Json对象转对象
     */
    public static <T> T deserialize(JsonObject json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * The org.json object is serialized back to text and parsed again by Gson, so its content is
     * read twice.
     */
    public static <T> T deserialize(JSONObject json, Class<T> classOfT) throws JsonSyntaxException {
        String jsonStr = json.toString();
        return mGson.fromJson(jsonStr, classOfT);
    }

    /**
     * Json字符串转对象
     */
    public static <T> T deserialize(String json, Type typeOfT) throws JsonSyntaxException {
        // Takes a Type for generic targets, such as a list of a model class, which a Class cannot
        // express because of type erasure.
        return mGson.fromJson(json, typeOfT);
    }

    public static <T> String mapToJson(Map<String, T> map){
        return mGson.toJson(map);
    }
}
