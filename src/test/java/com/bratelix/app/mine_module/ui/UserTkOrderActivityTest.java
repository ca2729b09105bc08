/*
 * Tests launch the taoke order screen for one platform, with the same extras route 13 uses, and
 * work on the RecyclerView inside one of its fragments. rows waits until a list holds an adapter
 * other than the one passed in, so it can tell fresh data from data shown before a tab switch. The
 * tests check status filtering by tab, the team page, and which goods screen the first row opens,
 * with the goods id passed as "id". Platform "1" opens TabBaoGoodDetailActivity and platform "2"
 * opens GoodDetailActivity.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.bean.MyOrderBeam;
import com.bratelix.app.mine_module.fragment.GroupPurchaseOrderFragment;
import com.bratelix.app.mine_module.fragment.MyOrderFragment;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Taoke orders of one platform (route 13 with id "1-<platform>"): my orders and the team's, by status, each opening its goods. */
@RunWith(RobolectricTestRunner.class)
public class UserTkOrderActivityTest {

    /** As JumpUtils route 13 starts it for the id "1-<platform>". */
    private static UserTkOrderActivity open(String platform) {
        // The user is logged in before launch so the order requests are made for a signed-in user.
        TestSupport.logIn();
        // typeId is "1", and statusId and poinsettias both carry the platform number, matching the
        // "1-<platform>" id.
        return TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), UserTkOrderActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("typeId", "1").putExtra("statusId", platform).putExtra("poinsettias", platform));
    }

    /**
     * The page is found among the attached fragments by class. Its view must already be created,
     * or getView returns null; an absent page fails with an AssertionError.
     */
    private static RecyclerView list(UserTkOrderActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.my_order_recycler_view);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Waits for a list's rows and returns them. */
    @SuppressWarnings("unchecked")
    private static List<MyOrderBeam.MyOrderBeamDataList> rows(RecyclerView list, RecyclerView.Adapter<?> old) {
        // The wait needs a non-null adapter, one that differs from old, and at least one laid-out
        // row. Passing null accepts the first adapter; passing the current one forces a wait for
        // the next load.
        idleUntil("orders", 10000, () -> list.getAdapter() != null && list.getAdapter() != old && list.getChildCount() > 0);
        // The cast assumes the list is backed by a BaseQuickAdapter of order rows, and the
        // returned list is what the adapter holds.
        return ((BaseQuickAdapter<MyOrderBeam.MyOrderBeamDataList, ?>) list.getAdapter()).getData();
    }

    /** Clicks the first row and returns the goods screen it started. */
    private static Intent clickFirst(UserTkOrderActivity a, RecyclerView list) {
        // The first child view is the first row on screen, and nextStarted gives the intent its
        // click started.
        list.getChildAt(0).performClick();
        return nextStarted(a);
    }

    @Test
    public void myTaobaoOrdersFilterByStatusAndOpenTheTaobaoGoods() {
        UserTkOrderActivity a = open("1");
        RecyclerView list = list(a, MyOrderFragment.class);
        List<MyOrderBeam.MyOrderBeamDataList> all = rows(list, null);
        Intent goods = clickFirst(a, list);
        assertEquals(TabBaoGoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen gets the first row's goods id as its "id" extra.
        assertEquals(all.get(0).getGoods_id(), goods.getStringExtra("id"));

        TabLayout tabs = a.findViewById(R.id.tab_revenue_my_order);
        // Each pair is a status and its label: tab 1 must list only status "3", labelled "结算订单",
        // and tab 2 only "12", labelled "付款订单". The loop selects t + 1 because tab 0 shows all
        // orders.
        String[][] byTab = {{"3", "结算订单"}, {"12", "付款订单"}};
        for (int t = 0; t < byTab.length; t++) {
            RecyclerView.Adapter<?> old = list.getAdapter();
            tabs.getTabAt(t + 1).select();
            List<MyOrderBeam.MyOrderBeamDataList> rows = rows(list, old);
            for (MyOrderBeam.MyOrderBeamDataList r : rows) assertEquals(byTab[t][0], r.getStatus());
            // The label is read from textView8 of the first row.
            assertEquals(byTab[t][1], ((TextView) list.getChildAt(0).findViewById(R.id.textView8)).getText().toString());
        }
    }

    @Test
    public void jdOrdersOpenTheGoodsDetail() {
        // Platform "2" rows open GoodDetailActivity instead of the TabBao screen.
        UserTkOrderActivity a = open("2");
        RecyclerView list = list(a, MyOrderFragment.class);
        assertFalse(rows(list, null).isEmpty());
        assertEquals(GoodDetailActivity.class.getName(), clickFirst(a, list).getComponent().getClassName());
    }

    @Test
    public void teamOrdersOpenTheirGoodsToo() {
        // The outer "table" tab bar switches between my orders (0) and the team's (1), and the
        // team page is a GroupPurchaseOrderFragment.
        UserTkOrderActivity a = open("1");
        ((TabLayout) a.findViewById(R.id.table)).getTabAt(1).select();
        RecyclerView list = list(a, GroupPurchaseOrderFragment.class);
        List<MyOrderBeam.MyOrderBeamDataList> team = rows(list, null);
        Intent goods = clickFirst(a, list);
        assertEquals(TabBaoGoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(team.get(0).getGoods_id(), goods.getStringExtra("id"));
    }
}
