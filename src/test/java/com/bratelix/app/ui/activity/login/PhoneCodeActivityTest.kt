/*
 * Opens PhoneCodeActivity the way LoginActivity opens it, with from "login". sendCode types a
 * number, requests a code, waits for the success toast and returns the login code issued for that
 * number. The tests cover code login, password login's refusals in order, and an unregistered
 * number. Code login is checked for its effect on the Java side's preferences and on
 * MainActivity's mine tab. The unregistered number goes through threeLogin to PassWordActivity in
 * set mode.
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
import com.bratelix.app.login_register.LoginTestSupport.type
import com.bratelix.app.module.constant.Api
import com.bratelix.app.ui.activity.MainActivity
import com.bratelix.app.utils.PreferUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Kotlin flow's phone screen as its LoginActivity opens it: code login, password login, new phone. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun open(): PhoneCodeActivity =
        LoginTestSupport.open(Intent(app, PhoneCodeActivity::class.java).putExtra("from", "login"))

    /**
     * Returns the "type1" code, the code type used for login; the bind flow asks for "type5".
     */
    private fun sendCode(a: PhoneCodeActivity, mobile: String): String {
        type(a, R.id.edt_login_phone, mobile)
        click(a, R.id.btn_get_code)
        awaitToast("发送成功")
        return smsCode(mobile, "type1")
    }

    @Test
    fun codeLoginLeavesTheAppLoggedInForEveryCheck() {
        val a = open()
        type(a, R.id.edt_login_code, sendCode(a, TestSupport.DEMO_MOBILE))
        click(a, R.id.btn_login)
        assertEquals(MainActivity::class.java.name, awaitStarted(a).component!!.className)
        assertTrue(a.isFinishing)
        assertEquals(TestSupport.DEMO_MOBILE, Api.getPhone())
        // the Java flow's checks: preference isLogin, and the token its requests send
        assertTrue(PreferUtils.getBoolean(app, "isLogin"))
        // Java-side requests read the token from preferences, so it must equal the one Api holds.
        assertEquals(Api.token, PreferUtils.getString(app, "token"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // drainStarted clears the intents recorded while MainActivity started, so the final
        // assertNull only sees what the mine tab starts.
        LoginTestSupport.drainStarted(main)
        click(main, R.id.navigation_mine)
        // MineFrament, not the login screen; it asks the server for the user with the token
        TestSupport.idleUntil("the user", 10000) { PreferUtils.getString(app, "auth_code") == "BX8K2Q" }
        assertNull(TestSupport.nextStarted(main))
    }

    @Test
    fun passwordLoginAndItsRefusals() {
        val a = open()
        // Switches to password mode, which shows the login_pwd field.
        click(a, R.id.tv_change_login)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.login_pwd).visibility)
        // The checks run in order: empty phone, then empty password, then the server's verdict.
        // Each tap adds one field and awaits the next refusal.
        click(a, R.id.btn_login)
        awaitToast("请输入手机号")
        type(a, R.id.edt_login_phone, TestSupport.DEMO_MOBILE)
        click(a, R.id.btn_login)
        awaitToast("请输入密码")
        type(a, R.id.login_pwd, "wrong-password")
        click(a, R.id.btn_login)
        awaitToast("密码不正确")
        // A refused password leaves the app logged out.
        assertFalse(PreferUtils.getBoolean(app, "isLogin"))
        type(a, R.id.login_pwd, TestSupport.DEMO_PASSWORD)
        click(a, R.id.btn_login)
        assertEquals(MainActivity::class.java.name, awaitStarted(a).component!!.className)
        assertTrue(PreferUtils.getBoolean(app, "isLogin"))
    }

    @Test
    fun newPhoneGoesOnToWeChatThenToSetAPassword() {
        val mobile = LoginTestSupport.newMobile()
        val a = open()
        type(a, R.id.edt_login_code, sendCode(a, mobile))
        click(a, R.id.btn_login)
        // "用户未注册" starts the WeChat authorisation: the ShareSDK stand-in finds no WeChat
        awaitToast(app.getString(R.string.ssdk_wechat_client_inavailable))
        // The unregistered reply sets the new-user flag without logging in.
        assertTrue(Api.isNewUser())
        assertFalse(PreferUtils.getBoolean(app, "isLogin"))

        // what the authorisation hands on when WeChat is there
        a.threeLogin("微信昵称", "", "u$mobile", "o$mobile", "1")
        val next = awaitStarted(a)
        assertEquals(PassWordActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("type"))
        assertEquals("login", next.getStringExtra("from"))
        // extras.get returns the boxed value, so comparing it with false checks both its type and
        // its value.
        assertEquals(false, next.extras!!.get("forceBind"))
    }
}
