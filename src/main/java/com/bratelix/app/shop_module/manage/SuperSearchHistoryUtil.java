package com.bratelix.app.shop_module.manage;

import android.content.Context;

import com.bratelix.app.utils.HistorySearchUtil;

/**
 * Texts the app itself has put on the clipboard (share texts, links, codes). The clipboard check
 * of OriginalActivity offers no search for a text found here. Same store as HistorySearchUtil,
 * in a file of its own.
 */
public class SuperSearchHistoryUtil extends HistorySearchUtil {
    private static SuperSearchHistoryUtil instance;

    private SuperSearchHistoryUtil(Context context) {
        super(context, "super_search_history");
    }

    public static synchronized SuperSearchHistoryUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SuperSearchHistoryUtil(context);
        }
        return instance;
    }
}
