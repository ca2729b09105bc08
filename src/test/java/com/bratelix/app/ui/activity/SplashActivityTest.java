/*
 * Launches SplashActivity under Robolectric along the startup paths chosen by the "xieYi" and
 * "isFirst" preferences. With neither set, the consent dialog appears: agreeing sets xieYi and
 * leads through GuideActivity to MainActivity, while disagreeing only finishes the splash. With
 * both set, the splash goes straight to MainActivity with mark_guard 1. The failure test switches
 * a server-side config failure on through a control endpoint and checks that the splash neither
 * finishes nor starts anything. It switches the failure off again in finally, so later tests get
 * normal answers.
 */
package com.bratelix.app.ui.activity;

import static com.bratelix.app.TestSupport.dialogTexts;
import static com.bratelix.app.TestSupport.idleFor;
import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.utils.PreferUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.nio.charset.StandardCharsets;

/**
 * The start: the launcher's SplashActivity runs StartPageRequest's startup calls against the
 * stand-in server; the consent popup on first launch; the guide once; later launches through the
 * splash-ad path (the ad SDK stand-in has no ad) to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksConsentThenGuideThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears only after the startup requests return, so the test waits for its
        // text rather than reading the dialog at once.
        idleUntil("consent popup", 10000, () -> dialogTexts().contains("同意"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(PreferUtils.getBoolean(app, "xieYi"));
        assertTrue(splash.isFinishing());
        // An empty dialogTexts() shows the consent dialog was dismissed by the agree click.
        assertEquals("", dialogTexts());

        GuideActivity guide = launch(nextStarted(splash));
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The guide has two pages; a click on the first starts nothing, and only the second leads
        // on to MainActivity and finishes the guide.
        pager.getChildAt(0).performClick();
        assertNull("only the last page leads on", nextStarted(guide));
        pager.getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void declinedConsentClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil("consent popup", 10000, () -> dialogTexts().contains("不同意"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        assertFalse(PreferUtils.getBoolean(app, "xieYi"));
    }

    /** Repeat launch: no ad from the SDK, so the no-ad branch opens Main; its floating ad is the saved config's. */
    @Test
    public void repeatLaunchGoesThroughNoAdToMainWithTheSavedFloatingAd() {
        // Setting both flags skips the consent dialog and the guide, leaving the ad path.
        PreferUtils.putBoolean(app, "xieYi", true);
        PreferUtils.putBoolean(app, "isFirst", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the started intent is kept in a one-element
        // array; the wait ends at the first activity started.
        idleUntil("the splash to go on", 10000, () -> (next[0] = nextStarted(splash)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // mark_guard 1 makes MainActivity open on home rather than on the saved tab.
        assertEquals(1, next[0].getIntExtra("mark_guard", 0));
        assertEquals("", dialogTexts());

        // the config the splash saved: the floating ad is on ("2") and jumps to a login-only page
        assertEquals("2", PreferUtils.getString(app, "advertiseyh_alert_open"));
        MainActivity main = launch(next[0]);
        View ad = main.findViewById(R.id.main_shake_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        // No user is logged in, so the floating ad's login-only target is replaced by
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** getAppConfigAllFront refused (code "0") or a 503 page instead of JSON: the splash stays, nothing opens. */
    @Test
    public void configFailureKeepsTheSplash() throws Exception {
        // Both failure modes, a refusal code and an HTML error page, must leave the splash in the
        // same state, so one loop checks each with identical assertions.
        for (String mode : new String[]{"refuse", "html"}) {
            outage(mode);
            try {
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                // Re-sending the same mode also returns how often the server has failed that way,
                // so this poll ends once the splash's config request has met the failure.
                idleUntil("the failing config answer", 10000, () -> outage(mode) > 0);
                // The extra 500 ms lets any late reaction to the failure run, so a delayed
                // navigation cannot slip past the assertions below.
                idleFor(500);
                assertFalse(mode, splash.isFinishing());
                assertNull(mode, nextStarted(splash));
                assertEquals(mode, "", dialogTexts());
                // isFirst stays false, showing the failed config left nothing saved that would
                // skip startup next time.
                assertFalse(mode, PreferUtils.getBoolean(app, "isFirst"));
            } finally {
                // Runs even when an assertion fails, so the next mode and later tests start with
                // normal config answers.
                outage("off");
            }
        }
    }

    /** Sets the stand-in's getAppConfigAllFront outage (stubs/server StartRoutes); returns how often it failed so. */
    private static int outage(String mode) {
        try {
            // Posts the form body "mode=<mode>" to the control endpoint and returns data.served
            // from the JSON reply; any I/O or parse error becomes an AssertionError, so lambda
            // callers need no checked exceptions.
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/__stub/config-outage").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("mode=" + mode).getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                body = in.next();
            }
            return new JSONObject(body).getJSONObject("data").getInt("served");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
