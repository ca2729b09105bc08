/*
 * Hosts SelfShopFragment in a bare AppCompatActivity and waits for its five category tabs. The
 * tests then check the home page's plate grid and its two-page recommended list, a category page
 * inside the ViewPager2, and the search entry. Clicks are checked through the intent the host
 * activity recorded, and detail links are compared with DETAIL plus the clicked row's id. A last
 * test starts SelfDetailsActivity with an intent that has no extras.
 */
package com.bratelix.app.ui.activity.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.ui.activity.WebActivity;
import com.bratelix.app.ui.activity.ScreenChecks;
import com.bratelix.app.ui.activity.self.adapter.SelfGoodsAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The self-operated shop: SelfShopFragment's category tabs, the home tab (SelfHomeFragment:
 * plates and recommended goods) and a category tab (SelfCategoryFragment). Nothing in the app
 * hosts SelfShopFragment, so a plain activity does.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfShopFragmentTest {
    /**
     * Path and query prefix shared by the detail URL checks; the row id is appended to it.
     */
    private static final String DETAIL = "/static/h5/zshop/index.html#/pages/index/delite?ids=";

    private static SelfShopFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelfShopFragment shop = SelfShopFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop).commitNow();
        TabLayout tabs = shop.requireView().findViewById(R.id.tab_black_text);
        // The tabs fill in after the categories load; every test starts only once all five are
        // there.
        TestSupport.idleUntil("categories", 10000, () -> tabs.getTabCount() == 5);
        return shop;
    }

    @Test
    public void homeTabShowsPlatesAndRecommendedGoods() {
        View shop = open().requireView();
        assertEquals("[精选][居家][美食][数码][美妆]", TestSupport.texts(shop.findViewById(R.id.tab_black_text)));

        RecyclerView plates = shop.findViewById(R.id.recycler_view);
        // All five plate rows must be in the adapter before the grid inside them is searched.
        TestSupport.idleUntil("plates", 10000, () -> plates.getAdapter().getItemCount() == 5);
        // findViewById on the RecyclerView searches its attached children, so this finds the grid
        // inside a bound row.
        RecyclerView grid = plates.findViewById(R.id.self_home_grid);
        ScreenChecks.row(grid, "床品").performClick();
        // The fragment's context is its host activity, which recorded the start.
        Intent plateGoods = TestSupport.nextStarted((AppCompatActivity) shop.getContext());
        assertEquals(SelfGoodsListActivity.class.getName(), plateGoods.getComponent().getClassName());
        // The 床品 cell must start the plate list with that plate's id.
        assertEquals(22, plateGoods.getIntExtra("plate_id", -1));

        RecyclerView goods = shop.findViewById(R.id.recycle_commend);
        SelfGoodsAdapter adapter = (SelfGoodsAdapter) goods.getAdapter();
        // the first page of 10 does not fill the screen, so the second (3 more) loads by itself
        TestSupport.idleUntil("recommended goods, both pages", 10000, () -> adapter.getData().size() == 13 && goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        Intent detail = TestSupport.nextStarted((AppCompatActivity) shop.getContext());
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://shop.example" + DETAIL + adapter.getData().get(0).getId(), detail.getStringExtra("h5_url"));

        shop.findViewById(R.id.fragment_self_search).performClick();
        Intent search = TestSupport.nextStarted((AppCompatActivity) shop.getContext());
        assertEquals(SearchKeyWordsActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void categoryTabListsItsGoods() {
        SelfShopFragment shop = open();
        ((ViewPager2) shop.requireView().findViewById(R.id.tab_viewpager)).setCurrentItem(2, false); // 美食, category 3
        // With default item ids, ViewPager2's fragment adapter tags each page "f" plus its
        // position, so "f2" is the page at index 2. The wait also covers the gap between the
        // fragment being added and its view being created.
        TestSupport.idleUntil("category page", 10000, () -> shop.getChildFragmentManager().findFragmentByTag("f2") != null
                && shop.getChildFragmentManager().findFragmentByTag("f2").getView() != null);
        View page = shop.getChildFragmentManager().findFragmentByTag("f2").requireView();
        assertTrue(shop.getChildFragmentManager().findFragmentByTag("f2") instanceof SelfCategoryFragment);
        RecyclerView goods = page.findViewById(R.id.recycler_view);
        SelfGoodsAdapter adapter = (SelfGoodsAdapter) goods.getAdapter();
        TestSupport.idleUntil("category goods", 10000, () -> adapter.getData().size() == 4 && goods.getChildCount() > 0);
        // Every one of the four goods must carry category 3.
        for (int i = 0; i < 4; i++) assertEquals(3, adapter.getData().get(i).getCategoryId());
        goods.getChildAt(0).performClick();
        Intent detail = TestSupport.nextStarted(shop.requireActivity());
        assertEquals("http://shop.example" + DETAIL + adapter.getData().get(0).getId(), detail.getStringExtra("h5_url"));
    }

    @Test
    public void detailsPageStartsByItsIntent() {
        // The intent has no extras; the screen must still put one child in its container and stay
        // open.
        SelfDetailsActivity details = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SelfDetailsActivity.class));
        assertEquals(1, ((android.view.ViewGroup) details.findViewById(R.id.flcontainer)).getChildCount()); // its empty page
        assertTrue(!details.isFinishing());
    }
}
