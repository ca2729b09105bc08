package com.bratelix.app.wxapi;

import static com.bratelix.app.login_register.LoginTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.pay.WeiXinPayHelper;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.mine.entity.WxPayEntity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat pay: WeiXinPayHelper hands the prepay order to the WeChat SDK, which finds no WeChat app;
 * WXPayEntryActivity is the result screen WeChat would open. See WXEntryActivityTest for why
 * answers go to onResp and the SDK's classes are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void payRequestReachesNoWeChat() {
        WeiXinPayHelper.toPay(app, new WxPayEntity("YOUR_WECHAT_APP_ID", "1900000109", "nonce", "Sign=WXPay",
                "sign", "wx2017033010242291fcfe0db70013231072", "1700000000"));
        TestSupport.idleUntil("the SDK's answer", 10000, () -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.startsWith("sendReq")));
        assertNull("WeChat was not opened", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void resultScreenWithoutAnAnswerShowsUnpaidAndLeadsHome() {
        WXPayEntryActivity a = LoginTestSupport.open(new Intent(app, WXPayEntryActivity.class));
        assertTrue(TestSupport.texts(a).contains("[未支付]"));
        click(a, R.id.btn_pay_two);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelledPayOffersToPayAgain() {
        WXPayEntryActivity a = LoginTestSupport.open(new Intent(app, WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.extData = "order1";
        a.onResp(resp);
        assertTrue(TestSupport.texts(a).contains("[取消支付][完成][重新支付]"));
        click(a, R.id.btn_pay_two);
        assertNull(TestSupport.nextStarted(a));
        assertTrue(a.isFinishing());
    }
}
