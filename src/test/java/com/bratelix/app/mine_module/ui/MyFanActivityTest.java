/*
 * A test opens the fans screen through the mine tab's "我的粉丝" row and waits until the three
 * generation tabs exist. It then checks that the total equals the sum of the counts printed in the
 * tabs. It also checks that selecting each tab shows that tab's count in tv_num_vip. Finally it
 * clicks the fans row and expects TeamFanActivity to be started.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.module.activity.TeamFanActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My fans (route 14 of the mine grid): team totals, the three generations' counts, the way to the team list. */
@RunWith(RobolectricTestRunner.class)
public class MyFanActivityTest {

    /** The count a generation tab shows under its name ("直属粉丝 \n 2" gives "2"). */
    private static String tabCount(TabLayout tabs, int i) {
        // The tab text holds the name, a newline and the count.
        String t = tabs.getTabAt(i).getText().toString();
        // Whatever follows the last newline, trimmed, is the count: "直属粉丝 \n 2" gives " 2" and
        // then "2". A text without a newline is returned whole, because lastIndexOf gives -1 and
        // the substring starts at 0.
        return t.substring(t.lastIndexOf('\n') + 1).trim();
    }

    @Test
    public void showsTheTeamAndEachGenerationsCountsAndOpensTheTeamList() {
        MainActivity main = MineTestSupport.openMineTab();
        MyFanActivity fans = TestSupport.launch(MineTestSupport.clickRow(main, MineTestSupport.tabView(main, 4), "我的粉丝"));
        TabLayout tabs = fans.findViewById(R.id.tab_fans);
        // The tabs appear only once the team figures arrive, so a count of three is the signal
        // that loading is done.
        idleUntil("team figures", 10000, () -> tabs.getTabCount() == 3);
        int total = Integer.parseInt(text(fans, R.id.tv_fans_total_num));
        // With tab counts 2, 3 and 1, the total view must read 6.
        assertEquals(total, Integer.parseInt(tabCount(tabs, 0)) + Integer.parseInt(tabCount(tabs, 1)) + Integer.parseInt(tabCount(tabs, 2)));
        assertTrue(text(fans, R.id.tv_fans_add_num).matches("今日新增 \\d+"));
        // Tab 0 is selected on opening, so its count is compared before any select call.
        assertEquals(tabCount(tabs, 0), text(fans, R.id.tv_num_vip));
        tabs.getTabAt(1).select();
        assertEquals(tabCount(tabs, 1), text(fans, R.id.tv_num_vip));
        tabs.getTabAt(2).select();
        assertEquals(tabCount(tabs, 2), text(fans, R.id.tv_num_vip));

        fans.findViewById(R.id.lv_number_of_fans).performClick();
        assertEquals(TeamFanActivity.class.getName(), nextStarted(fans).getComponent().getClassName());
    }
}
