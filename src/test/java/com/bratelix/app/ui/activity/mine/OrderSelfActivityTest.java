/*
 * Drives OrderSelfActivity, launched with an order_state extra, and OrderDetailsActivity against
 * the demo user's seeded orders. Rows are found by order number in adapter data, and row buttons
 * are tapped by view id through MineTests. The tests cover the to-receive page and its logistics
 * detail, cancelling and then deleting an unpaid order, and paying that leaves the order unpaid. A
 * last test switches login so a cancel is refused and the delete button only shows a notice.
 * Server effects are counted in the server log before and after each action.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.ui.MobilePwdLoginActivity;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.ui.activity.mine.entity.OrderSelfEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Self-shop orders (OrderSelfActivity by the intent OrderActivity.startA builds) and the order
 * detail. Seeds of the demo user (stubs/server/data/uimine.json): ZY...001 unpaid, ZY...003
 * shipped with logistics, ZY...007 unpaid (this test cancels and deletes it).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSelfActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        TestSupport.logIn();
    }

    private OrderSelfActivity open(String state) {
        // order_state is passed as a string; the page each test reads is chosen separately by
        // position through MineTests.page.
        return TestSupport.launch(new Intent(app, OrderSelfActivity.class).putExtra("order_state", state));
    }

    private static RecyclerView list(OrderSelfActivity a, int position) {
        return MineTests.pageList(a, position);
    }

    /**
     * Gives -1 when no row has the number, so a missing seed fails in get or in the following
     * assertion.
     */
    private static int indexOf(List<OrderSelfEntity> rows, String number) {
        for (int i = 0; i < rows.size(); i++) if (number.equals(rows.get(i).getOrderNumber())) return i;
        return -1;
    }

    @Test
    public void toReceiveTabListsShippedOrdersAndTheDetailShowsTheLogistics() {
        OrderSelfActivity a = open("2");
        List<OrderSelfEntity> rows = MineTests.page(a, 2);
        // Page 2 may hold only orders with status "2"; the order number labels a failing row.
        for (OrderSelfEntity o : rows) assertEquals(o.getOrderNumber(), "2", o.getOrderStatus());
        int shipped = indexOf(rows, "ZY2021061810003");
        assertTrue(shipped >= 0);

        MineTests.tap(list(a, 2), shipped, 0);
        // The detail is started for a result, so its intent comes from the for-result queue.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        OrderDetailsActivity detail = TestSupport.launch(intent);
        // Waits for the logistics text before reading the detail's other fields.
        TestSupport.idleUntil("logistics", 10000, () -> TestSupport.texts(detail).contains("正在派件"));
        String texts = TestSupport.texts(detail);
        assertTrue(texts, texts.contains("[待收货]") && texts.contains("ZY2021061810003") && texts.contains("顺丰速运 SF1400000003"));
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() {
        OrderSelfActivity a = open("0");
        List<OrderSelfEntity> rows = MineTests.page(a, 0);
        int at = indexOf(rows, "ZY2021061810007");
        // The seeded order starts with status "0" on page 0.
        assertEquals("0", rows.get(at).getOrderStatus());

        // The start button cancels; the wait passes only when the row is still listed and now has
        // status "5".
        MineTests.tap(list(a, 0), at, R.id.btn_item_self_start);
        TestSupport.idleUntil("cancelled", 10000, () -> {
            int i = indexOf(MineTests.rows(list(a, 0)), "ZY2021061810007");
            return i >= 0 && "5".equals(((OrderSelfEntity) MineTests.rows(list(a, 0)).get(i)).getOrderStatus());
        });
        assertEquals("订单已取消", MineTests.toast());

        // The index is looked up again after the reload; the end button of the cancelled row
        // deletes it.
        MineTests.tap(list(a, 0), indexOf(MineTests.rows(list(a, 0)), "ZY2021061810007"), R.id.btn_item_self_end);
        // The non-empty check keeps a list that is mid-reload from passing early, since an empty
        // list would also lack the order.
        TestSupport.idleUntil("deleted", 10000, () -> indexOf(MineTests.rows(list(a, 0)), "ZY2021061810007") < 0
                && !MineTests.rows(list(a, 0)).isEmpty());
        assertEquals("删除成功", MineTests.toast());
    }

    @Test
    public void payingLeavesTheOrderUnpaid() {
        OrderSelfActivity a = open("1");
        List<OrderSelfEntity> rows = MineTests.page(a, 1);
        int at = indexOf(rows, "ZY2021061810001");
        // Prepay log lines name the order id; the trailing comma keeps, for example, id 1 from
        // matching id 12.
        String prepay = "zyOrderPay {orderId=" + rows.get(at).getId() + ",";
        long before = MineTests.serverLog(prepay, "-> 200");
        MineTests.tap(list(a, 1), at, R.id.btn_item_self_end);
        // Needs exactly one more successful prepay, and then, after a short idle, no toast at all.
        TestSupport.idleUntil("prepay", 10000, () -> MineTests.serverLog(prepay, "-> 200") == before + 1);
        TestSupport.idleFor(500);
        assertEquals("", MineTests.toast());

        // A freshly opened screen reloads from the server, where the order must still have status
        // "0".
        OrderSelfActivity again = open("1");
        List<OrderSelfEntity> after = MineTests.page(again, 1);
        assertEquals("0", after.get(indexOf(after, "ZY2021061810001")).getOrderStatus());
    }

    @Test
    public void payingAfterARefusedCancelShowsThePayNoticeAndDeletesNothing() {
        OrderSelfActivity a = open("1");
        // Tapping the whole row (childId 0) opens the order detail.
        MineTests.tap(list(a, 1), indexOf(MineTests.page(a, 1), "ZY2021061810001"), 0);
        OrderDetailsActivity detail = TestSupport.launch(shadowOf(a).getNextStartedActivityForResult().intent);
        TestSupport.idleUntil("unpaid order", 10000, () -> TestSupport.texts(detail).contains("[待付款]"));

        // another account logs in meanwhile, so the server refuses the cancel: the order is not its own
        String demoToken = Api.getToken();
        // Logging in through the real login screen switches the session token to the other
        // account.
        MobilePwdLoginActivity login = Robolectric.buildActivity(MobilePwdLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13900000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pass2002");
        login.findViewById(R.id.tvButton).performClick();
        TestSupport.idleUntil("other login", 10000, () -> !Api.getToken().isEmpty() && !Api.getToken().equals(demoToken));
        // With the other account's token, the cancel must come back refused with the
        // order-not-found toast.
        detail.findViewById(R.id.btn__order_details_start).performClick();
        TestSupport.idleUntil("cancel refused", 10000, () -> "订单不存在".equals(MineTests.toast()));

        // The delete count before pressing the end button; it must not change.
        long deletes = MineTests.serverLog("zyOrderEdit", "deleted=1");
        detail.findViewById(R.id.btn_order_details_end).performClick();
        TestSupport.idleFor(500);
        // The end button only shows a notice: the screen stays open and no delete reaches the
        // server.
        assertEquals("功能开发中,敬请期待~", MineTests.toast());
        assertFalse(detail.isFinishing());
        assertEquals(deletes, MineTests.serverLog("zyOrderEdit", "deleted=1"));
    }
}
