/*
 * Hosts a ShopFragment with ShopTests.host after logging in, waits with TestSupport.idleUntil for
 * its views to fill from the server, then taps each entry point and checks the activity it starts.
 * The helper child finds nested fragments by class. The helper opens reads the target class of
 * whatever a single click starts. The one test runs in order, because later steps need earlier
 * loads: tabs and header buttons, the recommend child page, banner, icon grid and featured lists,
 * the grandchild goods grid, then a second tab.
 */
package com.bratelix.app.shop_module;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.row;
import static com.bratelix.app.shop_module.ShopTests.target;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.fragment.HomeOtherFragment;
import com.bratelix.app.shop_module.fragment.HomeRecommendFragment;
import com.bratelix.app.shop_module.fragment.HomeSecondFragment;
import com.bratelix.app.shop_module.ui.BannerToListActivity;
import com.bratelix.app.shop_module.ui.BigClassifyActivity;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.shop_module.ui.HomeMsgActivity;
import com.bratelix.app.shop_module.ui.InnerWebViewActivity;
import com.bratelix.app.shop_module.ui.PDDModuleActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.shop_module.ui.SuperHotGoodListActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The JD shop home (nothing in the app hosts it): category tabs, the recommend page (banner, icon
 * pages, promoter count, featured lists, grids) and the other tabs' lists, and where each tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    /**
     * Returns the first attached child of parent that is a c. If there is none, for example a tab
     * page not yet attached, it fails the test instead of returning null.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> c) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError("no " + c.getSimpleName());
    }

    /**
     * The first lastStarted call drops intents left from earlier steps, so the class returned
     * comes only from this click; it is null if the click starts nothing.
     */
    private static String opens(View v) {
        lastStarted();
        click(v);
        return target(lastStarted());
    }

    @Test
    public void recommendPageAndWhereItsPartsLead() {
        TestSupport.logIn();
        ShopFragment shop = new ShopFragment();
        ShopTests.host(shop);
        View v = shop.getView();
        TabLayout tabs = v.findViewById(R.id.tablayout);
        // The tabs come from the server, so this waits for all five; tab 0 is the recommend page
        // checked next.
        TestSupport.idleUntil("category tabs", 10000, () -> tabs.getTabCount() == 5);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals(SearchKeyWordsActivity.class.getName(), opens(v.findViewById(R.id.reserch)));
        assertEquals(BigClassifyActivity.class.getName(), opens(v.findViewById(R.id.ivclass)));
        assertEquals(HomeMsgActivity.class.getName(), opens(v.findViewById(R.id.tvmsg)));

        HomeRecommendFragment recommend = child(shop, HomeRecommendFragment.class);
        View r = recommend.getView();
        TextView promoters = r.findViewById(R.id.tvrecommendNum);
        RecyclerView hot = r.findViewById(R.id.hotRecyclerview);
        RecyclerView icons = r.findViewById(R.id.recycle);
        // Waits for all three parts of the recommend page together: the promoter count text, a
        // non-empty hot list and a full page of ten icons.
        TestSupport.idleUntil("recommend page", 10000, () -> promoters.getText().toString().endsWith("人在推广")
                && count(hot) > 0 && icons != null && count(icons) == 10);

        Banner<?, ?> banner = r.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // tapBanner does not drop older intents itself, so the queue is drained first.
        lastStarted();
        ShopTests.tapBanner(banner);
        Intent list = lastStarted();
        assertEquals(BannerToListActivity.class.getName(), target(list));
        // The tapped banner passes its list id as the string extra "eliteId".
        assertEquals("22", list.getStringExtra("eliteId"));

        // icon grid: native channels and an in-app page
        assertEquals("[京东分类]", row(icons, 0).replaceAll("\\[\\]", ""));
        // Drained here because ShopTests.tap, like tapBanner, leaves earlier intents in the queue.
        lastStarted();
        ShopTests.tap(icons, 1);
        assertEquals(PDDModuleActivity.class.getName(), target(lastStarted()));
        ShopTests.tap(icons, 4);
        Intent web = lastStarted();
        assertEquals(InnerWebViewActivity.class.getName(), target(web));
        assertEquals("http://shop.example/union/goods?id=100201", web.getStringExtra("url"));
        // Icon 5 starts nothing; its only effect is a toast, read through ShopTests.toast.
        ShopTests.tap(icons, 5);
        assertEquals("敬请期待", toast());

        lastStarted();
        click(r.findViewById(R.id.iv9));
        Intent cheap = lastStarted();
        // The same list screen opened from this picture carries a different eliteId than the
        // banner's "22".
        assertEquals("10", cheap.getStringExtra("eliteId"));
        assertEquals(SuperHotGoodListActivity.class.getName(), opens(r.findViewById(R.id.ivclickmore)));
        ShopTests.tap(hot, 0);
        assertEquals(GoodDetailActivity.class.getName(), target(lastStarted()));

        // the goods grid of the first bottom tab
        RecyclerView grid = child(recommend, HomeSecondFragment.class).getView().findViewById(R.id.xrecyclerview);
        // The grid lives in HomeSecondFragment, a child of the recommend page, so it is two levels
        // below the shop fragment. count leaves out the XRecyclerView's header and footer rows.
        TestSupport.idleUntil("goods grid", 10000, () -> count(grid) > 0);
        ShopTests.tap(grid, 0);
        assertEquals(GoodDetailActivity.class.getName(), target(lastStarted()));

        // another category tab: that category's goods
        tabs.getTabAt(1).select();
        // Lets the tab switch attach the HomeOtherFragment page; without it child would find none
        // and fail.
        TestSupport.idleFor(50);
        RecyclerView other = child(shop, HomeOtherFragment.class).getView().findViewById(R.id.xrecyclerview);
        TestSupport.idleUntil("category goods", 10000, () -> count(other) > 0);
        ShopTests.tap(other, 0);
        Intent detail = lastStarted();
        assertEquals(GoodDetailActivity.class.getName(), target(detail));
        // The tapped row passes its goods id as the "id" extra, which the test expects to begin
        // with "10".
        assertTrue(detail.getStringExtra("id").startsWith("10"));
    }
}
