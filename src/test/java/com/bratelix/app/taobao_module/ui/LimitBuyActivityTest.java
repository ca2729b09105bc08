package com.bratelix.app.taobao_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 限时抢购: one tab per round of today (stubs/server/data/rush.json), opened on the round the home strip passes. */
@RunWith(RobolectricTestRunner.class)
public class LimitBuyActivityTest {

    /** The text of the toast shown last (the app's toasts carry their own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() != null ? texts(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensOnTheGivenRoundAndGoodsOfALaterRoundAreNotOpenYet() {
        // as the home page's rush-buy strip starts it (ViewContainerManager.initXSDataGood)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitBuyActivity.class)
                .putExtra("position", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LimitBuyActivity rush = launch(intent);
        TabLayout tabs = rush.findViewById(R.id.tablayout);
        idleUntil("round tabs", 10000, () -> tabs.getTabCount() > 2);
        assertEquals(1, ((ViewPager) rush.findViewById(R.id.viewpager)).getCurrentItem());

        int last = tabs.getTabCount() - 1;
        String status = texts(tabs.getTabAt(last).getCustomView());
        tabs.getTabAt(last).select();
        Fragment round = rush.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + last);
        idleUntil("the round's goods", 10000, () -> round.getView() != null
                && round.getView().<XRecyclerView>findViewById(R.id.xrecyclerview).findViewHolderForAdapterPosition(1) != null);
        round.getView().<XRecyclerView>findViewById(R.id.xrecyclerview).findViewHolderForAdapterPosition(1).itemView.performClick();
        // the last round of the day has begun only late in the evening: then its goods open (after login)
        if (status.contains("提前抢")) {
            assertTrue(toast(), toast().contains("抢购时间还未到哦"));
        } else {
            assertEquals(LoginActivity.class.getName(), nextStarted(rush).getComponent().getClassName());
        }
    }
}
