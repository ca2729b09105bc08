/*
 * Walks the WeChat registration chain as RegisterFirstActivity starts it with openid, nickname,
 * headimgurl and sex extras, and checks that an already registered number is stopped at the first
 * step. The first test carries one fresh number through the phone, code and invite-code screens.
 * At each hop it checks that the next intent carries the openid or the code, and that empty and
 * wrong codes are refused by toast. At the end it checks that the stored user data holds the
 * mobile and is_wechat. Codes are read back with smsCode for event "register", and wrong() builds
 * one that differs only in its last digit.
 */
package com.bratelix.app.login_register.ui;

import static com.bratelix.app.login_register.LoginTestSupport.awaitStarted;
import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.smsCode;
import static com.bratelix.app.login_register.LoginTestSupport.toast;
import static com.bratelix.app.login_register.LoginTestSupport.type;
import static com.bratelix.app.login_register.LoginTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat registration chain WXEntryActivity starts for an unknown openid: phone
 * (Sms/send register) → code (Sms/check) → invite code (getUserByAuthCode) → user/loginOauth.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFirstActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private RegisterFirstActivity open(String openid) {
        // Supplies the extras the chain is documented to receive from WXEntryActivity, with the
        // openid chosen by each test.
        return LoginTestSupport.open(new Intent(app, RegisterFirstActivity.class).putExtra("openid", openid)
                .putExtra("nickname", "微信昵称").putExtra("headimgurl", "").putExtra("sex", "1"));
    }

    @Test
    public void newWeChatUserRegistersThroughTheChain() {
        String mobile = LoginTestSupport.newMobile();
        // The openid is built from the fresh number, so the openid extra on the next intent can be
        // rebuilt and compared.
        RegisterFirstActivity first = open("oWXtest" + mobile);
        type(first, R.id.etPhone, mobile);
        click(first, R.id.tvButton);
        // The code screen starts only after the Sms/send register request answers, so the start is
        // awaited rather than read at once.
        Intent next = awaitStarted(first);
        assertEquals(RegisterVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("oWXtest" + mobile, next.getStringExtra("openid"));

        RegisterVerifyCodeActivity verify = LoginTestSupport.open(next);
        // The code screen repeats the number the code was sent to.
        assertTrue(TestSupport.texts(verify).contains("验证码已发送至 " + mobile));
        click(verify, R.id.tvButton);
        // An empty code is refused at once, before any Sms/check call.
        assertEquals("请先输入验证码", toast());
        String code = smsCode(mobile, "register");
        // verifyCodeView holds its input in an inner EditText, so the code is set on the first one
        // found.
        LoginTestSupport.firstEditText(verify.findViewById(R.id.verifyCodeView)).setText(wrong(code));
        click(verify, R.id.tvButton);
        awaitToast("验证码不正确");
        LoginTestSupport.firstEditText(verify.findViewById(R.id.verifyCodeView)).setText(code);
        click(verify, R.id.tvButton);
        Intent inviteIntent = awaitStarted(verify);
        // The verified code travels on to the invite screen, which needs it for the final
        // loginOauth call.
        assertEquals(code, inviteIntent.getStringExtra("smsCode"));

        RegisterInviteCodeActivity invite = LoginTestSupport.open(inviteIntent);
        // Typing a six-character code starts the getUserByAuthCode lookup, and its answer is
        // awaited through llInviteStatus.
        type(invite, R.id.etCode, "ROOT01");
        TestSupport.idleUntil("the inviter", 10000, () -> invite.findViewById(R.id.llInviteStatus).getVisibility() == View.VISIBLE);
        assertEquals("王小花", ((TextView) invite.findViewById(R.id.tvName)).getText().toString());
        click(invite, R.id.tvButton);
        TestSupport.idleUntil("user data", 10000, () -> !PreferUtils.getString(app, "auth_code").isEmpty());
        assertEquals(mobile, PreferUtils.getString(app, "mobile"));
        // Logging in through loginOauth stores is_wechat as 1.
        assertEquals(1, PreferUtils.getInt(app, "is_wechat"));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(invite).getComponent().getClassName());
        assertTrue("login_success closes the chain", first.isFinishing() && verify.isFinishing());
    }

    @Test
    public void registeredMobileIsRefusedTheRegisterCode() {
        RegisterFirstActivity first = open("oWXtest-refused");
        type(first, R.id.etPhone, "1380013800");
        click(first, R.id.tvButton);
        // Ten digits are refused locally with this toast, before any request is made.
        assertEquals("请输入11手机号", toast());
        type(first, R.id.etPhone, TestSupport.DEMO_MOBILE);
        click(first, R.id.tvButton);
        // The demo number is already registered, so the server refuses the register code and no
        // next screen starts.
        awaitToast("该手机号已被注册");
        assertNull(TestSupport.nextStarted(first));
    }

    private static String wrong(String code) {
        // Keeps the first five characters and flips the sixth between '0' and '1': "482930"
        // becomes "482931", and "482931" becomes "482930"; the code must be at least six
        // characters long.
        return code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
    }
}
