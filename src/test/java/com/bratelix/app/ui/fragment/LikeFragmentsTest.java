/*
 * Checks the manage mode of LikeJDFragment and LikePDDFragment, each hosted in a bare activity.
 * Server state is driven through HomePresenter: toggle flips a goods' collected flag and collected
 * reads the flag back. Each test first makes the goods collected, puts a matching row into the
 * fragment's private list by reflection, removes it through the manage UI and polls the server
 * until the flag reads false. The finally blocks toggle again only if the goods is still
 * collected, so a failed run leaves the collection as it found it.
 */
package com.bratelix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.shop_module.bean.PddLikeListBean;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.ui.activity.mine.MineTests;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The JD and PDD favourites fragments' manage mode. Their getData() is empty in the app, so the
 * tests put the collected goods into the fragment's list themselves, as a load would.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeFragmentsTest {

    @Before
    public void logIn() {
        TestSupport.logIn();
    }

    private static <F extends Fragment> F host(F fragment) {
        // commitNow attaches at once; the 100 ms idle lets the fragment's startup work run before
        // the test touches it.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.idleFor(100);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static void load(Fragment f, Object row) throws Exception {
        // Reaches the fragment's field named "list" directly; the cast assumes it holds a List,
        // and a missing field throws NoSuchFieldException.
        Field list = f.getClass().getDeclaredField("list");
        list.setAccessible(true);
        ((List<Object>) list.get(f)).add(row);
    }

    /** The collected state the goods detail screens read (api/UserCollect/is_collect). */
    private static boolean collected(String id, int type) {
        // One-slot array so the callback can hand its reply to the polling lambda.
        String[] reply = {null};
        new HomePresenter().setGoodLikeData(id, type, s -> reply[0] = s);
        TestSupport.idleUntil("collect state", 10000, () -> reply[0] != null);
        try {
            // The flag sits at data.type; a reply without it fails with the raw reply as the
            // message.
            return new JSONObject(reply[0]).getJSONObject("data").getBoolean("type");
        } catch (Exception e) {
            throw new AssertionError(reply[0], e);
        }
    }

    private static void toggle(String id, int type) {
        String[] reply = {null};
        // The argument order differs from setGoodLikeData: type comes first, then id. The reply is
        // only awaited, never checked.
        new HomePresenter().setMerchandiseCollection(type, id, s -> reply[0] = s);
        TestSupport.idleUntil("collect toggle", 10000, () -> reply[0] != null);
    }

    /** Manage, tick the first row, confirm: the goods must leave the collection. */
    private static void removeFirstRow(Fragment f, String id, int type) {
        f.requireView().findViewById(R.id.tvmanager).performClick();
        // Taps the ivstatus tick view of the row at adapter position 1.
        MineTests.tap(f.requireView().findViewById(R.id.xrecyclerview), 1, R.id.ivstatus);
        f.requireView().findViewById(R.id.tvcancel).performClick();
        // The open_wx button of the confirm dialog sends the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_wx).performClick();
        // Polls collected until it returns false; each poll is itself a full server round trip.
        TestSupport.idleUntil("goods removed", 10000, () -> !collected(id, type));
    }

    @Test
    public void nothingTickedSendsNothing() {
        LikeJDFragment f = host(new LikeJDFragment());
        f.requireView().findViewById(R.id.tvmanager).performClick();
        // The manage button reads 取消 while manage mode is on.
        assertEquals("取消", ((TextView) f.requireView().findViewById(R.id.tvmanager)).getText().toString());
        TestSupport.idleFor(50);
        f.requireView().findViewById(R.id.tvcancel).performClick();
        TestSupport.idleFor(100);
        // With no row ticked, the remove action gives only a toast and opens no dialog.
        assertEquals("至少勾选一个商品才能取消收藏", MineTests.toast());
        assertEquals("", TestSupport.dialogTexts());
    }

    @Test
    public void tickedJdGoodsLeaveTheCollection() throws Exception {
        // toggle flips the flag, so the assert confirms the goods starts out collected.
        toggle("100002", 2);
        assertTrue(collected("100002", 2));
        LikeJDFragment f = host(new LikeJDFragment());
        // Row parsed from JSON as a load would deliver it; its skuId matches the id toggled above.
        load(f, new Gson().fromJson("{\"skuId\":\"100002\",\"goodsName\":\"真丝蚕丝被夏凉被空调被\",\"unitPrice\":\"299\",\"price_after\":\"259\"}", SuperHotBean.DataDTO.class));
        try {
            removeFirstRow(f, "100002", 2);
        } finally {
            // Toggles only while still collected, because toggling an uncollected goods would add
            // it back.
            if (collected("100002", 2)) toggle("100002", 2);
        }
    }

    @Test
    public void tickedPddGoodsLeaveTheCollection() throws Exception {
        toggle("300003", 3);
        assertTrue(collected("300003", 3));
        LikePDDFragment f = host(new LikePDDFragment());
        load(f, new Gson().fromJson("{\"goods_sign\":\"300003\",\"goods_name\":\"哑光雾面口红套装持久不脱色\",\"min_group_price\":\"59.9\",\"price_after\":\"49.9\"}", PddLikeListBean.DataDTO.class));
        try {
            removeFirstRow(f, "300003", 3);
        } finally {
            if (collected("300003", 3)) toggle("300003", 3);
        }
    }
}
