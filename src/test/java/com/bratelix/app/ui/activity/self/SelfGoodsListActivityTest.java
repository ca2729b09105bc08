/*
 * Opens SelfGoodsListActivity for plate 51, waits for its five goods, taps the price header twice
 * and checks the order after each tap. It then taps the first row and checks the WebView detail
 * URL built from that row's id. sorted is polled with idleUntil rather than checked once after
 * each click.
 */
package com.bratelix.app.ui.activity.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.WebActivity;
import com.bratelix.app.ui.activity.self.adapter.SelfGoodsListAdapter;
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A plate's goods (SelfGoodsListActivity, opened from a home plate icon) and its sorting. */
@RunWith(RobolectricTestRunner.class)
public class SelfGoodsListActivityTest {

    private static double price(SelfGoodsListEntity goods) {
        return goods.getCounterPrice();
    }

    /** Five goods in the order of their price: 1 rising, -1 falling. */
    private static boolean sorted(List<SelfGoodsListEntity> goods, int way) {
        // Any count other than five fails, so a partly filled list is never taken as sorted.
        if (goods.size() != 5) return false;
        // Multiplying by way flips the test. With way -1, a rise such as 10 then 12 gives compare
        // 1, times -1 = -1, below zero, so the list is not falling. Equal neighbours give 0 and
        // pass in both directions.
        for (int i = 1; i < 5; i++) if (Double.compare(price(goods.get(i)), price(goods.get(i - 1))) * way < 0) return false;
        return true;
    }

    @Test
    public void plateGoodsSortByPriceBothWays() {
        // as SelfHomeAdapter's icon grid starts it: plate 51 (居家必备, 5 goods)
        SelfGoodsListActivity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), SelfGoodsListActivity.class).putExtra("plate_id", 51));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        SelfGoodsListAdapter adapter = (SelfGoodsListAdapter) list.getAdapter();
        TestSupport.idleUntil("plate goods", 10000, () -> adapter.getData().size() == 5);
        // The first and last prices differ, so the list cannot satisfy both directions at once,
        // and each poll proves a real reordering.
        assertTrue(price(adapter.getData().get(0)) != price(adapter.getData().get(4)));

        // The first tap must sort high to low; the second must sort low to high.
        screen.findViewById(R.id.ll_price).performClick();
        TestSupport.idleUntil("price high to low", 10000, () -> sorted(adapter.getData(), -1));
        screen.findViewById(R.id.ll_price).performClick();
        TestSupport.idleUntil("price low to high", 10000, () -> sorted(adapter.getData(), 1));

        TestSupport.idleUntil("rows", 10000, () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = TestSupport.nextStarted(screen);
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL must end in the id of the row that is first after the sort.
        assertEquals("http://mall.example/static/h5/zshop/index.html#/pages/index/delite?ids=" + adapter.getData().get(0).getId(),
                detail.getStringExtra("h5_url"));
    }
}
