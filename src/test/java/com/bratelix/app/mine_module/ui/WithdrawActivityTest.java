/*
 * Tests build WithdrawActivity through an ActivityController so they can pause and resume it after
 * leaving it for another screen. bindAlipay opens the bind screen from the withdraw screen,
 * refuses a wrong SMS code, binds with the real one and waits until the withdraw screen reads
 * "已绑定". amountDialog picks an amount box, presses submit and returns the SMS dialog, and submit
 * types a code into that dialog and presses its button. The tests cover the bound account text, a
 * successful 10.00 draw that lowers the balance and shows in the records, three refusals, and the
 * submit button's state.
 */
package com.bratelix.app.mine_module.ui;

import static com.bratelix.app.TestSupport.idleUntil;
import static com.bratelix.app.TestSupport.nextStarted;
import static com.bratelix.app.mine_module.MineTestSupport.awaitToast;
import static com.bratelix.app.mine_module.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.mine_module.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Withdrawing the balance: Alipay bound through SetBindAlipayActivity, the SMS-confirmed draw, the refusals. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    /**
     * The same account string is typed when binding, shown on the withdraw screen and searched for
     * in the withdrawal records.
     */
    private static final String ACCOUNT = "demo@alipay.example";

    /** The withdraw screen as MineFrament's 立即提现 opens it, with the user data loaded. */
    private static ActivityController<WithdrawActivity> open() {
        // setup runs the activity through create, start and resume, and the wait ends once the
        // screen's data field has been set by the user request.
        TestSupport.logIn();
        ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup();
        idleUntil("user data", 10000, () -> c.get().data != null);
        return c;
    }

    /** Binds the demo Alipay account through the screen the withdraw screen opens, and returns to it. */
    private static void bindAlipay(ActivityController<WithdrawActivity> c) {
        c.get().findViewById(R.id.bind_alipay_view).performClick();
        Intent intent = nextStarted(c.get());
        // The bind screen receives the user's mobile as its "mobile" extra.
        assertEquals(TestSupport.DEMO_MOBILE, intent.getStringExtra("mobile"));
        SetBindAlipayActivity bind = TestSupport.launch(intent);
        ((EditText) bind.findViewById(R.id.bind_alipay_name)).setText("演示用户");
        ((EditText) bind.findViewById(R.id.bind_alipay_account)).setText(ACCOUNT);
        // The code comes from the "default" SMS event, issued after the bind screen's code button
        // is clicked.
        String code = MineTestSupport.newSmsCode(TestSupport.DEMO_MOBILE, "default",
                () -> bind.findViewById(R.id.bind_alipay_code_btn).performClick());
        // a wrong code is refused: the screen stays with what was typed
        ((EditText) bind.findViewById(R.id.bind_alipay_code)).setText("000000".equals(code) ? "111111" : "000000");
        bind.findViewById(R.id.bind_alipay_add_btn).performClick();
        awaitToast("验证码不正确");
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.bind_alipay_code)).setText(code);
        // A short idle separates the two clicks on the add button so the second one is handled.
        TestSupport.idleFor(50);
        bind.findViewById(R.id.bind_alipay_add_btn).performClick();
        idleUntil("bind screen closed", 10000, bind::isFinishing);
        // Pausing and resuming the controller stands in for coming back from the bind screen,
        // after which the icon text must become "已绑定".
        c.pause().resume();
        idleUntil("account shown bound", 10000, () -> "已绑定".equals(text(c.get(), R.id.bind_alipay_icon)));
    }

    /** Picks the amount box (with the free amount typed when given), opens the SMS dialog and returns it. */
    private static Dialog amountDialog(WithdrawActivity w, int box, String amount) {
        // The box chooses the amount; only the free-amount box takes typed text, which goes into
        // pay_edit_num.
        w.findViewById(box).performClick();
        if (amount != null) ((EditText) w.findViewById(R.id.pay_edit_num)).setText(amount);
        TestSupport.idleFor(50);
        w.findViewById(R.id.set_submit).performClick();
        // The latest dialog is the one submit just showed; if submit showed none, the assertion
        // fails here.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    /**
     * The code field and the button both belong to the dialog, not to the activity behind it.
     */
    private static void submit(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.etCode)).setText(code);
        d.findViewById(R.id.set_submit).performClick();
    }

    @Test
    public void bindingAlipayShowsTheAccountOnTheWithdrawScreen() {
        ActivityController<WithdrawActivity> c = open();
        bindAlipay(c);
        // The bound account is shown as the name in parentheses followed by the account.
        assertEquals("(演示用户)" + ACCOUNT, text(c.get(), R.id.alipay_name));
    }

    @Test
    public void drawWithTheSmsCodeLowersTheBalanceAndAddsARecord() {
        ActivityController<WithdrawActivity> c = open();
        bindAlipay(c);
        WithdrawActivity w = c.get();
        // BigDecimal.equals also compares scale, so 100.00 minus 10.00 equals a screen value of
        // "90.00" but would not equal "90".
        BigDecimal before = new BigDecimal(text(w, R.id.withdraw_money));
        Dialog d = amountDialog(w, R.id.radio1, null);   // 10元
        // The dialog shows the user's mobile as the number the code is sent to.
        assertEquals(TestSupport.DEMO_MOBILE, MineTestSupport.find(d.getWindow().getDecorView(), TestSupport.DEMO_MOBILE).getText().toString());
        // The draw is confirmed with a code from the "verifymobile" event, not the "default" event
        // used when binding.
        String code = MineTestSupport.newSmsCode(TestSupport.DEMO_MOBILE, "verifymobile", () -> d.findViewById(R.id.tv_GetCode).performClick());
        submit(d, code);
        awaitToast("提现申请已提交，请等待审核");
        // The balance must fall by exactly 10.00, the radio1 amount.
        idleUntil("balance lowered", 10000, () -> before.subtract(new BigDecimal("10.00")).equals(new BigDecimal(text(w, R.id.withdraw_money))));

        // tvRight opens the records screen, which must list the draw as "提现到支付宝 " followed by the
        // account.
        w.findViewById(R.id.tvRight).performClick();
        WithdrawalsRecordActivity records = TestSupport.launch(nextStarted(w));
        idleUntil("the draw among the balance records", 10000,
                () -> MineTestSupport.find(records.getWindow().getDecorView(), "提现到支付宝 " + ACCOUNT) != null);
    }

    @Test
    public void refusesNoCodeAnAmountBelowTheMinimumAndOneAboveTheBalance() {
        ActivityController<WithdrawActivity> c = open();
        bindAlipay(c);
        WithdrawActivity w = c.get();
        // The balance is kept as text so it can be compared unchanged after the refusals.
        String before = text(w, R.id.withdraw_money);

        Dialog d = amountDialog(w, R.id.radio5, "0.5");   // 其他金额
        // An empty code is refused first, before the amount is checked.
        submit(d, "");
        awaitToast("未填写验证码");
        // With a code present, the 0.5 amount is refused against the 1.00 minimum.
        submit(d, "000000");
        awaitToast("单笔提现不能低于1.00元");

        d.dismiss();
        // The amount is one above the balance: "100.00" gives "101.00", and toPlainString keeps
        // the text out of exponent notation.
        String above = new BigDecimal(before).add(BigDecimal.ONE).toPlainString();
        submit(amountDialog(w, R.id.radio5, above), "000000");
        awaitToast("提现金额不能超过可提现余额");
        // After the refusal and a pause/resume the balance text must be what it was before.
        c.pause().resume();
        TestSupport.idleFor(500);
        assertEquals(before, text(w, R.id.withdraw_money));
    }

    @Test
    public void freeAmountLeftEmptyAfterAPresetDisablesSubmit() {
        // No account is bound here, because only the amount boxes and the submit button's state
        // are used.
        WithdrawActivity w = open().get();
        w.findViewById(R.id.radio1).performClick();   // 10元
        TestSupport.idleFor(50);                      // ButterKnife drops a second click in the same frame
        w.findViewById(R.id.radio5).performClick();   // 其他金额, nothing typed
        TestSupport.idleFor(50);
        // Switching to the free amount leaves its field empty, and an empty amount keeps submit
        // disabled.
        assertEquals("", ((EditText) w.findViewById(R.id.pay_edit_num)).getText().toString());
        assertFalse(w.findViewById(R.id.set_submit).isEnabled());
    }
}
