package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.awaitToast;
import static com.bratelix.app.mine_module.MineTestSupport.newSmsCode;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the bound phone (started by nothing in the app): verify the bound number, then move to a new one. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void verifiedBoundNumberLeadsToTheChangeScreen() {
        TestSupport.logIn();
        BindPhoneActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        assertEquals("已绑定：" + TestSupport.DEMO_MOBILE, MineTestSupport.text(a, R.id.tv_mobilePhoneNumberHasBeenBound));
        String code = newSmsCode(TestSupport.DEMO_MOBILE, "verifymobile", () -> a.findViewById(R.id.tv_getVerificationCode).performClick());
        ((EditText) a.findViewById(R.id.edit_SeparatedEditText)).setText(code);
        a.findViewById(R.id.tv_next).performClick();
        awaitToast("验证成功");
        assertEquals(ModifyMobilePhoneNumberActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void changeScreenMovesTheAccountToTheNewNumber() {
        TestSupport.logIn();
        String mobile = "1360000" + String.format("%04d", System.nanoTime() % 10000);
        ModifyMobilePhoneNumberActivity a = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyMobilePhoneNumberActivity.class));
        try {
            ((EditText) a.findViewById(R.id.phone_et_phone)).setText(mobile);
            String code = newSmsCode(mobile, "changemobile", () -> a.findViewById(R.id.tvGetCode).performClick());
            ((EditText) a.findViewById(R.id.phone_login_et_sms_code)).setText(code);
            a.findViewById(R.id.btn_update).performClick();
            awaitToast("更换成功");
            assertEquals("换绑成功", MineTestSupport.text(a, R.id.btn_update));
            assertEquals(mobile, PreferUtils.getString(a, "mobile"));
        } finally {
            // the demo user gets its number back, through the same calls
            MinePresenter p = new MinePresenter();
            String back = newSmsCode(TestSupport.DEMO_MOBILE, "changemobile", () -> p.getSmsCodeData(TestSupport.DEMO_MOBILE, "changemobile", s -> { }));
            String[] done = new String[1];
            p.MOBILE_PHONE_NUMBER_SWAP(TestSupport.DEMO_MOBILE, back, s -> done[0] = s);
            idleUntil("number back", 10000, () -> done[0] != null && done[0].contains("更换成功"));
        }
    }
}
