/*
 * Hosts ZYSearchFragment with a "keyword" argument and checks its result list. It expects ten
 * results on the first load and a price toggle that changes the order on each tap. It also checks
 * that load-more adds a second page and that an unmatched keyword shows the empty notice.
 */
package com.bratelix.app.shop_module.fragment;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.row;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The self-shop search page (nothing in the app hosts it): results of "keyword", sorting, paging. */
@RunWith(RobolectricTestRunner.class)
public class ZYSearchFragmentTest {

    private static View show(String keyword) {
        ZYSearchFragment f = new ZYSearchFragment();
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        // Arguments are set before ShopTests.host adds the fragment, so the keyword is already
        // there when it is created.
        f.setArguments(b);
        ShopTests.host(f);
        return f.getView();
    }

    @Test
    public void resultsSortAndPage() {
        View page = show("自营");
        XRecyclerView list = page.findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("self-shop results", 10000, () -> count(list) == 10);
        click(page.findViewById(R.id.llprice));
        // The first tap sorts by price from high to low; the test expects the top row to show 229.
        TestSupport.idleUntil("price high to low", 10000, () -> row(list, 0).contains("229"));
        String highest = row(list, 0);
        click(page.findViewById(R.id.llprice));
        // The second tap reverses the order; the test only needs the top row to change, not to
        // show a given price.
        TestSupport.idleUntil("price low to high", 10000, () -> !row(list, 0).equals(highest));
        // loadMore calls the list's loading listener by reflection, as scrolling to the end would.
        ShopTests.loadMore(list);
        TestSupport.idleUntil("second page", 10000, () -> count(list) > 10);
        assertEquals(View.GONE, page.findViewById(R.id.tvnodata).getVisibility());
    }

    @Test
    public void noResultShowsTheEmptyNotice() {
        View page = show("没有这种商品");
        TestSupport.idleUntil("empty notice", 10000, () -> page.findViewById(R.id.tvnodata).getVisibility() == View.VISIBLE);
        // count leaves out the XRecyclerView's header and footer rows, so an empty result counts
        // as 0.
        assertEquals(0, count((XRecyclerView) page.findViewById(R.id.xrecyclerview)));
    }
}
