package com.bratelix.app.login_register.ui;

import static com.bratelix.app.login_register.LoginTestSupport.click;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The entry login screen, as MainActivity's mine tab opens it when nobody is logged in and
 * OkHttpUtils when the server refuses the token. The WeChat
 * SDK's classes carry no stack map frames; instrumenting them has Robolectric compute the frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class LoginActivityTest {

    @Test
    public void mineTabOpensLoginThatGatesOnTheAgreementAndWeChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginTestSupport.drainStarted(main);
        click(main, R.id.navigation_mine);
        Intent started = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity login = LoginTestSupport.open(started);
        click(login, R.id.llLoginButton);
        assertEquals("请先阅读并勾选同意用户和隐私协议", toast());
        assertNull(TestSupport.nextStarted(login));

        click(login, R.id.ivXieyiStatus);
        click(login, R.id.llLoginButton);
        // WeChat mode: the WeChat SDK finds no WeChat app
        assertEquals("请先安装微信APP", toast());
        assertNull(TestSupport.nextStarted(login));

        click(login, R.id.llLoginChange);
        assertEquals("手机号登录", ((TextView) login.findViewById(R.id.tvLoginType)).getText().toString());
        click(login, R.id.llLoginButton);
        assertEquals(MobilePwdLoginActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void refusedTokenOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        PreferUtils.putBoolean(app, "isLogin", true);
        PreferUtils.putString(app, "token", "no-longer-valid");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginTestSupport.drainStarted(main);
        click(main, R.id.navigation_mine);
        // the mine tab's requests answer HTTP 401: OkHttpUtils logs out and opens the login screen
        Intent started = LoginTestSupport.awaitStarted(main);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(PreferUtils.getBoolean(app, "isLogin"));
    }
}
