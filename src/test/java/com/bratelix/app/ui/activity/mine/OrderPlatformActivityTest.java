/*
 * Covers the order hub and the JD orders screen. The first test reads the hub's platform list and
 * taps JD, then launches the started intent and pages through the ViewPager2. The first page must
 * mix statuses, each later tab must hold a single status, and the team switch must load pages
 * whose orders share no id with the user's own. The second test hosts OrderJDFragment alone,
 * covers it with another fragment on the back stack and pops back. It then checks that the
 * recreated view gets an adapter and shows rows again.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.mine.entity.OrderJDEntity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The order hub (OrderActivity) and the JD platform orders with their status tabs and team switch. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlatformActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first walk that collects every ClipPagerTitleView in child order, so index 1 is the
     * second indicator title.
     */
    private static void titles(View v, List<View> out) {
        if (v instanceof ClipPagerTitleView) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) titles(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void hubOpensJdOrdersWhoseTabsFilterByStatus() {
        TestSupport.logIn();
        OrderActivity hub = TestSupport.launch(new Intent(app, OrderActivity.class));
        // The platform list is the first child of llContainer.
        RecyclerView platforms = (RecyclerView) ((ViewGroup) hub.findViewById(R.id.llContainer)).getChildAt(0);
        assertEquals("[京东][拼多多][淘宝]", TestSupport.texts(platforms));
        TextView taobao = platforms.getChildAt(2).findViewById(R.id.tv_item_text);
        // The Taobao item's top compound drawable must be built from the Taobao logo resource.
        assertEquals(R.mipmap.ic_search_logo_taobao, shadowOf(taobao.getCompoundDrawables()[1]).getCreatedFromResId());
        MineTests.tap(platforms, 0, 0);
        Intent intent = TestSupport.nextStarted(hub);
        // Tapping the first platform must start the platform screen with JD as its platform extra.
        assertEquals("JD", intent.getStringExtra("platform"));
        OrderPlatformActivity jd = TestSupport.launch(intent);

        List<OrderJDEntity> all = MineTests.page(jd, 0);
        List<String> statuses = new ArrayList<>();
        for (OrderJDEntity o : all) statuses.add(String.valueOf(o.getOrderStatus()));
        // The first page must mix statuses 1, 2 and 3; the statuses are put in the failure
        // message.
        assertTrue(statuses.toString(), statuses.contains("1") && statuses.contains("2") && statuses.contains("3"));
        // Each pair maps a page position to the one status all its rows must have: page 2 status
        // 3, page 3 status 2, page 4 status 1.
        for (int[] tab : new int[][]{{2, 3}, {3, 2}, {4, 1}}) {
            List<OrderJDEntity> rows = MineTests.page(jd, tab[0]);
            for (OrderJDEntity o : rows) assertEquals("tab " + tab[0], String.valueOf(tab[1]), String.valueOf(o.getOrderStatus()));
        }

        // 团队订单: the same status pages over the team's orders
        List<View> titles = new ArrayList<>();
        titles(jd.findViewById(R.id.order_indicator), titles);
        // Keeps the current page-0 fragment so the wait can tell when the team switch has replaced
        // it; reading page 0 earlier could return the old rows.
        Fragment ownPage = jd.getSupportFragmentManager().findFragmentByTag("f0");
        titles.get(1).performClick();
        TestSupport.idleUntil("team pages", 10000, () -> jd.getSupportFragmentManager().findFragmentByTag("f0") != ownPage);
        List<OrderJDEntity> team = MineTests.page(jd, 0);
        List<String> own = new ArrayList<>();
        for (OrderJDEntity o : all) own.add(o.getOrderid());
        // No team order may share an order id with the user's own first page.
        for (OrderJDEntity o : team) assertFalse(o.getOrderid(), own.contains(o.getOrderid()));
    }

    @Test
    public void aJdOrderListBackFromTheBackStackShowsItsRowsAgain() {
        TestSupport.logIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderJDFragment orders = OrderJDFragment.newInstance("JD", "0", 0);
        // commitNow adds the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        View first = orders.requireView();
        TestSupport.idleUntil("orders", 10000, () -> !MineTests.rows(first.findViewById(R.id.recycler_view)).isEmpty());

        // another page over it, then back: the same fragment gets a new view
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        TestSupport.idleFor(50);
        host.getSupportFragmentManager().popBackStack();
        TestSupport.idleFor(50);
        // The view must be new, and it must get an adapter and bound rows again, not just data.
        assertNotSame(first, orders.requireView());
        RecyclerView list = orders.requireView().findViewById(R.id.recycler_view);
        assertNotNull(list.getAdapter());
        TestSupport.idleUntil("orders again", 10000, () -> list.getChildCount() > 0 && !MineTests.rows(list).isEmpty());
    }
}
