/*
 * Checks that the rush-buy tab builds one custom tab and one LimitFragment page per round, whether
 * the rounds come from the server or from the limitedTimeBuying cache. rushTab selects the
 * navigation_brand item and waits until tab 1's fragment view has a TabLayout with tabs.
 * assertRounds compares each tab's time and status label with the round list. It then instantiates
 * the last page to check its class and its "time" argument. The server test fetches the rounds a
 * second time through HomePresenter.getLimitData to get the expected values.
 */
package com.bratelix.app.mine_module.fragment;

import static com.bratelix.app.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.module.unique.MMkvSHelpTool;
import com.bratelix.app.taobao_module.fragment.LimitFragment;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.GsonUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rush-buy tab (MainActivity tab 1): a tab and a goods page per round, from the start's cache or the server. */
@RunWith(RobolectricTestRunner.class)
public class LimitedTimeBuyingFragmentTest {

    /** Selects tab 1 and returns its tabs once they are built. */
    private static TabLayout rushTab(MainActivity main) {
        main.findViewById(R.id.navigation_brand).performClick();
        // A one-slot array lets the lambda hand back the TabLayout it found, since captured locals
        // must be effectively final.
        TabLayout[] tabs = new TabLayout[1];
        idleUntil("round tabs", 10000, () -> {
            View v = MineTestSupport.tabView(main, 1);
            // The tab's fragment or view may not exist yet, so a missing view yields null and the
            // wait continues.
            tabs[0] = v == null ? null : v.findViewById(R.id.tablayout);
            return tabs[0] != null && tabs[0].getTabCount() > 0;
        });
        return tabs[0];
    }

    private static void assertRounds(MainActivity main, TabLayout tabs, List<LimitGoodListBean.DataBean.RoundsListBean> rounds) {
        assertEquals(rounds.size(), tabs.getTabCount());
        // A round's status string is used as an index into these labels: "0", "1" and "2" pick the
        // first, second and third.
        String[] labels = {"已开抢", "抢购中", "提前抢"};
        for (int i = 0; i < rounds.size(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            // Characters 11 to 15 of ddqTime are the hour and minute, so a ddqTime ending
            // "09:00:00" must show as "09:00".
            assertEquals(rounds.get(i).getDdqTime().substring(11, 16), ((TextView) tab.findViewById(R.id.tvTime)).getText().toString());
            assertEquals(labels[Integer.parseInt(rounds.get(i).getStatus())], ((TextView) tab.findViewById(R.id.status)).getText().toString());
        }
        ViewPager pages = MineTestSupport.tabView(main, 1).findViewById(R.id.viewpager);
        // instantiateItem builds the last round's page directly, without swiping to it.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, rounds.size() - 1);
        assertEquals(LimitFragment.class, page.getClass());
        // The page receives the round's whole ddqTime, not the shortened tab text.
        assertEquals(rounds.get(rounds.size() - 1).getDdqTime(), page.getArguments().getString("time"));
    }

    @Test
    public void roundsFromTheServerBecomeTabsAndPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = rushTab(main);
        String[] answer = new String[1];
        // The app's own presenter fetches the rounds separately, so the expected values are the
        // ones the server is currently sending.
        new HomePresenter().getLimitData("", data -> answer[0] = data);
        idleUntil("rounds", 10000, () -> answer[0] != null);
        assertRounds(main, tabs, GsonUtil.GsonToBean(answer[0], LimitGoodListBean.class).getData().getRoundsList());
    }

    @Test
    public void roundsCachedAtStartAreUsedAsTheyAre() {
        // Three rounds with statuses 0, 1 and 2, so every label is checked once.
        String cached = "{\"code\":\"1\",\"data\":{\"roundsList\":[{\"ddqTime\":\"2024-06-01 09:00:00\",\"status\":\"0\"},"
                + "{\"ddqTime\":\"2024-06-01 12:00:00\",\"status\":\"1\"},{\"ddqTime\":\"2024-06-01 21:00:00\",\"status\":\"2\"}]}}";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cache is written after setup but before rushTab selects the tab, and the tabs must
        // then match it exactly.
        MMkvSHelpTool.INSTANCE.put("limitedTimeBuying", cached);
        assertRounds(main, rushTab(main), GsonUtil.GsonToBean(cached, LimitGoodListBean.class).getData().getRoundsList());
    }
}
