/*
 * Tests the keyword screen: the history kept across launches, hot words, typed suggestions, and
 * the hand-over to SearchResultActivity with keyword and position extras. search types into
 * edsearch, fires the keyboard search action and returns the intent started, or null. tapTag walks
 * a view tree and clicks every TextView whose text matches. History outlives each screen, so the
 * tests that check it clear it first.
 */
package com.bratelix.app.shop_module.ui;

import static com.bratelix.app.shop_module.ShopTests.click;
import static com.bratelix.app.shop_module.ShopTests.count;
import static com.bratelix.app.shop_module.ShopTests.lastStarted;
import static com.bratelix.app.shop_module.ShopTests.row;
import static com.bratelix.app.shop_module.ShopTests.tap;
import static com.bratelix.app.shop_module.ShopTests.target;
import static com.bratelix.app.shop_module.ShopTests.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.ShopTests;
import com.bratelix.app.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keyword screen: local history kept and cleared, hot words, suggestions, on to the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchKeyWordsActivityTest {

    private static SearchKeyWordsActivity open() {
        return TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SearchKeyWordsActivity.class));
    }

    /** Taps the tag showing text among the tags of a flow layout. */
    private static void tapTag(View tags, String text) {
        // A matching TextView is clicked and not searched further, and every group's children are
        // visited, so each match in the tree gets a click.
        if (tags instanceof TextView && text.equals(((TextView) tags).getText().toString())) {
            click(tags);
        } else if (tags instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) tags).getChildCount(); i++) tapTag(((ViewGroup) tags).getChildAt(i), text);
        }
    }

    private static Intent search(Activity a, String keywords) {
        EditText ed = a.findViewById(R.id.edsearch);
        ed.setText(keywords);
        lastStarted();
        // Fires the keyboard search action directly on the field, as pressing search would.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return lastStarted();
    }

    @Test
    public void homeSearchBarOpensItAndSearchesAreKeptUntilCleared() {
        MainActivity main = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home search bar is polled until it exists before it is tapped.
        TestSupport.idleUntil("home search bar", 10000, () -> main.findViewById(R.id.search) != null);
        lastStarted();
        click(main.findViewById(R.id.search));
        Intent opened = lastStarted();
        assertEquals(SearchKeyWordsActivity.class.getName(), target(opened));

        SearchKeyWordsActivity a = TestSupport.launch(opened);
        // History is cleared first, so the later checks see only this test's search.
        click(a.findViewById(R.id.ivcleanhistory));
        assertEquals(View.GONE, a.findViewById(R.id.rehistory).getVisibility());
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        Intent results = search(a, " 蓝牙耳机 ");
        assertEquals(SearchResultActivity.class.getName(), target(results));
        // The spaces around the typed keyword are trimmed before it is passed on.
        assertEquals("蓝牙耳机", results.getStringExtra("keyword"));
        assertEquals(1, results.getIntExtra("position", -1));


        // A new launch shows the saved history, so it outlives the screen that stored it.
        SearchKeyWordsActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rehistory).getVisibility());
        assertEquals("[蓝牙耳机]", TestSupport.texts(again.findViewById(R.id.recyclerHistory)));
        tapTag(again.findViewById(R.id.recyclerHistory), "蓝牙耳机");
        assertEquals("蓝牙耳机", lastStarted().getStringExtra("keyword"));
        click(again.findViewById(R.id.ivcleanhistory));
        // Clearing hides the history list at once, and the next launch shows the whole history
        // section gone.
        assertEquals(View.GONE, again.findViewById(R.id.recyclerHistory).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.rehistory).getVisibility());
    }

    @Test
    public void typedWordsShowSuggestionsAndATapSearchesOne() {
        SearchKeyWordsActivity a = open();
        click(a.findViewById(R.id.ivcleanhistory));
        EditText ed = a.findViewById(R.id.edsearch);
        RecyclerView guide = a.findViewById(R.id.recyclerGuide);
        ed.setText("充电宝");
        TestSupport.idleUntil("suggestions", 10000, () -> guide.getVisibility() == View.VISIBLE);
        // Suggestions list the typed word itself first, then longer matches.
        assertEquals("[充电宝]", row(guide, 0));
        assertEquals("[充电宝快充]", row(guide, 1));
        ed.setText("衬衫");
        TestSupport.idleUntil("other suggestions", 10000, () -> row(guide, 0).startsWith("[衬衫"));
        ed.setText("充电宝自带");
        // A longer prefix narrows the list to one entry, 充电宝自带支架.
        TestSupport.idleUntil("one suggestion", 10000, () -> count(guide) == 1);
        lastStarted();
        tap(guide, 0);
        Intent results = lastStarted();
        assertEquals(SearchResultActivity.class.getName(), target(results));
        assertEquals("充电宝自带支架", results.getStringExtra("keyword"));
        // Tapping a suggestion also records it, making it the only history entry after the clear
        // at the start.
        assertEquals("[充电宝自带支架]", TestSupport.texts(a.findViewById(R.id.recyclerHistory)));

        ed.setText("没有这种商品");
        TestSupport.idleUntil("no suggestions", 10000, () -> guide.getVisibility() == View.GONE);
        // No matching words hides the list without any toast, so toast() gives an empty string.
        assertEquals("", toast());
    }

    @Test
    public void hotWordsStartASearchAndEmptyInputIsRefused() {
        SearchKeyWordsActivity a = open();
        View hot = a.findViewById(R.id.recyclerHot);
        TestSupport.idleUntil("hot words", 10000, () -> TestSupport.texts(hot).contains("[充电宝]"));
        lastStarted();
        tapTag(hot, "充电宝");
        Intent results = lastStarted();
        assertEquals(SearchResultActivity.class.getName(), target(results));
        assertEquals("充电宝", results.getStringExtra("keyword"));
        // The hot word search passes position 0 when no tab has been chosen.
        assertEquals(0, results.getIntExtra("position", -1));

        // Blank input starts nothing and asks for a keyword by toast.
        assertNull(search(a, "   "));
        assertEquals("请先输入搜索关键字", toast());
    }
}
