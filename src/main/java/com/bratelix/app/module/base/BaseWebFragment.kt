/*
 * Base fragment that shows one WebView loading a fixed host plus a path each subclass supplies
 * through setUrl. The hosting activity must implement BackHandledInterface. On every resume the
 * fragment registers itself with the activity so back presses can be routed here. onBackPressed
 * steps back through page history and returns false once none remains. The status bar is reset to
 * dark text on white when the fragment is shown, when it initialises, and whenever the page
 * scrolls.
 */
package com.bratelix.app.module.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseImmersionFragment
import com.bratelix.app.module.interfaces.BackHandledInterface
import com.bratelix.app.view.MyWebViewClient

abstract class BaseWebFragment : BaseImmersionFragment() {
    var mBackHandledInterface: BackHandledInterface? = null
    /**
     * Assigned in getNewDataInformation during onViewCreated, so onBackPressed must only be called
     * after the view exists.
     */
    lateinit var web: WebView
    private lateinit var weburl: String

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .barColor(R.color.white).init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity's selected fragment follows whichever web fragment
        // was resumed last.
        if (mBackHandledInterface != null) {
            mBackHandledInterface!!.setSelectedFragment(this)
        }
    }

    /**
     * Returning true tells the caller the press was consumed by going back in page history.
     */
    fun onBackPressed(): Boolean {

        return if (web.canGoBack()) {
            web.goBack()
            true
        } else {
            false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 必须確保所在Activity实现了BackHandledInterface接口
        if (activity !is BackHandledInterface) {
            throw ClassCastException("it s a pity something went wrong hahaha")
        } else {
            //前面已经进行了检查，所以这里可以直接进行强转，不需要使用as进行安全检查
            this.mBackHandledInterface = activity as BackHandledInterface
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_privilege_card
    }

    protected abstract fun setUrl(): String
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.white).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNewDataInformation()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun getNewDataInformation() {
        // Host and path are concatenated directly, so setUrl must supply its own leading
        // separator.
        weburl = "https://webapp.example" + setUrl()
        web = requireView().findViewById(R.id.webview)
        requireView().findViewById<WebView>(R.id.webview).isVerticalScrollBarEnabled = false
        requireView().findViewById<WebView>(R.id.webview).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = requireView().findViewById<WebView>(R.id.webview).settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        settings.setSupportZoom(true)
        settings.loadsImagesAutomatically = true
        // Pages are always fetched from the network, never from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode needs API 21, so older devices keep the default setting.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        requireView().findViewById<WebView>(R.id.webview).webViewClient = object : MyWebViewClient() {
            override fun finishDork() {

            }

        }
        requireView().findViewById<WebView>(R.id.webview).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.white).init()
        }
        requireView().findViewById<WebView>(R.id.webview).loadUrl(weburl)
    }

}
