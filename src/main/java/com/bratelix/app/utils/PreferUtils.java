/*
 * Static get and put helpers over the given context's default SharedPreferences, with one pair per
 * value type: String, boolean and int.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings and login data in the app's default SharedPreferences (the file
 * ConstantApiKt.valueMustBeDeletedAtStartup removes keys from). Absent keys read as "", false and 0.
 */
public class PreferUtils {

    private static SharedPreferences prefs(Context context) {
        // The preferences are looked up on every call rather than cached. The default file belongs
        // to the package, so any context of the app reaches the same file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
