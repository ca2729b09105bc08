/*
 * Checks the two-pane category screen: the left RecyclerView lists top categories, and the right
 * one shows the chosen category's children. The test waits until both panes have loaded, then taps
 * the second top category and waits for the right pane to switch. Finally it taps a child inside
 * the nested RecyclerView of the right pane's second row and reads the search intent that the tap
 * starts.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.row;
import static com.bratelix.app.shop_module.ShopTests.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JD categories: top categories on the left, the chosen one's children on the right, a child searched. */
@RunWith(RobolectricTestRunner.class)
public class BigClassifyActivityTest {

    @Test
    public void childOfTheChosenCategoryIsSearchedOnJd() {
        BigClassifyActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BigClassifyActivity.class));
        RecyclerView left = a.findViewById(R.id.recyclerLeft);
        RecyclerView right = a.findViewById(R.id.recyclerRight);
        // On first load the right pane has exactly 2 rows, and its row 1 begins with the group
        // heading followed by its first child.
        TestSupport.idleUntil("categories", 10000, () -> count(left) > 1 && count(right) == 2);
        assertEquals("[数码]", row(left, 0));
        assertTrue(row(right, 1), row(right, 1).startsWith("[热门数码][蓝牙耳机]"));

        ShopTests.tap(left, 1);
        TestSupport.idleUntil("children of 家居", 10000, () -> row(right, 1).startsWith("[热门家居]"));
        // The children live in a RecyclerView inside the right pane's row at adapter position 1,
        // not in the pane itself; for this category that inner list holds 4 items.
        RecyclerView children = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview);
        assertEquals(4, count(children));
        lastStarted();
        ShopTests.tap(children, 0);
        Intent results = lastStarted();
        assertEquals(SearchResultActivity.class.getName(), target(results));
        assertEquals("收纳箱", results.getStringExtra("keyword"));
        // The position extra carries 1 here, the same index as the top category tapped.
        assertEquals(1, results.getIntExtra("position", -1));
    }
}
