/*
 * Opens My earnings from the mine grid and checks three period tabs against the report the server
 * gives for each period, fetched separately through MinePresenter.getIncome. assertShows fetches
 * the report first, waits until two figures on screen match it, and then compares the rest. The
 * test ends by checking the start intents of the withdraw and withdrawal-records links.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My earnings (route 12 of the mine grid): each period tab shows the server's report for that period. */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    /** The earnings report the server gives for a period, asked through the app's presenter. */
    private static JSONObject report(String time) {
        // A one-slot array carries the callback's answer out of the lambda.
        String[] answer = new String[1];
        // Only the period argument differs between calls; "0" is passed as the screen's report is
        // compared.
        new MinePresenter().getIncome("0", time, s -> answer[0] = s);
        idleUntil("report " + time, 10000, () -> answer[0] != null);
        try {
            // Only the "data" object is kept, and a parse failure becomes an AssertionError with
            // its cause.
            return new JSONObject(answer[0]).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void assertShows(IncomeActivity income, String time) throws Exception {
        JSONObject r = report(time);
        // Changing tabs reloads asynchronously, so the test waits until two fields match this
        // period before the other four are compared; asserting at once could read the previous
        // period's figures.
        idleUntil(time + " figures", 10000, () -> text(income, R.id.tv_income_my_num).equals(r.optString("total_order_num"))
                && text(income, R.id.tv_income_team_estimate).equals(r.optString("td_earnings")));
        assertEquals(r.getString("yg_earnings"), text(income, R.id.tv_income_my_estimate));
        assertEquals(r.getString("team_total_order_num"), text(income, R.id.tv_income_team_num));
        assertEquals(r.getString("total_earnings"), text(income, R.id.tv_income_accrued));
        assertEquals(r.getString("money"), text(income, R.id.tv_income_total));
    }

    @Test
    public void periodTabsShowTheirReportsAndLinksOpenWithdrawAndRecords() throws Exception {
        MainActivity main = MineTestSupport.openMineTab();
        // clickRow climbs from the row's text to the RecyclerView's direct child, clicks it and
        // returns the started intent, which is then launched.
        IncomeActivity income = TestSupport.launch(MineTestSupport.clickRow(main, MineTestSupport.tabView(main, 4), "我的收益"));
        assertShows(income, "today");
        TabLayout tabs = income.findViewById(R.id.tab_revenue);
        // Tab 3 is last_month and tab 2 is current_month; the opening check is for today.
        tabs.getTabAt(3).select();
        assertShows(income, "last_month");
        tabs.getTabAt(2).select();
        assertShows(income, "current_month");

        income.findViewById(R.id.withdrawal).performClick();
        assertEquals(WithdrawActivity.class.getName(), nextStarted(income).getComponent().getClassName());
        // The same pause as after the second click, so the second click is not swallowed as a
        // repeat of the first.
        TestSupport.idleFor(50);
        income.findViewById(R.id.withdrawals_record).performClick();
        TestSupport.idleFor(50);   // lets ButterKnife's click debouncing end before the next test
        Intent records = nextStarted(income);
        assertEquals(WithdrawalsRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen must open on page 1; 0 as the default makes a missing extra fail.
        assertEquals(1, records.getIntExtra("CurrentItem", 0));
    }
}
