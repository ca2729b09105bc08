/*
 * Collects the details for binding a withdrawal account, sends an SMS code and submits the
 * binding. Two intent extras shape the screen: band_type picks the account label, and band_method
 * (default 2) is sent back unchanged, with 3 also prefilling the fields from a serialized Info.
 * The code button calls getCode, and it starts a 60-second countdown only if the phone field is
 * not empty. Save checks the fields in a fixed order before calling MinePresenter. onDestroy
 * cancels any running countdown.
 */
package com.bratelix.app.ui.activity.mine

import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.login.contract.LoginContract
import com.bratelix.app.ui.activity.login.presenter.LoginPresenter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.WithdrawEnableEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.view.ClearEditText

/**
 * 提现绑定页面
 */
class WithdrawBandActivity : BaseActivity() {

    /**
     * Lazy, so each presenter is created on its first use.
     */
    private val mPresenter: MinePresenter by lazy {
        MinePresenter()
    }
    private val lPresenter: LoginPresenter by lazy {
        LoginPresenter()
    }

    /**
     * -1 marks a missing extra. Like any value other than 1 or 2, it shows the bank-card label.
     */
    private var bandType = -1
    private var bandMethod = 2

    override fun getContainerView(): Int {
        return R.layout.activity_withdraw_band
    }

    override fun setData() {
        setMiddleTitle("绑定账号")

        bandType = intent.getIntExtra("band_type", -1)
        bandMethod = intent.getIntExtra("band_method", 2)

        // method 3: edit an existing binding, prefill its fields
        if (bandMethod == 3) {
            // A band_method of 3 requires an "info" extra of type WithdrawEnableEntity.Info. If
            // the extra is absent, the cast to a non-null type throws.
            val info = intent.getSerializableExtra("info") as WithdrawEnableEntity.Info
            findViewById<ClearEditText>(R.id.edt_band_name).setText(info.name)
            findViewById<ClearEditText>(R.id.edt_band_account).setText(info.account)
            findViewById<ClearEditText>(R.id.edt_band_idcard).setText(info.idcard)
        }

        val tvType = findViewById<TextView>(R.id.tv_brand_account_type)
        // For example, band_type 2 shows the Alipay account label, and 5 or -1 shows the bank-card
        // label.
        when (bandType) {
            1 -> {
                tvType.text = "微信账号"
            }
            2 -> {
                tvType.text = "支付宝账号"
            }
            else -> {
                tvType.text = "银行卡账号"
            }
        }

        findViewById<ClearEditText>(R.id.edt_band_phone).setText(Api.getPhone())
        findViewById<TextView>(R.id.btn_band_code).setOnClickListener {
            getCode()
            // getCode has already shown a toast for an empty phone. This return keeps the
            // countdown from starting in that case.
            if (findViewById<ClearEditText>(R.id.edt_band_phone).text.toString().trim().isEmpty()) return@setOnClickListener

            // The 60-second countdown starts once getCode() returns with a phone number filled in. While it runs, the
            // button is unclickable and shows whole seconds left, e.g. 42500 ms shows "42s".
            codeTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    isGetCode = false
                    findViewById<TextView>(R.id.btn_band_code).isClickable = false
                    findViewById<TextView>(R.id.btn_band_code).text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    isGetCode = true
                    findViewById<TextView>(R.id.btn_band_code).isClickable = true
                    findViewById<TextView>(R.id.btn_band_code).text = "获取验证码"
                }
            }.start()
        }

        findViewById<Button>(R.id.btn_band_save).setOnClickListener {
            withdrawBrand()
        }
    }

    private fun withdrawBrand() {
        val account = findViewById<ClearEditText>(R.id.edt_band_account).text.toString().trim()
        val code = findViewById<ClearEditText>(R.id.edt_band_code).text.toString().trim()
        val idcard = findViewById<ClearEditText>(R.id.edt_band_idcard).text.toString().trim()
        val name = findViewById<ClearEditText>(R.id.edt_band_name).text.toString().trim()
        val phone = findViewById<ClearEditText>(R.id.edt_band_phone).text.toString().trim()

        // The checks run in order: phone, name, account, ID card, then code. The first empty field
        // shows its toast and ends the method, so only one message appears. For example, if both
        // name and code are empty, only the name prompt appears.
        if (phone.isEmpty()) {
            ToastUtils.showShort("请填写手机号")
            return
        }
        if (name.isEmpty()) {
            ToastUtils.showShort("请填写真实姓名")
            return
        }
        if (account.isEmpty()) {
            ToastUtils.showShort("请填写绑定账号")
            return
        }
        if (idcard.isEmpty()) {
            ToastUtils.showShort("请填写身份证号")
            return
        }

        if (code.isEmpty()) {
            ToastUtils.showShort("请填写验证码")
            return
        }

        // bandMethod and bandType are sent as strings. For example, method 3 and type 2 become "3"
        // and "2". The phone is checked above but is not among the arguments.
        mPresenter.withdrawBrand(account, bandMethod.toString(), bandType.toString(), code, idcard, name,
            object : MineContract.CallBack {
                override fun returnData(data: String?) {
                    // Both branches show the response message, so the success check does not
                    // change what the user sees.
                    if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))) {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                    } else
                        ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                }
            })

    }

    /**
     * True when no countdown is running. The timer sets it to false on every tick and back to true
     * when it finishes.
     */
    var isGetCode = true

    private var codeTimer: CountDownTimer? = null

    /**
     * Cancelling stops timer callbacks from updating the button after the activity is destroyed.
     */
    override fun onDestroy() {
        codeTimer?.cancel()
        codeTimer = null
        super.onDestroy()
    }

    /**
     * Asks for an SMS code for the entered phone, with "2" as the first argument. An empty phone
     * only shows a toast. The reply's message is shown whether the request succeeds or fails.
     */
    internal fun getCode() {
        val phone = findViewById<ClearEditText>(R.id.edt_band_phone).text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请填写手机号")
            return
        }

        lPresenter.getSmsCode("2", phone, object : LoginContract.CallBack {
            override fun returnData(data: String?) {
                if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data)))
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                else
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data))
            }
        })
    }
}
