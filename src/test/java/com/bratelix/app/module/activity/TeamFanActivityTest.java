/*
 * A test launches the team-fans screen and selects each of its five period tabs, collecting the
 * usernames the page for that tab lists. page finds the fragment of the expected class, takes its
 * TeamFanAdapter and waits until the adapter has rows or shows its empty view. The assertions then
 * check that the periods nest: today and yesterday within the last seven days, those within the
 * last thirty, and those within all fans. They also check that each boundary falls where it should
 * for fans joined at known times.
 */
package com.bratelix.app.module.activity;

import static com.bratelix.app.TestSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.module.adapter.TeamFanAdapter;
import com.bratelix.app.module.bean.TeamFanData;
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyAllTheTeamFansFragment;
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyNearly30DaysTheTeamFansFragment;
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyNearlySevenDaysTheTeamFansFragment;
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyTodayTheTeamFansFragment;
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyYesterdayTheTeamFansFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The team's fans (from MyFanActivity) by period: each tab's page lists the fans who joined in it. */
@RunWith(RobolectricTestRunner.class)
public class TeamFanActivityTest {

    /** Selects tab i and returns the user names its page lists. */
    private static List<String> page(TeamFanActivity a, int i, Class<? extends Fragment> type) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).select();
        // A one-element array lets the polling lambda hand the adapter it found back out.
        TeamFanAdapter[] adapter = new TeamFanAdapter[1];
        // Each poll scans the attached fragments again, because the page's fragment or its view
        // may not exist yet right after the tab is selected.
        idleUntil("page " + i, 10000, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                if (type.isInstance(f) && v != null) adapter[0] = (TeamFanAdapter) ((RecyclerView) v.findViewById(R.id.recyclerView)).getAdapter();
            }
            // The wait ends when rows have arrived, or when the empty view shows an empty page.
            return adapter[0] != null && (!adapter[0].getData().isEmpty() || adapter[0].hasEmptyView());
        });
        List<String> names = new ArrayList<>();
        // Pages are compared by username, so only who is listed matters, not the order.
        for (TeamFanData d : adapter[0].getData()) names.add(d.getUsername());
        return names;
    }

    @Test
    public void eachPeriodListsTheFansWhoJoinedInIt() {
        TestSupport.logIn();
        // as MyFanActivity's rows start it
        TeamFanActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), TeamFanActivity.class));
        List<String> all = page(a, 0, ThisIsUndoubtedlyAllTheTeamFansFragment.class);
        List<String> today = page(a, 1, ThisIsUndoubtedlyTodayTheTeamFansFragment.class);
        List<String> yesterday = page(a, 2, ThisIsUndoubtedlyYesterdayTheTeamFansFragment.class);
        List<String> week = page(a, 3, ThisIsUndoubtedlyNearlySevenDaysTheTeamFansFragment.class);
        List<String> month = page(a, 4, ThisIsUndoubtedlyNearly30DaysTheTeamFansFragment.class);
        // 13900009101 joined as the server started, 13900009102 a day before, 13900009104 twenty days
        // before, liming long before
        assertTrue(today.contains("13900009101") || yesterday.contains("13900009101"));
        // No fan may appear on both the today and the yesterday pages.
        assertTrue(Collections.disjoint(today, yesterday));
        // The periods nest: today and yesterday are within seven days, seven days within thirty,
        // and thirty within all.
        assertTrue(week.containsAll(today) && week.containsAll(yesterday));
        assertTrue(week.contains("13900009102"));
        assertFalse(week.contains("13900009104"));
        assertTrue(month.containsAll(week) && month.contains("13900009104"));
        assertFalse(month.contains("liming"));
        assertTrue(all.containsAll(month) && all.contains("liming"));
    }
}
