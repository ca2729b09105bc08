/*
 * Drives the two goods-list screens opened from the home banner in a Robolectric run. Each test
 * logs in, launches its activity with extras, and sorts the list by price through sortByPrice. It
 * then taps the first row and checks the started intent, which targets the goods detail.
 * sortByPrice waits for the list to fill, then taps the price header twice. After each tap it
 * waits for the first row to gain and then lose the expected highest price, so the two taps must
 * come in that order.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.row;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JD lists the home banner and icons open (BannerToList: eliteId, SuperHotGoodList: id): sorting, paging, detail. */
@RunWith(RobolectricTestRunner.class)
public class BannerToListActivityTest {

    /**
     * Waits up to 10000 ms at each step, with each wait named by its label. highest is the price
     * that must head the list after the first tap and leave the head after the second, e.g. "9.9"
     * for the elite list.
     */
    private static XRecyclerView sortByPrice(Activity a, String highest) {
        XRecyclerView list = a.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("goods", 10000, () -> count(list) > 0);
        click(a.findViewById(R.id.llprice));
        TestSupport.idleUntil("price high to low", 10000, () -> row(list, 0).contains(highest));
        click(a.findViewById(R.id.llprice));
        TestSupport.idleUntil("price low to high", 10000, () -> !row(list, 0).contains(highest));
        return list;
    }

    @Test
    public void eliteListSortsPagesAndOpensTheDetail() {
        TestSupport.logIn();
        BannerToListActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BannerToListActivity.class)
                .putExtra("title", "9.9超值").putExtra("eliteId", "10"));
        assertEquals("9.9超值", ((android.widget.TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        XRecyclerView list = sortByPrice(a, "9.9");
        // The sorted elite list holds 2 rows, and a load-more followed by 1000 ms of idling leaves
        // it at 2, so paging adds nothing here.
        assertEquals(2, count(list));
        ShopTests.loadMore(list);
        TestSupport.idleFor(1000);
        assertEquals(2, count(list));
        // Read once to drop any earlier started intent, so the read after the tap sees only what
        // the tap opened.
        lastStarted();
        ShopTests.tap(list, 0);
        Intent detail = lastStarted();
        assertEquals(GoodDetailActivity.class.getName(), target(detail));
        // Row 0 after the second, low-to-high sort opens the goods with id 100211.
        assertEquals("100211", detail.getStringExtra("id"));
    }

    @Test
    public void superHotListSortsAndOpensTheDetail() {
        TestSupport.logIn();
        SuperHotGoodListActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SuperHotGoodListActivity.class)
                .putExtra("id", "26").putExtra("title", "超级爆款"));
        // The super hot list is keyed by the extra id rather than eliteId, and sorts the same way
        // with 299 as its highest price.
        XRecyclerView list = sortByPrice(a, "299");
        lastStarted();
        ShopTests.tap(list, 0);
        assertEquals(GoodDetailActivity.class.getName(), target(lastStarted()));
    }
}
