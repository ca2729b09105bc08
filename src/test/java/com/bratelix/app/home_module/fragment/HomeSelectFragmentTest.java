/*
 * Checks the home tab's first page in MainActivity against the "home" template. startMain drives
 * MainActivity through its lifecycle. homeModules waits for the template's eight modules and
 * checks the single child of R.id.llContainerC. filled waits until one module's list shows items.
 * The first test checks that the headline ticker, the plate goods strip and the rush-buy module
 * fill in. The second test checks where taps lead, first for a guest and then after logIn.
 */
package com.bratelix.app.home_module.fragment;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.home_module.ui.DiyPageActivity;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.taobao_module.ui.LimitBuyActivity;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's 精选 page: the "home" template's modules (stubs/server/data/templates.json) and their taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeSelectFragmentTest {

    /** Module order of the "home" template: 4 金刚区, 13 头条, 5 限时抢购, 9 横向商品, 11, 12, 1, 2 (10 banner goes above). */
    private static final int ICONS = 0, HEADLINES = 1, RUSH = 2, PLATE_GOODS = 3;

    /**
     * MainActivity as a device starts it: its window is shown before the pages' first answers come
     * (the 金刚区 pages and the bottom lists find their pager by the same id, R.id.viewPager).
     */
    static MainActivity startMain() {
        // postCreate(null) passes no saved state, so each call gives a fresh first start rather
        // than a restored one.
        return Robolectric.buildActivity(MainActivity.class).create().visible().start().postCreate(null).resume().get();
    }

    private static LinearLayout homeModules(MainActivity main) {
        LinearLayout modules = main.findViewById(R.id.llContainer);
        // Eight children match the eight module types listed above the ICONS..PLATE_GOODS
        // constants, so those constants index straight into this container.
        idleUntil("the home template's modules", 10000, () -> modules.getChildCount() == 8);
        // The banner (module 10) is not among the eight; it is the one child of llContainerC.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.llContainerC)).getChildCount());
        return modules;
    }

    static RecyclerView filled(View module, int id) {
        RecyclerView list = module.findViewById(id);
        // Both conditions are needed: the adapter must be set and at least one item laid out, so
        // callers can use getChildAt(0) without a null.
        idleUntil("items of the module", 10000, () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void firstStartWithoutCachedHeadlinesBuildsEveryModule() {
        MainActivity main = startMain();
        LinearLayout modules = homeModules(main);
        ViewFlipper ticker = modules.getChildAt(HEADLINES).findViewById(R.id.viewFlipper);
        // The ticker has no children until the headline request answers, so its text is read only
        // after this wait.
        idleUntil("headlines asked for", 10000, () -> ticker.getChildCount() > 0);
        // texts(ticker) doubles as the assertion message, so a failure shows what the ticker held.
        assertTrue(texts(ticker), texts(ticker).contains("获得佣金"));
        // the goods strip of plate 1, and the rush-buy round on now
        filled(modules.getChildAt(PLATE_GOODS), R.id.recycler);
        // The whole RUSH module's text is searched, not just its list.
        idleUntil("the rush-buy round on now", 10000, () -> texts(modules.getChildAt(RUSH)).contains("疯抢中"));
    }

    @Test
    public void goodsTapsNeedLoginAndIconsRouteThroughJumpUtils() {
        MainActivity guest = startMain();
        // As a guest, tapping the first plate goods item opens LoginActivity instead of a goods
        // detail.
        filled(homeModules(guest).getChildAt(PLATE_GOODS), R.id.recycler).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        logIn();
        // A new MainActivity after logIn, so the modules are built for a logged-in user.
        MainActivity main = startMain();
        LinearLayout modules = homeModules(main);
        ViewPager iconPages = modules.getChildAt(ICONS).findViewById(R.id.viewPager);
        idleUntil("icon pages", 10000, () -> iconPages.getChildCount() > 0);
        // The icon pages' list id is R.id.recycle, not the R.id.recycler used for the plate goods.
        filled(iconPages.getChildAt(0), R.id.recycle).getChildAt(0).performClick();
        Intent diy = nextStarted(main);
        assertEquals(DiyPageActivity.class.getName(), diy.getComponent().getClassName());
        assertEquals("2", diy.getStringExtra("id"));
        // the screen opened stops the home screen, whose saved state (the icon pages' lists) goes into a Parcel
        Bundle saved = new Bundle();
        // Saving and then writing the Bundle to a Parcel makes the test fail if the saved state,
        // including the icon pages' lists, holds anything that cannot be parcelled.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // recycle hands the Parcel back once the write has succeeded; its contents are not read.
        parcel.recycle();

        // Logged in, the same tap that opened LoginActivity for the guest now opens the goods
        // detail.
        filled(modules.getChildAt(PLATE_GOODS), R.id.recycler).getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(TabBaoGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("620113", detail.getStringExtra("id"));

        // The rush-buy module's list is R.id.recycleLimit; its first item opens LimitBuyActivity.
        filled(modules.getChildAt(RUSH), R.id.recycleLimit).getChildAt(0).performClick();
        assertEquals(LimitBuyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
