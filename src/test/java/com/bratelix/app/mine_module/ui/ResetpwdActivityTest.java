package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.newSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.login_register.ui.MobileRegisterInviteCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Password reset by SMS (started by nothing in the app): a known number goes on to login, a new one to registering. */
@RunWith(RobolectricTestRunner.class)
public class ResetpwdActivityTest {

    /** Fills the screen for mobile with a fresh SMS code and the password, and submits it. */
    private static ResetpwdActivity reset(String mobile) {
        ResetpwdActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ResetpwdActivity.class));
        ((EditText) a.findViewById(R.id.etPhone)).setText(mobile);
        String code = newSmsCode(mobile, "changepwd", () -> a.findViewById(R.id.tvGetCode).performClick());
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        ((EditText) a.findViewById(R.id.etpwd)).setText(TestSupport.DEMO_PASSWORD);
        ((EditText) a.findViewById(R.id.retpwd)).setText(TestSupport.DEMO_PASSWORD);
        TestSupport.idleFor(50);
        a.findViewById(R.id.tvButton).performClick();
        return a;
    }

    @Test
    public void registeredNumberIsResetAndGoesToLogin() {
        TestSupport.logIn();
        ResetpwdActivity a = reset(TestSupport.DEMO_MOBILE);
        idleUntil("reset", 10000, a::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void newNumberGoesToRegisterAndTheScreenClosesOnceLoggedIn() {
        String mobile = "1370000" + String.format("%04d", System.nanoTime() % 10000);
        ResetpwdActivity a = reset(mobile);
        Intent[] next = new Intent[1];
        idleUntil("register screen", 10000, () -> (next[0] = nextStarted(a)) != null);
        assertEquals(MobileRegisterInviteCodeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(mobile, next[0].getStringExtra("mobile"));
        assertFalse(a.isFinishing());
        // what the register screen posts once the new account is logged in
        EventBus.getDefault().post("login_success");
        assertTrue(a.isFinishing());
    }
}
