/*
 * Runs an authorization page in a WebView and turns its redirect into a relation id that is
 * stored. setData configures the WebView and opens the "data" URL from the intent through
 * AlibcTrade, with MyWebViewClient watching navigation. When that client sees a URL containing
 * "/error?code=", it extracts the code and starts three presenter calls: getToken exchanges the
 * code for an access token, getTemp exchanges the token for a relation_id, and bindLd registers
 * that id and stores it under "tb_rid". Each step runs only from the previous step's callback, so
 * the order is fixed. onDestroy tears down the WebView and logs out when no "tb_rid" is stored.
 */
package com.bratelix.app.taobao_module.ui;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaoBaoAuthActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    /**
     * The URL to open, read from the intent extra "data". It is null if the extra is missing.
     */
    private String data;
    private TbPresenter presenter;
    private AlibcShowParams alibcShowParams;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void setData() {
        // Must run before webview is used, because the @BindView fields stay null until bind fills
        // them.
        ButterKnife.bind(this);
        setMiddleTitle("淘宝授权");
        data = getIntent().getStringExtra("data");
        //初始化控件
        ImageView ivBack = findViewById(R.id.ivBack);
        WebSettings settings = webview.getSettings();
        webview.setVerticalScrollBarEnabled(false);  //滚动条
        // JavaScript is enabled because the authorization page is loaded into this WebView.
        settings.setJavaScriptEnabled(true);  //js支持
        settings.setSupportZoom(false); //是否可以缩放，默认ture
        settings.setBuiltInZoomControls(true); //是否显示缩放按钮
        settings.setUseWideViewPort(true);  //自适应屏幕显示界面
        // Created before the page loads, because the redirect handler calls into it as soon as the
        // code arrives.
        presenter = new TbPresenter();
        getUrlData();
        // The toolbar back button first walks back through the WebView history, and closes the
        // screen only when there is nothing left.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    private void getUrlData() {
        //阿里百川提供的显示参数类
        alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native); //设置在webview打开还是默认的手淘
        alibcShowParams.setBackUrl("alisdk://");   //返回地址
        HashMap<String, String> exParams = new HashMap<>();
        //平台标识
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "阿里巴巴");
        // Loads data into this activity's webview with MyWebViewClient, so every navigation,
        // including the code redirect, passes through shouldOverrideUrlLoading. The trade
        // callbacks are empty, so success or failure of the open itself is ignored.
        AlibcTrade.openByUrl(this, "", data,
                webview, new MyWebViewClient(),
                new WebChromeClient(), alibcShowParams, null, exParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });

    }

    //拿到code 获取token
    private void getToken(String code) {

        presenter.getTokenData(code, new TBContract.CallBack() {
            @Override
            public void returnData(String response) {
                // The response carries nested JSON as escaped strings. This strips every backslash
                // and the quotes around braces so it parses in one pass. For example,
                // "token_result":"{\"access_token\":\"a\"}" becomes
                // "token_result":{"access_token":"a"}.
                String str = response.replaceAll("\\\\", "").replace("\"{", "{").replace("}\"", "}");
                try {
                    JSONObject object = new JSONObject(str);
                    JSONObject jsonObject = object.getJSONObject("top_auth_token_create_response");
                    // getString on what is now an object returns its JSON text, which is then
                    // parsed again to read access_token.
                    String token_result = jsonObject.getString("token_result");
                    JSONObject objectToken = new JSONObject(token_result);
                    String access_token = objectToken.getString("access_token");
                    getTemp(access_token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("授权失败");
                }
            }
        });
    }

    //用token获取relation_id
    private void getTemp(String access_token) {
        presenter.getTemp(access_token,new TBContract.CallBack() {
            @Override
            public void returnData(String response) {
                Log.i("获取rid11111111", response);

                try {
                    JSONObject object = new JSONObject(response);
                    // The raw text is searched for "error_response" to choose the branch. Text
                    // that is not valid JSON has already thrown at the parse above.
                    if (!response.contains("error_response")) {
                        JSONObject jsonObject = object.getJSONObject("tbk_sc_publisher_info_save_response");
                        JSONObject data = jsonObject.getJSONObject("data");
                        String relation_id = data.getString("relation_id");
                        //绑定渠道 relation_id
                        bindLd(relation_id);
                    } else {
                        // On the error branch, only the service's sub_msg is shown and bindLd is
                        // skipped.
                        String sub_msg = object.getJSONObject("error_response").getString("sub_msg");
                        ToastUtils.showShort(sub_msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("获取渠道ID失败");
                }
            }
        });
    }

    private void bindLd(String relation_id) {
        Log.i("绑定渠道relation_id11111111", relation_id);

        presenter.bindLd(relation_id,new TBContract.CallBack() {
            @Override
            public void returnData(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws if "code" is absent, which sends control to the catch.
                    // optString returns an empty string for a missing msg.
                    String code = obj.getString("code");
                    String msg = obj.optString("msg");
                    Log.i("绑定渠道11111111", msg);
                    // The relation id is saved only when code is the string "1". That saved value
                    // is what onDestroy checks.
                    if (code.equals("1")) {
                        PreferUtils.putString(getApplicationContext(), "tb_rid", relation_id);
                    }
                    // Separately from code, an empty message 1000000 goes to the application's
                    // handler only when msg matches this exact text.
                    if ("绑定成功".equals(msg)) {
                        MyApplication.instance.getMHandler().sendEmptyMessage(1000000);
                    }
                    MyToast.showBackgroudCenterToast(getApplicationContext(), msg);
                    // The toast and finish happen whatever the code was, so a rejected bind also
                    // closes the screen.
                    TaoBaoAuthActivity.this.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("绑定失败");
                }

            }
        });
    }


    /**
     * Takes the text after the first "?" (the whole URL if there is none, since -1 + 1 is 0),
     * splits it on "&", and returns the first piece containing name with "name=" removed. It
     * returns "" if no piece matches. For example, "h/error?code=ab&s=1" gives pieces "code=ab"
     * and "s=1", and returns "ab".
     */
    private String getValueByName(String url, String name) {
        String temp = url.substring(url.indexOf("?") + 1);
        String[] temp2 = temp.split("&");
        String result = "";
        for (String tempContent : temp2) {
            if (tempContent.contains(name)) {
                result = tempContent.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    //拦截授权回调地址，取出code换取token
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("地址", url);
            // Returning true keeps the WebView from loading the redirect page, and the extracted
            // code starts the token chain.
            if (url.contains("/error?code=")) {
                String code = getValueByName(url, "code");
                getToken(code);
                return true;
            } else {
                // Every other URL falls back to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);

            }
        }
    }



    @Override
    public int getContainerView() {
        return R.layout.innerwebviewactivity;
    }
    // 监听回退键的实现，
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the toolbar back button: it pops WebView history
        // first and only then uses the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Blanks the page and clears the history before detaching the view from its parent and
            // destroying it. A destroyed WebView must not stay attached.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        // If nothing is stored under "tb_rid", from this run or an earlier one, the SDK session is
        // logged out. The login is not kept without a bound relation id.
        if (PreferUtils.getString(getApplicationContext(), "tb_rid") == null
                || PreferUtils.getString(getApplicationContext(), "tb_rid").isEmpty()) {
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    Log.d("测试now", "onSuccess:取消登录成功 ");
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
        }
        // Called last, after the WebView and logout cleanup.
        super.onDestroy();
    }
}
