/*
 * Hosts a web page in a WebView with JavaScript on and shows a progress bar while each page loads.
 * The on-screen back arrow and the hardware back key both step back through the page history, and
 * they leave the screen only when no history is left. onDestroy detaches the WebView and destroys
 * it.
 */
package com.bratelix.app.taobao_module.ui;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;

/**
 * The zero-buy page: loads the address of the "h5_url" extra in a WebView inside the app; back
 * goes back through the page history first.
 */
public class ZeroBuyActivity extends BaseActivity {

    private WebView webview;
    private ProgressBar progressBar;

    @Override
    public int getContainerView() {
        return R.layout.innerwebviewactivity;
    }

    @Override
    public void setData() {
        setMiddleTitle("0元购");
        webview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // onPageStarted and onPageFinished show and hide the bar for each page, while the chrome
        // client moves its value from 0 to 100.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        });
        webview.loadUrl(getIntent().getStringExtra("h5_url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open. Otherwise the default back
        // handling closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The field is null when setData never ran. destroy expects the WebView to be removed from
        // its parent already, so removal comes first, and the field is cleared afterwards.
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
