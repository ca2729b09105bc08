package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.TestActivity;
import com.bratelix.app.ui.activity.login.LoginActivity;
import com.bratelix.app.ui.activity.login.PassWordActivity;
import com.bratelix.app.utils.PreferUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, opened from the mine tab's settings button as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity openFromMineTab() {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        TestSupport.idleFor(300);
        main.findViewById(R.id.ivSet).performClick();
        Intent intent = TestSupport.nextStarted(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.launch(intent);
    }

    @Test
    public void showsTheUserAndOpensEachRow() {
        SettingActivity s = openFromMineTab();
        String texts = TestSupport.texts(s);
        assertTrue(texts, texts.contains("[138*****000]"));
        assertTrue(texts, texts.contains("当前版本："));
        assertTrue(texts, texts.contains("[修改密码]"));

        s.findViewById(R.id.set_address_manage).performClick();
        assertEquals(AddressActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        s.findViewById(R.id.set_pwd).performClick();
        assertEquals(PassWordActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        s.findViewById(R.id.tvUseragreement).performClick();
        Intent agreement = TestSupport.nextStarted(s);
        assertEquals(TestActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(6, agreement.getIntExtra("type", -1));
    }

    @Test
    public void signOutForgetsTheLoginAndOpensLogin() {
        // an earlier login of the Kotlin flow, then the Java flow's: requests carry the last one's token
        Api.setToken("token-of-an-earlier-login");
        SettingActivity s = openFromMineTab();
        assertEquals(PreferUtils.getString(RuntimeEnvironment.getApplication(), "token"), Api.getToken());
        s.findViewById(R.id.set_sign_out).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        assertFalse(PreferUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin"));
        assertEquals("", PreferUtils.getString(RuntimeEnvironment.getApplication(), "auth_code"));
        assertEquals("", Api.getToken());
    }
}
