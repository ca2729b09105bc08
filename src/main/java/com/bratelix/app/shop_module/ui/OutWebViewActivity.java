/*
 * Opens the URL of extra "url" in a WebView, titled with extra "title", using the
 * innerwebviewactivity layout. onCreate sizes a spacer to the status bar, wires the back, reload
 * and close controls, configures the WebView and its two clients, and then loads the page. The
 * hardware back key and the back control both step through the page history before leaving the
 * screen. onDestroy detaches and destroys the WebView.
 */
package com.bratelix.app.shop_module.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratelix.app.R;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

/**
 * Web view for pages outside the app (extras "url" and "title"), on the layout of
 * InnerWebViewActivity. Unlike that screen it opens every http(s) link as a page; a link of
 * another scheme goes to the app that handles it, if any.
 */
public class OutWebViewActivity extends OriginalActivity {
    /**
     * Protected, so subclasses reach the same WebView. It is null after onDestroy.
     */
    protected WebView webview;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view_height is stretched to the status bar height, so the title bar starts below the
        // status bar.
        int statusHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        WhiteNavigationBarUtil.setWhite(this);
        setContentView(R.layout.innerwebviewactivity);
        View viewHeight = findViewById(R.id.view_height);
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height = statusHeight;
        viewHeight.setLayoutParams(layoutParams);

        webview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Steps back through the page history first. The screen closes only when no history is
        // left.
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        });
        findViewById(R.id.ivRight).setOnClickListener(v -> webview.reload());
        // Closes at once, whatever the history.
        findViewById(R.id.tvclose).setOnClickListener(v -> finish());

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets an https page load some http content instead of blocking all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100 and shown again when a new load
                // reports less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http(s) links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // A link of any other scheme is handed to an installed app that handles it. If
                    // there is none, the exception is logged and the link is dropped.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returns true, so the WebView never tries to load the non-web link itself.
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
