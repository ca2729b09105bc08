/*
 * A test launches the records screen as the income screen does, on page 1 (the withdrawal
 * records), and checks each page through its fragment's view. Each list is scrolled to its end so
 * the last rows are laid out. Their texts are then matched: a withdrawal with its status label,
 * one whose status has no label, and a balance row for a commission settlement. The balance page's
 * total must also have two decimals.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.mine_module.MineTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Balance details and withdrawal records (userBalanceList types 1 and 2), opened from the income screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsRecordActivityTest {

    /**
     * A page is looked up by fragment class among the attached fragments; its view must exist, and
     * an absent page fails with an AssertionError.
     */
    private static View page(WithdrawalsRecordActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls a page's list to its end (the oldest records) and lays it out. */
    private static void toEnd(View page, int listId) {
        // The list must already have an adapter; the scroll goes to the last position (item count
        // minus one), and the idle lets it lay out.
        RecyclerView list = page.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idleFor(100);
    }

    @Test
    public void withdrawalRecordsOpenOnTheirPageWithEveryStatusAndTheBalanceDetailsBeside() {
        TestSupport.logIn();
        // as IncomeActivity's 提现记录 builds it
        WithdrawalsRecordActivity a = TestSupport.launch(new Intent().putExtra("CurrentItem", 1)
                .setClass(RuntimeEnvironment.getApplication(), WithdrawalsRecordActivity.class));
        // The CurrentItem extra of 1 selects the second pager page on opening.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());

        View withdrawals = page(a, TwoListFragment.class);
        // The adapter is set when the withdrawal request returns, so its presence is the signal
        // that the page has loaded.
        idleUntil("withdrawal records", 10000, () -> ((RecyclerView) withdrawals.findViewById(R.id.twolist_recyclerView)).getAdapter() != null);
        toEnd(withdrawals, R.id.twolist_recyclerView);
        // TestSupport.texts joins a row's texts in brackets: time, amount and status label.
        assertTrue(TestSupport.texts(withdrawals).contains("[2024-05-28 16:20:00][50.00][1自动打款成功]"));
        // a status the screen has no label for (4) is listed without one
        assertTrue(TestSupport.texts(withdrawals).contains("[2024-06-10 11:05:00][30.00]"));

        View balance = page(a, OneListFragment.class);
        // The total is filled by the balance request, so a non-empty text means it has loaded.
        idleUntil("balance details", 10000, () -> ((TextView) balance.findViewById(R.id.total_money)).length() > 0);
        assertTrue(((TextView) balance.findViewById(R.id.total_money)).getText().toString().matches("\\d+\\.\\d\\d"));
        toEnd(balance, R.id.onelist_recyclerView);
        // find returns null when no view holds the text, so a non-null result means a settlement
        // row is listed.
        assertTrue(find(balance, "订单佣金结算") != null);
    }
}
