/*
 * Checks the channel screen whose tabs come from a loaded category list, with one PDDFragment per
 * category in a ViewPager. The test waits for 4 tabs, moves the pager to the second tab and finds
 * that tab's fragment by its id argument. It then waits for the goods and checks that they belong
 * to that category only. Finally it taps the first row and reads the detail intent that the tap
 * starts.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.shop_module.fragment.PDDFragment;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDD channel: one tab per PDD category, each a PDDFragment of its goods. */
@RunWith(RobolectricTestRunner.class)
public class PDDModuleActivityTest {

    @Test
    public void categoryTabsListTheirGoodsAndOpenTheDetail() {
        TestSupport.logIn();
        PDDModuleActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), PDDModuleActivity.class));
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // The tabs are filled after a load, so the count is polled until it is exactly 4.
        TestSupport.idleUntil("PDD categories", 10000, () -> tabs.getTabCount() == 4);
        assertEquals("家居", tabs.getTabAt(1).getText().toString());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Picks the fragment whose id argument is "22"; home stays null if no such fragment is
        // attached.
        XRecyclerView home = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PDDFragment && "22".equals(f.getArguments().getString("id"))) home = f.getView().findViewById(R.id.xrecyclerview);
        }
        // Copied to a local that is never reassigned so the lambda below may use it, since home
        // itself is reassigned in the loop.
        XRecyclerView list = home;
        TestSupport.idleUntil("家居 goods", 10000, () -> ShopTests.count(list) > 0);
        StringBuilder rows = new StringBuilder();
        // All rows are joined so one check can require a 家居 item and rule out any 零食 row.
        for (int i = 0; i < ShopTests.count(list); i++) rows.append(ShopTests.row(list, i));
        assertTrue(rows.toString(), rows.toString().contains("316不锈钢保温杯") && !rows.toString().contains("零食"));

        lastStarted();
        ShopTests.tap(list, 0);
        Intent detail = lastStarted();
        assertEquals(PddDetailActivity.class.getName(), target(detail));
        // The detail receives the goods' sign extra, which here starts with 30.
        assertTrue(detail.getStringExtra("sign").startsWith("30"));
    }
}
