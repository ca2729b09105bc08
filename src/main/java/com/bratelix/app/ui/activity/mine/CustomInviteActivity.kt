/*
 * Shows an invite code as a row of single-character boxes and lets the user open a dialog from the
 * set button. setData styles the status bar and header, reads the code from the "auth_code" extra
 * and adds one TextView per character to layout_invite_code. Each press of btn_invite_set inflates
 * a new dialog and stores it in the dialog field, where the cancel button looks it up. It then
 * sizes the dialog to three quarters of the screen width. The dialog's pay button sends its
 * request through a MinePresenter that is only created on first use.
 */
package com.bratelix.app.ui.activity.mine

import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

import kotlinx.android.synthetic.main.activity_custom_invite.*

class CustomInviteActivity : BaseActivity() {

    override fun getContainerView(): Int {
        return R.layout.activity_custom_invite
    }

    private var authCode = ""
    override fun setData() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.purple_500)
            statusBarDarkFont(false)
        }.init()
        setMiddleTitle("自定义邀请")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.purple_500))
        setLeftImageView(R.mipmap.img_back_white)
        // Kotlin's toString on a nullable String never yields null, so authCode is always a
        // non-null string after this line.
        authCode = intent.getStringExtra("auth_code").toString()

        // Each character gets its own box: 60 px wide plus 9 px margin on each side, so every box
        // takes 78 px and a six-character code takes 468 px of the row.
        for (i in 0 until authCode.length ) {
            val textView = TextView(this)
            textView.background = ContextCompat.getDrawable(this, R.drawable.shape_eee_5)
            textView.setPadding(10,0,10,0)
            // The float overload of textSize is in sp, while the padding, width and margins in
            // this loop are raw pixels.
            textView.textSize = 28f
            textView.setTextColor(getColor(R.color.public_color_333333))
            textView.text = authCode[i].toString()
            textView.gravity = Gravity.CENTER_HORIZONTAL
            val params = LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = 9
            params.marginEnd = 9
            layout_invite_code.addView(textView, params)
        }
        btn_invite_set.setOnClickListener {
            // The dialog view is inflated again on every click, so each dialog has its own pay and
            // cancel buttons.
            val view = layoutInflater.inflate(R.layout.dialog_custom_invite, null)

            val pay = view.findViewById<Button>(R.id.dialog_invite_pay)
            val cancel = view.findViewById<Button>(R.id.dialog_invite_cancel)
            pay.setOnClickListener {
                // 微信支付
                mPresenter.wxPay(1,1,object :MineContract.CallBack{
                    override fun returnData(response: String?) {

                    }
                })
            }
            cancel.setOnClickListener {
                // This dismisses whichever dialog the field holds when the button is tapped, which
                // is the one created on the same click.
                dialog?.dismiss()
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Dialog)
            builder.setView(view)
            dialog = builder.create()
            dialog!!.show()
            val dialogWindow: Window? = dialog?.window
            // 对话框宽度为屏幕宽度的75%
            dialogWindow?.apply {
                // The width is applied after show(), once the dialog window exists; on a 1080 px
                // wide screen this gives 810 px.
                setLayout((ScreenUtils.getScreenWidth() * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
    // Holds the most recently created dialog and is replaced on every press of the set button.
    var dialog :AlertDialog? = null
    // Lazily built, so no presenter exists until the pay button is first tapped.
    private val mPresenter: MinePresenter by lazy { MinePresenter() }
    override fun onDestroy() {
        super.onDestroy()
    }
}
