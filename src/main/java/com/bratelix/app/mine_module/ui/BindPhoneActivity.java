/*
 * Runs a verification step for the phone number stored under the "mobile" preference. setData
 * finds the views and wires the Next button. onStart shows the stored number, wires the
 * code-request text, and adds a watcher that submits once four characters are typed. Both paths
 * call getSmsCodeData, which asks MinePresenter to check the code and opens
 * ModifyMobilePhoneNumberActivity when the reply message contains 成功. A 60-second TimeCount locks
 * the request text while it runs, onStop detaches the watcher, and onDestroy cancels the timer.
 */
package com.bratelix.app.mine_module.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.PreferUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定
 */
public class BindPhoneActivity extends BaseActivity {
    private SeparatedEditText edit_separatedEditText;
    private String is_register;
    /**
     * Counts down 60000 ms (60 s) with a tick every 1000 ms; onDestroy cancels it so ticks stop
     * writing to the views once the activity is gone.
     */
    private TimeCount time = new TimeCount(1000 * 60, 1000);
    private TextView tvGetverificationcode;
    private TextView tvMobilephonenumberhasbeenbound;
    private MinePresenter presenter;
    /**
     * Kept so onStop can remove the same watcher that onStart added; without it, each return to
     * the screen would stack another watcher and submit the code more than once.
     */
    private TextWatcher codeWatcher;

    @Override
    public void setData() {
        presenter = new MinePresenter();
        setMiddleTitle("身份验证");
        tvGetverificationcode = (TextView) findViewById(R.id.tv_getVerificationCode);
        tvMobilephonenumberhasbeenbound = (TextView) findViewById(R.id.tv_mobilePhoneNumberHasBeenBound);
        edit_separatedEditText = (SeparatedEditText) findViewById(R.id.edit_SeparatedEditText);
        Button tvNext = (Button) findViewById(R.id.tv_next);
        // Submits whatever is in the field, whatever its length, so the user can send a code
        // without waiting for the four-character auto-submit.
        tvNext.setOnClickListener(v -> getSmsCodeData(edit_separatedEditText.getText().toString()));
    }

    private void JumpEvent() {
        Intent intent = new Intent(this, ModifyMobilePhoneNumberActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvMobilephonenumberhasbeenbound.setText("已绑定：" + PreferUtils.getString(getApplicationContext(), "mobile"));
        // The number is read from preferences again at click time rather than cached, so the
        // request uses the current stored value.
        tvGetverificationcode.setOnClickListener(v -> {
            // The countdown starts before the request is sent and does not depend on the reply, so
            // a failed send still locks the text for 60 seconds.
            time.start();
            presenter.sendPhoneCode(PreferUtils.getString(getApplicationContext(), "mobile"), response -> {
                try {
                    // A reply that is not JSON or has no "msg" throws JSONException, which is only
                    // logged, so no toast appears.
                    JSONObject jsonObject = new JSONObject(response);
                    ToastUtils.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });

        });
        // Assigning codeWatcher inline keeps the reference that onStop needs to remove this exact
        // instance.
        edit_separatedEditText.addTextChangedListener(codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 4 submits: typing the fourth digit of 1234 sends
                // "1234", and deleting back to 3 characters sends nothing.
                if (s.length() == 4) {
                    getSmsCodeData(s.toString());
                }
            }
        });
    }


    /**
     * 验证验证码是否正确
     */
    private void getSmsCodeData(String code) {
        presenter.verificationCode(PreferUtils.getString(getApplicationContext(), "mobile"), code, new MineContract.CallBack() {
            @Override
            public void returnData(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShort(msg);
                    // Navigation depends only on the message text containing 成功, not on any status
                    // field; any other message is only shown as a toast.
                    if (msg.indexOf("成功") != -1) {
                        JumpEvent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getContainerView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onStop() {
        super.onStop();
        edit_separatedEditText.removeTextChangedListener(codeWatcher);
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Clickability is set on every tick rather than once; onFinish makes the text
            // clickable again and restores its label.
            tvGetverificationcode.setClickable(false);
            // Integer division drops the fraction: l = 59000 shows 59s, and l = 58999 shows 58s.
            tvGetverificationcode.setText("重新获取(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            tvGetverificationcode.setClickable(true);
            tvGetverificationcode.setText("获取验证码");
        }
    }

}
