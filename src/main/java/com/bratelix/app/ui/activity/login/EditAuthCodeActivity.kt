/*
 * Collects a six-character invite code after login and binds it to the account through
 * LoginPresenter, then opens MainActivity. The launching intent's forceBind extra decides whether
 * a skip button is offered. Skipping asks the presenter for a root code and binds that code
 * instead. Both paths end in bindCode, which on success posts the login_success event on EventBus,
 * starts MainActivity and finishes, and on failure shows the server message as a long toast.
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
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.MainActivity
import com.bratelix.app.ui.activity.login.contract.LoginContract
import com.bratelix.app.ui.activity.login.presenter.LoginPresenter
import com.bratelix.app.view.CodeEditText
import org.greenrobot.eventbus.EventBus

class EditAuthCodeActivity : AppCompatActivity() {

    /**
     * Read from the launching intent in setData; when true the skip path is hidden, so the user
     * must type a code to continue.
     */
    var forceBind = false
    /**
     * Created on first use; the same presenter instance serves the root-code request and every
     * bind call.
     */
    private val mPresenter: LoginPresenter by lazy {
        LoginPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_auth_code)

        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.3f)
            init()
        }

        setData()
    }

    private fun setData() {
        // A missing extra defaults to false, so the skip button stays visible unless the caller
        // passes true.
        forceBind = intent.getBooleanExtra("forceBind", false)
        if (forceBind) {
            findViewById<TextView>(R.id.btn_skip_code).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.btn_skip_code).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.sub_title_back).setOnClickListener {
            finish()
        }


        findViewById<CodeEditText>(R.id.edt_auth_code).run {
            // Restyles the save button on each reported change: white text on the highlighted
            // shape exactly when the length is 6, grey otherwise. The button stays clickable
            // either way, so the click handler repeats the length check.
            this.setOnTextFinishListener { s, length ->
                if (length == 6) {
                    this@EditAuthCodeActivity.findViewById<Button>(R.id.btn_save_code).setTextColor(getColor(R.color.white))
                    this@EditAuthCodeActivity.findViewById<Button>(R.id.btn_save_code).background =
                        getDrawable(R.drawable.shape_btn_ff4974_123)
                } else {
                    this@EditAuthCodeActivity.findViewById<Button>(R.id.btn_save_code).setTextColor(getColor(R.color.public_color_999999))
                    this@EditAuthCodeActivity.findViewById<Button>(R.id.btn_save_code).background =
                        getDrawable(R.drawable.shape_btn_dbdbdb_123)
                }
            }
        }


        findViewById<Button>(R.id.btn_save_code).setOnClickListener {
            // Trimmed before checking, so surrounding spaces neither count toward the six
            // characters nor reach the server.
            val authCode = findViewById<CodeEditText>(R.id.edt_auth_code).text.toString().trim()
            // Empty input and a wrong length get different short toasts; only a six-character code
            // reaches bindCode, so for example "12345" stops at the length check.
            if (authCode.isNotEmpty()) {
                if (authCode.length != 6) {
                    ToastUtils.showShort("请填写正确的邀请码")
                } else {
                    bindCode(authCode)
                }
            } else {
                ToastUtils.showShort("请填写邀请码")
            }
        }

        findViewById<TextView>(R.id.btn_skip_code).setOnClickListener {
            mPresenter.getRootCode(object : LoginContract.CallBack {
                override fun returnData(data: String?) {
                    // Binds the code carried in the response's stringData, so a successful skip
                    // ends in the same bind-and-enter path as a typed code.
                    if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))) {
                        bindCode(SvapiClient.readResponseString(data).stringData)
                    } else {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                    }
                }

            })
        }
    }


    /**
     * Shared by the save and skip paths. On success the event is posted before MainActivity starts
     * and this screen finishes; on failure the screen stays open with the server's message.
     */
    fun bindCode(code: String) {
        mPresenter.bindCode(code, object : LoginContract.CallBack {
            override fun returnData(data: String?) {
                if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))) {
                    EventBus.getDefault().post("login_success")
                    startActivity(Intent(this@EditAuthCodeActivity, MainActivity::class.java))
                    finish()
                } else {
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                }
            }
        })
    }

}
