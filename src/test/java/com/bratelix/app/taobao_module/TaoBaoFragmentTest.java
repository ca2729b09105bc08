/*
 * Shows TaoBaoFragment through TaoBaoMainFragmentTest.shown, taps its category icon and launches
 * the TaobaoBigClassifyActivity intent that tap starts. That screen pairs a left list of top
 * categories with a right list of the selected one's children. The test checks the header for the
 * first and second top categories, then taps a child and checks that
 * TaoBaoOtherBigClassifyActivity receives that child's name in cname.
 */
package com.bratelix.app.taobao_module;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static com.bratelix.app.taobao_module.fragment.TaoBaoMainFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.taobao_module.ui.TaoBaoOtherBigClassifyActivity;
import com.bratelix.app.taobao_module.ui.TaobaoBigClassifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Taobao channel shell (nothing in the app starts it) and the category screen its 分类 icon opens. */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoFragmentTest {

    @Test
    public void categoryIconOpensTopCategoriesWithTheirSubCategories() {
        TaoBaoFragment channel = shown(new TaoBaoFragment());
        channel.getView().findViewById(R.id.ivclass).performClick();
        // The idle lets the work the click posts run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = nextStarted(channel.requireActivity());
        assertEquals(TaobaoBigClassifyActivity.class.getName(), open.getComponent().getClassName());

        TaobaoBigClassifyActivity classify = launch(open);
        RecyclerView left = classify.findViewById(R.id.recyclerLeft);
        RecyclerView right = classify.findViewById(R.id.recyclerRight);
        // More than one left row is required, because the second one is tapped next.
        idleUntil("categories", 10000, () -> left.getChildCount() > 1 && right.getChildCount() > 0);
        // The brackets are stripped from the texts result before it is compared with the header
        // text.
        assertEquals("－ 女装 －", texts(classify.findViewById(R.id.tvname)).replaceAll("[\\[\\]]", ""));
        left.getChildAt(1).performClick();
        idleUntil("the second category's children", 10000, () -> texts(right).contains("衬衫"));
        assertEquals("－ 男装 －", texts(classify.findViewById(R.id.tvname)).replaceAll("[\\[\\]]", ""));

        right.getChildAt(0).performClick();
        Intent sub = nextStarted(classify);
        assertEquals(TaoBaoOtherBigClassifyActivity.class.getName(), sub.getComponent().getClassName());
        // Checked against the visible children rather than a fixed name, so whichever child comes
        // first passes.
        assertTrue(texts(right).contains(sub.getStringExtra("cname")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
