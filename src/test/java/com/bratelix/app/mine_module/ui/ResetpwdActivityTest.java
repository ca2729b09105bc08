/*
 * One test drives the reset-password screen through its refusals and then down both of its exits.
 * A fresh mobile takes the register path, finished with the demo invite code. A second reset for
 * the same, now registered, mobile ends at LoginActivity. A password login with the second
 * password then reaches MainActivity. fill opens a new screen each time and types the same
 * password into both password fields.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.login_register.LoginTestSupport.awaitStarted;
import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.click;
import static com.bratelix.app.login_register.LoginTestSupport.smsCode;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static com.bratelix.app.login_register.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.login_register.ui.MobilePwdLoginActivity;
import com.bratelix.app.login_register.ui.MobileRegisterInviteCodeActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reset password (Sms/send event changepwd, User/resetpwd). Nothing in the app starts the screen:
 * it is started by its intent. An unregistered mobile goes on to register, a registered one to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetpwdActivityTest {
    /**
     * The application context is used both to build intents and to read the login flag from
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A null mobile leaves the phone field as the screen filled it, which the second pass relies
     * on to check the prefill.
     */
    private ResetpwdActivity fill(String mobile, String pwd) {
        ResetpwdActivity r = LoginTestSupport.open(new Intent(app, ResetpwdActivity.class));
        if (mobile != null) type(r, R.id.etPhone, mobile);
        type(r, R.id.etpwd, pwd);
        type(r, R.id.retpwd, pwd);
        return r;
    }

    @Test
    public void newMobileRegistersWithTheResetPasswordAndResetsItAgain() {
        // A new mobile number is used on each run so the first reset meets an unregistered number
        // and takes the register branch.
        String mobile = LoginTestSupport.newMobile();
        ResetpwdActivity r = fill(mobile, "first-" + mobile);
        // Typing a code before asking for one is refused, because the screen requires a code to
        // have been requested.
        type(r, R.id.etCode, "123456");
        click(r, R.id.tvButton);
        assertEquals("请先获取验证码", toast());
        click(r, R.id.tvGetCode);
        awaitToast("发送成功");
        // A password mismatch is checked after a code was sent: "other" against "first-<mobile>"
        // gives "密码不一致".
        type(r, R.id.retpwd, "other");
        click(r, R.id.tvButton);
        assertEquals("密码不一致", toast());
        type(r, R.id.retpwd, "first-" + mobile);
        // smsCode returns the code the server issued to this mobile for the changepwd event.
        type(r, R.id.etCode, smsCode(mobile, "changepwd"));
        click(r, R.id.tvButton);
        // An unregistered mobile leads on to the invite-code registration screen instead of
        // finishing with a reset.
        Intent next = awaitStarted(r);
        assertEquals(MobileRegisterInviteCodeActivity.class.getName(), next.getComponent().getClassName());

        Activity register = LoginTestSupport.open(next);
        type(register, R.id.etCode, "BX8K2Q");
        click(register, R.id.tvButton);
        // Registration is done once the isLogin preference turns true, which the test polls for up
        // to 10000 ms.
        TestSupport.idleUntil("registration", 10000, () -> PreferUtils.getBoolean(app, "isLogin"));
        assertTrue("login_success closes the reset screen", r.isFinishing());

        // The second pass uses a new password so the final login shows that this reset, not the
        // registration, set it.
        ResetpwdActivity again = fill(null, "second-" + mobile);
        assertEquals("prefilled from the saved mobile", mobile, ((EditText) again.findViewById(R.id.etPhone)).getText().toString());
        click(again, R.id.tvGetCode);
        awaitToast("发送成功");
        type(again, R.id.etCode, smsCode(mobile, "changepwd"));
        click(again, R.id.tvButton);
        // For a registered mobile the reset opens LoginActivity and the reset screen finishes.
        assertEquals(LoginActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());

        // Logging in with the second password reaches MainActivity, which confirms the reset was
        // stored.
        MobilePwdLoginActivity login = LoginTestSupport.open(new Intent(app, MobilePwdLoginActivity.class));
        type(login, R.id.etPhone, mobile);
        type(login, R.id.etPwd, "second-" + mobile);
        click(login, R.id.tvButton);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }
}
