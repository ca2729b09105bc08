/*
 * Tests JumpUtils.jumpActivity with JumpActivityData built by route, which sets is_login and
 * level_limit to "0" so no gate applies. Each jump starts from one plain Activity, and nextStarted
 * takes the intent it recorded, or null when nothing started. The tests walk a table of link ids
 * and their screen classes, the special cases 13, 37 and 38, the login and level gates, and a type
 * "5" route that a server request resolves into a PDD app link.
 */
package com.bratelix.app.utils;

import static com.bratelix.app.TestSupport.dialogTexts;
import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.launch;
import static com.bratelix.app.TestSupport.logIn;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bratelix.app.R;
import com.bratelix.app.home_module.ui.DiyPageActivity;
import com.bratelix.app.login_register.ui.LoginActivity;
import com.bratelix.app.mine_module.ui.IncomeActivity;
import com.bratelix.app.mine_module.ui.InviteFriendActivity;
import com.bratelix.app.mine_module.ui.MineFrament;
import com.bratelix.app.mine_module.ui.MyFanActivity;
import com.bratelix.app.mine_module.ui.OrderActivity;
import com.bratelix.app.mine_module.ui.UserTkOrderActivity;
import com.bratelix.app.taobao_module.ui.MaoAndGuoJiActivity;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.mine.LikeListActivity;
import com.bratelix.app.web_view.WebView16;
import com.bratelix.app.web_view.WebView18;
import com.bratelix.app.web_view.WebView24;
import com.bratelix.app.web_view.WebView25;
import com.bratelix.app.web_view.WebView26;
import com.bratelix.app.web_view.WebView27;
import com.bratelix.app.web_view.WebView28;
import com.bratelix.app.web_view.WebView31;
import com.bratelix.app.web_view.WebView32;
import com.bratelix.app.web_view.WebView33;
import com.bratelix.app.web_view.WebView34;
import com.bratelix.app.web_view.WebView35;
import com.bratelix.app.web_view.WebView36;
import com.bratelix.app.web_view.WebView8;
import com.bratelix.app.web_view.WebView9;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The router: JumpUtils.jumpActivity opens what a JumpActivityData's source_link_id names, behind
 * the is_login and level_limit gates; type "5" asks the server for an activity link first.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {
    /**
     * Built anew for each test, since JUnit makes a new instance per test method; every jump
     * starts from it, and its started intents are read in order.
     */
    private final Activity from = Robolectric.setupActivity(Activity.class);

    private static JumpUtils.JumpActivityData route(String type, String sourceLinkId, String id) {
        JumpUtils.JumpActivityData d = new JumpUtils.JumpActivityData();
        d.setType(type);
        d.setSource_link_id(sourceLinkId);
        d.setId(id);
        d.setTitle("标题");
        // "0" on both gates lets the route open without checks; the gate tests change these
        // fields.
        d.setIs_login("0");
        d.setLevel_limit("0");
        return d;
    }

    private Intent jump(JumpUtils.JumpActivityData d) {
        new JumpUtils().jumpActivity(from, d);
        // Returns null when the route started no activity, as happens for 37 and the blocked level
        // checks.
        return nextStarted(from);
    }

    /** The text of the latest toast (ToastUtils and MyToast put it in the toast's own view), or "". */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : texts(t.getView());
    }

    private static String name(Intent i) {
        // Passes null through so the assertions can report a route that started nothing.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void eachRouteOpensTheScreenItNames() {
        // Each row pairs a source_link_id with the class its intent must name; 13, 37 and 38 are
        // left out and tested separately below.
        Object[][] table = {
                {"1", MaoAndGuoJiActivity.class}, {"2", WebView8.class}, {"3", WebView9.class}, {"4", WebView18.class},
                {"5", WebView18.class}, {"6", WebView18.class}, {"7", WebView18.class}, {"8", WebView8.class},
                {"9", WebView9.class}, {"10", MainActivity.class}, {"11", MainActivity.class}, {"12", IncomeActivity.class},
                {"14", MyFanActivity.class}, {"15", InviteFriendActivity.class}, {"16", WebView16.class},
                {"17", WebView18.class}, {"18", WebView18.class}, {"19", WebView18.class}, {"20", WebView18.class},
                {"21", WebView18.class}, {"22", LikeListActivity.class}, {"23", WebView18.class}, {"24", WebView24.class},
                {"25", WebView25.class}, {"26", WebView26.class}, {"27", WebView27.class}, {"28", WebView28.class},
                {"29", DiyPageActivity.class}, {"30", WebView18.class}, {"31", WebView31.class}, {"32", WebView32.class},
                {"33", WebView33.class}, {"34", WebView34.class}, {"35", WebView35.class}, {"36", WebView36.class},
        };
        for (Object[] row : table) {
            // Type "1" routes by source_link_id; the same id "7" is passed to every route.
            Intent i = jump(route("1", (String) row[0], "7"));
            assertEquals("route " + row[0], ((Class<?>) row[1]).getName(), name(i));
        }
        // 13: the order list; with an id "type-...-status" the Taobao orders (1) or the H5 orders (2)
        assertEquals(OrderActivity.class.getName(), name(jump(route("1", "13", null))));
        // The id is split on '-': the first part, 1, selects the Taobao orders and becomes typeId;
        // statusId is the last part, 3; poinsettias carries everything after the first part,
        // "2-3".
        Intent tk = jump(route("1", "13", "1-2-3"));
        assertEquals(UserTkOrderActivity.class.getName(), name(tk));
        assertEquals("1", tk.getStringExtra("typeId"));
        assertEquals("3", tk.getStringExtra("statusId"));
        assertEquals("2-3", tk.getStringExtra("poinsettias"));
        // A first part of 2 selects the H5 order page instead.
        assertEquals(WebView16.class.getName(), name(jump(route("1", "13", "2-0"))));
        // 37: the tutor's WeChat number in a dialog
        PreferUtils.putString(from, "tutor_wx_num", "tutor_7");
        // 37 starts nothing; it shows a dialog with the number saved under tutor_wx_num.
        assertNull(jump(route("1", "37", null)));
        assertTrue(dialogTexts(), dialogTexts().contains("微信号：tutor_7"));
    }

    /** Route 11 names the mine tab, a Fragment: it opens MainActivity on that tab. */
    @Test
    public void loginAndLevelGatesThenTheMineTab() {
        JumpUtils.JumpActivityData mine = route("1", "11", null);
        mine.setIs_login("1");
        // With is_login "1" and no login, the gate starts LoginActivity instead of the target.
        assertEquals(LoginActivity.class.getName(), name(jump(mine)));

        logIn();
        while (nextStarted(from) != null) ; // the login screen's own starts
        int operator = Integer.parseInt(PreferUtils.getString(from, "operator_id"));
        int agent = Integer.parseInt(PreferUtils.getString(from, "agent_id"));
        // level_limit is "operator-agent", and raising either part one above the user's own levels
        // must block. For a user at 2-5, "3-0" and "2-6" are refused with 等级不足, while "2-5"
        // passes.
        for (String tooHigh : new String[]{(operator + 1) + "-0", operator + "-" + (agent + 1)}) {
            mine.setLevel_limit(tooHigh);
            assertNull(tooHigh, jump(mine));
            assertTrue(tooHigh, toast().contains("等级不足"));
        }
        mine.setLevel_limit(operator + "-" + agent);
        Intent i = jump(mine);
        assertEquals(MainActivity.class.getName(), name(i));
        MainActivity main = launch(i);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // The route must open MainActivity with the mine fragment visible in its framelayout.
        assertTrue(String.valueOf(shown), shown instanceof MineFrament && shown.isVisible());
    }

    /** 38 在线客服: the chat screen (the Meiqia stand-in), the user's auth code as customer id; back leaves it. */
    @Test
    public void onlineServiceOpensTheChatScreen() {
        logIn();
        while (nextStarted(from) != null) ; // the login screen's own starts
        Intent chat = jump(route("1", "38", null));
        assertEquals(MQConversationActivity.class.getName(), name(chat));
        Activity screen = launch(chat);
        String texts = texts(screen);
        // The chat screen must show its unavailable notice and the user's auth_code as the
        // customer id.
        assertTrue(texts, texts.contains("在线客服暂不可用") && texts.contains("顾客：" + PreferUtils.getString(from, "auth_code")));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Type 5, activity 3 of the server is a PDD link: it opens in the PDD app, as its own scheme. */
    @Test
    public void pddActivityOpensInThePddApp() {
        // Registering a package named com.xunmeng.pinduoduo with the shadow package manager makes
        // that app count as installed.
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        shadowOf(from.getPackageManager()).installPackage(pdd);
        // Type "5" with id "3" and an empty link id makes JumpUtils fetch activity 3's link first,
        // so the start only follows the reply; hence the polling below.
        new JumpUtils().jumpActivity(from, route("5", "", "3"));
        Intent[] opened = new Intent[1];
        // Each poll takes the next started intent and stops at the first non-null one.
        idleUntil("the PDD link", 10000, () -> (opened[0] = nextStarted(from)) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/activity?id=3", opened[0].getDataString());
    }
}
