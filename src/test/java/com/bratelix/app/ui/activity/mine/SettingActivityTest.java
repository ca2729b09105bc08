/*
 * Drives SettingActivity as a logged-in user reaches it. openFromMineTab logs in, builds
 * MainActivity, switches to the mine tab, taps its settings icon and launches the intent that tap
 * started, so every test works on a screen reached by real navigation. The tests then check each
 * row's target, the version check behind 关于我们 against releases published and withdrawn through
 * UpdateDialogTest.stub, and that sign-out clears the login state while keeping a configuration
 * value that startConfig fetched. TestSupport's idle helpers pace each asynchronous step.
 */
package com.bratelix.app.ui.activity.mine;

import static com.bratelix.app.taobao_module.ui.LimitBuyActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.ui.BindPhoneActivity;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.module.unique.UpdateDialogTest;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivityTest;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/** Settings, opened from the mine tab's settings button as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity openFromMineTab() {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        // Lets the tab switch settle before the mine fragment's ivSet view is looked up and
        // clicked.
        TestSupport.idleFor(300);
        main.findViewById(R.id.ivSet).performClick();
        Intent intent = TestSupport.nextStarted(main);
        // Fails here, at the navigation step, if the settings button routes anywhere else.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.launch(intent);
    }

    @Test
    public void showsTheUserAndOpensEachRow() {
        SettingActivity s = openFromMineTab();
        String texts = TestSupport.texts(s);
        // TestSupport.texts wraps each view's text in brackets, so "[138*****000]" must be a whole
        // view's text: the phone number masked except for its first three and last three digits.
        assertTrue(texts, texts.contains("[138*****000]"));
        assertTrue(texts, texts.contains("当前版本："));
        assertTrue(texts, texts.contains("[修改密码]"));

        // After each click, nextStarted takes the intent that click queued, so each row's target
        // is checked on its own and not confused with the previous row's.
        s.findViewById(R.id.set_address_manage).performClick();
        assertEquals(AddressActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        s.findViewById(R.id.set_pwd).performClick();
        assertEquals(PassWordActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        s.findViewById(R.id.tvUseragreement).performClick();
        Intent agreement = TestSupport.nextStarted(s);
        assertEquals(TestActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement row reuses TestActivity and picks its content with the int extra "type";
        // the default of -1 makes a missing extra fail this check.
        assertEquals(6, agreement.getIntExtra("type", -1));
        s.findViewById(R.id.set_bind_phone).performClick();
        assertEquals(BindPhoneActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
    }

    /** 关于我们: the version dialog for a newer release on the stand-in server, else a toast. */
    @Test
    public void aboutUsChecksForANewerVersion() throws Exception {
        SettingActivity s = openFromMineTab();
        s.findViewById(R.id.set_about_me).performClick();
        // Nothing has been published yet, so the check must end in the latest-version toast, and
        // dialogTexts must be empty because no dialog opened.
        TestSupport.idleUntil("the latest-version toast", 10000, () -> toast().contains("当前已为最新版"));
        assertEquals("", TestSupport.dialogTexts());

        // The nanoTime suffix makes the details unique, so the dialog wait below can only match
        // this run's release and never a leftover one.
        String details = "设置页检查 " + System.nanoTime();
        // Publishes a release whose details are the URL-encoded string; the reply's "version" is
        // kept so the finally block withdraws exactly this release.
        String version = UpdateDialogTest.stub("/__stub/release", "details=" + URLEncoder.encode(details, "UTF-8")).getString("version");
        try {
            s.findViewById(R.id.set_about_me).performClick();
            TestSupport.idleUntil("the version dialog", 10000, () -> TestSupport.dialogTexts().contains(details));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tvbutton).performClick(); // 立即更新: the package is downloaded by the system
            // The update button must close the dialog and queue exactly one DownloadManager
            // request whose URI is built from the published version, e.g. version 2.0.1 gives
            // .../bratelix-2.0.1.apk.
            assertFalse(dialog.isShowing());
            DownloadManager downloads = (DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(downloads).getRequestCount());
            assertEquals("http://app.example/static/download/bratelix-" + version + ".apk",
                    shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        } finally {
            // Withdrawing in finally means a failed assertion cannot leave a newer release behind
            // to change the next click or later tests.
            UpdateDialogTest.stub("/__stub/withdraw", "version=" + version);
        }
        // force=1 publishes a forced release; tapping its cancel button must leave the dialog
        // showing.
        version = UpdateDialogTest.stub("/__stub/release", "details=forced&force=1").getString("version");
        try {
            s.findViewById(R.id.set_about_me).performClick();
            TestSupport.idleUntil("the forced dialog", 10000, () -> TestSupport.dialogTexts().contains("forced"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tvcancel).performClick();
            assertTrue(dialog.isShowing());
        } finally {
            UpdateDialogTest.stub("/__stub/withdraw", "version=" + version);
        }
    }

    @Test
    public void signOutForgetsTheLoginButNotTheAppConfiguration() {
        // startConfig fills the configuration preferences; the balance label read back here is the
        // value that must survive sign-out.
        TabBaoGoodDetailActivityTest.startConfig();
        String balanceLabel = PreferUtils.getString(RuntimeEnvironment.getApplication(), "userconter_user_balance_left");
        assertFalse(balanceLabel.isEmpty());
        // an earlier login of the Kotlin flow, then the Java flow's: requests carry the last one's token
        Api.setToken("token-of-an-earlier-login");
        SettingActivity s = openFromMineTab();
        // Opening settings must replace that earlier token with the one logIn stored under
        // "token".
        assertEquals(PreferUtils.getString(RuntimeEnvironment.getApplication(), "token"), Api.getToken());
        // Sign-out must start LoginActivity, clear isLogin and auth_code and empty Api's token,
        // while the configuration key read above keeps its value.
        s.findViewById(R.id.set_sign_out).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(s).getComponent().getClassName());
        assertFalse(PreferUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin"));
        assertEquals("", PreferUtils.getString(RuntimeEnvironment.getApplication(), "auth_code"));
        assertEquals("", Api.getToken());
        assertEquals(balanceLabel, PreferUtils.getString(RuntimeEnvironment.getApplication(), "userconter_user_balance_left"));
    }
}
