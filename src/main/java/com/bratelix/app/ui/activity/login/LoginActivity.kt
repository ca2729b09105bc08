/*
 * Runs the login screen: WeChat authorization through AuthorizeShareService, or a hop to
 * PhoneCodeActivity for phone login, plus a clickable agreement line. A completed WeChat
 * authorization flows into threeLogin, which sends the profile to LoginPresenter and stores the
 * returned token and user ids in Api. It then routes by account state. setAgreement builds the
 * spannable agreement text once in onCreate, and the loading popup is also created there before
 * any listener can reach threeLogin.
 */
package com.bratelix.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.bratelix.app.R
import com.bratelix.app.app.service.AuthorizeShareCallBack
import com.bratelix.app.app.service.AuthorizeShareService
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.MainActivity
import com.bratelix.app.ui.activity.TestActivity
import com.bratelix.app.ui.activity.login.contract.LoginContract
import com.bratelix.app.ui.activity.login.entity.LoginInfoEntity
import com.bratelix.app.ui.activity.login.presenter.LoginPresenter
import com.bratelix.app.view.DrawableCenterTextView
import cn.sharesdk.wechat.friends.Wechat
import org.greenrobot.eventbus.EventBus

class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.3f)
            init()
        }

        // Built before the listeners are set, so threeLogin's show and dismiss calls find it; the
        // ?. calls cover only its null initial value.
        loadingPopupView = XPopup.Builder(this).asLoading("加载中...")

        setAgreement()
        setListener()
    }


    private fun setListener() {
        // 微信登录
        findViewById<DrawableCenterTextView>(R.id.login_wechat).setOnClickListener {


            // Only onComplete acts; error and cancel do nothing, and since the loading popup is
            // shown only inside threeLogin, nothing is left showing.
            authorizeShareService.getAuthorize(Wechat.NAME,object :AuthorizeShareCallBack{
                override fun onComplete(userName: String, userIcon: String, unionid: String, openid: String, gender: String) {
                   // The callback's unionid and openid land in threeLogin's wxUnionId and wxOpenId
                   // in that order; threeLogin then reorders everything into the presenter's
                   // parameter order.
                   threeLogin(userName,userIcon,unionid,openid,gender)
                }
                override fun onError() { }
                override fun onCancel() { }
            })
        }
        findViewById<TextView>(R.id.login_phone).setOnClickListener {
            // The from extra set to login separates this entry from the bind flow started after
            // WeChat login, which passes bind.
            startActivity(Intent(this,PhoneCodeActivity::class.java).putExtra("from","login"))
        }


    }

    /**
     * Null until onCreate builds it.
     */
    var loadingPopupView: LoadingPopupView? = null
    var wxOpenId: String = ""
    var wxUnionId: String = ""
    var wxName: String = ""
    var wxAvatar: String = ""
    var gender: String = ""

   val authorizeShareService by lazy {
       AuthorizeShareService()
   }



    internal fun threeLogin(wxName: String, wxAvatar: String, wxUnionId: String, wxOpenId: String, gender: String) {
        loadingPopupView?.show()
        // The empty string fills the one presenter argument that does not come from the WeChat
        // profile.
        mPresenter.whchatLogin(wxAvatar, gender, wxName, wxOpenId, wxUnionId, "", object : LoginContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(response)) {
                    val dataEntity = response.data2Entity(LoginInfoEntity::class.java)
                    // Token and ids go into Api before routing, whichever branch follows.
                    Api.setToken(dataEntity.token)
                    Api.uid = dataEntity.user.id
                    Api.puid = dataEntity.user.puid
                    val loginPhone = dataEntity.user.loginphone
                    val forceBind = dataEntity.forceBind

                    // Dismissed here on success and separately on failure, so every server
                    // response closes the popup.
                    loadingPopupView?.dismiss()
                    // Three outcomes. No login phone marks a new user, who is sent to bind a
                    // phone. A phone with puid -1 goes to invite-code entry. Otherwise the user
                    // enters MainActivity. forceBind rides along in the first two branches, and
                    // EditAuthCodeActivity uses it to hide its skip button.
                    if (loginPhone.isNullOrEmpty()) {
                        Api.newUser = true
                        this@LoginActivity.startActivity(
                                Intent(this@LoginActivity, PhoneCodeActivity::class.java).putExtra("from", "bind")
                                        .putExtra("forceBind", forceBind)
                        )
                    } else {
                        Api.newUser = false
                        Api.phone = dataEntity.user.loginphone
                        // LoginActivity stays in the back stack in both redirect branches, since
                        // finish runs only in the last one.
                        if (dataEntity.user.puid == -1) {
                            this@LoginActivity.startActivity(
                                    Intent(this@LoginActivity, EditAuthCodeActivity::class.java).putExtra("forceBind", forceBind)
                            )
                        } else {

                            Api.authcode = dataEntity.user.authcode
                            // Posted before MainActivity starts, the same order
                            // EditAuthCodeActivity.bindCode uses.
                            EventBus.getDefault().post("login_success")
                            this@LoginActivity.startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            this@LoginActivity.finish()
                        }
                    }
                } else {
                    loadingPopupView?.dismiss()
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                }
            }
        })
    }


    /**
     * Lazily created; although declared after threeLogin, it is first built on the first login
     * attempt.
     */
    private val mPresenter: LoginPresenter by lazy {
        LoginPresenter()
    }

    /**
     * 设置点击协议的下划线，以及点击事件
     */
    private fun setAgreement() {
        // Every span index below is shifted by this name's length, which assumes the name is
        // substituted ahead of both linked ranges. For example, with a four-character name the
        // first link covers indices 14 to 20 and the second 21 to 27.
        val appName = AppUtils.getAppName()
        val agreementTips = String.format(getString(R.string.agreement_tips), appName)
        val spannableString = SpannableStringBuilder()
        spannableString.append(agreementTips)
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Both links open TestActivity with the same type extra of 6.
                startActivity(Intent(this@LoginActivity, TestActivity::class.java).putExtra("type", 6))
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@LoginActivity, TestActivity::class.java).putExtra("type", 6))
            }
        }
        // 应用点击事件
        spannableString.setSpan(userAgreementSpan, 10 + appName.length, 16 + appName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Also six characters long, starting one index after the first range ends, so one
        // character separates the two links.
        spannableString.setSpan(privacyPolicySpan, 17 + appName.length, 23 + appName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 应用下划线颜色并去除点击事件的下划线
        spannableString.setSpan(object : UnderlineSpan() {
            // Paints the link text in the accent color and turns the underline off, so the range
            // looks highlighted but not underlined. It covers the same indices as the first
            // clickable span.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.public_color_FF4157)
                ds.isUnderlineText = false
            }
        }, 10 + appName.length, 16 + appName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same styling for the second link's range, matching privacyPolicySpan's indices.
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.public_color_FF4157)
                ds.isUnderlineText = false
            }
        }, 17 + appName.length, 23 + appName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // 应用给文本
        findViewById<TextView>(R.id.login_tv_agreement).movementMethod =
                LinkMovementMethod.getInstance()
        // Assigned after the movement method above; without LinkMovementMethod the ClickableSpans
        // would draw but would not react to taps.
        findViewById<TextView>(R.id.login_tv_agreement).text = spannableString
    }


}
