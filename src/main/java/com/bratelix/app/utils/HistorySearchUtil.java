package com.bratelix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history of the search screen, oldest first, kept in its own preference file. A
 * search already in the list moves to the end instead of being added twice.
 */
public class HistorySearchUtil {
    private static final String KEY = "list";
    private static HistorySearchUtil instance;
    private final SharedPreferences preferences;

    protected HistorySearchUtil(Context context, String fileName) {
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static synchronized HistorySearchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HistorySearchUtil(context, "history_search");
        }
        return instance;
    }

    public synchronized void putNewSearch(String search) {
        List<String> list = queryHistorySearchList();
        list.remove(search);
        list.add(search);
        save(list);
    }

    /**
     * A new list each call, so the caller may reorder it.
     */
    public synchronized List<String> queryHistorySearchList() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public synchronized void deleteAllHistorySearch() {
        preferences.edit().remove(KEY).apply();
    }

    private void save(List<String> list) {
        preferences.edit().putString(KEY, new JSONArray(list).toString()).apply();
    }
}
