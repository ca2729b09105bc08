package com.bratelix.app.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.ScreenChecks;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The H5 screens of web_view, each opened by its JumpUtils route (source_link_id), as the app's banners and icons open them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewRoutesTest {

    /** Follows a jump configured as the server gives it; returns the screen it started. */
    private static Activity jump(String json) {
        Application app = RuntimeEnvironment.getApplication();
        new JumpUtils().jumpActivity(app, GsonUtil.GsonToBean(json, JumpUtils.JumpActivityData.class));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + json, intent);
        return TestSupport.launch(intent);
    }

    private static WebView page(Activity screen) {
        return screen.findViewById(R.id.webview);
    }

    @Test
    public void eachRouteOpensItsPage() {
        String[][] routes = {
                {"2", "WebView8", "http://app.example/h5/8/#/"},
                {"3", "WebView9", "http://app.example/h5/9/#/"},
                {"16", "WebView16", "http://app.example/h5/16/#/"},
                {"4", "WebView18", "http://app.example/h5/18/#/"},
                {"24", "WebView24", "http://app.example/h5/24/#/"},
                {"25", "WebView25", "http://app.example/h5/25/#/"},
                {"26", "WebView26", "http://app.example/h5/26/#/"},
                {"27", "WebView27", "http://app.example/h5/27/#/"},
                {"28", "WebView28", "http://app.example/h5/28/#/"},
                {"31", "WebView31", "http://app.example/h5/31/#/"},
                {"32", "WebView32", "http://app.example/h5/32/#/"},
                {"34", "WebView34", "http://app.example/upgrade/#/"},
                {"35", "WebView35", "http://app.example/h5/35/#/"},
                {"36", "WebView36", "http://app.example/h5/36/#/"},
        };
        for (String[] route : routes) {
            Activity screen = jump("{\"type\":\"1\",\"source_link_id\":\"" + route[0] + "\"}");
            assertEquals(route[0], "com.bratelix.app.web_view." + route[1], screen.getClass().getName());
            assertEquals(route[1], route[2], shadowOf(page(screen)).getLastLoadedUrl());
            assertTrue(route[1], page(screen).getSettings().getJavaScriptEnabled());
            assertEquals(route[1], View.GONE, screen.findViewById(R.id.layout_head).getVisibility());
        }
    }

    @Test
    public void tokenGoesToTheAppsOwnPagesOnly() {
        WebView web = page(jump("{\"type\":\"1\",\"source_link_id\":\"2\"}"));
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageStarted(web, "http://h5.example/tb/coupon?itemId=620001", null);
        assertNull(shadow.getLastEvaluatedJavascript());
        shadow.getWebViewClient().onPageStarted(web, "http://app.example/h5/8/#/rules", null);
        assertEquals("window.dbInfo = 'wikrptwu';", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void linkWithHeaderOpensThatLinkUnderItsTitle() {
        Activity screen = jump("{\"type\":\"1\",\"source_link_id\":\"18\",\"url\":\"http://app.example/h5/activity/#/618\","
                + "\"title\":\"618 狂欢\",\"is_head\":\"1\",\"top_main_color\":\"#FC4052\",\"top_assist_color\":\"#E03040\",\"top_font_color\":\"rgb(255,255,255)\"}");
        assertEquals("http://app.example/h5/activity/#/618", shadowOf(page(screen)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_head).getVisibility());
        assertTrue(TestSupport.texts(screen), TestSupport.texts(screen).contains("[618 狂欢]"));
    }

    @Test
    public void signInPageHasNoRewardVideo() throws Exception {
        TestSupport.logIn();
        Activity screen = jump("{\"type\":\"1\",\"source_link_id\":\"33\"}");
        assertEquals(WebView33.class, screen.getClass());
        WebView web = page(screen);
        assertEquals("http://app.example/signin/#/", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.example/other", null);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://app.example/signin/#/", null);
        assertEquals("window.dbInfo = 'wikrptwu';", shadowOf(web).getLastEvaluatedJavascript());

        // the page's "watch a video" button: the ad SDK has no video, its error is shown
        Object js = shadowOf(web).getJavascriptInterface("androidJs");
        js.getClass().getMethod("lookVideo").invoke(js);
        TestSupport.idleUntil("no-ad tip", 10000, () -> "no ad".equals(ScreenChecks.toast()));
    }
}
