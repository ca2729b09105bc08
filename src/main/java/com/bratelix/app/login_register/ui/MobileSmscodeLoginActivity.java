/*
 * Phone-code login screen. A code request through LoginPresenter records whether the mobile is
 * registered and which mobile that answer belongs to, and starts a 60-second countdown on the
 * get-code button. The login button then checks the input and either opens
 * MobileRegisterInviteCodeActivity with the mobile and code, or logs in with them, saves the user,
 * fetches fuller user info and opens MainActivity. A "login_success" String posted on EventBus
 * closes this screen, whoever posts it.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.login_register.bean.LoginBean;
import com.bratelix.app.login_register.bean.SmsCodeBean;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.login_register.presenter.LoginContract;
import com.bratelix.app.login_register.presenter.LoginPresenter;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号登录-验证码登录
 * A registered mobile logs in with the code; an unregistered one goes on to registration
 * (MobileRegisterInviteCodeActivity) with the same code.
 */
public class MobileSmscodeLoginActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * mobile is read again on every click and smsCode on each login tap.
     */
    private String mobile, smsCode;
    /** "true"/"false" from the code request: whether the mobile already has an account. */
    private String is_register;
    /** The mobile that is_register belongs to. */
    private String codeMobile;

    private LoginPresenter presenter;
    private PublicPresenter publicPresenter;
    /**
     * 60 000 ms in 1000 ms steps: the button counts down from 60s and is enabled again when the
     * timer ends.
     */
    private TimeCount time = new TimeCount(60000, 1000);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //给状态栏背景色
        StatusBarUtils.transparencyBar(this);
        // Status bar height in pixels, later given to viewHeight so the layout starts below the
        // transparent status bar.
        int i = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.mobilesmscodeloginactivity);
        ButterKnife.bind(this);
        //设置状态栏的高度
        ViewGroup.LayoutParams para = viewHeight.getLayoutParams();
        para.height = i;
        viewHeight.setLayoutParams(para);
        presenter = new LoginPresenter();
        publicPresenter = new PublicPresenter();
        // Registered here and unregistered in onDestroy, so "login_success" reaches this screen
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ivBack, R.id.tvRight, R.id.tvGetCode, R.id.tvButton})
    public void OnClick(View view) {
        // Read before the switch, so every button sees the current trimmed mobile text.
        mobile = etPhone.getText().toString().trim();
        switch (view.getId()) {
            //返回
            case R.id.ivBack:
                finish();
                break;
            //密码登录
            case R.id.tvRight:
                finish();
                break;
            //获取验证码
            case R.id.tvGetCode:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请先输入手机号");
                    return;
                }
                // Only the length is checked: any 11 characters pass, while 10 or 12 are refused
                // with a toast.
                if (mobile.length() != 11) {
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }
                getSmsCodeData();
                break;
            //登录
            case R.id.tvButton:
                smsCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请先输入手机号");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }
                // Blocks login until a code was requested successfully for this very mobile: if a
                // code is requested for one number and the field is then edited to another, this
                // check stops the tap.
                if (TextUtils.isEmpty(is_register) || !mobile.equals(codeMobile)) {
                    ToastUtils.showLong("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showLong("请先输入验证码");
                    return;
                }
                // Only the exact text "false" leads to registration; "true" or any other value
                // takes the login path.
                if (is_register.equals("false")) {
                    //未注册，去注册
                    Intent intent = new Intent(getApplicationContext(), MobileRegisterInviteCodeActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("smsCode", smsCode);
                    startActivity(intent);
                } else {
                    smsLoginData();//验证码登录
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCodeData() {
        // Captured now because the field may change before the reply arrives; codeMobile must be
        // the mobile the code was sent to.
        final String requestedMobile = mobile;
        presenter.getSmsCodeData(mobile, "mobilelogin", new LoginContract.CallBack() {
            @Override
            public void returnData(String response) {
                SmsCodeBean smsCodeBean = GsonUtil.GsonToBean(response, SmsCodeBean.class);
                // On any other code, is_register, codeMobile and the timer stay as they were; the
                // server message is shown either way.
                if (smsCodeBean.getCode().equals("1")) {
                    is_register = smsCodeBean.getData().isIs_register();
                    codeMobile = requestedMobile;
                    time.start();//开始计时器
                }
                ToastUtils.showLong(smsCodeBean.getMsg());
            }
        });
    }

    /**
     * 验证码登录
     */
    private void smsLoginData() {
        presenter.mobileLoginData(mobile, smsCode, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                LoginBean loginBean = GsonUtil.GsonToBean(data, LoginBean.class);
                if (loginBean.getCode().equals("1")) {
                    // The login user is saved first; getUserInfo then asks for the fuller profile,
                    // and its reply is saved by saveData2 whenever it arrives, possibly after this
                    // screen has finished.
                    UserSaveUtil.saveData(getApplicationContext(), loginBean.getData().getUserinfo());
                    //获取用户信息
                    getUserInfo();
                    //跳转首页
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Records 2 under "wx_type" in preferences after a phone-code login.
                    PreferUtils.putInt(getApplicationContext(), "wx_type", 2);
                    finish();
                    closeKeyboard();
                    // Posted after finish; this screen stays registered until onDestroy, so its
                    // own onEvent calls finish again, and any other subscriber to String events
                    // receives it too.
                    EventBus.getDefault().post("login_success");
                } else {
                    ToastUtils.showLong(loginBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        publicPresenter.getUserInfo(new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                UserInfoBean userInfoBean = GsonUtil.GsonToBean(data, UserInfoBean.class);
                // Saved without checking the reply code, unlike the login reply above.
                UserSaveUtil.saveData2(getApplicationContext(), userInfoBean.getData().getUserinfo());
            }
        });
    }

    //发送验证码倒计时
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ends the countdown state, so clicking and the original text and colour come back.
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.public_color_FF4157));
            tvGetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.public_color_999999));
            // Whole seconds left, by integer division: 45 999 ms shows "重新获取(45s)".
            tvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * 关闭页面时，关闭软件盘
     */
    public void closeKeyboard() {
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish touches the views after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event) {
        // Any String posted on EventBus lands here; only "login_success" acts, and other values
        // are ignored.
        switch (event) {
            case "login_success"://登录成功关闭
                finish();
                break;
        }
    }
}
