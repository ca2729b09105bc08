/*
 * Runs a ShareSDK login for the named platform and reports the outcome through an
 * AuthorizeShareCallBack. getAuthorize clears any stored account, installs a listener, and then
 * asks for the user profile unless the platform already reports a valid authorization. On success,
 * the listener reads the platform's stored data and copies the identity fields into the shared Api
 * fields. It then passes the same values to the callback.
 */
package com.bratelix.app.app.service

import android.content.Context
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.module.constant.Api
import java.util.HashMap
import org.json.JSONObject

class AuthorizeShareService {
    private  var context:Context? = null
    /** 获取授权信息,保存到Api并回调  */
     fun getAuthorize(platform:String,callBack:AuthorizeShareCallBack){
        val mPlatform: Platform = ShareSDK.getPlatform(platform)
        mPlatform.removeAccount(true)
        mPlatform.SSOSetting(false)
        mPlatform.setPlatformActionListener(object : PlatformActionListener{
            override fun onComplete(platforms: Platform, action: Int, map: HashMap<String, Any>?) {
                val db = platforms.getDb()
                val strJson = platforms.getDb().exportData()
                // exportData is parsed as JSON. getString throws JSONException if openid, unionid
                // or gender is absent, and in that case neither Api nor the callback is updated.
                val jsonObject = JSONObject(strJson.toString())
                LogUtils.i("wechat====", platforms.getDb().exportData())
                //通过DB获取各种数据
                val wxOpenId: String = jsonObject.getString("openid")
                val wxUnionId: String = jsonObject.getString("unionid")
                val wxName: String = db.getUserName() //昵称
                val wxAvatar: String = db.getUserIcon() //头像
                val gender: String = jsonObject.getString("gender")
                // The Api fields are filled before onComplete runs, so the callback can already
                // read them.
                Api.openid = wxOpenId
                Api.username = wxName
                Api.avatar = wxAvatar
                Api.gender = gender
                Api.unionid = wxUnionId
                callBack.onComplete(wxName, wxAvatar, wxUnionId, wxOpenId, gender)
            }
            override fun onCancel(platform: Platform?, action: Int) {
                callBack.onCancel()
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                // Throwable.toString appends ": message" when a message exists. So this equality
                // matches only an exception of that class with no message.
                if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
                    //提示微信客户端不可用
                    ToastUtils.showLong(StringUtils.getString(R.string.ssdk_wechat_client_inavailable))
                }
                // onError reaches the callback whether or not the toast was shown.
                callBack.onError()

            }
        })

        //判断微信是否安装
        val isInstalled: Boolean = mPlatform.isClientValid()

        //判断微信是否登录并授权
        val auth: Boolean = mPlatform.isAuthValid()
        // When the platform already holds a valid authorization, only a toast appears and no
        // callback method is called.
        if (auth) {
            ToastUtils.showShort("已经授权过了")
        } else {
            // Starts authorization and the profile fetch; the result arrives through the listener
            // set above.
            mPlatform.showUser(null)
        }
    }



}
