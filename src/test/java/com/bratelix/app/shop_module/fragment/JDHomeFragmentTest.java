/*
 * Hosts JDHomeFragment in two ways. First, ShopTests.host is used to check the category pager,
 * whose four pages and titles come from the server, then the goods of the page whose "id" argument
 * is "11", then the search and category buttons. Second, the fragment is added and removed at
 * once, so the category reply arrives after it is gone; the test then checks that it stays
 * detached.
 */
package com.bratelix.app.shop_module.fragment;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.shop_module.ui.BigClassifyActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.ui.activity.mine.MineTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The JD home with one page per top category (nothing in the app hosts it). */
@RunWith(RobolectricTestRunner.class)
public class JDHomeFragmentTest {

    @Test
    public void categoryPagesListTheirGoods() {
        JDHomeFragment jd = new JDHomeFragment();
        ShopTests.host(jd);
        View v = jd.getView();
        ViewPager pager = v.findViewById(R.id.viewpager);
        // The pager has no adapter until the categories arrive, so both the null check and the
        // count are needed.
        TestSupport.idleUntil("category pages", 10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("数码", pager.getAdapter().getPageTitle(0).toString());
        HomeOtherFragment first = null;
        for (Fragment f : jd.getChildFragmentManager().getFragments()) {
            // The page is picked by its "id" argument, not its position. If no page matches, first
            // stays null and the next line throws.
            if (f instanceof HomeOtherFragment && "11".equals(f.getArguments().getString("id"))) first = (HomeOtherFragment) f;
        }
        RecyclerView goods = first.getView().findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("数码 goods", 10000, () -> count(goods) > 0);

        lastStarted();
        click(v.findViewById(R.id.search));
        assertEquals(SearchKeyWordsActivity.class.getName(), target(lastStarted()));
        // lastStarted drained the queue after the search click, so no second drain is needed here.
        click(v.findViewById(R.id.ivclass));
        assertEquals(BigClassifyActivity.class.getName(), target(lastStarted()));
    }

    @Test
    public void categoriesAnsweredAfterTheScreenIsGoneBuildNothing() {
        // The log value for a 200 reply to the category request is read first, so the wait below
        // can tell when a new reply has arrived.
        long before = MineTests.serverLog("appClient/listAll/data", "-> 200");
        JDHomeFragment jd = new JDHomeFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Added and removed by hand instead of through ShopTests.host, whose 50 ms idle could run
        // posted work between add and remove.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jd).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(jd).commitNow();
        TestSupport.idleUntil("categories answered", 10000, () -> MineTests.serverLog("appClient/listAll/data", "-> 200") > before);
        // Extra idle time lets the reply's callback run on the main looper against the removed
        // fragment before the check.
        TestSupport.idleFor(300);
        assertFalse(jd.isAdded());
    }
}
