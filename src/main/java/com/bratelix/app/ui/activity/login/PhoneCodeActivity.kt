/*
 * Runs the phone-number sign-in screen, which works in three modes: SMS-code login, password
 * login, or binding a phone when started with from = "bind". Each click on the get-code or login
 * button first copies the trimmed phone input into the phone field via isPhone(). It then hands
 * phone, code or password to LoginPresenter, whose JSON reply is unpacked with SvapiClient and, on
 * success, stored through the Api setters before the next screen opens. A code login for an
 * unregistered number falls through to WeChat authorization and then threeLogin(). The shared
 * loading popup is shown before each request and dismissed in each callback or early return, and a
 * 60-second CountDownTimer locks the get-code button after a code is sent.
 */
package com.bratelix.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import cn.sharesdk.wechat.friends.Wechat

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
import com.bratelix.app.ui.activity.login.contract.LoginContract
import com.bratelix.app.ui.activity.login.entity.LoginInfoEntity
import com.bratelix.app.ui.activity.login.entity.UserEntity
import com.bratelix.app.ui.activity.login.presenter.LoginPresenter
import com.bratelix.app.utils.PublicUtils

import kotlinx.android.synthetic.main.activity_login_phone.*

import org.greenrobot.eventbus.EventBus

//手机登录验证码界面
class PhoneCodeActivity : AppCompatActivity() {

    //是否强制绑定
    var forceBind: Boolean = false

    /**
     * True while the password form (group2) is shown; tv_change_login flips it, and the login
     * button reads it to choose pwdLogin() over phoneLogin().
     */
    var isPwd: Boolean = false
    /**
     * Created in setData(); it is nullable, so the ?. calls do nothing before then. The same
     * instance is reused for every request on this screen.
     */
    private var loadingPopupView: LoadingPopupView? = null
    /**
     * Holds the running resend countdown so onDestroy() can cancel it; each successful code
     * request replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created on first use by getWxInfo(), which runs only when a code login reports an
     * unregistered user.
     */
    val authorizeShareService: AuthorizeShareService by lazy { AuthorizeShareService() }
    private val mPresenter: LoginPresenter by lazy { LoginPresenter() }

    /**
     * Mode taken from the intent extra; "bind" selects binding, and any other value selects login.
     */
    var from: String = ""
     var type: String = ""

     /**
      * Filled by isPhone() at each click, so requests use the phone text as it was at that click.
      */
     var phone: String = ""
     /**
      * Filled by isCode() just before a code login or bind request.
      */
     var code: String = ""
     /**
      * Filled by pwdLogin() from the trimmed password input.
      */
     var pwd: String = ""

    /**
     * False while the resend countdown is ticking; true before the first request and after
     * onFinish().
     */
    var isGetCode = true

    /**
     * Set in the get-code click handler just before getCode_2() reads it.
     */
    var typeCode = "" //绑定时为5，否则为1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_phone)

        // White status bar with dark icons; fitsSystemWindows keeps the layout below the bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.3f)
            .init()

        setData()
    }

    /**
     * Wires the listeners first, then sets the title and the mode toggle from the intent extras.
     */
    private fun setData() {
        setListener()
        loadingPopupView = XPopup.Builder(this).asLoading("加载中...")

        // Calling toString() on a missing extra gives the text "null", which matches no case below
        // and so behaves as login.
        from = intent.getStringExtra("from").toString()
        forceBind = intent.getBooleanExtra("forceBind", false)
        // Bind mode hides the password toggle, so binding always uses an SMS code.
        when (from) {
            "bind" -> {
                phone_title.text = "绑定手机号"
                tv_change_login.visibility = View.GONE
            }
            else -> {
                phone_title.text = "验证码登录"
                tv_change_login.visibility = View.VISIBLE
            }
        }

        // Runs after setListener(); setOnClickListener makes a view clickable, and this line then
        // applies the isGetCode state, which is true on first display.
        btn_get_code.isClickable = isGetCode
    }

    private fun setListener() {
        sub_title_back.setOnClickListener {
            finish()
        }

        // Swaps between the code form (group) and the password form (group2). The toggle label
        // names the mode you would switch to; for example, in password mode it reads 验证码登录.
        tv_change_login.setOnClickListener {
            if (isPwd) {
                isPwd = false
                tv_change_login.text = "密码登录"
                phone_title.text = "验证码登录"
                group.visibility = View.VISIBLE
                group2.visibility = View.GONE
            } else {
                isPwd = true
                tv_change_login.text = "验证码登录"
                phone_title.text = "密码登录"
                group.visibility = View.GONE
                group2.visibility = View.VISIBLE
            }
        }

        // Only restyles btn_login: exactly 6 characters gives the active colors, and any other
        // length gives the grey ones. The button stays clickable either way, and the click handler
        // does its own checks.
        edt_login_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    btn_login.setTextColor(getColor(R.color.white))
                    btn_login.background = getDrawable(R.drawable.shape_btn_ff4974_123)
                } else {
                    btn_login.setTextColor(getColor(R.color.public_color_999999))
                    btn_login.background = getDrawable(R.drawable.shape_btn_dbdbdb_123)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                }
            }

        })
        // Same restyling for the password field, which turns active as soon as it holds any
        // character. After a mode switch, whichever watcher fired last decides how the button
        // looks.
        login_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    btn_login.setTextColor(getColor(R.color.white))
                    btn_login.background = getDrawable(R.drawable.shape_btn_ff4974_123)
                } else {
                    btn_login.setTextColor(getColor(R.color.public_color_999999))
                    btn_login.background = getDrawable(R.drawable.shape_btn_dbdbdb_123)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                }
            }

        })


        // isPhone() both validates and stores the phone that getCode_2() sends; an empty field
        // stops here with a toast.
        btn_get_code.setOnClickListener {
            if (!isPhone()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            typeCode = when (from) {
                "bind" -> "5"
                else -> "1"
            }
            getCode_2()
        }

        // Shows the loading popup before dispatch; each branch below dismisses it itself when its
        // own input check fails.
        btn_login.setOnClickListener {

            if (!isPhone()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }

            when (from) {
                "bind" -> {
                    loadingPopupView?.show()
                    bindPhone()
                }
                else -> {
                    loadingPopupView?.show()
                    if (isPwd) {
                        pwdLogin()
                    } else {
                        phoneLogin()
                    }
                }
            }
        }
    }

    /**
     * Starts the 60-second resend lock; it is called only after the server accepts a code request.
     */
    private fun Timer() {
        countDownTimer = object : CountDownTimer(60000, 1000) {
            // Restores the active look and clickability once 60 s have passed.
            override fun onFinish() {
                isGetCode = true
                btn_get_code.setTextColor(getColor(R.color.public_color_FF4157))
                btn_get_code.background = getDrawable(R.drawable.shape_4157_80_alpha)
                btn_get_code.text = "获取验证码"
                btn_get_code.isClickable = true
            }

            // Runs about once a second, including once right at start. The label shows whole
            // seconds left; for example, 42500 ms remaining is shown as 42秒后重发. Each tick keeps
            // the button non-clickable.
            override fun onTick(millisUntilFinished: Long) {
                isGetCode = false
                btn_get_code.isClickable = false

                btn_get_code.setTextColor(getColor(R.color.public_color_999999))
                btn_get_code.background = getDrawable(R.drawable.shape_f0f0f0_80)
                btn_get_code.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }.start()
    }

    /**
     * Sends typeCode and phone, both set by the click handler just before. The server message is
     * toasted on success and on failure alike; only success starts the countdown.
     */
    private fun getCode_2() {
        loadingPopupView?.show()
        mPresenter.getSmsCode(typeCode, phone, object : LoginContract.CallBack {
            override fun returnData(body_Json: String?) {
                loadingPopupView?.dismiss()
                SvapiClient.readResponseString(body_Json).apply {
                    if (SvapiClient.checkSuccess(this)) {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(body_Json))
                        Timer()
                    } else {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(body_Json))
                    }
                }
            }

        })
    }


    /**
     * Binds the phone using the SMS code. On success it stores the returned token and authcode,
     * and it replaces the stored phone only with a non-blank one. It then opens
     * EditAuthCodeActivity with the forceBind flag this screen received, and this activity stays
     * open beneath it.
     */
    private fun bindPhone() {
        // The click handler already showed the popup, so this early return must dismiss it.
        if (!isCode()) {
            loadingPopupView?.dismiss()
            ToastUtils.showShort("请输入验证码")
            return
        }
        mPresenter.bindPhone(phone, code, object : LoginContract.CallBack {
            override fun returnData(body_Json: String?) {
                SvapiClient.readResponseObject(body_Json).apply {
                    // Dismissed before the success check so both outcomes clear it.
                    loadingPopupView?.dismiss()
                    if (SvapiClient.checkSuccess(this)) {
                        val userEntity: UserEntity = data2Entity(UserEntity::class.java)

                        Api.setToken(userEntity.token)
                        Api.setAuthcode(userEntity.authcode)
                        userEntity.loginphone?.let {
                            if (!PublicUtils.isBlank(userEntity.loginphone)) {
                                Api.setPhone(userEntity.loginphone)
                            }
                        }
                        startActivity(
                            Intent(this@PhoneCodeActivity, EditAuthCodeActivity::class.java)
                                .putExtra("forceBind", forceBind)
                        )

                    } else {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(body_Json))

                    }
                }
            }

        })
    }

    /**
     * Logs in with phone and SMS code. A success stores the full profile through Api and routes on
     * puid. A failure whose message is exactly 用户未注册 marks the user as new and moves on to WeChat
     * authorization instead of showing the message.
     */
    private fun phoneLogin() {
        if (!isCode()) {
            loadingPopupView?.dismiss()
            ToastUtils.showShort("请输入验证码")
            return
        }
        mPresenter.phoneLogin(code, phone, object : LoginContract.CallBack {
            override fun returnData(body_Json: String?) {
                SvapiClient.readResponseObject(body_Json).apply {
                    loadingPopupView?.dismiss()
                    if (SvapiClient.checkSuccess(this)) {
                        val loginInfoEntity: LoginInfoEntity =
                                data2Entity(LoginInfoEntity::class.java)
                        Api.setUid(loginInfoEntity.user.id)
                        Api.setToken(loginInfoEntity.token)
                        loginInfoEntity.user.appopenid?.let {
                            Api.setOpenid(loginInfoEntity.user.appopenid)
                        }
                        Api.setUsername(loginInfoEntity.user.username)
                        Api.setAvatar(loginInfoEntity.user.avatar)
                        Api.setGender(loginInfoEntity.user.gender)
                        Api.setAuthcode(loginInfoEntity.user.authcode)
                        loginInfoEntity.user.loginphone?.let {
                            if (!PublicUtils.isBlank(it)) {
                                Api.setPhone(loginInfoEntity.user.loginphone)
                            }
                        }



                        // A puid of -1 sends the user to EditAuthCodeActivity, passing the
                        // forceBind from the response rather than this screen's field; this screen
                        // is not finished on that path.
                        if (loginInfoEntity.user.puid == -1) {
                            startActivity(
                                Intent(
                                    this@PhoneCodeActivity,
                                    EditAuthCodeActivity::class.java
                                ).putExtra(
                                    "forceBind",
                                    loginInfoEntity.forceBind
                                )
                            )
                        } else {
                            // Posted before MainActivity starts; subscribers to the plain string
                            // "login_success" on the default bus receive it.
                            EventBus.getDefault().post("login_success")
                            startActivity(
                                Intent(
                                    this@PhoneCodeActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        }


                    } else {

                        val str = SvapiClient.readResponseMsg(body_Json)
                        // Exact text match on the server message; any other failure is only
                        // toasted.
                        if (str == "用户未注册") {
                            // Stored before authorization begins, so the flag stays set even if
                            // the user then cancels WeChat.
                            Api.setNewUser(true)
                            getWxInfo()
                        } else {
                            ToastUtils.showLong(str)
                        }
                    }
                }

            }

        })
    }

    /**
     * 拉起微信授权登录
     */
    private fun getWxInfo() {
        // Shown again here because phoneLogin() dismissed it before branching; each of the three
        // callbacks below dismisses it.
        loadingPopupView?.show()

        authorizeShareService.getAuthorize(Wechat.NAME, object : AuthorizeShareCallBack {
            override fun onComplete(
                userName: String,
                userIcon: String,
                unionid: String,
                openid: String,
                gender: String
            ) {
                // Dismissed first; threeLogin() then shows it again for its own request.
                loadingPopupView?.dismiss()

                threeLogin(userName, userIcon, unionid, openid, gender)
            }

            override fun onError() {
                loadingPopupView?.dismiss()
            }

            override fun onCancel() {
                loadingPopupView?.dismiss()
            }

        })
    }


    /**
     * 第三方登录
     */
    fun threeLogin(
        wxName: String, //string用户昵称
        wxAvatar: String, //string用户头像
        wxUnionId: String, //string唯一用户id
        wxOpenId: String, //string微信openid
        gender: String
    ) {
        // Sends the WeChat profile together with the phone from the last isPhone() call.
        loadingPopupView?.show()


        mPresenter.whchatLogin(
            wxAvatar,
            gender,
            wxName,
            wxOpenId,
            wxUnionId,
            phone,
            object : LoginContract.CallBack {
                override fun returnData(body_Json: String?) {
                    SvapiClient.readResponseObject(body_Json).apply {
                        // On success it stores token, uid, puid and authcode (plus a non-blank
                        // phone), but not the name, avatar or gender that the other logins store,
                        // and then opens PassWordActivity.
                        if (SvapiClient.checkSuccess(this)) {
                            val loginInfoEntity: LoginInfoEntity = data2Entity(LoginInfoEntity::class.java)
                            Api.setToken(loginInfoEntity.token)
                            Api.setUid(loginInfoEntity.user.id)
                            Api.setPuid(loginInfoEntity.user.puid)
                            Api.setAuthcode(loginInfoEntity.user.authcode)
                            loginInfoEntity.user.loginphone?.let {
                                if (!PublicUtils.isBlank(loginInfoEntity.user.loginphone)) {
                                    Api.setPhone(loginInfoEntity.user.loginphone)
                                }
                            }

                            // Local copy from the response; inside this block it shadows the class
                            // field of the same name.
                            val forceBind = loginInfoEntity.forceBind
                            loadingPopupView?.dismiss()
                            // Extras are puid and forceBind from the response, type "1" and from
                            // "login"; this screen is not finished here.
                            startActivity(Intent(this@PhoneCodeActivity, PassWordActivity::class.java)
                                    .putExtra("puid",loginInfoEntity.user.puid).putExtra("forceBind",forceBind).putExtra("type","1").putExtra("from","login"))
                        } else {
                            loadingPopupView?.dismiss()
                            ToastUtils.showLong(SvapiClient.readResponseMsg(body_Json))
                        }
                    }
                }

            })
    }

    //密码登录
    private fun pwdLogin() {
        // Password mode needs only phone and password; the code field is not read.
        pwd = login_pwd.text.toString().trim()
        if (pwd.isEmpty()) {
            loadingPopupView?.dismiss()
            ToastUtils.showShort("请输入密码")
            return
        }
        // On success it stores the same profile fields as phoneLogin(), then always goes to
        // MainActivity without checking puid.
        mPresenter.pwdLogin(phone, pwd, object : LoginContract.CallBack {
            override fun returnData(body_Json: String?) {
                SvapiClient.readResponseObject(body_Json).apply {
                    loadingPopupView?.dismiss()
                    if (SvapiClient.checkSuccess(this)) {
                        val loginInfoEntity: LoginInfoEntity =
                                data2Entity(LoginInfoEntity::class.java)
                        Api.setUid(loginInfoEntity.user.id)
                        Api.setToken(loginInfoEntity.token)
                        loginInfoEntity.user.appopenid?.let {
                            Api.setOpenid(loginInfoEntity.user.appopenid)
                        }
                        Api.setUsername(loginInfoEntity.user.username)
                        Api.setAvatar(loginInfoEntity.user.avatar)
                        Api.setGender(loginInfoEntity.user.gender)
                        Api.setAuthcode(loginInfoEntity.user.authcode)
                        loginInfoEntity.user.loginphone?.let {
                            if (!PublicUtils.isBlank(it)) {
                                Api.setPhone(loginInfoEntity.user.loginphone)
                            }
                        }

                        EventBus.getDefault().post("login_success")
                        startActivity(Intent(this@PhoneCodeActivity, MainActivity::class.java))
                        finish()

                    } else {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(body_Json))
                    }
                }

            }

        })
    }

    /**
     * Has a side effect: it refreshes the phone field, so each caller sends the number as typed at
     * that moment. Only emptiness is checked.
     */
    private fun isPhone(): Boolean {
        phone = edt_login_phone.text.toString().trim()
        return phone.isNotEmpty()
    }

    /**
     * Overwrites code with the trimmed input. phoneLogin() and bindPhone() call this before they
     * send the code.
     */
    private fun isCode(): Boolean {
        code = edt_login_code.text.toString().trim()
        return code.isNotEmpty()

    }

    /**
     * Cancelling stops pending onTick and onFinish calls from touching views after the activity is
     * gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
