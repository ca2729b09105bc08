/*
 * Drives the collection screen through the app's own routing. Before each test, JumpUtils type 1
 * with route 22 starts LikeListActivity, and the test launches that intent and waits for the
 * seeded PDD row to load. Rows are then found by title through rowOf, so the header row shifting
 * positions does no harm. The tests check that a tap opens the detail screen of the row's
 * platform, that loading more adds nothing, and that a collect toggle plus a pull-to-refresh adds
 * the goods and later removes them.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.shop_module.ui.PddDetailActivity;
import com.bratelix.app.utils.JumpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/** My collection, opened by JumpUtils route 22. */
@RunWith(RobolectricTestRunner.class)
public class LikeListActivityTest {
    /**
     * Titles of goods already in the demo user's collection; the trailing comments give the ids
     * the tap test expects in the detail intent.
     */
    private static final String JD_SEEDED = "京东自营 20000毫安大容量充电宝快充";   // 100001
    private static final String PDD_SEEDED = "辣条大礼包网红零食组合装";              // 300002
    /**
     * Not collected at the start: only the refresh test collects it, and it collects it again to
     * remove it.
     */
    private static final String JD_ADDED = "茉莉花茶特级浓香型罐装250g";             // 100003
    private final Application app = RuntimeEnvironment.getApplication();
    private LikeListActivity screen;
    private RecyclerView rv;

    @Before
    public void openFromRoute22() {
        TestSupport.logIn();
        JumpUtils.JumpActivityData data = new JumpUtils.JumpActivityData();
        data.setType("1");
        data.setSource_link_id("22");
        new JumpUtils().jumpActivity(app, data);
        // Robolectric only records the start, so the routed intent is checked for its target and
        // then launched by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LikeListActivity.class.getName(), intent.getComponent().getClassName());
        screen = TestSupport.launch(intent);
        rv = screen.findViewById(R.id.xrecyclerview);
        // Uses the PDD row as the sign that the first page is bound; the test is > 0 rather than
        // >= 0 because position 0 is the header row.
        TestSupport.idleUntil("collection", 10000, () -> rowOf(PDD_SEEDED) > 0);
    }

    /** Adapter position of the row showing a title (the list's header row counts), or -1. */
    private int rowOf(String title) {
        // rowTexts walks every adapter position, so the result is an adapter position that counts
        // the header: with a header and two goods, the second goods gives 2; the first title match
        // wins.
        List<String> rows = MineTests.rowTexts(rv);
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(title)) return i;
        return -1;
    }

    @Test
    public void aTapOpensTheDetailOfTheRowsPlatform() {
        // its coupon, then what the user earns on it (the commission)
        assertTrue(MineTests.rowTexts(rv).get(rowOf(PDD_SEEDED)).contains("[3.00元券][ ¥3.47]"));
        // JD rows start GoodDetailActivity with the goods id under id, while PDD rows start
        // PddDetailActivity with it under sign.
        MineTests.tap(rv, rowOf(JD_SEEDED), 0);
        Intent jd = TestSupport.nextStarted(screen);
        assertEquals(GoodDetailActivity.class.getName(), jd.getComponent().getClassName());
        assertEquals("100001", jd.getStringExtra("id"));
        MineTests.tap(rv, rowOf(PDD_SEEDED), 0);
        Intent pdd = TestSupport.nextStarted(screen);
        assertEquals(PddDetailActivity.class.getName(), pdd.getComponent().getClassName());
        assertEquals("300002", pdd.getStringExtra("sign"));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageAndShowsNoRowTwice() {
        List<String> first = MineTests.rowTexts(rv);
        // Fires a load-more and waits a fixed time; the texts must then equal the first page
        // exactly, so any appended row fails, whether it repeats an earlier row or not.
        ShopTests.loadMore((XRecyclerView) rv);
        TestSupport.idleFor(1500);
        assertEquals(first, MineTests.rowTexts(rv));
    }

    private void collectToggle(String goodsId) {
        String[] reply = {null};
        // Type 2 flips the collected state of the goods; the one-slot array lets the callback hand
        // back the server reply, and a non-null reply ends the wait.
        new HomePresenter().setMerchandiseCollection(2, goodsId, s -> reply[0] = s);
        TestSupport.idleUntil("collect toggle", 10000, () -> reply[0] != null);
    }

    private void pullToRefresh() {
        // Calls the layout's refresh listener directly, as a finger pull would.
        MineTests.pull(screen.findViewById(R.id.swiperefre));
    }

    @Test
    public void aRefreshShowsWhatWasCollectedSinceAndTapsFollowIt() {
        // Collects the extra goods so the next refresh must show them.
        collectToggle("100003");
        try {
            pullToRefresh();
            TestSupport.idleUntil("the new goods", 10000, () -> rowOf(JD_ADDED) > 0);
            MineTests.tap(rv, rowOf(JD_ADDED), 0);
            assertEquals("100003", TestSupport.nextStarted(screen).getStringExtra("id"));
        } finally {
            // The second toggle sits in finally, so a failing assertion still uncollects the goods
            // and the seeded list stays the same for the other tests.
            collectToggle("100003");
        }
        pullToRefresh();
        // After un-collecting, a refresh must drop the added goods and keep the seeded row.
        TestSupport.idleUntil("the goods gone again", 10000, () -> rowOf(JD_ADDED) < 0 && rowOf(PDD_SEEDED) > 0);
    }
}
