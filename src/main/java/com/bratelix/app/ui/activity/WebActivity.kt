/*
 * Hosts a WebView that loads the URL passed in the intent extra h5_url, and exposes a native
 * JavaScript bridge named android only while the current page's host matches that starting URL's
 * host. The WebViewClient sends the token to pages on that host through getToken once a page
 * finishes. It also sends a serialized address to pages whose URL contains order?del=0 when they
 * start loading. EventBus events supply the address, which triggers a reload, and string commands
 * that reload the stored URL now or on the next resume. Back presses walk the WebView history
 * before closing the screen.
 */
package com.bratelix.app.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.bratelix.app.R
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.mine.entity.AddressEntity
import com.bratelix.app.utils.GsonUtil

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_web.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebActivity : AppCompatActivity() {
    /**
     * Set by the finish_refresh event and used once in onResume to reload url1.
     */
    var isFresh = false
    /**
     * The last address received through EventBus; while it is null, no address is pushed to order
     * pages.
     */
    var addressInfo: AddressEntity? = null
    var token: String? = null
    /**
     * Starts as the intent's h5_url and is replaced by each finished page URL, so refreshes reload
     * the latest page rather than the first one.
     */
    var url1 = ""
    var isBar: String = ""
    /**
     * Host of the starting URL, fixed in onCreate; it decides where the bridge and the token are
     * allowed, and it is null when that URL has no host.
     */
    private var homeHost: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        token = Api.getToken()
        // Calling toString on a missing extra gives the text "null" rather than a Kotlin null, so
        // url1 is never null.
        url1 = intent.getStringExtra("h5_url").toString()
        homeHost = Uri.parse(url1).host
        // The string template likewise turns a missing extra into "null", which takes the
        // visible-bar branch below.
        isBar = "${intent.getStringExtra("isBar")}"
        // Only the exact value "0" hides the status spacer and title bar and draws a transparent
        // status bar with light icons.
        if (isBar=="0"){
            status_web.visibility = View.GONE
            title_web.visibility = View.GONE
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init()
        }else{
            status_web.visibility = View.VISIBLE
            title_web.visibility = View.VISIBLE
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        }

            ivBack.setOnClickListener {
                onBackPressed()
            }
            // The popup is dismissed only when onProgressChanged reports 100, so a page that never
            // reaches 100 leaves it showing.
            val loading = XPopup.Builder(this).asLoading("加载中...")
            loading.show()
            // Settings and the first bridge are applied before the clients are set and the first
            // URL loads.
            initWebView()
            web_view.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    LogUtils.e("h5======------====" + url)
                    // The bridge is checked again on each page start, so a page on another host
                    // does not get the android interface.
                    bridgeFor(url)
                    if (url.contains("order?del=0")) {
                        // Above JELLY_BEAN_MR2, that is from API 19 on, evaluateJavascript is
                        // used; older versions run the same script as a javascript: URL.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            if (addressInfo != null) {
                                // The address is turned into JSON and put inside single quotes as
                                // the argument of the page's get_address function.
                                web_view!!.evaluateJavascript(
                                    "javascript:get_address('${GsonUtil.GsonString(addressInfo)}')"
                                ) { s -> LogUtils.e("done", "onReceiveValue: $s") }
                            }
                        } else {
                            if (addressInfo != null) {
                                web_view!!.loadUrl(
                                    "javascript:get_address('${GsonUtil.GsonString(addressInfo)}')"
                                )
                            }
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    super.shouldOverrideUrlLoading(view, request)
                    LogUtils.e("h5==_+_+_+=====" + request?.url.toString())
                    // Only main-frame navigations change the bridge; subframe requests leave it
                    // unchanged. Returning the superclass result lets the WebView load the URL
                    // itself.
                    if (request?.isForMainFrame == true) bridgeFor(request.url.toString())
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView, finishurl: String) { //页面加载完成回调
                    super.onPageFinished(view, finishurl)
                    LogUtils.e("h5======" + finishurl) //获取到的url地址
                    // Keeps the last finished URL so web_refresh events and onResume reload this
                    // page.
                    url1 = finishurl
                    // The token goes only to pages whose host equals homeHost: a page that
                    // finishes on the starting host gets it, and one on any other host returns
                    // here.
                    if (homeHost == null || Uri.parse(finishurl).host != homeHost) return
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) { //判断当前的sdk版本号，如果是4.4以上，就是用下面的方式进行js的调用
                        view.evaluateJavascript("javascript:getToken('$token')"
                        ) { s -> LogUtils.e("done", "onReceiveValue: $s") }
                    } else {
                        view.loadUrl("javascript:getToken('$token')")
                    }
                }
            }
            web_view!!.webChromeClient = object : WebChromeClient() {
                // 获取webview界面标题
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    title?.let {
                        // A title made only of ASCII letters, such as "index", clears the header;
                        // any other title, including one with spaces, digits or other scripts like
                        // "My Page", is shown as it is.
                        val english = Pattern.compile("[a-zA-Z]+")
                        //参数二：验证的指定的字符串
                        val b: Boolean = english.matcher(title).matches()
                        if (b) {
                            tvTitle.text = ""
                        } else {
                            tvTitle.text = it
                        }
                    }
                    super.onReceivedTitle(view, title)
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    if (newProgress == 100) {
                        loading.dismiss()
                    }
                }
            }
            web_view!!.loadUrl(url1)


    }

    private fun initWebView() {
        web_view!!.requestFocusFromTouch()
        //启用webView调试
        WebView.setWebContentsDebuggingEnabled(true)
        web_view!!.canGoForward()
        val mWebSettings: WebSettings = web_view!!.settings
        // 设置 缓存模式

        mWebSettings.javaScriptEnabled = true
        mWebSettings.defaultTextEncodingName = "utf-8"
        mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 开启 database storage API 功能
        mWebSettings.databaseEnabled = true
        //开启 application Cache功能
        mWebSettings.setAppCacheEnabled(true)
        // 开启 DOM storage API 功能
        mWebSettings.domStorageEnabled = true
        //设置自适应屏幕，两者合用
        mWebSettings.useWideViewPort = true
        //将图片调整到适合webview的大小
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.loadsImagesAutomatically = true
        mWebSettings.setSupportZoom(false)
        //缩放操作
        mWebSettings.builtInZoomControls = false
        // mixedContentMode exists only from LOLLIPOP on, hence the version check.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            mWebSettings.mixedContentMode =
                 WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        newWin(mWebSettings)
        // Registered here for the first load; bridgeFor then adds or removes it for each later
        // page.
        web_view!!.addJavascriptInterface(JsJavaBridge(this,this), "android")
    }
    /** The native bridge only for pages on the host this screen was opened with, as the token. */
    private fun bridgeFor(url: String) {
        // Hosts are compared exactly, so a subdomain counts as a different host, and a null
        // homeHost matches only URLs that also have no host.
        if (Uri.parse(url).host == homeHost) {
            web_view!!.addJavascriptInterface(JsJavaBridge(this, this), "android")
        } else {
            web_view!!.removeJavascriptInterface("android")
        }
    }

    private fun newWin(mWebSettings: WebSettings) {
        // With multiple windows turned off, a window.open call from script loads in this same
        // WebView.
        mWebSettings.setSupportMultipleWindows(false)
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun success(data: AddressEntity) {
        // The address is stored before the reload so the reloaded order page receives it in
        // onPageStarted.
        addressInfo = data
        val webview: WebView = findViewById(R.id.web_view)
        webview.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(data: String) {
        // web_refresh reloads the last finished URL right away, finish_refresh only sets a flag
        // for the next onResume, and any other posted String is ignored.
        if (data == "web_refresh") {
            val webview: WebView = findViewById(R.id.web_view)
            webview.loadUrl(url1)
        } else if (data == "finish_refresh") {
            isFresh = true
        }
    }


    override fun onResume() {
        super.onResume()
        if (isFresh) {
            // The flag is cleared before loading, so one event causes only one reload.
            isFresh = false
            val webview: WebView = findViewById(R.id.web_view)
            webview.loadUrl(url1)
        }
    }

    /**
     * 通过按键事件退出页面
     */
    override fun onBackPressed() {
        // Back steps through the WebView history first and leaves the screen only when no history
        // is left.
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            finish()
            super.onBackPressed()
        }
    }


    /**
     * 通过获取按键退出当前页面
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // The hardware back key follows the same rule as onBackPressed; with no history it
        // finishes and still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_view.canGoBack()) {
                web_view.goBack()
                return true
            } else {
                finish() //退出当前页面
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // 释放资源
        if (web_view != null) {
            // Blank content, cleared history and removal from the parent all come before destroy,
            // which must be the last call made on the WebView.
            web_view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            web_view.clearHistory()
            (web_view.parent as ViewGroup).removeView(web_view)
            web_view.destroy()
        }
        super.onDestroy()
    }
}
