// Stand-in for the Alibaba Baichuan trade SDK (not served on Maven Central): no Taobao app and no
// initialised SDK here. Given a WebView, openByUrl does what the SDK does without the Taobao app:
// it opens the page in that WebView with the caller's clients and returns 0 (the page then decides
// what follows, e.g. an authorisation redirect the caller's WebViewClient catches). Without one it
// opens nothing, returns a failure code and answers onFailure later on the main looper.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {
    private static final int FAILURE = -1;

    private AlibcTrade() {
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, final AlibcTradeCallback callback) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
            return 0;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(FAILURE, "Taobao app not installed; trade SDK not available");
                }
            });
        }
        return FAILURE;
    }
}
