/*
 * Registers a new user and changes its number. BindPhoneActivity shows the bound number, sends a
 * code for event "verifymobile", refuses a wrong code, and moves on to
 * ModifyMobilePhoneNumberActivity only after the right one. There a second fresh number gets a
 * "changemobile" code. The change is confirmed when the update button's text turns to 换绑成功 and the
 * stored mobile becomes the new number.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.login_register.LoginTestSupport.awaitStarted;
import static com.bratelix.app.login_register.LoginTestSupport.awaitToast;
import static com.bratelix.app.login_register.LoginTestSupport.click;
import static com.bratelix.app.login_register.LoginTestSupport.smsCode;
import static com.bratelix.app.login_register.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.login_register.LoginTestSupport;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Change the phone number: BindPhoneActivity checks a code sent to the bound mobile
 * (User/verifymobile), ModifyMobilePhoneNumberActivity sets the new one (User/changemobile).
 * Settings → 绑定手机 starts BindPhoneActivity (SettingActivityTest); here it is started by its
 * intent, for a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void checksTheBoundMobileThenChangesIt() {
        // The number this returns is the one the screen must show as bound.
        String mobile = LoginTestSupport.registerNewUser();
        BindPhoneActivity b = LoginTestSupport.open(new Intent(app, BindPhoneActivity.class));
        assertTrue(TestSupport.texts(b).contains("已绑定：" + mobile));
        click(b, R.id.tv_getVerificationCode);
        awaitToast("发送成功");
        String code = smsCode(mobile, "verifymobile");
        // A wrong code made by flipping the last character between '0' and '1', as in the
        // registration tests.
        type(b, R.id.edit_SeparatedEditText, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(b, R.id.tv_next);
        awaitToast("验证码不正确");
        // A refused code starts no next screen.
        assertNull(TestSupport.nextStarted(b));
        type(b, R.id.edit_SeparatedEditText, code);
        click(b, R.id.tv_next);
        // The next screen starts only after verification answers, so the start is awaited.
        Intent next = awaitStarted(b);
        assertEquals(ModifyMobilePhoneNumberActivity.class.getName(), next.getComponent().getClassName());

        ModifyMobilePhoneNumberActivity m = LoginTestSupport.open(next);
        String newMobile = LoginTestSupport.newMobile();
        type(m, R.id.phone_et_phone, newMobile);
        click(m, R.id.tvGetCode);
        awaitToast("发送成功");
        type(m, R.id.phone_login_et_sms_code, smsCode(newMobile, "changemobile"));
        click(m, R.id.btn_update);
        Button update = m.findViewById(R.id.btn_update);
        // Success is shown in the button's own text rather than by a toast, so the wait watches
        // the button.
        TestSupport.idleUntil("the change", 10000, () -> "换绑成功".contentEquals(update.getText()));
        // The stored mobile is replaced by the new number.
        assertEquals(newMobile, PreferUtils.getString(app, "mobile"));
    }
}
