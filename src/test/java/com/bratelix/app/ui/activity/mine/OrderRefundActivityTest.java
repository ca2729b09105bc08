/*
 * Exercises the after-sales pages and the refund apply form, using the server log as a request
 * counter. The apply test opens the form from the row of the paid, unrefunded seed and checks that
 * a reason is required. It then submits and waits for exactly one more successful refund request
 * and for the form to close. The request must then show on page 1 with its message, and that row's
 * button withdraws it. The other test taps a refunded row on page 2 and checks the order id
 * carried to the order detail.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.mine.entity.RefundListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * After-sales (OrderRefundActivity by its intent; nothing starts it) and the apply form. Seeds of
 * the demo user: ZY...002 paid without refund, ZY...006 refunded.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefundActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderRefundActivity screen;

    @Before
    public void open() {
        TestSupport.logIn();
        screen = TestSupport.launch(new Intent(app, OrderRefundActivity.class));
    }

    /**
     * A row matches only when both the order number and the refund status match: the same order
     * gives status -1 before applying and 0 after. The result is -1 when no row matches.
     */
    private static int rowOf(List<RefundListEntity> rows, String orderNumber, int refundStatus) {
        for (int i = 0; i < rows.size(); i++) {
            if (orderNumber.equals(String.valueOf(rows.get(i).getOrderNumber())) && rows.get(i).getRefundStatus() == refundStatus) return i;
        }
        return -1;
    }

    @Test
    public void applyWithAReasonThenCancelTheRequest() {
        // Refund status -1 picks the order with no refund yet; its end button opens the apply
        // form.
        int at = rowOf(MineTests.page(screen, 0), "ZY2021061810002", -1);
        MineTests.tap(MineTests.pageList(screen, 0), at, R.id.btn_item_self_end);
        Intent intent = TestSupport.nextStarted(screen);
        assertEquals(RefundApplyActivity.class.getName(), intent.getComponent().getClassName());
        RefundApplyActivity apply = TestSupport.launch(intent);

        apply.findViewById(R.id.btn_refund_sure).performClick();
        TestSupport.idleFor(100);
        // Submitting without a reason must only show a toast.
        assertEquals("请选择退款原因", MineTests.toast());
        // The count of successful refund requests before submitting; the wait below needs exactly
        // one more.
        long before = MineTests.serverLog("refundByOrderGoodsId", "-> 200");
        // Picks the first reason in the list.
        MineTests.tap(apply.findViewById(R.id.recycle_refund_reason), 0, 0);
        ((EditText) apply.findViewById(R.id.edt_refund_describe)).setText("测试申请");
        apply.findViewById(R.id.btn_refund_sure).performClick();
        TestSupport.idleUntil("applied", 10000, () -> MineTests.serverLog("refundByOrderGoodsId", "-> 200") == before + 1);
        TestSupport.idleUntil("form closed", 10000, apply::isFinishing);

        // the request shows under 处理中; 取消申请 withdraws it
        List<RefundListEntity> rows = MineTests.page(screen, 1);
        // After applying, the order must show on page 1 with refund status 0 and the typed
        // message.
        int mine = rowOf(rows, "ZY2021061810002", 0);
        assertTrue(mine >= 0);
        assertEquals("测试申请", rows.get(mine).getApplyMessage());
        RecyclerView list = MineTests.pageList(screen, 1);
        // The end button is tapped once; each retry then pulls to refresh and idles so the list
        // reloads, until the order's status-0 row is gone.
        MineTests.tap(list, mine, R.id.btn_item_self_end);
        TestSupport.idleUntil("cancelled", 10000, () -> {
            MineTests.pull(((View) list.getParent()).findViewById(R.id.refresh_layout));
            TestSupport.idleFor(300);
            return rowOf(MineTests.rows(list), "ZY2021061810002", 0) < 0;
        });
    }

    @Test
    public void aRowOpensTheDetailOfItsOrder() {
        List<RefundListEntity> rows = MineTests.page(screen, 2);
        int at = rowOf(rows, "ZY2021061810006", 1);
        MineTests.tap(MineTests.pageList(screen, 2), at, 0);
        // The detail is started for a result, so it is read from the for-result queue; it carries
        // the order's int id.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(rows.get(at).getOrderId(), intent.getIntExtra("order_id", -1));
        OrderDetailsActivity detail = TestSupport.launch(intent);
        TestSupport.idleUntil("order detail", 10000, () -> TestSupport.texts(detail).contains("ZY2021061810006"));
    }
}
