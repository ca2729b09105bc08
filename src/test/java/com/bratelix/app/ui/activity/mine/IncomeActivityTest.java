/*
 * Fetches the order income reply through MinePresenter before launching IncomeActivity, so the
 * expected figures come from the same server data the screen shows. pick opens the platform picker
 * dialog, sets the NumberPicker index and confirms. The test compares the displayed count and
 * estimate with fields of the day or month object, depending on which revenue tab is selected.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My income (this folder's IncomeActivity, started by its intent): balance records and the platform picker. */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(IncomeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The assertions pair index 2 with the reply's "jd" objects, 1 with the "pdd" ones and 0 with
     * the all-orders totals. The short idles let the dialog show and then apply.
     */
    private static void pick(IncomeActivity a, int index) {
        a.findViewById(R.id.tv_income_all_order).performClick();
        TestSupport.idleFor(100);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker_view)).setValue(index);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        TestSupport.idleFor(100);
    }

    @Test
    public void listsBalanceRecordsAndShowsThePickedPlatformsFigures() throws Exception {
        TestSupport.logIn();
        // A one-element array lets the callback lambda store the reply.
        String[] reply = {null};
        new MinePresenter().getOrderIncome(s -> reply[0] = s);
        TestSupport.idleUntil("order income", 10000, () -> reply[0] != null);
        JSONObject data = new JSONObject(reply[0]).getJSONObject("data");
        JSONObject day = data.getJSONObject("dayJsonObject");
        JSONObject month = data.getJSONObject("monthJsonObject");

        IncomeActivity a = TestSupport.launch(new Intent(app, IncomeActivity.class));
        // The records list is found by layout position: it is the last child of the section two
        // levels above tab_revenue.
        ViewGroup section = (ViewGroup) a.findViewById(R.id.tab_revenue).getParent().getParent();
        RecyclerView records = (RecyclerView) section.getChildAt(section.getChildCount() - 1);
        TestSupport.idleUntil("balance records", 10000, () -> !MineTests.rows(records).isEmpty());
        assertFalse(TestSupport.texts(records).isEmpty());

        pick(a, 2);
        assertEquals("京东", text(a, R.id.tv_income_all_order));
        assertEquals(day.getJSONObject("dayjdorder").getString("dayordercountmejd"), text(a, R.id.tv_income_my_num));
        assertEquals("￥" + day.getJSONObject("dayjdorder").getString("daycommisonmejd"), text(a, R.id.tv_income_my_estimate));
        pick(a, 1);
        assertEquals("拼多多", text(a, R.id.tv_income_all_order));
        assertEquals("￥" + day.getJSONObject("daypddorder").getString("daycommisonmepdd"), text(a, R.id.tv_income_my_estimate));
        ((TabLayout) a.findViewById(R.id.tab_revenue)).getTabAt(1).select();
        assertEquals("￥" + month.getJSONObject("mouthpddorder").getString("mouthcommisonmepdd"), text(a, R.id.tv_income_my_estimate));
        // Index 0 with the month tab reads the summed month commission.
        pick(a, 0);
        assertEquals("￥" + month.getJSONObject("mouthallorder").getString("summouthcommisonme"), text(a, R.id.tv_income_my_estimate));
    }
}
