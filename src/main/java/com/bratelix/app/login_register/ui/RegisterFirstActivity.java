/*
 * Collects the mobile number for a WeChat account's first sign-up and asks for a register SMS
 * code. onCreate keeps the openid, nickname, headimgurl and sex extras in fields and recolours the
 * button as the phone text changes. A tap validates the trimmed number, then LoginPresenter is
 * called with type "register". A reply whose code is "1" forwards the number plus the stored
 * profile to the next screen. The activity listens on EventBus from onCreate until onDestroy so
 * that a "login_success" string closes it.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.bratelix.app.login_register.presenter.LoginContract;
import com.bratelix.app.login_register.presenter.LoginPresenter;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能: 微信首次登录-填写手机号
 * Reached from WXEntryActivity when the WeChat account has no user yet. Sends the register SMS
 * code and goes on to RegisterVerifyCodeActivity with the WeChat profile extras.
 */
public class RegisterFirstActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * Set on each button tap and read again inside the presenter callback, so the number forwarded
     * is the one that passed the checks.
     */
    private String mobile;
    private String sex;
    private String headimgurl;
    private String nickname;
    private String openid;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白色虚拟按键
        WhiteNavigationBarUtil.setWhite(this);
        setContentView(R.layout.registerfirstactivity);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        presenter = new LoginPresenter();
        // Paired with unregister in onDestroy; otherwise the event bus would keep delivering to,
        // and referencing, a destroyed activity.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // A missing extra comes back as null and is forwarded unchanged to the next screen.
        openid = intent.getStringExtra("openid");
        nickname = intent.getStringExtra("nickname");
        headimgurl = intent.getStringExtra("headimgurl");
        sex = intent.getStringExtra("sex");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the button's look depends on this check. For example, 10 characters keeps
                // the grey shape and 11 switches to white text on the active shape. Taps are still
                // validated separately, so the colour is no guard.
                if (editable.toString().length() == 11) {
                    tvButton.setTextColor(getResources().getColor(R.color.white));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape);
                } else {
                    tvButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape_gray);
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvButton})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvButton:
                // The checks below run on the trimmed text, while the watcher above measures the
                // untrimmed text.
                mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("请先输入手机号");
                    return;
                }
                // Only the count is checked. For example, "13812345678" goes on to request a code,
                // while a 10-character entry shows a toast and stops.
                if (mobile.length() != 11) {
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }
                //发送注册验证码
                getSmsCodeData();
                break;
        }
    }

    /**
     * 发送验证码，成功后进入验证码填写
     */
    private void getSmsCodeData() {
        // "register" is sent with the number as the kind of code requested. The reply arrives as a
        // raw JSON string in returnData.
        presenter.getSmsCodeData(mobile, "register", new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                BaseBean baseBean = GsonUtil.GsonToBean(data, BaseBean.class);
                // Success is the string "1". Any other code shows the server's msg and leaves the
                // user on this screen to retry.
                if (baseBean.getCode().equals("1")) {
                    // The next screen receives the same WeChat profile this one was started with,
                    // together with the number.
                    Intent intent = new Intent(getApplicationContext(), RegisterVerifyCodeActivity.class);
                    intent.putExtra("mobile", mobile);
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other string event is ignored.
        switch (event) {
            case "login_success"://登录成功关闭
                finish();
                break;
        }
    }
}
