/*
 * Checks a category tab of the home page. The test selects tab 1 and finds the TaoBaoOtherFragment
 * among the child fragments of MainActivity's fragments. It waits for its goods rows, then taps
 * the header's sales sort and checks the new row order. Last, it follows a sub-category into
 * TaoBaoOtherBigClassifyActivity and checks the goods list there. sales reads the monthly sales
 * number out of a row's text.
 */
package com.bratelix.app.home_module.fragment;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.taobao_module.ui.TaoBaoOtherBigClassifyActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A category tab of the home page (女装: id "1", cat_code "1" from api/Taobao/getCidsList). */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoOtherFragmentTest {

    private static long sales(String row) {
        Matcher m = Pattern.compile("月销量(\\d+)").matcher(row);
        // A row without the sales pattern fails here, with the row as the message, before
        // parseLong could throw.
        assertTrue(row, m.find());
        return Long.parseLong(m.group(1));
    }

    @Test
    public void categoryTabSortsBySalesAndOpensItsSubCategories() {
        MainActivity main = HomeSelectFragmentTest.startMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        idleUntil("category tabs", 10000, () -> tabs.getTabCount() > 1);
        assertEquals("女装", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // A one-element array, because the wait's lambda must assign the found fragment and
        // lambdas can only capture effectively final locals.
        Fragment[] page = new Fragment[1];
        idleUntil("the category page", 10000, () -> {
            // The category page is a child fragment, so each top-level fragment's child manager is
            // searched. A fragment counts only once its view exists, and the last such match wins.
            for (Fragment home : main.getSupportFragmentManager().getFragments())
                for (Fragment f : home.getChildFragmentManager().getFragments())
                    if (f instanceof TaoBaoOtherFragment && f.getView() != null) page[0] = f;
            return page[0] != null;
        });
        XRecyclerView list = page[0].getView().findViewById(R.id.xrecyclerview);
        idleUntil("goods of the category", 10000, () -> BottomListsTest.rows(list).size() > 1);

        // the list header: sub-categories and the sort bar
        idleUntil("list header", 10000, () -> list.findViewHolderForAdapterPosition(1) != null);
        View head = list.findViewHolderForAdapterPosition(1).itemView;
        // The snapshot lets the next wait end only once the row list differs, that is, once the
        // sorted answer has replaced it.
        List<String> before = BottomListsTest.rows(list);
        head.findViewById(R.id.tvsalenum).performClick();
        idleUntil("sorted by sales", 10000, () -> !BottomListsTest.rows(list).equals(before));
        List<String> rows = BottomListsTest.rows(list);
        // Each pair must not rise: sales 500 then 320 passes, 320 then 500 fails.
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.toString(), sales(rows.get(i - 1)) >= sales(rows.get(i)));

        RecyclerView subs = head.findViewById(R.id.recyclerview_head);
        // Exactly two sub-category items are expected in the header list.
        idleUntil("sub-categories", 10000, () -> subs.getChildCount() == 2);
        assertTrue(texts(subs), texts(subs).contains("连衣裙"));
        subs.getChildAt(0).performClick();
        Intent open = nextStarted(main);
        assertEquals(TaoBaoOtherBigClassifyActivity.class.getName(), open.getComponent().getClassName());
        // The first sub-category opens its screen with id "101".
        assertEquals("101", open.getStringExtra("id"));

        // the sub-category screen lists its own goods under its name
        Activity sub = launch(open);
        RecyclerView goods = sub.findViewById(R.id.recyclerview);
        idleUntil("sub-category goods", 10000, () -> goods.getChildCount() > 0);
        assertTrue(texts(sub), texts(sub).contains("连衣裙"));
    }
}
