/*
 * Drives the brand screens under Robolectric. Each test launches a screen, waits for its
 * asynchronous content, clicks a row, then takes the intent that click recorded and launches it by
 * hand to check the next screen, going from BrandActivity to BrandStoreActivity and
 * BrandListActivity. The second test starts the zone with the extras a web page task passes, then
 * moves the main looper's clock past the countdown. It checks that the timer hides and that a
 * completion toast appears. selectedTab serves both tab screens because both layouts use the same
 * tab layout id.
 */
package com.bratelix.app.ui.activity.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.ScreenChecks;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The brand zone (BrandActivity, one BrandItemFragment per type), the brand list
 * (BrandListActivity / BrandListFragment) and a brand's store (BrandStoreActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    /**
     * Returns the text of the selected tab in fragment_tab_brand. Callers wait for the tabs to
     * load first, because with no tab selected the position is -1 and getTabAt returns null.
     */
    static String selectedTab(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.fragment_tab_brand);
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void brandZoneLeadsToStoresAndTheFullList() {
        // the home icon "jd_brand" (IconBelowFragment) starts it without extras
        BrandActivity zone = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class));
        TabLayout tabs = zone.findViewById(R.id.fragment_tab_brand);
        // The types arrive asynchronously, so the test polls until three tabs exist before it
        // reads the selection.
        TestSupport.idleUntil("brand types", 10000, () -> tabs.getTabCount() == 3);
        assertEquals("美妆个护", selectedTab(zone));
        // Without the "from" and "taskId" extras the task timer stays hidden, unlike in the second
        // test.
        assertEquals(View.GONE, zone.findViewById(R.id.timer).getVisibility());

        RecyclerView goods = zone.findViewById(R.id.recycler_view);
        // the head row lists the brand too: wait for the brand's own row
        TestSupport.idleUntil("brand row", 10000, () -> ScreenChecks.row(goods, "清颜").findViewById(R.id.item_brand_goods_more) != null);
        // Looks the row up again outside the lambda, now that the wait has shown it is bound.
        View brand = ScreenChecks.row(goods, "清颜");
        // brand_head_rec is a list nested inside the goods list, so it is found through goods as a
        // descendant view.
        RecyclerView head = goods.findViewById(R.id.brand_head_rec);
        ScreenChecks.row(head, "清颜");
        assertEquals(4, head.getAdapter().getItemCount()); // 3 brands of the type, then "更多"

        brand.findViewById(R.id.item_brand_goods_more).performClick();
        // Robolectric records started intents instead of starting them, so each next screen is
        // launched from the recorded intent.
        Intent storeIntent = TestSupport.nextStarted(zone);
        assertEquals(101, storeIntent.getIntExtra("brand_id", -1));
        BrandStoreActivity store = TestSupport.launch(storeIntent);
        assertEquals("清颜", ((TextView) store.findViewById(R.id.brand_store_name)).getText().toString());
        RecyclerView storeGoods = store.findViewById(R.id.recycler_view);
        // The store's goods load asynchronously, so the test waits on the adapter's data size of
        // 2, not on visible rows.
        TestSupport.idleUntil("store goods", 10000, () -> ((BaseQuickAdapter<?, ?>) storeGoods.getAdapter()).getData().size() == 2);

        // Position 3 is the "更多" entry after the three brands; scrolling to it first makes sure it
        // is bound so ScreenChecks.row can find and click it.
        head.scrollToPosition(3);
        ScreenChecks.row(head, "更多").performClick();
        Intent listIntent = TestSupport.nextStarted(zone);
        assertEquals(BrandListActivity.class.getName(), listIntent.getComponent().getClassName());
        BrandListActivity list = TestSupport.launch(listIntent);
        TestSupport.idleUntil("list tabs", 10000, () -> ((TabLayout) list.findViewById(R.id.fragment_tab_brand)).getTabCount() == 3);
        assertEquals("美妆个护", selectedTab(list)); // the list opens on the type it came from
        RecyclerView brands = list.findViewById(R.id.recycler_view);
        ScreenChecks.row(brands, "净肤").performClick();
        // 104 is the brand_id carried by the 净肤 row in the list, read back from the intent it
        // started.
        assertEquals(104, TestSupport.nextStarted(list).getIntExtra("brand_id", -1));
    }

    @Test
    public void pageTaskFromH5CompletesAfterTwentySeconds() {
        // Unlike the first test, this path runs logged in.
        TestSupport.logIn();
        // as JsJavaBridge type 12 starts it
        BrandActivity zone = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
                .putExtra("from", "h5").putExtra("taskId", "1"));
        TextView timer = zone.findViewById(R.id.timer);
        // The timer shows only after the zone has read the h5 extras.
        TestSupport.idleUntil("timer", 10000, () -> timer.getVisibility() == View.VISIBLE);
        // Advances the paused main looper by 21 seconds, one second past the twenty the test name
        // gives, so every countdown callback posted up to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.GONE, timer.getVisibility());
        // task 1 is a daily one: done now, or already done today by an earlier run
        TestSupport.idleUntil("task answer", 10000, () -> ScreenChecks.toast() != null && ScreenChecks.toast().endsWith("任务已完成"));
    }
}
