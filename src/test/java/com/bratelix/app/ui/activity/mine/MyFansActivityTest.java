/*
 * Checks MyFansActivity after a login. The first header total must load, then the first pager
 * tab's fragment must list the direct fan, and the second tab must list the team fan without the
 * direct one.
 */
package com.bratelix.app.ui.activity.mine;


import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MyFansActivity (by its intent) with its header totals and the two FansFragment tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String fans(MyFansActivity a, int tab) {
        // Finds a tab's fragment by the pager-switcher tag built from the pager id and tab index;
        // it gives "" while the fragment or its view is missing, so the waits just retry.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return f == null || f.getView() == null ? "" : String.join("", MineTests.rowTexts(f.requireView().findViewById(R.id.xrecyclerview)));
    }

    @Test
    public void headerTotalsAndBothFanTabs() {
        TestSupport.logIn();
        MyFansActivity a = TestSupport.launch(new Intent(app, MyFansActivity.class));
        // A header total ending in the count unit shows the header data has arrived.
        TestSupport.idleUntil("header", 10000, () -> ((TextView) a.findViewById(R.id.tvfirstnum)).getText().toString().endsWith("人"));
        TestSupport.idleUntil("direct fans", 10000, () -> fans(a, 0).contains("张伟"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestSupport.idleUntil("team fans", 10000, () -> fans(a, 1).contains("赵敏") && !fans(a, 1).contains("张伟"));
    }
}
