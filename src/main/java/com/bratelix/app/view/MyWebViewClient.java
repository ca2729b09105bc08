package com.bratelix.app.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that tells its owner through finishDork() when a page has finished loading.
 */
public abstract class MyWebViewClient extends WebViewClient {

    public abstract void finishDork();

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        finishDork();
    }
}
