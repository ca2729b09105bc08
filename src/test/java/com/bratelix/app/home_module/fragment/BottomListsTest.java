package com.bratelix.app.home_module.fragment;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.shop_module.ui.PddDetailActivity;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The lists under the home 精选 page: 猜你喜欢 (Taobao), 京东 and 拼多多, each with load-more and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class BottomListsTest {
    private MainActivity main;

    @Before
    public void openHome() {
        logIn();
        main = HomeSelectFragmentTest.startMain();
    }

    /** The bottom page of that class (MainActivity → HomeFragment → HomeSelectFragment → pager), shown as tab. */
    private XRecyclerView page(Class<? extends Fragment> cls, int tab) {
        Fragment[] found = new Fragment[1];
        idleUntil("the bottom pages", 10000, () -> {
            for (Fragment home : main.getSupportFragmentManager().getFragments())
                for (Fragment select : home.getChildFragmentManager().getFragments())
                    for (Fragment f : select.getChildFragmentManager().getFragments())
                        if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        ((ViewPager) found[0].getView().getParent()).setCurrentItem(tab);
        return found[0].getView().findViewById(R.id.xRecyclerView);
    }

    /** The texts of every goods row (the list's own rows, bound one by one). */
    static List<String> rows(XRecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        if (a == null) return out;
        for (int i = 0; i < a.getItemCount(); i++) {
            if (a.getItemViewType(i) < Integer.MIN_VALUE + 100) continue; // refresh header, footer
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(texts(h.itemView));
        }
        return out;
    }

    /** Scrolls to the end, which asks for the next page, and gives the rows once it is in (the footer shows while it loads). */
    private static List<String> loadMore(XRecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        View loading = ((ViewGroup) a.createViewHolder(list, a.getItemViewType(a.getItemCount() - 1)).itemView).getChildAt(0);
        // each check scrolls to the current end and lets a frame pass, so the scroll is laid out
        idleUntil("the end of the list in view", 10000, () -> {
            int last = a.getItemCount() - 1;
            list.scrollToPosition(last);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return list.findViewHolderForAdapterPosition(last) != null;
        });
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("next page asked for", View.VISIBLE, loading.getVisibility());
        idleUntil("the next page", 10000, () -> loading.getVisibility() != View.VISIBLE);
        List<String> all = rows(list);
        assertEquals("rows shown twice", all.size(), new HashSet<>(all).size());
        return all;
    }

    private Intent tapFirst(XRecyclerView list) {
        list.scrollToPosition(0);
        idleUntil("first row", 10000, () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return nextStarted(main);
    }

    @Test
    public void guessYouLikeLoadsTwentyAPageAndOpensTheTaobaoDetail() {
        XRecyclerView list = page(BottomJingXuanFragment.class, 0);
        idleUntil("first page", 10000, () -> rows(list).size() == 20);
        assertTrue(loadMore(list).size() > 20);
        Intent detail = tapFirst(list);
        assertEquals(TabBaoGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("id").isEmpty());
    }

    @Test
    public void jingDongLoadsTenAPageAndOpensTheGoodsDetail() {
        XRecyclerView list = page(BottomJingDongFragment.class, 1);
        idleUntil("first page", 10000, () -> rows(list).size() == 10);
        assertTrue(loadMore(list).size() > 10);
        Intent detail = tapFirst(list);
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("id").isEmpty());
    }

    @Test
    public void pddSnacksAskForTheNextPageAndShowThePddIconAndOpenThePddDetail() {
        XRecyclerView list = page(BottomPDDFragment.class, 2);
        idleUntil("first page", 10000, () -> !rows(list).isEmpty());
        List<String> first = rows(list);
        assertTrue(first.get(0).contains("零食"));
        // all the snacks fit one page: the next one adds nothing (it is asked for by its number)
        assertEquals(first, loadMore(list));

        list.scrollToPosition(0);
        idleUntil("first row", 10000, () -> list.findViewHolderForAdapterPosition(1) != null);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        ImageSpan icon = ((Spanned) title.getText()).getSpans(0, 6, ImageSpan.class)[0];
        assertEquals(R.mipmap.pddicon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Intent detail = tapFirst(list);
        assertEquals(PddDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("sign").isEmpty());
    }
}
