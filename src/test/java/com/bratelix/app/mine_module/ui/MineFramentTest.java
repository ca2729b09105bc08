/*
 * Robolectric tests open the logged-in main activity on its mine tab (tab index 4) through
 * MineTestSupport and read the tab's views directly. The first test checks the user header, waits
 * for the statistics request to fill the money figures, then clicks the grid rows, the settings
 * icon and the withdraw button. After each click it takes the intent that was started and compares
 * the target class. It ends by reading the clipboard after the invite code is tapped. The second
 * test writes a preference before the tab exists so the fragment sees it when it is built.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.mine.SettingActivity;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab (MainActivity tab 4, logged in): user, figures, the "center" grid, settings, withdraw, invite code. */
@RunWith(RobolectricTestRunner.class)
public class MineFramentTest {

    /**
     * Tests compare started intents by the target's class name, which needs an explicit intent; a
     * null component would throw here.
     */
    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndFiguresAndOpensWhatItsButtonsAndGridName() {
        MainActivity main = MineTestSupport.openMineTab();
        View tab = MineTestSupport.tabView(main, 4);
        assertEquals("demo", ((TextView) tab.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("邀请码：BX8K2Q", ((TextView) tab.findViewById(R.id.tvInvitedCode)).getText().toString());
        // The money field is filled only after the statistics request returns. The wait polls for
        // up to 10000 ms until it holds more than one character, so the format checks below read
        // loaded figures.
        TestSupport.idleUntil("statistics", 10000, () -> ((TextView) tab.findViewById(R.id.tvMoney)).length() > 1);
        // The currency sign is followed by digits and exactly two decimals: "¥12.50" matches, but
        // "¥12.5" and "12.50" do not.
        assertTrue(((TextView) tab.findViewById(R.id.tvMoney)).getText().toString().matches("¥\\d+\\.\\d\\d"));
        // The four period figures use the same two-decimal format without the currency sign.
        for (int id : new int[]{R.id.tvMonthYu, R.id.tvMonthIncome, R.id.tvLastMonthIncome, R.id.tvTotalIncome}) {
            assertTrue(((TextView) tab.findViewById(id)).getText().toString().matches("\\d+\\.\\d\\d"));
        }

        // the "center" template grid, each entry through JumpUtils
        assertEquals(IncomeActivity.class.getName(), cls(clickRow(main, tab, "我的收益")));
        assertEquals(OrderActivity.class.getName(), cls(clickRow(main, tab, "我的订单")));
        assertEquals(MyFanActivity.class.getName(), cls(clickRow(main, tab, "我的粉丝")));
        assertEquals(InviteFriendActivity.class.getName(), cls(clickRow(main, tab, "邀请好友")));

        // The settings screen receives the profile as extras named nick_name, avatar and phone,
        // and each one carries the demo user's value.
        tab.findViewById(R.id.ivSet).performClick();
        Intent settings = nextStarted(main);
        assertEquals(SettingActivity.class.getName(), cls(settings));
        assertEquals("演示用户", settings.getStringExtra("nick_name"));
        assertEquals("http://app.example/static/image/avatar/u1_120x120.png", settings.getStringExtra("avatar"));
        assertEquals(TestSupport.DEMO_MOBILE, settings.getStringExtra("phone"));

        tab.findViewById(R.id.tvWithdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), cls(nextStarted(main)));

        // The tap copies only the code, without the label prefix shown in the text view:
        // "邀请码：BX8K2Q" on screen becomes "BX8K2Q" in the clip.
        tab.findViewById(R.id.tvInvitedCode).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BX8K2Q", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** userconter_user_home 1 (the stand-in's config) hides the level icon, also once the user with a grade image is in. */
    @Test
    public void theConfiguredHiddenLevelIconStaysHiddenAfterTheUserLoads() {
        // The value is written before openMineTab so the fragment already finds it when it is set
        // up.
        PreferUtils.putString(RuntimeEnvironment.getApplication(), "userconter_user_home", "1");
        MainActivity main = MineTestSupport.openMineTab();
        View tab = MineTestSupport.tabView(main, 4);
        // The idle gives the user request time to land, so the check sees the icon after the
        // user's data is applied and not only at first layout.
        TestSupport.idleFor(200);
        assertEquals(View.GONE, tab.findViewById(R.id.ivLevel).getVisibility());
    }
}
