/*
 * Registers a new user, then drives PassWordActivity in both modes. Set mode gets the extras sent
 * after a WeChat sign-up; change mode gets type "null". submit fills both fields and taps the
 * button. Finally the test logs in through MobilePwdLoginActivity with the changed password, which
 * shows the server stored it. Both passwords embed the mobile, so each run's values differ.
 */
package com.bratelix.app.ui.activity.login

import android.content.Context
import android.content.Intent
import com.bratelix.app.R
import com.bratelix.app.TestSupport
import com.bratelix.app.login_register.LoginTestSupport
import com.bratelix.app.login_register.LoginTestSupport.awaitStarted
import com.bratelix.app.login_register.LoginTestSupport.awaitToast
import com.bratelix.app.login_register.LoginTestSupport.click
import com.bratelix.app.login_register.LoginTestSupport.type
import com.bratelix.app.login_register.ui.MobilePwdLoginActivity
import com.bratelix.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Set password (type "1", as PhoneCodeActivity opens it after a WeChat sign-up) and change password
 * (as SettingActivity opens it: its own "type" extra, no "from"); app/userinfo/editPassWord.
 */
@RunWith(RobolectricTestRunner::class)
class PassWordActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Types both fields in order, then taps save. In set mode the two must match; in change mode
     * the first is the old password and the second the new one.
     */
    private fun submit(a: PassWordActivity, one: String, two: String) {
        type(a, R.id.edt_pwd_one, one)
        type(a, R.id.edt_pwd_two, two)
        click(a, R.id.btn_pwd)
    }

    @Test
    fun setThenChangeThePassword() {
        val mobile = LoginTestSupport.registerNewUser()
        val set = LoginTestSupport.open<PassWordActivity>(Intent(app, PassWordActivity::class.java)
            .putExtra("puid", 2).putExtra("forceBind", false).putExtra("type", "1").putExtra("from", "login"))
        assertTrue(TestSupport.texts(set).contains("[设置密码]"))
        // Bundle logs a "Key forceBind expected ..." warning when a value is read as a different
        // type, so the test scans ShadowLog for that text.
        assertTrue("forceBind read as the Boolean it was put as",
            ShadowLog.getLogs().none { it.msg?.contains("Key forceBind expected") == true })
        submit(set, "first-$mobile", "other")
        // Mismatched entries are refused before anything is saved.
        awaitToast("两次设置密码不一致")
        submit(set, "first-$mobile", "first-$mobile")
        assertEquals(MainActivity::class.java.name, awaitStarted(set).component!!.className)

        // The literal string "null" as type selects change mode.
        val change = LoginTestSupport.open<PassWordActivity>(Intent(app, PassWordActivity::class.java).putExtra("type", "null"))
        assertTrue(TestSupport.texts(change).contains("[修改密码]"))
        submit(change, "wrong", "second-$mobile")
        // A wrong old password is refused by the server, so the toast is awaited.
        awaitToast("旧密码不正确")
        submit(change, "first-$mobile", "second-$mobile")
        awaitToast("修改密码成功")
        // A successful change finishes the screen instead of starting another.
        assertTrue(change.isFinishing)

        val login = LoginTestSupport.open<MobilePwdLoginActivity>(Intent(app, MobilePwdLoginActivity::class.java))
        type(login, R.id.etPhone, mobile)
        type(login, R.id.etPwd, "second-$mobile")
        click(login, R.id.tvButton)
        assertEquals(MainActivity::class.java.name, awaitStarted(login).component!!.className)
    }
}
