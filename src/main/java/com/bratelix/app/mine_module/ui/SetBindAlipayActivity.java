/*
 * Binds an Alipay account. It collects the account holder's name, the account, a phone number
 * taken from the intent extra "mobile" and an SMS code, then submits them through MinePresenter. A
 * watcher on the account field recolours the add button: red with white text while the field has
 * content, grey otherwise. The code button checks for an 11-character phone number and requests a
 * code with the "default" tag. Each successful request starts a new 60-second countdown that
 * disables the button. The add button checks that all four fields are filled, sends the binding
 * and closes the screen on code "1". The timer is cancelled in onDestroy.
 */
package com.bratelix.app.mine_module.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.login_register.bean.SmsCodeBean;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.utils.GsonUtil;
import com.youth.banner.util.LogUtils;

public class SetBindAlipayActivity extends BaseActivity {
    /**
     * Created in setData and shared by the code request and the bind request.
     */
    private MinePresenter minePresenter;
    @BindView(R.id.bind_alipay_name)
    EditText mPayName;
    @BindView(R.id.bind_alipay_account)
    EditText mPayAccount;
    @BindView(R.id.bind_alipay_account2)
    EditText mPayPhone;
    @BindView(R.id.bind_alipay_code)
    EditText mPayAccountCode;
    @BindView(R.id.bind_alipay_code_btn)
    Button mCodeButton;
    @BindView(R.id.bind_alipay_add_btn)
    Button mAddAccount;
    /**
     * Null until the first successful code request. It is replaced on each later success.
     */
    CountDownTimer mTimer;
    private String phone;

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setMiddleTitle("绑定支付宝");
        // Only fills in the phone field; the user can still edit it, and the getters read the
        // field, not this value.
        phone = getIntent().getStringExtra("mobile");
        mPayPhone.setText(phone);
        minePresenter = new MinePresenter();
        mPayAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.v("手机号",""+editable.toString());
                // Only changes the button's look. The button stays clickable either way, and
                // addInfo does the real checks.
                if(editable.length()>0){
                    mAddAccount.setBackgroundResource(R.drawable.shape_ff4157_20);
                    mAddAccount.setTextColor(Color.WHITE);
                }else {
                    mAddAccount.setBackgroundResource(R.drawable.shape_btn_eeeeee_20);
                    mAddAccount.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

    }
    @OnClick({R.id.bind_alipay_add_btn,R.id.bind_alipay_code_btn})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.bind_alipay_code_btn:
                //获取验证码
                getCode();
                break;
            case R.id.bind_alipay_add_btn:
                //添加支付宝信息
                addInfo();
                break;
        }
    }

    private void getCode() {
        // Any trimmed length other than 11, including 0 or 10, leads to the same single toast.
        if (getPhone().length() == 0 || getPhone().length() != 11) {
            ToastUtils.showLong("请输入手机号, 且手机号为11位数");
        } else {
            // Uses the "default" purpose tag, while the reset screen uses "changepwd".
            minePresenter.getSmsCodeData(getPhone(), "default", new MineContract.CallBack() {
                @Override
                public void returnData(String response) {
                    SmsCodeBean smsCodeBean = GsonUtil.GsonToBean(response, SmsCodeBean.class);
                    if (smsCodeBean.getCode().equals("1")) {
                        // A new timer is built per successful request. Any earlier timer is
                        // cancelled first, since two requests can be sent before the button is
                        // disabled.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Disables the button while it counts down. For example, 45000 ms
                                // left shows as 45s.
                                mCodeButton.setEnabled(false);
                                mCodeButton.setText("重新获取("
                                        + millisUntilFinished / 1000 + "s)");
                                mCodeButton.setTextColor(Color.parseColor("#999999"));
                                mCodeButton.setBackgroundResource(R.drawable.bind_alipay_button_et_bg2);

                            }

                            @Override
                            public void onFinish() {
                                // Turns the button back on. The label becomes the retry text
                                // instead of the layout's original text.
                                mCodeButton.setEnabled(true);
                                mCodeButton.setText("重新获取");
                                mCodeButton.setBackgroundResource(R.drawable.bind_alipay_button_et_bg);
                                mCodeButton.setTextColor(Color.WHITE);
                            }
                        };
                        mTimer.start();
                    }
                    // Shows the server message whether or not the request succeeded.
                    ToastUtils.showLong(smsCodeBean.getMsg());
                }
            });

        }
    }

    private void addInfo() {
        // Each getter trims the text, so a field holding only spaces counts as empty.
        if (getPayName().length() == 0 || getAccount().length() == 0 || getAccountCode().length() == 0 || getPhone().length() == 0) {
            //输入信息不完整
            ToastUtils.showLong("信息不完整");
        } else {
            //信息完整
            ToastUtils.showLong("开始绑定");
            // The arguments go in the order phone, name, code, account, which differs from the
            // order of the checks above. Keep this order when changing the call.
            minePresenter.bindbandAlipay(getPhone(), getPayName(), getAccountCode(), getAccount(), new MineContract.CallBack() {
                @Override
                public void returnData(String response) {
                    // Code "1" closes the screen; a refusal shows the server's msg and keeps the input.
                    BaseBean bean = GsonUtil.GsonToBean(response, BaseBean.class);
                    if (bean.getCode().equals("1")) {
                        LogUtils.d("绑定成功"+response);
                        SetBindAlipayActivity.this.finish();
                    } else {
                        ToastUtils.showLong(bean.getMsg());
                    }
                }
            });

        }
    }

    /**
     * Each getter reads the field again and trims it on every call.
     */
    public String getPayName() {
        return mPayName.getText().toString().trim();
    }

    public String getAccount() {
        return mPayAccount.getText().toString().trim();
    }

    public String getPhone() {
        return mPayPhone.getText().toString().trim();
    }

    public String getAccountCode() {
        return mPayAccountCode.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating the button after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public int getContainerView() {
        return R.layout.activity_set_bind_alipay;
    }
}
