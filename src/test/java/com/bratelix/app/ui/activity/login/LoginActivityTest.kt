/*
 * Walks the Kotlin login screens, opening each with LoginTestSupport.open and following the
 * intents each one records. The first test signs out from SettingActivity and checks that the
 * isLogin preference is cleared. It also checks that the login screen's WeChat button only toasts,
 * while its phone button opens PhoneCodeActivity with from "login". The second test calls
 * threeLogin directly with authorisation values for a fresh number. It binds that number by SMS
 * code, then goes through the invite code screen's two refusals to its skip button and into
 * MainActivity.
 */
package com.bratelix.app.ui.activity.login

import android.content.Context
import android.content.Intent
import android.view.View
import com.bratelix.app.R
import com.bratelix.app.TestSupport
import com.bratelix.app.login_register.LoginTestSupport
import com.bratelix.app.login_register.LoginTestSupport.awaitStarted
import com.bratelix.app.login_register.LoginTestSupport.awaitToast
import com.bratelix.app.login_register.LoginTestSupport.click
import com.bratelix.app.login_register.LoginTestSupport.smsCode
import com.bratelix.app.login_register.LoginTestSupport.toast
import com.bratelix.app.login_register.LoginTestSupport.type
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.MainActivity
import com.bratelix.app.ui.activity.mine.SettingActivity
import com.bratelix.app.utils.PreferUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Kotlin flow's login screen, reached by signing out in SettingActivity, and its WeChat path. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Application context used for intents, string resources and preference reads.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun signOutOpensThisLoginWhoseWeChatFindsNoApp() {
        // A logged-in session gives sign-out something to clear.
        TestSupport.logIn()
        // the extras MineFrament puts, and "type", which it does not put (SettingActivity's
        // getStringExtra("type").toString() fails on a missing extra in this build)
        val setting = LoginTestSupport.open<SettingActivity>(Intent(app, SettingActivity::class.java)
            .putExtra("nick_name", "演示用户").putExtra("avatar", "").putExtra("phone", TestSupport.DEMO_MOBILE)
            .putExtra("type", "null"))
        // Sign-out clears isLogin and starts the login screen, which is then opened from the
        // recorded intent.
        click(setting, R.id.set_sign_out)
        assertFalse(PreferUtils.getBoolean(app, "isLogin"))
        val login = LoginTestSupport.open<LoginActivity>(TestSupport.nextStarted(setting))

        click(login, R.id.login_wechat)
        awaitToast(app.getString(R.string.ssdk_wechat_client_inavailable))
        // After the toast no activity was started, so the WeChat path ends there.
        assertNull(TestSupport.nextStarted(login))
        click(login, R.id.login_phone)
        val phone = TestSupport.nextStarted(login)
        assertEquals(PhoneCodeActivity::class.java.name, phone.component!!.className)
        assertEquals("login", phone.getStringExtra("from"))
    }

    @Test
    fun weChatAccountWithoutPhoneBindsOneThenAnInviter() {
        // A fresh mobile makes sure the bind step uses a number with no account yet.
        val mobile = LoginTestSupport.newMobile()
        val login = LoginTestSupport.open<LoginActivity>(Intent(app, LoginActivity::class.java))
        // what the WeChat authorisation hands on when WeChat is there: a new account, no phone yet
        login.threeLogin("微信昵称", "", "u$mobile", "o$mobile", "1")
        // awaitStarted waits for the asynchronous reply and returns the intent it started, here
        // the phone-binding screen.
        val bind = awaitStarted(login)
        assertEquals("bind", bind.getStringExtra("from"))
        assertTrue("logged in for the Java flow's checks too", PreferUtils.getBoolean(app, "isLogin"))

        val phone = LoginTestSupport.open<PhoneCodeActivity>(bind)
        assertTrue(TestSupport.texts(phone).contains("[绑定手机号]"))
        type(phone, R.id.edt_login_phone, mobile)
        click(phone, R.id.btn_get_code)
        awaitToast("发送成功")
        // smsCode looks the code up by mobile and code type; binding uses "type5", while login in
        // PhoneCodeActivityTest uses "type1".
        type(phone, R.id.edt_login_code, smsCode(mobile, "type5"))
        click(phone, R.id.btn_login)
        val auth = awaitStarted(phone)
        assertEquals(EditAuthCodeActivity::class.java.name, auth.component!!.className)
        // The bound number is already stored in Api before the invite step.
        assertEquals(mobile, Api.getPhone())

        val edit = LoginTestSupport.open<EditAuthCodeActivity>(auth)
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.btn_skip_code).visibility)
        type(edit, R.id.edt_auth_code, "ABC")
        click(edit, R.id.btn_save_code)
        // "ABC" is refused locally, so its toast is read at once. "NOSUCH" is checked by the
        // server, so its toast is awaited.
        assertEquals("请填写正确的邀请码", toast())
        type(edit, R.id.edt_auth_code, "NOSUCH")
        click(edit, R.id.btn_save_code)
        awaitToast("邀请码不存在")
        // skipping binds the root inviter's code
        click(edit, R.id.btn_skip_code)
        assertEquals(MainActivity::class.java.name, awaitStarted(edit).component!!.className)
        // Finishing the invite screen after starting MainActivity keeps it off the back stack.
        assertTrue(edit.isFinishing)
    }
}
