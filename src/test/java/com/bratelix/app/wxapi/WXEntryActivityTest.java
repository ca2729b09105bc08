package com.bratelix.app.wxapi;

import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat's answer screen. WeChat starts it with the answer in the intent and a checksum only WeChat
 * makes; the served SDK refuses an intent without it, so no test hands an answer through the
 * intent (that would take faking the SDK's checksum). The other tests give the answer to onResp,
 * the callback the SDK calls with an accepted answer. The SDK's classes carry no stack map frames;
 * instrumenting them has Robolectric compute the frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WXEntryActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private WXEntryActivity open() {
        return LoginTestSupport.open(new Intent(app, WXEntryActivity.class));
    }

    @Test
    public void sdkRefusesAnAnswerWithoutWeChatsChecksum() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.putString("_mmessage_appPackage", "com.tencent.mm");
        answer.putInt("_wxapi_command_type", resp.getType());
        WXEntryActivity a = LoginTestSupport.open(new Intent(app, WXEntryActivity.class).putExtras(answer));
        TestSupport.idleFor(300);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "checksum fail".equals(l.msg)));
        assertNull("no login went on", toast());
        assertNull(TestSupport.nextStarted(a));
    }

    @Test
    public void loginAnswerAsksWeChatForTheToken() {
        WXEntryActivity a = open();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        a.onResp(resp);
        // api.weixin.qq.com is not served by the stand-in
        awaitToast("网络异常，请稍后再试");
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareAnswerIsNoLogin() {
        WXEntryActivity a = open();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        a.onResp(resp);
        assertTrue(a.isFinishing());
        TestSupport.idleFor(300);
        assertNull("no request to WeChat's token server", toast());
    }
}
