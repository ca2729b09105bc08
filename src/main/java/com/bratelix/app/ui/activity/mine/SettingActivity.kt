/*
 * Shows the account settings screen: the app version, plus the avatar, nickname and phone that the
 * launching intent carries. Each tapped row opens another screen or action. setData calls
 * setListener before it reads the extras, but the handlers read mType only when tapped, so the
 * password screen gets the value that setData stores. Signing out clears the stored preferences,
 * opens the login screen and posts a string event.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.bratelix.app.R
import com.bratelix.app.app.Preference
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.mine_module.ui.BindPhoneActivity
import com.bratelix.app.shop_module.manage.VersionUpgradManager
import com.bratelix.app.ui.activity.TestActivity
import com.bratelix.app.ui.activity.login.LoginActivity
import com.bratelix.app.ui.activity.login.PassWordActivity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

import org.greenrobot.eventbus.EventBus

/**
 * 设置页面
 */
class SettingActivity : BaseActivity() {

    private var versionUpgradManager: VersionUpgradManager? = null
    private var nickName = ""
    private var avatar = ""
    private var phone = ""
    /**
     * Holds the "type" extra as text. It picks the password row's label and is forwarded to
     * PassWordActivity.
     */
    private var mType = ""

    override fun getContainerView(): Int {
        return R.layout.activity_setting
    }

    override fun setData() {
        setMiddleTitle("设置")

        setListener()

        val version: TextView = findViewById(R.id.tv_app_version)
        version.text = "当前版本：" + AppUtils.getAppVersionName()

        // MineFrament passes nick_name, avatar and phone; a missing type reads as the text "null".
        nickName = intent.getStringExtra("nick_name").toString()
        avatar = intent.getStringExtra("avatar").toString()
        phone = intent.getStringExtra("phone").toString()
        mType = "${intent.getStringExtra("type")}"

        // Only the exact string "1" gives the set-password label. Any other value, including
        // "null" from a missing extra, gives the change-password label.
        if (mType == "1") {
            val tv: TextView = findViewById(R.id.set_pwd)
            tv.text = "设置密码"
        } else {
            val tv: TextView = findViewById(R.id.set_pwd)
            tv.text = "修改密码"
        }

        GlideUtil.setCircleImageView(avatar, findViewById(R.id.iv_chang_avatar), this)

        val tvNickName: TextView = findViewById(R.id.tv_nickname)
        tvNickName.text = nickName

        val tvPhone: TextView = findViewById(R.id.tv_phone)
        tvPhone.text = PublicUtils.hidePhoneNo(phone)

    }

    private fun setListener() {
        findViewById<RelativeLayout>(R.id.set_change_avatar).setOnClickListener {
        }

        findViewById<LinearLayout>(R.id.set_change_nickname).setOnClickListener {
        }

        findViewById<TextView>(R.id.set_address_manage).setOnClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            startActivity(intent)
        }

        // mType is read when the row is tapped, not when this listener is registered. It goes on
        // as a String extra.
        findViewById<TextView>(R.id.set_pwd).setOnClickListener {
            val intent = Intent(this, PassWordActivity::class.java)
            intent.putExtra("type", mType)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.set_bind_phone).setOnClickListener {
            startActivity(Intent(this, BindPhoneActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.set_wechat_auth).setOnClickListener {
        }

        findViewById<TextView>(R.id.set_privacy_agreement).setOnClickListener {
            val intent = Intent(this, TestActivity::class.java)
            // Unlike the String passed to PassWordActivity, this "type" is an Int extra with value
            // 6.
            intent.putExtra("type", 6)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tvUseragreement).setOnClickListener {
            // Uses the same target and the same Int extra 6 as the privacy row above.
            val intent = Intent(this, TestActivity::class.java)
            intent.putExtra("type", 6)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.set_about_me).setOnClickListener {
            // Each tap builds a new manager and replaces the previous reference, so the `!!` on
            // the next line follows a fresh assignment.
            versionUpgradManager = VersionUpgradManager(applicationContext, this)
            versionUpgradManager!!.set()

        }

        findViewById<Button>(R.id.set_sign_out).setOnClickListener {
            // What the login stored is cleared before the login screen opens. Then "logout_success"
            // is posted as a plain string event for any subscribers.
            Preference.cleanSp()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            EventBus.getDefault().post("logout_success")
        }

    }

}
