/*
 * Checks the message centre's three tabs, each a HomeMsgFragment whose arguments carry a type of
 * "0", "1" or "2". page searches the fragment manager for the fragment of the given type, waits
 * until its list holds exactly n rows and returns that list. The test moves the ViewPager before
 * asking for pages 1 and 2.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.shop_module.fragment.HomeMsgFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre: all, the user's own and system messages, one HomeMsgFragment each. */
@RunWith(RobolectricTestRunner.class)
public class HomeMsgActivityTest {

    /**
     * Fragments are found by their type argument, not by pager position, and an AssertionError
     * naming the type is thrown if none matches. The wait needs an exact count, so any other row
     * count keeps it polling up to its 10000 ms limit.
     */
    private static RecyclerView page(HomeMsgActivity a, String type, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMsgFragment && type.equals(f.getArguments().getString("type"))) {
                RecyclerView list = f.getView().findViewById(R.id.xrecyclerview);
                TestSupport.idleUntil("messages of type " + type, 10000, () -> count(list) == n);
                return list;
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void tabsShowAllOwnAndSystemMessages() {
        TestSupport.logIn();
        HomeMsgActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), HomeMsgActivity.class));
        RecyclerView all = page(a, "0", 4);
        assertTrue(row(all, 0), row(all, 0).startsWith("[新粉丝加入]"));
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager is moved before each lookup, since page only sees fragments the manager
        // currently holds.
        pager.setCurrentItem(1);
        // Row 1 of the own-messages tab is compared whole: title, time and body, each in brackets.
        assertEquals("[佣金到账][2024-06-10 20:15][您推广的订单佣金 12.50 元已结算到余额。]", row(page(a, "1", 2), 1));
        pager.setCurrentItem(2);
        assertTrue(row(page(a, "2", 2), 0).startsWith("[版本更新]"));
    }
}
