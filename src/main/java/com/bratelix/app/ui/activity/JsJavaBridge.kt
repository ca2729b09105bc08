/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. callAndroid reads an
 * integer type code and a JSON string and acts on them: it opens app screens, shares to a WeChat
 * mini program or through ShareSDK, or starts an order payment. callBackAndroid opens a URL in a
 * new WebActivity, and refreshPage posts an EventBus string. Server calls go through one
 * MinePresenter, and their replies are parsed with SvapiClient inside callbacks.
 */
package com.bratelix.app.ui.activity

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.module.constant.Api
import com.bratelix.app.module.constant.Config
import com.bratelix.app.pay.WeiXinPayHelper
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity
import com.bratelix.app.ui.activity.brand.BrandActivity
import com.bratelix.app.ui.activity.mine.AddressActivity
import com.bratelix.app.ui.activity.mine.InviteFriendActivity
import com.bratelix.app.ui.activity.mine.MentorActivity
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.WxPayEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.MyBitmapUtil
import com.bratelix.app.utils.PublicUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

/**
 * mContext is used to build every Intent; activity is used only when type 8 closes the page.
 */
class JsJavaBridge(private val mContext: Context?, val activity: WebActivity?) {
    private val mPresenter: MinePresenter = run {
       MinePresenter()
    }



    /**
     * A blank param leaves jsonObject null, so types 0, 6, 11, 12 and 13 need a non-blank param
     * because they use !!. Malformed JSON or a missing key throws JSONException, and an unmatched
     * type such as 3 does nothing.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun callAndroid(type: Int, param: String) {
        LogUtils.e("type=-= $type param =-= $param")
        var jsonObject : JSONObject? = null
        if (!PublicUtils.isBlank(param)){
            jsonObject = JSONObject(param)
        }
        when (type) {
            0 -> {  /*邀请好友*/
                val auth_code = jsonObject!!.getString("authcode")
                ActivityUtils.startActivity(Intent(mContext, InviteFriendActivity::class.java).putExtra("auth_code",auth_code))

            }
            1 -> { /*收货地址*/
                ActivityUtils.startActivity(Intent(mContext, AddressActivity::class.java).putExtra("from","h5"))
            }
            2 -> { /*商品专题分享*/
                // Type 2 expects id, name and picUrl keys and does nothing when param is blank.
                if (jsonObject != null) {
                    val api = WXAPIFactory.createWXAPI(mContext, Config.WX_APP_ID)

                    val miniProgramObj = WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://mall.example/static/h5/zshop/index.html#/"
                    miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    miniProgramObj.userName = "gh_placeholder";
                    // The mini-program path carries the user's authcode and the goods id, so the
                    // opened page shows that item.
                    miniProgramObj.path = "/pagesB/member/self_goodsinfo?authcode=${Api.authcode}&goodsId=${jsonObject.getString("id")}"
                    val msg = WXMediaMessage(miniProgramObj);

                    msg.title = jsonObject.getString("name")
                    msg.description = "${Api.username}分享商品"

                    var graphicUrl = jsonObject.getString("picUrl")
                    // Picture paths containing "static/image" are treated as relative and get the
                    // image server prefix.
                    if (graphicUrl.contains("static/image")){
                        graphicUrl = "${Config.SERVER_IMG_URL}${graphicUrl}"
                    }

                    val bitmap = MyBitmapUtil.returnBitMap(graphicUrl)
                    val thumb = MyBitmapUtil.drawWXMiniBitmap(bitmap, bitmap.width, bitmap.height)

                    // If isOverSize reports the thumb over 128, it is first zoomed to 300×240;
                    // either way createBitmapThumbnail is given the same limit of 128.
                    if (MyBitmapUtil.isOverSize(thumb, 128)) {
                        msg.thumbData = MyBitmapUtil.createBitmapThumbnail(MyBitmapUtil.zoomImage(thumb, 300.0, 240.0), 128)
                    } else {
                        msg.thumbData = MyBitmapUtil.createBitmapThumbnail(thumb, 128)
                    }
                    // Only the source bitmap is recycled here, after the thumb has been built from
                    // it.
                    bitmap.recycle()
                    val req = SendMessageToWX.Req();
                    req.transaction = "self_goods_info";
                    req.message = msg;
                    // WXSceneSession sends the card to a single chat.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
            }
            // Types 4, 5 and 10 open MainActivity with the position extras 4, 2 and 0.
            4 -> ActivityUtils.startActivity(Intent(mContext, MainActivity::class.java).putExtra("position",4))
            5 -> ActivityUtils.startActivity(Intent(mContext, MainActivity::class.java).putExtra("position",2))
            6 -> orderPay(jsonObject!!.getInt("id"))
            7 -> if (jsonObject != null) ActivityUtils.startActivity(Intent(mContext, MentorActivity::class.java)
                    .putExtra("wx_code", jsonObject.getString("PWechatNumber"))
                    .putExtra("nick_name", jsonObject.getString("PWechatName"))
                    .putExtra("avatar", jsonObject.getString("PheadImg")))
            // Type 8 closes the hosting page, and only when an activity was passed in.
            8 -> if (activity != null) ActivityUtils.finishActivity(activity)
            // Type 9 needs url, title, dec and imgs; a blank param shows a share-failed toast
            // instead.
            9 -> if (jsonObject != null){
                val url = jsonObject.getString("url")
                val title = jsonObject.getString("title")
                val dec = jsonObject.getString("dec")
                var imgs = jsonObject.getString("imgs")
                showShare(Wechat.NAME, url, title, dec, imgs)
            }else{
               ToastUtils.showShort("分享失败")
            }/*分享给微信好友*/
            10 -> ActivityUtils.startActivity(Intent(mContext, MainActivity::class.java).putExtra("position",0))/*回主页*/
            11 -> {
                val h5_url =jsonObject!!.getString("url")
                ActivityUtils.startActivity(Intent(mContext, WebActivity::class.java).putExtra("h5_url", h5_url))
            }
            12 ->{
                val taskId =jsonObject!!.getString("taskId")
                val i = Intent(mContext, BrandActivity::class.java)
                    .putExtra("from","h5")
                    .putExtra("taskId",taskId)
                ActivityUtils.startActivity(i)
            }
            13 ->{

                val ids =jsonObject!!.getString("ids")
                val intent = Intent(mContext, TabBaoGoodDetailActivity::class.java)
                    .putExtra("id",ids)
                    .putExtra("activeType","0")
                ActivityUtils.startActivity(intent)
            }
        }
    }

    @JavascriptInterface
    fun callBackAndroid(h5Url: String) {
        LogUtils.e("h5======-----$h5Url")
        // Each call opens a new WebActivity, which stacks on top of the current one.
        ActivityUtils.startActivity(Intent(mContext, WebActivity::class.java).putExtra("h5_url", h5Url));
    }

    @JavascriptInterface
    fun refreshPage() {
        // Subscribers match on the literal string "finish_refresh".
        EventBus.getDefault().post("finish_refresh")
    }

    /**
     * Asks the server to pay the order. On success the reply is turned into a WxPayEntity and
     * passed to WeiXinPayHelper; otherwise the message field is shown in a toast.
     */
    private fun orderPay(order_id: Int) {
        getMPresenter().orderPay(order_id,object : MineContract.CallBack{
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(response)) {
                    val entity  = response.data2Entity(WxPayEntity::class.java)
                    WeiXinPayHelper.toPay(mContext,entity)
                } else {
                    // The failed reply is read again as a string response so its msg can be shown.
                    val response1 = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response1.msg)
                }
            }
        })
    }

    /**
     * Shares a web page link with a title, text and image URL to the platform named by platform,
     * and logs errors or toasts on completion.
     */
    private fun showShare(platform: String, url: String, titles: String, text: String, imgs: String) {
        val sp: Platform.ShareParams = Platform.ShareParams();
        sp.setTitle(titles);
        sp.shareType = Platform.SHARE_WEBPAGE;
        sp.setUrl(url);

        sp.text = text;
        sp.imageUrl = imgs
        val pp = ShareSDK.getPlatform(platform);
        pp.platformActionListener = object : PlatformActionListener {
            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                LogUtils.e("平台对象:$platform   当前的动作:$i  异常信息:$throwable")
            }

            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                ToastUtils.showShort("分享成功")
            }

            override fun onCancel(platform: Platform?, i: Int) {
            }
        }
        pp.share(sp)
            // shareLottery runs right after share is started, not in onComplete, so it runs
            // whatever the share outcome.
            shareLottery()
    }
    /**
     * Reports the share to the server; on success it posts "web_refresh" so a subscriber can
     * reload, otherwise it shows the reply's message.
     */
    private fun shareLottery() {
        getMPresenter().shareLottery(object : MineContract.CallBack{
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseString(data)
                if (SvapiClient.checkSuccess(response)) {
                    EventBus.getDefault().post("web_refresh")

                } else {

                    ToastUtils.showShort(SvapiClient.readResponseMsg(data))
                }
            }
        })
    }
    private fun getMPresenter(): MinePresenter {
        return mPresenter
    }



}
