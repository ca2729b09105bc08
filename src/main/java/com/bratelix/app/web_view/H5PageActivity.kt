package com.bratelix.app.web_view

import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.utils.PreferUtils

import kotlinx.android.synthetic.main.web_view.*

/**
 * An H5 page of the app in layout web_view, set up as WebView33 sets up its page: the native
 * header hidden, JavaScript and DOM storage on, and the login token handed to the page when it
 * is one of the app's own pages (same scheme, host and port as [OWN_ORIGIN]).
 * The back key walks back through the page history first.
 */
abstract class H5PageActivity : BaseActivity() {

    companion object {
        /** Origin of the app's own H5 pages; only pages there get the token. */
        const val OWN_ORIGIN = "http://app.example/"
    }

    /** The page this screen opens. */
    protected abstract fun pageUrl(): String

    /** The native header; hidden as on WebView33, the page draws its own. */
    protected open fun setHead() {
        setHeadVisibility(View.GONE)
    }

    override fun getContainerView(): Int {
        return R.layout.web_view
    }

    override fun setData() {
        setHead()
        webview.isVerticalScrollBarEnabled = false
        val webSettings = webview.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //兼容https
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 页面开始加载时把登录 token 注入网页（仅限本应用页面）
        webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (isOwnPage(url)) {
                    val token = PreferUtils.getString(applicationContext, "token")
                    view.evaluateJavascript("window.iOSInfo = '$token';", null)
                    view.evaluateJavascript("window.dbInfo = 'wikrptwu';", null)
                }
                super.onPageStarted(view, url, favicon)
            }
        }
        webview.loadUrl(pageUrl())
    }

    private fun isOwnPage(url: String?): Boolean {
        val target = Uri.parse(url ?: return false)
        val origin = Uri.parse(OWN_ORIGIN)
        return target.scheme.equals(origin.scheme, true) &&
                target.host.equals(origin.host, true) &&
                target.port == origin.port
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webview.clearHistory()
        (webview.parent as ViewGroup).removeView(webview)
        webview.destroy()
        super.onDestroy()
    }
}
