/*
 * Hosts one web page in a WebView and exposes an "androidJs" bridge through which the page asks
 * for reward actions. Some bridge methods first play a rewarded video through watchVideo and call
 * requestFunction only when the video completes, while others call it directly. requestFunction
 * sends the action type to MinePresenter and shows a reward message unless mode is nonzero. When a
 * page with the same scheme, host and port as weburl starts loading, the stored token and a fixed
 * value are set as window globals. setData assigns weburl before any page loads, which isOwnPage
 * needs.
 */
package com.bratelix.app.web_view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import butterknife.ButterKnife

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.meiqia.meiqiasdk.util.MQUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.mine_module.presenter.MineContract
import com.bratelix.app.mine_module.presenter.MinePresenter
import com.bratelix.app.module.unique.getSignInToReceiveAGift
import com.bratelix.app.module.unique.ConstantApiKt.showTip
import com.bratelix.app.utils.AndroidJs
import com.bratelix.app.utils.PreferUtils

import kotlinx.android.synthetic.main.web_view.*

class WebView33 : BaseActivity() {

    override fun getContainerView(): Int {
        return R.layout.web_view
    }

    private var weburl: String? = null

    @RequiresApi(Build.VERSION_CODES.O)
    override fun setData() {
        ButterKnife.bind(this)
        setHeadVisibility(View.GONE)

        weburl = "http://app.example/signin/#/"
        webview.setVerticalScrollBarEnabled(false)
        val webSettings = webview!!.settings
        webSettings.setDomStorageEnabled(true)
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The ad loader is created once here and shared by every bridge method that plays a video.
        val mTTAdNative =  TTAdSdk.getAdManager().createAdNative(this)
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this)
        //兼容https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // On opening, a searchClipboard request runs with mode -1, so no reward message is shown
        // for it.
        if (getSignInToReceiveAGift("searchClipboard")) {
            requestFunction("searchClipboard", -1)
        }

        // 页面开始加载时把登录 token 注入网页（仅限本应用页面）
        webview.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The token is injected only when isOwnPage matches, so pages on another host,
                // scheme or port never get it.
                if (isOwnPage(url)) {
                    val token = PreferUtils.getString(applicationContext, "token")

                    // evaluateJavascript exists only from API 19; older versions run the same
                    // assignments through javascript: URLs.
                    if (Build.VERSION.SDK_INT >= 19) {
                        webview.evaluateJavascript("window.iOSInfo = '$token';", null)
                        webview.evaluateJavascript("window.dbInfo = 'wikrptwu';", null)
                    } else {
                        webview.loadUrl("javascript:window.iOSInfo = '$token';")
                        webview.loadUrl("javascript:window.dbInfo = 'wikrptwu';")
                    }
                }

                super.onPageStarted(view, url, favicon)
            }

        })
        webview?.loadUrl(this.weburl!!)
        webview?.addJavascriptInterface(object : AndroidJs(applicationContext, this@WebView33) {
            @JavascriptInterface
            fun signVideoFloat(data: String) {

                // The reward request runs only from onVideoComplete, so closing or skipping the ad
                // early requests nothing.
                watchVideo(mTTAdNative){
                    requestFunction("signVideoFloat")
                }
            }

            @JavascriptInterface
            fun lookVideo() {
                watchVideo(mTTAdNative){
                    requestFunction("lookVideo")
                }
            }

            @JavascriptInterface
            fun videoFloat() {
                watchVideo(mTTAdNative){
                    requestFunction("videoFloat")
                }

            }

            @JavascriptInterface
            fun integralFloat() {
                watchVideo(mTTAdNative){
                    requestFunction("integralFloat")
                }
            }

            @JavascriptInterface
            fun bindingPhone() {
                val mobile: String = PreferUtils.getString(this@WebView33.getContext(), "mobile")

                // The request is sent only when a mobile number is stored; otherwise the call does
                // nothing.
                if (mobile.length > 0) {
                    requestFunction("bindingPhone")
                }
            }

            @JavascriptInterface
            fun searchClipboard() {
                requestFunction("searchClipboard")
            }
        }, "androidJs")


    }

    private fun isOwnPage(url: String?): Boolean {
        val base = weburl ?: return false
        val target = Uri.parse(url ?: return false)
        val origin = Uri.parse(base)
        return origin.host != null &&
                target.scheme.equals(origin.scheme, true) &&
                target.host.equals(origin.host, true) &&
                target.port == origin.port
    }

    // Loads a vertical rewarded video, shows it on the UI thread once loaded, and runs dorkCall
    // only when playback completes.
    fun watchVideo(mTTAdNative: TTAdNative, dorkCall:()->Unit) {
        //创建激励回调，完成激励逻辑
        mTTAdNative.loadRewardVideoAd(
                AdSlot.Builder()
                        .setCodeId("YOUR_REWARD_CODE_ID")
                        .setRewardName("葵籽") //奖励的名称
                        .setExpressViewAcceptedSize(500f, 500f) //期望模板广告view的size,单位dp
                        .setMediaExtra("media_extra") //用户透传的信息，可不传
                        .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .build(), object : TTAdNative.RewardVideoAdListener {

                    override fun onError(code: Int, message: String) {
                        // A load error only shows the message as a tip, and dorkCall is not run.
                        showTip(message)
                    }

                    //视频广告加载后，视频资源缓存到本地的回调
                    override fun onRewardVideoCached() {
                    }

                    //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放视频广告，不代表视频素材已经下载完成
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        runOnUiThread {
                            //在获取到广告后展示
                            ad?.showRewardVideoAd(this@WebView33, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                        }


                        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {}
                            override fun onAdVideoBarClick() {}
                            override fun onAdClose() {
                                // Closing the ad reloads the page. WebView calls must run on the
                                // UI thread, so the reload is posted there.
                                runOnUiThread { webview.reload() }
                            }

                            override fun onVideoComplete() {

                                dorkCall()
                            }

                            override fun onVideoError() {}
                            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {}
                            override fun onSkippedVideo() {}
                        })
                    }
                })
    }

    // With mode 0, the default, the reward_arrives message is shown when the presenter returns
    // data. Any other mode, such as -1 from setData, stays silent. The returned data itself is not
    // read.
    fun requestFunction(type: String, mode: Int = 0) {
        //领取积分
        MinePresenter().signInToReceiveAGift(type, object : MineContract.CallBack {
            override fun returnData(data: String) {
                if (mode == 0) {
                    MQUtils.show(applicationContext, getString(R.string.reward_arrives))
                }
            }
        })

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // The back key first steps back through the WebView's history, and the activity handles it
        // only when there is no page left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview!!.canGoBack()) {
            webview?.goBack() //goBack()表示返回webView浏览器的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onDestroy() {
        if (webview != null) {
            // A blank page is loaded and the history cleared, then the view is removed from its
            // parent before destroy(), so the layout no longer holds the destroyed WebView.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webview.clearHistory()
            val parent = webview.parent as ViewGroup
            parent.removeView(webview)
            webview.destroy()
        }
        super.onDestroy()
    }
}
