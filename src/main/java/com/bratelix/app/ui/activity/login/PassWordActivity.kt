/*
 * Screen that either sets a first password or changes an existing one, depending on the "type"
 * extra read in setData. setData must run before setListener's button handler fires, because the
 * handler branches on type and from. The handler checks the two text fields, stores the result in
 * passWord and oldPassWord, and passes them to LoginPresenter.edtPwd. The callback parses the
 * reply with SvapiClient and then either finishes toward MainActivity or just closes this screen.
 */
package com.bratelix.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.MainActivity
import com.bratelix.app.ui.activity.login.contract.LoginContract
import com.bratelix.app.ui.activity.login.entity.UserEntity
import com.bratelix.app.ui.activity.login.presenter.LoginPresenter
import com.bratelix.app.view.ClearEditText
import org.greenrobot.eventbus.EventBus

class PassWordActivity : AppCompatActivity() {
    private var loadingPopupView: LoadingPopupView? = null
    internal val mPresenter: LoginPresenter by lazy {
        LoginPresenter()
    }
    var from = ""
    var type = ""
    var puid = -1
    var forceBind = false
    var passWord = "" //新密码
    var oldPassWord = "" //老密码
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_word)
        // Built once here, shown just before the request and dismissed inside the callback, so one
        // instance serves every submit.
        loadingPopupView = XPopup.Builder(this).asLoading("加载中...")

        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.statusBarDarkFont(true, 0.3f)
        mImmersionBar.init()

        setData()
        setListener()
    }

    private fun setData() {
        // getStringExtra yields null when the extra is absent, and Kotlin's toString on null gives
        // "null", so a missing type falls into the change-password branch.
        type = intent.getStringExtra("type").toString()
        from = (intent.getStringExtra("from") as String?).toString()
        // Only "1" selects set mode, which relabels the two fields as new and confirm; any other
        // value labels them old and new.
        if (type == "1") {
            findViewById<TextView>(R.id.pwd_title).text = "设置密码"
            findViewById<TextView>(R.id.tv_pwd_1).text = "新密码"
            findViewById<TextView>(R.id.tv_pwd_1).hint = "请输入密码"
            findViewById<TextView>(R.id.tv_pwd_2).text = "确认密码"
            findViewById<TextView>(R.id.tv_pwd_2).hint = "请再次输入密码"
            puid = intent.getIntExtra("puid", -1)
            forceBind = intent.getBooleanExtra("forceBind", false)
        } else {
            findViewById<TextView>(R.id.pwd_title).text = "修改密码"
            findViewById<TextView>(R.id.tv_pwd_1).text = "旧密码"
            findViewById<TextView>(R.id.tv_pwd_1).hint = "请输入旧密码"
            findViewById<TextView>(R.id.tv_pwd_2).text = "新密码"
            findViewById<TextView>(R.id.tv_pwd_2).hint = "请输入新密码"
        }
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.sub_title_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })

        findViewById<Button>(R.id.btn_pwd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val passwordOne = findViewById<ClearEditText>(R.id.edt_pwd_one)
                    .text.toString().trim()
                // The first field is required in both modes, and the toast reuses that field's
                // hint text, so the message follows the current mode.
                if (passwordOne.length == 0) {
                    ToastUtils.showShort(findViewById<TextView>(R.id.tv_pwd_1).hint.toString())
                    return
                }
                // In set mode both fields must match after trimming, e.g. "abc " and "abc" pass;
                // oldPassWord is not assigned here and keeps its earlier value.
                if (type == "1") {
                    if (passwordOne != findViewById<ClearEditText>(R.id.edt_pwd_two).text.toString()
                            .trim()
                    ) {
                        ToastUtils.showShort("两次设置密码不一致")
                        return
                    }
                    passWord =
                        findViewById<ClearEditText>(R.id.edt_pwd_one).text.toString().trim()
                } else {
                    // In change mode the first field is the old password and the second the new
                    // one; only the second needs a separate empty check.
                    val passwordTwo = findViewById<ClearEditText>(R.id.edt_pwd_two).text.toString()
                    if (passwordTwo.trim().length == 0) {
                        ToastUtils.showShort(findViewById<TextView>(R.id.tv_pwd_2).hint.toString())
                        return
                    }
                    oldPassWord =
                        findViewById<ClearEditText>(R.id.edt_pwd_one).text.toString().trim()
                    passWord =
                        findViewById<ClearEditText>(R.id.edt_pwd_two).text.toString().trim()
                }
                loadingPopupView?.show()
                // type is sent along so the presenter can tell the two modes apart.
                mPresenter.edtPwd(type, passWord, oldPassWord, object : LoginContract.CallBack {
                    override fun returnData(data: String?) {
                        val response = SvapiClient.readResponseObject(data)
                        loadingPopupView?.dismiss()
                        // On success both paths post "login_success"; from "login" also opens
                        // MainActivity, while other callers get a toast and return to the previous
                        // screen.
                        if (SvapiClient.checkSuccess(response)) {
                            val userEntity = response.data2Entity(UserEntity::class.java)
                            if (from == "login") {
                                EventBus.getDefault().post("login_success")
                                startActivity(Intent(this@PassWordActivity, MainActivity::class.java))
                                finish()
                            } else {
                                ToastUtils.showLong("修改密码成功")
                                EventBus.getDefault().post("login_success")
                                finish()
                            }
                        } else {
                            // On failure the message is read from the raw reply and the screen
                            // stays open for another try.
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        }
                    }
                })
            }
        })
    }
}
