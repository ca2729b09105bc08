/*
 * Starts the invite, mentor, custom invite code and member screens, either through
 * JsJavaBridge.callAndroid (types 0 and 7) or with direct intents. The bridge records its intent
 * on the application's shadow, which the tests launch. The tests check the values parsed from the
 * JSON payload, the QR code pages, copying to the clipboard, and a custom code purchase. The
 * purchase test counts matching server log entries to see the prepay request succeed while the
 * payment dialog stays open.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.JsJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invite, custom invite code, mentor and member screens, started as JsJavaBridge (types 0, 7) or their intents start them. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webPageOpensInviteAndMentor() throws Exception {
        // The payload's authcode is passed on as the auth_code extra.
        new JsJavaBridge(app, null).callAndroid(0, "{\"authcode\":\"BX8K2Q\"}");
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals("BX8K2Q", invite.getStringExtra("auth_code"));
        InviteFriendActivity i = TestSupport.launch(invite);
        assertEquals("邀请好友", ((TextView) i.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = i.findViewById(R.id.vp);
        // The pager's adapter is set asynchronously, so the test waits for it to exist and hold
        // four pages.
        TestSupport.idleUntil("QR code pages", 10000, () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        i.findViewById(R.id.iv_back).performClick();
        assertTrue(i.isFinishing());

        // Type 7 reads the mentor's name, WeChat number and head image from the payload.
        new JsJavaBridge(app, null).callAndroid(7, "{\"PWechatNumber\":\"mentor_wx8\",\"PWechatName\":\"王小花\",\"PheadImg\":\"\"}");
        MentorActivity m = TestSupport.launch(shadowOf(app).getNextStartedActivity());
        String texts = TestSupport.texts(m);
        assertTrue(texts, texts.contains("[王小花]") && texts.contains("[微信号：mentor_wx8]"));
        m.findViewById(R.id.mentor_code_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts only the WeChat number, without the label shown on screen, on the
        // clipboard.
        assertEquals("mentor_wx8", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void customCodePurchaseStaysUnpaid() {
        TestSupport.logIn();
        CustomInviteActivity c = TestSupport.launch(new Intent(app, CustomInviteActivity.class).putExtra("auth_code", "BX8K2Q"));
        // The code is shown one character per view, six views for six characters.
        assertTrue(TestSupport.texts(c.findViewById(R.id.layout_invite_code)).equals("[B][X][8][K][2][Q]"));
        c.findViewById(R.id.btn_invite_set).performClick();
        TestSupport.idleFor(50);
        // serverLog counts log entries matching the request and its 200 reply; this is the count
        // before the tap.
        long before = MineTests.serverLog("reb/goodsorder/wxPay {appType=1, goodstype=1}", "-> 200");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_invite_pay).performClick();
        // Waits until exactly one more successful prepay request has been logged.
        TestSupport.idleUntil("prepay", 10000, () -> MineTests.serverLog("reb/goodsorder/wxPay {appType=1, goodstype=1}", "-> 200") == before + 1);
        TestSupport.idleFor(200);
        // After the prepay the pay dialog is still showing, since no payment was completed; the
        // dialog texts are the failure message.
        assertTrue(TestSupport.dialogTexts(), ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberCentreShows() {
        // Launched without logging in.
        MemberActivity m = TestSupport.launch(new Intent(app, MemberActivity.class));
        assertTrue(TestSupport.texts(m).contains("[会员中心]"));
    }
}
