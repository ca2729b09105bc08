/*
 * Signs a user in with phone number and password. onCreate makes the status bar transparent, sizes
 * a spacer view to the status bar height, then creates the two presenters. A tap on the login
 * button trims and checks both fields, and only when every check passes does it hand them to
 * LoginPresenter. On a success code it saves the returned user info, issues a separate profile
 * request through PublicPresenter, opens MainActivity, closes this screen and posts a
 * "login_success" event. Any other code just shows the server's message.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 手机号登录-密码登录
 */
public class MobilePwdLoginActivity extends AppCompatActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * Both are filled from the text fields on each login tap and then read by pwdLoginData when it
     * builds the request.
     */
    private String mobile,pwd;

    private LoginPresenter presenter;
    private PublicPresenter publicPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //给状态栏背景色
        StatusBarUtils.transparencyBar(this);
        // The height is read before the layout is inflated but applied only after binding, because
        // viewHeight stays null until ButterKnife.bind has run.
        int i = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.mobilepwdloginactivity);
        ButterKnife.bind(this);
        //得到虚拟高度，设置状态栏的高度
        ViewGroup.LayoutParams para = viewHeight.getLayoutParams();
        // For example, a returned height of 72 gives a 72-pixel spacer, so the page content starts
        // just below the transparent status bar.
        para.height = i;
        viewHeight.setLayoutParams(para);
        presenter = new LoginPresenter();
        publicPresenter = new PublicPresenter();

    }

    @OnClick({R.id.ivBack, R.id.tvRight, R.id.tvButton})
    public void OnClick(View view) {
        // All three bound views send their clicks here, and the clicked view's id picks the
        // action.
        switch (view.getId()) {
            //返回
            case R.id.ivBack:
                finish();
                break;
            //验证码登录
            case R.id.tvRight:
                // Opens the SMS-code login screen on top of this one without finishing it, so
                // pressing back returns here.
                startActivity(new Intent(getApplicationContext(),MobileSmscodeLoginActivity.class));
                break;
            //登录
            case R.id.tvButton:
                // Both values are trimmed, so an entry with leading or trailing spaces is checked
                // and sent without them.
                mobile = etPhone.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)){
                    ToastUtils.showLong("请先输入手机号");
                    return;
                }
                // Only the length is checked, not whether the characters are digits: exactly 11
                // characters passes, while 10 or 12 stops here with a toast.
                if (mobile.length()!=11){
                    ToastUtils.showLong("请输入11手机号");
                    return;
                }
                // The checks run in the order phone empty, phone length, password empty, and the
                // first failure returns after its toast, so each tap shows at most one message.
                if (TextUtils.isEmpty(pwd)){
                    ToastUtils.showLong("请先输入登录密码");
                    return;
                }
                pwdLoginData();//密码登录
                break;
        }
    }

    /**
     * 密码登录
     */
    private void pwdLoginData(){
        // The reply string is parsed as LoginBean, and "1" is the only code treated as success.
        presenter.mobilePwdLoginData(mobile, pwd, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                LoginBean loginBean = GsonUtil.GsonToBean(data, LoginBean.class);
                if (loginBean.getCode().equals("1")) {
                    // The login reply's user info is stored first, so it is saved before the
                    // separate profile request below is issued.
                    UserSaveUtil.saveData(getApplicationContext(), loginBean.getData().getUserinfo());
                    //获取用户信息
                    getUserInfo();
                    //跳转首页
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Stores 2 under "wx_type". The registration path in
                    // MobileRegisterInviteCodeActivity does not write this key.
                    PreferUtils.putInt(getApplicationContext(), "wx_type", 2);
                    finish();
                    // finish only schedules the close, so the window still exists when the
                    // keyboard is hidden right after it.
                    closeKeyboard();
                    // A plain string is posted, so subscribers must match on the exact text
                    // "login_success".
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
        //获取用户信息请求
        publicPresenter.getUserInfo(new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                // The profile reply is parsed as UserInfoBean and saved through saveData2,
                // separately from the saveData call made with the login reply.
                UserInfoBean userInfoBean = GsonUtil.GsonToBean(data, UserInfoBean.class);
                UserSaveUtil.saveData2(getApplicationContext(), userInfoBean.getData().getUserinfo());
            }
        });
    }

    /**
     * 关闭页面时，关闭软件盘
     */
    public void closeKeyboard() {
        // peekDecorView returns null when no decor view has been created yet, and in that case
        // nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // A flags value of 0 hides the keyboard however it was shown.
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
