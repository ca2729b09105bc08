package com.bratelix.app.mine_module.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privilege card page (started by nothing in the app): in MainActivity it loads the VIP page and takes the back key. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeCardFragmentTest {

    @Test
    public void loadsTheVipPageAndGoesBackInItsHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivilegeCardFragment card = new PrivilegeCardFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.framelayout, card).commitNow();
        TestSupport.idleFor(100);
        WebView web = card.getView().findViewById(R.id.webview);
        String vip = "https://webapp.example/qiukui/#/pages/vip/vip";
        assertEquals(vip, shadowOf(web).getLastLoadedUrl());

        // a page further in: back goes back in the page, not out of the app
        shadowOf(web).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
