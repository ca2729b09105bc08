package com.bratelix.app.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the objects a web page gets as its JavaScript interface (WebView.addJavascriptInterface).
 * A page subclasses it and adds its own @JavascriptInterface methods; the base keeps the
 * application context and the activity showing the page.
 */
public class AndroidJs {
    protected final Context mContext;
    protected final Activity mActivity;

    public AndroidJs(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }
}
