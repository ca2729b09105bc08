/*
 * Shows TaoBaoMainFragment in a bare AppCompat host and checks its sections as they fill: the
 * round labels, two lists, the child pages of the bottom tab strip, and the screens its two "more"
 * labels start. shown is the public host that other tests reuse, and filled waits until a list
 * inside a page has an adapter and a child row. Child pages are found by fragment tags that match
 * their tab index. Started intents are read with nextStarted after the main looper is idled.
 */
package com.bratelix.app.taobao_module.fragment;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.taobao_module.GoodBuyActivity;
import com.bratelix.app.taobao_module.ui.MaoAndGuoJiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Taobao channel's 推荐 page (TaoBaoFragment's first page; nothing in the app starts that
 * channel): rush-buy rounds, the 猫超/国际 plates, 必买好物 and its bottom lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoMainFragmentTest {

    /** The fragment shown in a plain activity of the app's theme, as a pager page shows it. */
    public static <F extends Fragment> F shown(F fragment) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because setup runs onCreate and AppCompat needs an
        // AppCompat theme by then.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        // commitNow adds the fragment synchronously, so its view exists when the method returns;
        // android.R.id.content makes it fill the activity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static View filled(Fragment page, int id) {
        RecyclerView list = page.getView().findViewById(id);
        // Waits for both an adapter and a child row, so a list that is not yet filled keeps
        // waiting; the entry name labels a failure.
        idleUntil("items of " + page.getResources().getResourceEntryName(id), 10000, () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void roundsPlatesAndListsOfTheTaobaoChannel() {
        TaoBaoMainFragment page = shown(new TaoBaoMainFragment());
        TextView now = page.getView().findViewById(R.id.tvonetime);
        // Matched by contained text, which holds at any time of day.
        idleUntil("rush-buy rounds", 10000, () -> now.getText().toString().contains("疯抢中"));
        // the round on now and the next two, whatever the time of day
        assertTrue(((TextView) page.getView().findViewById(R.id.tvthreetime)).getText().toString().contains("即将开始"));
        filled(page, R.id.sxrecycler);
        filled(page, R.id.recyclerviewBmhw);

        // the bottom lists: 精选 first, then 京东 (如你所愿)
        Fragment jingxuan = page.getChildFragmentManager().findFragmentByTag("0");
        // Tag 0 is the first bottom page, and it is there without any tab tap.
        assertTrue(jingxuan instanceof TaobaoJingxuanFragment);
        filled(jingxuan, R.id.recyclerview);
        RecyclerView tabs = page.getView().findViewById(R.id.recyclerviewBottom);
        // The third tab adds the page tagged 2; the idle lets that transaction run before the
        // lookup.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment wish = page.getChildFragmentManager().findFragmentByTag("2");
        assertTrue(wish instanceof JDWishFragment);
        // filled returns the list itself, so texts reads its rows.
        assertTrue(texts(filled(wish, R.id.recyclerview)).contains("京东"));

        // 猫超精选 "more" opens its plate
        page.getView().findViewById(R.id.tvmaomore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent plate = nextStarted(page.requireActivity());
        assertEquals(MaoAndGuoJiActivity.class.getName(), plate.getComponent().getClassName());
        Activity mao = launch(plate);
        RecyclerView goods = mao.findViewById(R.id.recyclerview);
        idleUntil("the plate's goods", 10000, () -> goods.getChildCount() > 0);
        assertTrue(texts(mao), texts(mao).contains("猫超精选"));

        // 必买好物 "more"
        page.getView().findViewById(R.id.tvmorehot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent hot = nextStarted(page.requireActivity());
        assertEquals(GoodBuyActivity.class.getName(), hot.getComponent().getClassName());
        Activity good = launch(hot);
        idleUntil("best sellers", 10000, () -> texts(good).contains("元券"));
    }

    @Test
    public void aRoundLabelTappedBeforeTheRoundsArriveDoesNothing() {
        TaoBaoMainFragment page = shown(new TaoBaoMainFragment());
        // the rounds reply is only handled once the main looper runs
        page.getView().findViewById(R.id.tvtwotime).performClick();
        TextView now = page.getView().findViewById(R.id.tvonetime);
        // The tvtwotime tap above came before any idle, so no rounds were set yet; the test passes
        // if that tap is ignored and the rounds still fill afterwards.
        idleUntil("rush-buy rounds", 10000, () -> now.getText().toString().contains("疯抢中"));
        filled(page, R.id.sxrecycler);
    }
}
