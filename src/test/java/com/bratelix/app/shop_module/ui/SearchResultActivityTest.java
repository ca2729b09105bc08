/*
 * Drives SearchResultActivity with a keyword and a starting tab, then checks each platform page
 * through its own fragment's view. page finds a fragment by class, and list waits until that
 * page's XRecyclerView holds an exact count. Each test sorts by tapping the price header twice and
 * checks the first row after each tap. It then pages or taps a row and reads the intent that tap
 * started.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.row;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.shop_module.fragment.PDDSearchFragment;
import com.bratelix.app.shop_module.fragment.SearchFragment;
import com.bratelix.app.shop_module.fragment.TBSearchFragment;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search results (keyword, position = platform tab): JD, Taobao and PDD lists, sorting, paging, taps. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /**
     * position picks the tab shown first; here 1 is paired with SearchFragment and 2 with
     * PDDSearchFragment.
     */
    private static SearchResultActivity open(String keyword, int position) {
        return TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", keyword).putExtra("position", position));
    }

    /**
     * Matches the first attached fragment that is an instance of c, subclasses included, and fails
     * naming the class when none is attached.
     */
    private static View page(SearchResultActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** The list of the platform page of class c, once it shows n goods. */
    private static XRecyclerView list(SearchResultActivity a, Class<? extends Fragment> c, int n) {
        // Searched in the page's own view, because every platform page uses the same list id.
        XRecyclerView list = page(a, c).findViewById(R.id.xrecyclerview);
        // The count must be exactly n, so a page holding more goods keeps waiting and then fails.
        TestSupport.idleUntil(c.getSimpleName() + " results", 10000, () -> count(list) == n);
        return list;
    }


    @Test
    public void jdResultsSortPageAndOpenTheDetailThenTaobao() {
        // Logged in so the row tap opens GoodDetailActivity, not the login screen.
        TestSupport.logIn();
        SearchResultActivity a = open("蓝牙耳机", 1);
        XRecyclerView jd = list(a, SearchFragment.class, 3);
        View page = page(a, SearchFragment.class);
        // The first tap sorts by price high to low and the second reverses it; each wait checks
        // the first row.
        click(page.findViewById(R.id.llprice));
        TestSupport.idleUntil("price high to low", 10000, () -> row(jd, 0).contains("299"));
        click(page.findViewById(R.id.llprice));
        TestSupport.idleUntil("price low to high", 10000, () -> row(jd, 0).contains("149"));
        ShopTests.loadMore(jd);
        TestSupport.idleFor(1000);
        assertEquals(3, count(jd));

        // The result is dropped so that the call after the tap returns the intent the tap started,
        // not an earlier one.
        lastStarted();
        ShopTests.tap(jd, 0);
        Intent detail = lastStarted();
        assertEquals(GoodDetailActivity.class.getName(), target(detail));
        // Row 0 after the low-to-high sort is the 149 goods, and its id is what the detail
        // receives.
        assertEquals("100209", detail.getStringExtra("id"));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(0);
        XRecyclerView tb = list(a, TBSearchFragment.class, 3);
        View tbPage = page(a, TBSearchFragment.class);
        click(tbPage.findViewById(R.id.llprice));
        // Matched by title rather than by price; the trailing comment gives the price that puts it
        // first.
        TestSupport.idleUntil("Taobao price high to low", 10000, () -> row(tb, 0).contains("头戴式")); // 219.00
        click(tbPage.findViewById(R.id.llprice));
        TestSupport.idleUntil("Taobao price low to high", 10000, () -> row(tb, 0).contains("运动")); // 99.00
        assertTrue(row(tb, 0), row(tb, 0).contains("[月销量8800]"));
        ShopTests.tap(tb, 0);
        Intent tbDetail = lastStarted();
        assertEquals(TabBaoGoodDetailActivity.class.getName(), target(tbDetail));
        assertEquals("620122", tbDetail.getStringExtra("id"));
    }

    @Test
    public void pddResultsAreSortedAndPagedByTheServer() throws Exception {
        // A different user, and ShopTests.authorisePdd runs before open, so both are in place when
        // PDDSearchFragment first loads.
        ShopTests.logIn("13900000005", "pass5005");
        ShopTests.authorisePdd();
        SearchResultActivity a = open("零食", 2);
        XRecyclerView pdd = list(a, PDDSearchFragment.class, 6);
        View page = page(a, PDDSearchFragment.class);
        click(page.findViewById(R.id.llprice));
        TestSupport.idleUntil("price high to low", 10000, () -> row(pdd, 0).contains("42.9")); // group price 52.9 less 10
        click(page.findViewById(R.id.llprice));
        TestSupport.idleUntil("price low to high", 10000, () -> row(pdd, 0).contains("13.9")); // group price 16.9 less 3
        // Matched by a pattern of digits, dots and 万, because the sales figure may be shortened
        // with a unit.
        assertTrue(row(pdd, 0), row(pdd, 0).matches(".*\\[月销量[0-9.万]+].*"));
        // the next page has no more goods: the six stay six
        ShopTests.loadMore(pdd);
        TestSupport.idleFor(1500);
        assertEquals(6, count(pdd));
    }

    @Test
    public void withoutLoginAGoodsTapOpensTheLogin() {
        XRecyclerView jd = list(open("充电宝", 1), SearchFragment.class, 2);
        lastStarted();
        ShopTests.tap(jd, 0);
        assertEquals(LoginActivity.class.getName(), target(lastStarted()));
    }
}
