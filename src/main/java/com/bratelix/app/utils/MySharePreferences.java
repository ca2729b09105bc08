/*
 * Reads and writes app-private preference files by name through a stateful instance. getInstance
 * stores the context and must come before any other call. ReadName selects the file that ReadKey
 * reads, so calling ReadKey first throws.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharePreferences {
    private SharedPreferences sp;
    private Context context;

    /**
     * 获取到Context上下文,只有获取到上下文之后，才能获取得到SharePreferences对象
     */
    public synchronized void getInstance(Context context) {
        this.context = context;
    }

    /**
     * 根据指定的sharepreference名称，把对应的键值对写到该sharepreference文件中去
     */
    public synchronized void WriteKey(String fileName, String key, Object value) {
        // The local sp leaves the file chosen by ReadName unchanged.
        SharedPreferences sp;
        SharedPreferences.Editor ed;

        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ed = sp.edit();

        // Only Integer and String values are stored; any other type leaves the editor empty,
        // though apply still runs and writes asynchronously.
        if (value instanceof Integer) {
            ed.putInt(key, (Integer) value);
        }

        if (value instanceof String) {
            ed.putString(key, (String) value);
        }
        ed.apply();
    }

    /**
     * 获取到想要读取的Sharepreferences文件名
     */
    public synchronized MySharePreferences ReadName(String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return this;
    }

    /**
     * 获取到想要读取的键值信息
     */
    public synchronized Object ReadKey(String key) {
        return sp.getAll().get(key);
    }
}
