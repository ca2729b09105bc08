/*
 * Mounts FoundFragment in a bare activity and waits for its three type tabs. It then uses page to
 * bring up a ViewPager2 page and get that page's post list. A click on the first post row and a
 * click on its share button each record an intent, which is checked against the first CommEntity
 * in the adapter. The second page is checked only for its post count, to show it loads its own
 * type.
 */
package com.bratelix.app.ui.activity.found;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.shop_module.ui.SharePosterActivity;
import com.bratelix.app.ui.activity.found.adapter.FoundCommAdapter;
import com.bratelix.app.ui.activity.mine.entity.CommEntity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The found feed: FoundFragment's type tabs, each a FoundItemFragment of goods posts. Nothing hosts FoundFragment, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    /**
     * ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which by default
     * equals its position. The helper switches pages, polls until that fragment exists and has a
     * view, then returns its recycler_view.
     */
    private static RecyclerView page(FoundFragment found, int position) {
        ((ViewPager2) found.requireView().findViewById(R.id.tab_viewpager)).setCurrentItem(position, false);
        TestSupport.idleUntil("page " + position, 10000, () -> {
            Fragment f = found.getChildFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null;
        });
        return found.getChildFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void typeTabsShowPostsThatOpenAndShare() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FoundFragment found = FoundFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        TabLayout tabs = found.requireView().findViewById(R.id.tab_black_text);
        TestSupport.idleUntil("types", 10000, () -> tabs.getTabCount() == 3);
        assertEquals("[美妆个护][食品饮料][家居数码]", TestSupport.texts(tabs));

        RecyclerView posts = page(found, 0);
        FoundCommAdapter adapter = (FoundCommAdapter) posts.getAdapter();
        // Waits for both the three data items and laid-out children, because the clicks below need
        // a bound view at index 0.
        TestSupport.idleUntil("posts", 10000, () -> adapter.getData().size() == 3 && posts.getChildCount() > 0);
        CommEntity post = adapter.getData().get(0);
        // Child 0 matches data item 0 because the list has not been scrolled.
        View row = posts.getChildAt(0);
        row.performClick();
        // A row click opens GoodDetailActivity with the post's skuId as "id".
        Intent detail = TestSupport.nextStarted(host);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post.getSkuId(), detail.getStringExtra("id"));

        // The share button in the same row opens SharePosterActivity with id, title and pics taken
        // from the same post.
        row.findViewById(R.id.item_found_share_btn).performClick();
        Intent share = TestSupport.nextStarted(host);
        assertEquals(SharePosterActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(post.getSkuId(), share.getStringExtra("id"));
        assertEquals(post.getGoodsName(), share.getStringExtra("title"));
        assertEquals(post.getPicurls(), share.getStringExtra("pics"));

        // Page 1 is the second type; its fragment is created when it becomes current and loads
        // four posts of its own.
        RecyclerView drinks = page(found, 1);
        TestSupport.idleUntil("type 2 posts", 10000, () -> ((FoundCommAdapter) drinks.getAdapter()).getData().size() == 4);
    }
}
