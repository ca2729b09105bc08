/*
 * Exercises MainActivity under Robolectric through its bottom navigation. Each test builds the
 * activity, taps menu items, idles the main looper, and then reads which fragment is visible in
 * the framelayout container. The chosen tab index is saved under the "main_tag" preference. A
 * later MainActivity reopens that tab unless its intent carries mark_guard 1 or a position extra.
 * The home test fetches the category list itself with post and compares it with the tabs the home
 * fragment builds from the same endpoint. The mine tab is gated by login and starts LoginActivity
 * instead of switching.
 */
package com.bratelix.app.ui.activity;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bratelix.app.R;
import com.bratelix.app.home_module.fragment.HomeFragment;
import com.bratelix.app.home_module.fragment.HomeSelectFragment;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.mine_module.fragment.LimitedTimeBuyingFragment;
import com.bratelix.app.mine_module.ui.MineFrament;
import com.bratelix.app.module.fragment.MaterialFragment;
import com.bratelix.app.utils.JumpUtils;
import com.bratelix.app.utils.PreferUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The main shell: bottom menu and its colours, the tabs' fragments (home filled from the stand-in
 * server), the login gate of the mine tab, the saved tab and the `position` extra, double back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start, resume and makes the activity visible, so callers get a fully
     * shown screen; tests keep the controller when they later need newIntent, recreate or
     * lifecycle steps.
     */
    private static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private Intent main() {
        return new Intent(app, MainActivity.class);
    }

    /** The fragment shown in the tab area. */
    private static Fragment shown(MainActivity main) {
        // Fragments of earlier tabs can stay added but hidden, so only one that is both visible
        // and attached to the framelayout container counts; null means no tab fragment is shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.framelayout && f.isVisible()) return f;
        }
        return null;
    }

    private static void tap(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        // The click posts the fragment switch and the preference write to the main looper; idling
        // runs them, so shown() and main_tag see the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtils and MyToast put it in the toast's own view), or "". */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView());
    }

    @Test
    public void menuColoursAndTheHomeTabFromTheServer() throws Exception {
        MainActivity main = start(main()).get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        int[] ids = {R.id.navigation_shop, R.id.navigation_brand, R.id.navigation_center, R.id.navigation_found, R.id.navigation_mine};
        assertEquals(5, menu.size());
        for (int i = 0; i < ids.length; i++) assertEquals(ids[i], menu.getItem(i).getItemId());
        // The centre item stays in the menu but is hidden, which is why found and mine save
        // indexes 3 and 4 rather than 2 and 3.
        assertEquals(View.GONE, main.findViewById(R.id.navigation_center).getVisibility()); // hosts nothing
        assertTrue(menu.getItem(0).isChecked());
        ColorStateList colours = nav.getItemTextColor();
        // The checked state must map to red_tablayou and the plain enabled state to purple_200;
        // getColorForState returns the default 0 when no state matches, which would fail the
        // comparison.
        assertEquals(ContextCompat.getColor(app, R.color.red_tablayou),
                colours.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(ContextCompat.getColor(app, R.color.purple_200),
                colours.getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        assertTrue(shown(main) instanceof HomeFragment);
        // tab 精选, then one tab per home category the server lists
        JSONArray cats = new JSONObject(post("https://shop-api.example/api/Taobao/getCidsList")).getJSONArray("data");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The category tabs are filled from an asynchronous request, so the test waits up to 10000
        // ms for the count instead of checking at once.
        idleUntil("category tabs", 10000, () -> tabs.getTabCount() == 1 + cats.length());
        assertEquals("精选", tabs.getTabAt(0).getText().toString());
        for (int i = 0; i < cats.length(); i++) {
            assertEquals(cats.getJSONObject(i).getString("title"), tabs.getTabAt(i + 1).getText().toString());
        }
    }

    @Test
    public void tabsShowTheirFragmentsAndMineNeedsLogin() {
        MainActivity main = start(main()).get();
        tap(main, R.id.navigation_brand);
        assertTrue(shown(main) instanceof LimitedTimeBuyingFragment);
        assertEquals(1, PreferUtils.getInt(app, "main_tag"));
        tap(main, R.id.navigation_found);
        assertTrue(shown(main) instanceof MaterialFragment);
        assertEquals(3, PreferUtils.getInt(app, "main_tag"));

        tap(main, R.id.navigation_mine);
        // Without a login the mine tap only starts LoginActivity: the found fragment stays shown
        // and main_tag keeps 3, so a refused tap leaves no saved state behind.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof MaterialFragment);
        assertEquals(3, PreferUtils.getInt(app, "main_tag"));

        logIn();
        tap(main, R.id.navigation_mine);
        assertTrue(shown(main) instanceof MineFrament);
        assertEquals(4, PreferUtils.getInt(app, "main_tag"));
    }

    /** A new Main opens the saved tab, unless the splash sent it (mark_guard 1) or a caller names one (position). */
    @Test
    public void savedTabAndPositionExtra() {
        MainActivity first = start(main()).get();
        tap(first, R.id.navigation_found);

        // A second MainActivity with no extras opens the tab saved by the first one, found with
        // main_tag 3.
        assertTrue(shown(start(main()).get()) instanceof MaterialFragment);
        // mark_guard 1 overrides the saved found tab and shows home.
        assertTrue(shown(start(main().putExtra("mark_guard", 1)).get()) instanceof HomeFragment);
        // Saving brand (1) first means home in the next check can come only from position 0, not
        // from the saved tab.
        tap(first, R.id.navigation_brand);
        // the detail screens' 返回首页
        assertTrue(shown(start(main().putExtra("position", 0)).get()) instanceof HomeFragment);
    }

    /** One Main (singleTask): a jump to it, here route 11 个人中心, is handed to the running one, which shows the tab asked for. */
    @Test
    public void theRunningMainIsBroughtBackOnTheTabAskedFor() throws Exception {
        // The launch mode is read from the manifest entry, so the test fails if singleTask is
        // dropped there.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        logIn();
        ActivityController<MainActivity> running = start(main());
        JumpUtils.JumpActivityData mine = new JumpUtils.JumpActivityData();
        mine.setType("1");
        mine.setSource_link_id("11");
        new JumpUtils().jumpActivity(running.get(), mine);
        // jumpActivity only records a started intent; Robolectric does not route it to the running
        // singleTask instance, so the test delivers it with newIntent, as the system would.
        running.newIntent(nextStarted(running.get()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(running.get()) instanceof MineFrament);
        assertEquals(R.id.navigation_mine, ((BottomNavigationView) running.get().findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /** A recreated Main (rotation, dark mode) keeps one 精选 page under the home tab, not the restored one plus a new one. */
    @Test
    public void aRecreatedMainHasOneHomeSelectPage() {
        ActivityController<MainActivity> c = start(main());
        // recreate destroys and rebuilds the activity with saved state, so restored child
        // fragments exist alongside whatever the new HomeFragment adds; counting
        // HomeSelectFragment children shows exactly one survives.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = shown(c.get());
        assertTrue(home instanceof HomeFragment);
        int pages = 0;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeSelectFragment) pages++;
        }
        assertEquals(1, pages);
    }

    /**
     * Sends a bodyless POST and reads the whole reply as one UTF-8 string; the "\\A" delimiter
     * makes next() return everything. An empty body makes next() throw, and an error status makes
     * getInputStream throw, so the calling test fails either way.
     */
    private static String post(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        String body;
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            body = in.next();
        }
        return body;
    }
}
