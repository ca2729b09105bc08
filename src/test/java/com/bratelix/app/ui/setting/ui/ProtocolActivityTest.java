/*
 * Opens the entry LoginActivity, taps each terms link and follows the started intent into
 * ProtocolActivity. That screen must show the title passed as an extra and load the fetched
 * article into its WebView as HTML. article returns the loaded HTML so the test can check each
 * article's heading.
 */
package com.bratelix.app.ui.setting.ui;

import static com.bratelix.app.login_register.LoginTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.login_register.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The agreement screen as the entry login screen's terms links open it (getArticleBytype). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")  // the login screen makes the WeChat SDK's api
public class ProtocolActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String article(LoginActivity login, int link, String title) {
        click(login, link);
        Intent intent = TestSupport.nextStarted(login);
        assertEquals(title, intent.getStringExtra("title"));
        ProtocolActivity p = LoginTestSupport.open(intent);
        // The title must appear as the whole text of one view.
        assertTrue(TestSupport.texts(p).contains("[" + title + "]"));
        WebView web = p.findViewById(R.id.web_protocol);
        // The article comes from a request, so the wait ends once Robolectric's WebView shadow has
        // recorded a loadDataWithBaseURL call.
        TestSupport.idleUntil("the article", 10000, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("text/html", loaded.mimeType);
        return loaded.data;
    }

    @Test
    public void termsLinksOpenTheirArticles() {
        LoginActivity login = LoginTestSupport.open(new Intent(app, LoginActivity.class));
        assertTrue(article(login, R.id.user_agreement, "用户协议").contains("<h3>用户协议</h3>"));
        // The privacy link's title is 隐私协议 while its article heading reads 隐私政策; each is checked
        // as it stands.
        assertTrue(article(login, R.id.user_privacy, "隐私协议").contains("<h3>隐私政策</h3>"));
    }
}
