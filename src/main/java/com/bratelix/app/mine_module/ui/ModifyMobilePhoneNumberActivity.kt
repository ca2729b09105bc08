/*
 * Screen for rebinding the account's mobile number. One button requests an SMS code and starts a
 * 60-second countdown; another submits the number and code. The countdown runs on a worker thread
 * that posts message 100 for each tick and 200 when done. These go to a Handler on the looper of
 * the thread that built the activity, and only that Handler updates the button. Both presenter
 * calls return raw JSON whose msg is toasted; a msg containing 成功 also saves the number under
 * "mobile".
 */
package com.bratelix.app.mine_module.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.mine_module.presenter.MineContract
import com.bratelix.app.mine_module.presenter.MinePresenter
import com.bratelix.app.utils.PreferUtils
import kotlinx.android.synthetic.main.activity_modify_mobile_phone_number.*
import org.json.JSONObject

class ModifyMobilePhoneNumberActivity : BaseActivity() {
    private var time:Int = 60
    private var countdownThread: Thread? = null
    override fun getContainerView(): Int {
        return R.layout.activity_modify_mobile_phone_number
    }

    override fun setData() {
        tvGetCode.setOnClickListener {
            // Stays disabled until message 200 arrives. That handler also resets time to 60, so
            // the next countdown starts from 60 again.
            tvGetCode.setEnabled(false)
            // The countdown starts before the SMS request is sent and runs whatever the request
            // returns.
            countdownThread = Thread(cutTask())
            countdownThread?.start()
            minePresenter.getSmsCodeData(phone_et_phone.text.toString(), "changemobile",object :  MineContract.CallBack{
                override fun returnData(s: String) {
                    val json = JSONObject(s)
                    ToastUtils.showShort(json.getString("msg"))
                }
            })
        }
        btn_update.setOnClickListener {
            minePresenter.MOBILE_PHONE_NUMBER_SWAP(phone_et_phone.text.toString(), phone_login_et_sms_code.text.toString(),object :
                MineContract.CallBack {
                override fun returnData(s: String) {
                    val json = JSONObject(s)
                    val msg = json.getString("msg")
                    // Success is judged only by msg containing 成功; the response code is not
                    // checked.
                    if (msg.indexOf("成功")!=-1){
                        btn_update.text = "换绑成功"
                        PreferUtils.putString(applicationContext,"mobile",phone_et_phone.text.toString()
                        )

                    }
                    ToastUtils.showShort(json.getString("msg"))
                }

            })
        }
    }



    inner class cutTask: Runnable{
        override fun run() {
            // With time at 60, this sends 60 tick messages about 999 ms apart. It then posts 200
            // once time reaches 0.
            while (time>0 && !Thread.currentThread().isInterrupted){
                mHandler.sendEmptyMessage(100)
                SystemClock.sleep(999)
                time--
            }
            // SystemClock.sleep does not throw on interrupt but keeps the flag set. An interrupt
            // from onDestroy therefore ends the loop here without posting 200.
            if (Thread.currentThread().isInterrupted) return
            mHandler.sendEmptyMessage(200)
        }
    }

    override fun onDestroy() {
        // Stopping the worker and clearing queued messages keeps later ticks from updating the
        // views of a destroyed activity.
        countdownThread?.interrupt()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private val minePresenter: MinePresenter by lazy {
        MinePresenter()
    }

    internal var mHandler: Handler = object: Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                100->{
                    // time is decremented on the worker thread. The value shown here is whatever
                    // it holds when the message is handled.
                    tvGetCode.text = "剩余时间("+time+")秒"
                }
                200->{
                    tvGetCode.setEnabled(true)
                    tvGetCode.text = "点击重发"
                    time = 60
                }
            }
        }
    }
}
