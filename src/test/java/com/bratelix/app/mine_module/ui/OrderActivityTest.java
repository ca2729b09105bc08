/*
 * A test opens the order centre from the mine tab's "我的订单" row and waits for its grid. It clicks
 * each of the three platform entries in turn. Each entry must start UserTkOrderActivity carrying
 * that platform's number, from 1 to 3, in the "poinsettias" extra.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order centre (route 13 without id): its "diyorder" grid opens each platform's taoke orders (route 13 with id). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Test
    public void gridOpensEachPlatformsOrders() {
        MainActivity main = MineTestSupport.openMineTab();
        OrderActivity orders = TestSupport.launch(MineTestSupport.clickRow(main, MineTestSupport.tabView(main, 4), "我的订单"));
        View root = orders.getWindow().getDecorView();
        // The grid arrives by request; the wait ends when the third entry can be found, and takes
        // that as the grid having been drawn.
        idleUntil("diyorder grid", 10000, () -> MineTestSupport.find(root, "拼多多订单") != null);
        String[] platforms = {"淘宝订单", "京东订单", "拼多多订单"};
        // Array position i maps to platform number i + 1, so the first entry carries "1", the
        // second "2" and the third "3".
        for (int i = 0; i < platforms.length; i++) {
            Intent tk = MineTestSupport.clickRow(orders, root, platforms[i]);
            assertEquals(UserTkOrderActivity.class.getName(), tk.getComponent().getClassName());
            // "1-<platform>": the platform travels as "poinsettias", which UserTkOrderActivity reads
            assertEquals(String.valueOf(i + 1), tk.getStringExtra("poinsettias"));
        }
    }
}
