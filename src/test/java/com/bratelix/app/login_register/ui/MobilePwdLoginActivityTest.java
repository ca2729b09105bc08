/*
 * Tests phone-and-password login through MobilePwdLoginActivity. open starts the screen with
 * anything its start launched already drained. submit fills both fields and clicks the button. The
 * first test logs in the demo user, then checks every login flag and that the mine tab opens
 * without a login screen. The second test checks each local field check and then a password the
 * server refuses.
 */
package com.bratelix.app.login_register.ui;

import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static com.bratelix.app.login_register.LoginTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.mine_module.ui.MineFrament;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.PublicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone + password login (User/login, then getUser), and the login state it leaves. */
@RunWith(RobolectricTestRunner.class)
public class MobilePwdLoginActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private MobilePwdLoginActivity open() {
        // LoginTestSupport.open drains the activities the launch itself started, so a later
        // nextStarted sees only what the login started.
        return LoginTestSupport.open(new Intent(app, MobilePwdLoginActivity.class));
    }

    private static void submit(MobilePwdLoginActivity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.etPwd)).setText(pwd);
        // click runs the main looper before clicking, so repeated submits on one screen are not
        // ignored.
        click(a, R.id.tvButton);
    }

    @Test
    public void logsInAndEveryLoginCheckSeesIt() {
        MobilePwdLoginActivity a = open();
        submit(a, TestSupport.DEMO_MOBILE, TestSupport.DEMO_PASSWORD);
        // auth_code is set only after the user data request, so waiting on it means both requests
        // have answered before the flags are read.
        TestSupport.idleUntil("user data", 10000, () -> !PreferUtils.getString(app, "auth_code").isEmpty());
        assertTrue(PreferUtils.getBoolean(app, "isLogin"));
        assertFalse(PreferUtils.getString(app, "token").isEmpty());
        // The demo user's invite code, the same one registerNewUser types.
        assertEquals("BX8K2Q", PreferUtils.getString(app, "auth_code"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(a).getComponent().getClassName());
        // After a successful login the screen finishes itself as well as opening MainActivity.
        assertTrue(a.isFinishing());

        // the Kotlin flow's check (Api.getPhone()) sees the login too, and opens no login screen
        assertTrue(PublicUtils.isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginTestSupport.drainStarted(main);
        click(main, R.id.navigation_mine);
        // null here means the mine tab opened no login screen for a logged-in user.
        assertNull(TestSupport.nextStarted(main));
        // Gives the tab switch time to add MineFrament before the fragments are searched.
        TestSupport.idleFor(200);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFrament));
    }

    @Test
    public void refusesEmptyFieldsAndAWrongPassword() {
        MobilePwdLoginActivity a = open();
        submit(a, "", "x");
        // Each toast() call reads the latest toast and resets it, so each check sees only its own
        // message.
        assertEquals("请先输入手机号", toast());
        submit(a, "1380013800", "x");
        // "1380013800" has 10 digits, so the length check refuses it before any request.
        assertEquals("请输入11手机号", toast());
        submit(a, TestSupport.DEMO_MOBILE, "  ");
        // Two spaces count as an empty password.
        assertEquals("请先输入登录密码", toast());

        submit(a, TestSupport.DEMO_MOBILE, "wrong-password");
        // The refusal comes from the server, so the test waits for the toast instead of reading it
        // at once.
        awaitToast("账号或密码不正确");
        assertFalse(PreferUtils.getBoolean(app, "isLogin"));
        assertNull(TestSupport.nextStarted(a));
        // A refused login leaves isLogin false, starts nothing and keeps the screen open.
        assertFalse(a.isFinishing());
    }
}
