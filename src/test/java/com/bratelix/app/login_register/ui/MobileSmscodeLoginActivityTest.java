/*
 * Drives the SMS-code login screen under Robolectric for two numbers: the demo account, which logs
 * straight in, and a fresh number, which is handed on to invite-code registration. Both tests
 * reach the screen the way a user does, from the password login screen's right-hand title action.
 * They then request a code, read the issued code back through smsCode with event "mobilelogin",
 * and submit it. Asynchronous steps are awaited with awaitToast or idleUntil. Login is proved by
 * PreferUtils values, MainActivity being the next start, and the code screen finishing.
 */
package com.bratelix.app.login_register.ui;

import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.smsCode;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static com.bratelix.app.login_register.LoginTestSupport.type;
import static com.bratelix.app.login_register.LoginTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS-code login (Sms/send event mobilelogin, user/mobilelogin) and the registration it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MobileSmscodeLoginActivityTest {
    /**
     * The Robolectric application, used to build intents and to read the values login stores
     * through PreferUtils.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Opened from the password login screen's "验证码登录". */
    private MobileSmscodeLoginActivity open() {
        // The code screen is opened from the intent the password screen actually started, so it
        // receives whatever extras that screen passes rather than a hand-built intent.
        MobilePwdLoginActivity pwd = LoginTestSupport.open(new Intent(app, MobilePwdLoginActivity.class));
        click(pwd, R.id.tvRight);
        return LoginTestSupport.open(TestSupport.nextStarted(pwd));
    }

    @Test
    public void registeredMobileLogsInWithItsCode() {
        MobileSmscodeLoginActivity a = open();
        type(a, R.id.etPhone, TestSupport.DEMO_MOBILE);
        type(a, R.id.etCode, "123456");
        click(a, R.id.tvButton);
        // Six typed digits are still refused with this toast when no code was requested first, and
        // the check happens at once, before any request.
        assertEquals("请先获取验证码", toast());

        click(a, R.id.tvGetCode);
        awaitToast("发送成功");
        type(a, R.id.etCode, smsCode(TestSupport.DEMO_MOBILE, "mobilelogin"));
        click(a, R.id.tvButton);
        // Login stores user data asynchronously, so the test waits until auth_code equals the demo
        // account's value before it checks isLogin.
        TestSupport.idleUntil("user data", 10000, () -> "BX8K2Q".equals(PreferUtils.getString(app, "auth_code")));
        assertTrue(PreferUtils.getBoolean(app, "isLogin"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unregisteredMobileRegistersWithTheSameCode() {
        // A number the server does not know, so the same submit takes the registration branch
        // instead of logging in.
        String mobile = LoginTestSupport.newMobile();
        MobileSmscodeLoginActivity a = open();
        type(a, R.id.etPhone, mobile);
        click(a, R.id.tvGetCode);
        awaitToast("发送成功");
        String code = smsCode(mobile, "mobilelogin");
        type(a, R.id.etCode, code);
        click(a, R.id.tvButton);
        // Instead of logging in, the screen forwards the mobile and the already-entered code as
        // extras, so the invite screen can register without asking for a new code.
        Intent next = TestSupport.nextStarted(a);
        assertEquals(MobileRegisterInviteCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));
        assertEquals(code, next.getStringExtra("smsCode"));

        MobileRegisterInviteCodeActivity r = LoginTestSupport.open(next);
        click(r, R.id.tvButton);
        assertEquals("请先输入邀请码", toast());  // required unless the config says "1"
        type(r, R.id.etCode, "NOSUCH");
        click(r, R.id.tvButton);
        awaitToast("邀请码不存在");
        // A refused invite code leaves the user logged out.
        assertFalse(PreferUtils.getBoolean(app, "isLogin"));

        type(r, R.id.etCode, "BX8K2Q");  // six characters: the inviter is looked up
        // The inviter lookup answers asynchronously, so the test waits for llInviteStatus to show
        // before it reads the inviter's name.
        TestSupport.idleUntil("the inviter", 10000, () -> r.findViewById(R.id.llInviteStatus).getVisibility() == View.VISIBLE);
        assertEquals("演示用户", ((TextView) r.findViewById(R.id.tvName)).getText().toString());
        click(r, R.id.tvButton);
        // A new account's auth_code is not known in advance, so the test only waits for it to
        // become non-empty.
        TestSupport.idleUntil("user data", 10000, () -> !PreferUtils.getString(app, "auth_code").isEmpty());
        assertEquals(mobile, PreferUtils.getString(app, "mobile"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(r).getComponent().getClassName());
        assertTrue("login_success closes the code login screen", a.isFinishing());
    }
}
