/*
 * Hosts a WebView that loads a remote H5 shop page and passes the app's stored token into it.
 * onActivityCreated reads the token, shows an XPopup loading dialog and configures the WebView
 * with JavaScript, DOM storage and a JsJavaBridge exposed as "android". It then starts the load
 * and installs two clients: one calls the page's getToken function each time a page finishes, and
 * the other closes the dialog at full progress. Every step finds the WebView again through
 * requireView, so all of it depends on onCreateView having inflated fragment_center.
 */
package com.bratelix.app.ui.activity.center

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.bratelix.app.R
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.JsJavaBridge

class CenterFragment : Fragment() {

    /**
     * Read once in onActivityCreated and given to every page that finishes loading afterwards,
     * including later navigations.
     */
    var token: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_center, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        token = Api.getToken()
        val loading = XPopup.Builder(context).asLoading("加载中...")
        loading.show()

        initWebView()

        requireView().findViewById<WebView>(R.id.fragment_web)
            .loadUrl("https://app.example/static/h5/zshop/index.html#/")
        requireView().findViewById<WebView>(R.id.fragment_web).webViewClient = object : WebViewClient() {
            // Delegating to the default implementation lets the WebView load every link itself
            // instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, finishurl: String) {
                super.onPageFinished(view, finishurl)
                // evaluateJavascript exists only from API 19, so newer devices use it and log the
                // script's return value, while older ones load a javascript: URL and get no
                // result.
                if (Build.VERSION.SDK_INT > 18) {
                    requireView().findViewById<WebView>(R.id.fragment_web)
                        .evaluateJavascript(
                            "javascript:getToken('$token')", ValueCallback<String> { s ->
                                LogUtils.e("done", "onReceiveValue: $s")
                            })
                } else {
                    requireView().findViewById<WebView>(R.id.fragment_web)
                        .loadUrl("javascript:getToken('$token')")
                }

            }
        }


         requireView().findViewById<WebView>(R.id.fragment_web).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The dialog closes only when progress reaches 100, so a load that stalls leaves
                // it showing.
                if (newProgress == 100) {
                     loading.dismiss()
                }
            }

        }
    }

    /**
     * Must run after onCreateView, because requireView throws while the fragment has no view.
     */
    private fun initWebView() {
        requireView().findViewById<WebView>(R.id.fragment_web).requestFocusFromTouch()
        // This is a static switch, so it turns on remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(true)
        requireView().findViewById<WebView>(R.id.fragment_web).canGoForward()
        val mWebSettings = requireView().findViewById<WebView>(R.id.fragment_web).settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.defaultTextEncodingName = "utf-8"

        // With no cache, every visit fetches the H5 page from the network again.
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mWebSettings.domStorageEnabled = true
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.loadsImagesAutomatically = true
        mWebSettings.setSupportZoom(false)
        mWebSettings.builtInZoomControls = false
        // Compatibility mode lets an HTTPS page load some insecure subresources instead of
        // blocking all of them.
        mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        newWin(mWebSettings)
        // The page's JavaScript reaches the bridge object as window.android, which is how the H5
        // shop calls back into the app.
        requireView().findViewById<WebView>(R.id.fragment_web).addJavascriptInterface(JsJavaBridge(context, null), "android")
    }

    private fun newWin(mWebSettings: WebSettings) {
        mWebSettings.setSupportMultipleWindows(false)
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
    }

    companion object {
        /**
         * Takes no arguments: the token comes from Api when the activity is created, not from a
         * Bundle.
         */
        @JvmStatic
        fun newInstance() = CenterFragment()
    }
}
