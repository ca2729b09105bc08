/*
 * Shows a page passed in the intent inside a WebView, with a title bar, a progress bar and back,
 * refresh and close controls. onCreate sizes a top spacer to the status bar height, reads the
 * "url" and "title" extras, configures the WebView's settings and clients, and then loads the
 * page. Links that carry a product id in one of several query parameters open the in-app product
 * detail screen instead of loading in the WebView. The toolbar back icon and the hardware back key
 * both step back through the page history first, and leave the screen only when there is none.
 * onDestroy empties, detaches and destroys the WebView.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratelix.app.R;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

/**
 * 内部网页加载的界面
 */
public class InnerWebViewActivity extends OriginalActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvclose)
    TextView tvclose;
    @BindView(R.id.view_height)
    View viewHeight;
    /**
     * Read from the "url" extra in onCreate and loaded once there; link clicks do not change it.
     */
    private String url;


    /**
     * ButterKnife routes clicks on the three listed ids here, so each case must match one of those
     * ids.
     */
    @OnClick({R.id.ivBack, R.id.ivRight, R.id.tvclose})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back first walks the WebView's own page history, and finishes the activity only
                // when there is nothing to go back to.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ivRight:
                // onDestroy sets webview to null, so this check stops a reload from running after
                // teardown.
                if (webview != null) {
                    //刷新
                    webview.reload();
                }
                break;
            case R.id.tvclose://关闭
                finish();
                break;
        }
    }

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式效果
        int statusHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        WhiteNavigationBarUtil.setWhite(InnerWebViewActivity.this);
        setContentView(R.layout.innerwebviewactivity);
        ButterKnife.bind(this);

        //顶部占位高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height = statusHeight;
        viewHeight.setLayoutParams(layoutParams);


        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        tvTitle.setText(title);
        webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP subresources,
        // such as images, instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= 21) {

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        //设置进度条
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it and sets it, so a reload
                // brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//点击链接
                Uri uri = Uri.parse(url);
                // The parameters are checked in a fixed order: id, itemId, gid, site_id, goodId.
                // The first non-empty one wins, so "?itemId=5&goodId=9" opens the detail screen
                // with "5".
                String id = uri.getQueryParameter("id");
                String itemId = uri.getQueryParameter("itemId");
                String gid = uri.getQueryParameter("gid");
                String site_id = uri.getQueryParameter("site_id");
                String goodId = uri.getQueryParameter("goodId");
                Log.i("商品id", id + "  " + itemId + "  " + site_id + "  " + goodId + "   " + gid);

                if (!TextUtils.isEmpty(id)) {
                    JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), id, "0");
                } else if (!TextUtils.isEmpty(itemId)) {
                    JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), itemId, "0");
                } else if (!TextUtils.isEmpty(gid)) {
                    JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), gid, "0");
                } else if (!TextUtils.isEmpty(site_id)) {
                    JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), site_id, "0");
                } else if (!TextUtils.isEmpty(goodId)) {
                    JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), goodId, "0");
                } else {
                    // A link with none of these parameters gets the default handling, and the
                    // WebView loads it itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Returning true cancels the WebView's own navigation, so the current page stays
                // while the detail screen opens.
                return true;

            }
        });
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            //  释放资源、销毁webview
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // Nulling the field makes the null checks in OnClick and in this method skip the
            // WebView after teardown.
            webview = null;
        }
        super.onDestroy();
    }
}
