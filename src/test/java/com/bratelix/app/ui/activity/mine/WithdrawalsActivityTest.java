/*
 * Exercises WithdrawalsActivity for a logged-in user. The balance arrives as a String extra, and
 * typed amounts enable or disable the withdraw button. An Alipay account is bound through
 * WithdrawBandActivity using an SMS code read from the server's log. fromIncome reuses the intent
 * IncomeActivity builds, so the balance matches the server's, and the main test compares the
 * balance before and after a 20 yuan withdrawal and then checks the newest record. The steps share
 * server state: the bind must succeed before the second WithdrawalsActivity can list the account.
 */
package com.bratelix.app.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.bratelix.app.ui.activity.mine.entity.WithdrawEnableEntity;
import com.bratelix.app.ui.activity.mine.entity.WithdrawRecordEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Withdrawals: the amount checks, binding an Alipay account by SMS, a withdrawal and its record. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {
    /**
     * Application context used to build the launch intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        // Runs before every test, because the withdrawal and income screens read the logged-in
        // user.
        TestSupport.logIn();
    }

    /** IncomeActivity's withdraw button once the balance shows: the intent it builds. */
    private Intent fromIncome() {
        IncomeActivity income = TestSupport.launch(new Intent(app, IncomeActivity.class));
        Intent[] started = {null};
        // The button is clicked on every poll because the balance extra stays empty until the
        // income data loads; the loop ends at the first intent with a non-empty balance. started
        // is a one-slot array so the lambda can write to it.
        TestSupport.idleUntil("balance", 10000, () -> {
            income.findViewById(R.id.tv_income_withdrawals).performClick();
            started[0] = TestSupport.nextStarted(income);
            return !started[0].getStringExtra("balance").isEmpty();
        });
        return started[0];
    }

    private static void type(WithdrawalsActivity w, String amount) {
        ((EditText) w.findViewById(R.id.edt_withdraw_amount)).setText(amount);
        // Gives the amount field's checks 50 ms to run before the button state or toast is read.
        TestSupport.idleFor(50);
    }

    @Test
    public void amountsAboveTheBalanceAreRefusedAndAMissingBalanceReadsAsNone() {
        // An empty balance extra must show as "0.0" on the screen.
        WithdrawalsActivity none = TestSupport.launch(new Intent(app, WithdrawalsActivity.class).putExtra("balance", ""));
        assertEquals("0.0", ((TextView) none.findViewById(R.id.tv_withdraw_amount)).getText().toString());

        WithdrawalsActivity w = TestSupport.launch(new Intent(app, WithdrawalsActivity.class).putExtra("balance", "15.50"));
        // 20 against a balance of 15.50 gives the shortage toast and a disabled button; 10 fits
        // within the balance and enables it.
        type(w, "20");
        assertEquals("可提现金额不足", MineTests.toast());
        assertFalse(w.findViewById(R.id.btn_withdrawals).isEnabled());
        type(w, "10");
        assertTrue(w.findViewById(R.id.btn_withdrawals).isEnabled());
    }

    @Test
    public void aLoneDecimalPointIsNotAnAmount() {
        WithdrawalsActivity w = TestSupport.launch(new Intent(app, WithdrawalsActivity.class).putExtra("balance", "15.50"));
        // "." on its own must leave the button disabled; the later "10" shows the field still
        // validates normally after it.
        type(w, ".");
        assertFalse(w.findViewById(R.id.btn_withdrawals).isEnabled());
        type(w, "10");
        assertTrue(w.findViewById(R.id.btn_withdrawals).isEnabled());
    }

    /** Shows every method and taps the Alipay row (childId 0) or one of its views. */
    private static void alipay(WithdrawalsActivity w, int childId) {
        RecyclerView methods = w.findViewById(R.id.recycler_enable);
        // Waits until both methods have loaded before the method list is opened.
        TestSupport.idleUntil("methods", 10000, () -> MineTests.rows(methods).size() == 2);
        w.findViewById(R.id.tv_withdraw_method).performClick();
        List<WithdrawEnableEntity> rows = MineTests.rows(methods);
        // Row order is not assumed: the Alipay row is the one with value 2, at index 0 if the
        // first row has value 2, otherwise index 1.
        int at = rows.get(0).getValue() == 2 ? 0 : 1;
        MineTests.tap(methods, at, childId);
    }

    private static String lastSmsCode(String mobile) throws Exception {
        // Matches every code logged for this number; the loop keeps the last match, so an older
        // code from an earlier send is skipped. The result is null when nothing matches.
        Matcher m = Pattern.compile("SMS code for " + mobile + " \\(event type2\\): (\\w+)").matcher(
                new String(Files.readAllBytes(Paths.get("target/stub-server/server.log")), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    @Test
    public void bindAlipayThenWithdrawLowersTheBalance() throws Exception {
        Intent toWithdrawals = fromIncome();
        // Balance before the withdrawal, parsed from the same extra the screen shows.
        double balance = Double.parseDouble(toWithdrawals.getStringExtra("balance"));
        WithdrawalsActivity w = TestSupport.launch(toWithdrawals);
        // Tapping tv_withdraw_set inside the Alipay row starts the binding screen.
        alipay(w, R.id.tv_withdraw_set);
        WithdrawBandActivity band = TestSupport.launch(TestSupport.nextStarted(w));
        assertEquals("支付宝账号", ((TextView) band.findViewById(R.id.tv_brand_account_type)).getText().toString());
        ((EditText) band.findViewById(R.id.edt_band_phone)).setText(TestSupport.DEMO_MOBILE);
        band.findViewById(R.id.btn_band_code).performClick();
        // The code is looked up in the log only after the 发送成功 reply, so the lookup follows the
        // send.
        TestSupport.idleUntil("sms code", 10000, () -> "发送成功".equals(MineTests.toast()));
        ((EditText) band.findViewById(R.id.edt_band_name)).setText("演示用户");
        ((EditText) band.findViewById(R.id.edt_band_account)).setText("demo@alipay.example");
        ((EditText) band.findViewById(R.id.edt_band_idcard)).setText("110101199001011234");
        ((EditText) band.findViewById(R.id.edt_band_code)).setText(lastSmsCode(TestSupport.DEMO_MOBILE));
        band.findViewById(R.id.btn_band_save).performClick();
        TestSupport.idleUntil("bound", 10000, () -> "绑定成功".equals(MineTests.toast()));

        // the method list now shows the account; choosing its row and 20 yuan withdraws to it
        WithdrawalsActivity again = TestSupport.launch(toWithdrawals);
        alipay(again, 0);
        type(again, "20");
        again.findViewById(R.id.btn_withdrawals).performClick();
        TestSupport.idleUntil("withdrawn", 10000, () -> MineTests.toast().startsWith("提现申请已提交"));
        // A fresh trip through IncomeActivity reads the new balance from the server; it must be 20
        // lower, within 0.001 to absorb double rounding.
        assertEquals(balance - 20, Double.parseDouble(fromIncome().getStringExtra("balance")), 0.001);

        again.findViewById(R.id.tv_withdraw_record).performClick();
        WithdrawRecordActivity records = TestSupport.launch(TestSupport.nextStarted(again));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TestSupport.idleUntil("records", 10000, () -> !MineTests.rows(list).isEmpty());
        // The newest record is expected at the top of the list and must hold the 20 and the bound
        // account.
        WithdrawRecordEntity newest = (WithdrawRecordEntity) MineTests.rows(list).get(0);
        assertEquals(20, newest.getCash());
        assertEquals("demo@alipay.example", String.valueOf(newest.getAccount()));
    }
}
