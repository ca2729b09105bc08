/*
 * Second registration screen: it shows the phone number the SMS went to, collects the code through
 * VerifyCodeView, and checks it with LoginPresenter under the register scene before forwarding the
 * phone, code and social-login profile to RegisterInviteCodeActivity. A 60-second TimeCount starts
 * in onCreate and again after each successful resend, locking the resend text while it runs. The
 * activity stays in the back stack after forwarding and subscribes to EventBus, finishing when the
 * login_success string is posted; onDestroy cancels the timer and unregisters.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.login_register.custom_view.VerifyCodeView;
import com.bratelix.app.login_register.presenter.LoginContract;
import com.bratelix.app.login_register.presenter.LoginPresenter;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能: 验证码填写
 */
public class RegisterVerifyCodeActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSecondChange)
    TextView tvSecondChange;
    @BindView(R.id.verifyCodeView)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * Null until the view first reports a complete input, and reset to empty when the content
     * becomes invalid; the submit click rejects both values.
     */
    private String smsCode;
    private String mobile;
    private String sex;
    private String headimgurl;
    private String nickname;
    private String openid;
    private LoginPresenter presenter;
    /**
     * Sixty seconds in total, with one tick each second.
     */
    private TimeCount time = new TimeCount(60000, 1000);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白色虚拟按键
        WhiteNavigationBarUtil.setWhite(this);
        setContentView(R.layout.registerverifycodeactivity);
        ButterKnife.bind(this);

        presenter = new LoginPresenter();
        // Registration is paired with the unregister call in onDestroy; the @Subscribe method
        // below is what EventBus delivers to.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
        nickname = intent.getStringExtra("nickname");
        openid = intent.getStringExtra("openid");

        // Keeps smsCode and the button style in step with the code view's state, so the stored
        // code is always the last complete input.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                smsCode = verifyCodeView.getEditContent();
                tvButton.setTextColor(getResources().getColor(R.color.white));
                tvButton.setBackgroundResource(R.drawable.login_phone_shape);
            }

            @Override
            public void invalidContent() {
                smsCode = "";
                tvButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                tvButton.setBackgroundResource(R.drawable.login_phone_shape_gray);
            }
        });

        tvPhone.setText("验证码已发送至 " + mobile);
        // The countdown starts at once, so resending stays locked for the first 60 seconds on this
        // screen.
        time.start();
    }

    @OnClick({R.id.ivBack, R.id.tvSecondChange, R.id.tvButton})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSecondChange:
                getSmsCodeData();
                break;
            case R.id.tvButton:
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLong("请先输入验证码");
                    return;
                }
                //验证验证码
                checkSmscodeData();
                break;
        }
    }

    /**
     * 验证验证码是否正确
     */
    private void checkSmscodeData() {
        // When the check succeeds, the next screen is started without finishing this one, so Back
        // returns here with the code still set.
        presenter.checkSmsCodeData(mobile, "register", smsCode, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                BaseBean baseBean = GsonUtil.GsonToBean(data, BaseBean.class);
                if (baseBean.getCode().equals("1")) {
                    Intent intent = new Intent(getApplicationContext(), RegisterInviteCodeActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("smsCode", smsCode);
                    intent.putExtra("sex", sex);
                    intent.putExtra("headimgurl", headimgurl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("openid", openid);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * 重新发送验证码
     */
    private void getSmsCodeData() {
        // Resends under the same register scene. The timer restarts only when the code is "1", but
        // the server message is shown in every case.
        presenter.getSmsCodeData(mobile, "register", new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                BaseBean baseBean = GsonUtil.GsonToBean(data, BaseBean.class);
                if (baseBean.getCode().equals("1")) {
                    time.start();
                }
                ToastUtils.showLong(baseBean.getMsg());
            }
        });
    }

    //发送验证码倒计时
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvSecondChange.setClickable(true);
            tvSecondChange.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvSecondChange.setClickable(false);
            // Integer division rounds down. For example, 59,400 ms left shows 59s, and anything
            // under 1,000 ms shows 0s before onFinish restores the text.
            long seconds = millisUntilFinished / 1000;
            tvSecondChange.setText("重新获取(" + seconds + "s)");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "login_success"://登录成功关闭
                finish();
                break;
        }
    }
}
