/*
 * Final step of phone registration: it takes the phone number, SMS code and social-login profile
 * passed in the Intent, lets the user type an invite code, and registers through LoginPresenter.
 * While the user types, lengths of 6, 8 or 11 characters trigger an inviter lookup whose reply
 * fills the inviter row, and replies for text that has since changed are dropped. A successful
 * registration saves the user data, requests the full profile through PublicPresenter, opens
 * MainActivity and posts the login_success event, which RegisterVerifyCodeActivity listens for to
 * close itself. Views are bound in onCreate before any listener or callback touches them.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.login_register.bean.InvitePeopleBean;
import com.bratelix.app.login_register.bean.LoginBean;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.login_register.presenter.LoginContract;
import com.bratelix.app.login_register.presenter.LoginPresenter;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 填写邀请码
 */
public class RegisterInviteCodeActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInviteHead)
    ImageView ivInviteHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvButton)
    TextView tvButton;
    @BindView(R.id.llInviteStatus)
    LinearLayout llInviteStatus;

    /**
     * Registration data copied from the Intent in onCreate; an extra missing from the Intent stays
     * null and is handed to the presenter as it is.
     */
    private String mobile;
    private String smsCode;
    private String sex;
    private String headimgurl;
    private String nickname;
    private String openid;
    /**
     * Set from the trimmed field text only when the submit button is pressed, then read by
     * loginData.
     */
    private String inviteCode;
    private LoginPresenter presenter;
    private PublicPresenter publicPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白色虚拟按键
        WhiteNavigationBarUtil.setWhite(this);
        setContentView(R.layout.registerinvitecodeactivity);
        // Binding has to happen before the text watcher is attached, because etCode and the other
        // view fields are null until then.
        ButterKnife.bind(this);

        presenter = new LoginPresenter();
        publicPresenter = new PublicPresenter();
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        smsCode = intent.getStringExtra("smsCode");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
        nickname = intent.getStringExtra("nickname");
        openid = intent.getStringExtra("openid");

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any length of 6 or more turns the button white, but only 6, 8 or 11 characters
                // start a lookup. For example, "12345" keeps the button gray and hides the row,
                // "123456" turns it white and looks it up, and "1234567" keeps it white while the
                // row keeps whatever state it had.
                if (editable.toString().length() >= 6) {
                    //登录注册按钮对应改变
                    tvButton.setTextColor(getResources().getColor(R.color.white));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape);
                    if (editable.toString().length() == 6 || editable.toString().length() == 8 || editable.toString().length() == 11) {//是否为邀请码的邀请人
                        getInvitePeopleData(editable.toString());
                    }
                } else {
                    llInviteStatus.setVisibility(View.GONE);
                    //登录注册按钮对应改变
                    tvButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape_gray);
                }
            }
        });
    }

    /**
     * 获取邀请码人
     *
     * @param invitecode
     */
    private void getInvitePeopleData(String invitecode) {
        // The lookup is asynchronous, so several requests can be in flight while the user keeps
        // typing.
        presenter.getInvitePeopleData(invitecode, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("邀请人", data);
                // Drops a reply whose code no longer matches the field. For example, if the lookup
                // for "123456" returns after the user has typed "12345678", it is ignored, so the
                // row only ever shows the inviter of the current text.
                if (!invitecode.equals(etCode.getText().toString())) {
                    return;
                }
                InvitePeopleBean invitePeopleBean = GsonUtil.GsonToBean(data, InvitePeopleBean.class);
                // The server code is compared as the string "1"; for any other code the inviter
                // row is hidden.
                if (invitePeopleBean.getCode().equals("1")) {
                    llInviteStatus.setVisibility(View.VISIBLE);
                    InvitePeopleBean.DataBean dataBean = invitePeopleBean.getData();
                    tvName.setText(dataBean.getNickname());
                    GlideUtil.setCircleImageView(dataBean.getAvatar(), ivInviteHead, getApplicationContext());
                } else {
                    llInviteStatus.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared click handler for the back icon and the submit button, wired up by the binding class.
     */
    @OnClick({R.id.ivBack, R.id.tvButton})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvButton:
                // Trimming means input made only of spaces counts as empty. This check is the only
                // gate, so a non-empty code can be submitted even while the button is styled gray.
                inviteCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.showLong("请先输入邀请码");
                    return;
                }
                //登录注册
                loginData();
                break;
        }
    }

    /**
     * 登录注册
     */
    private void loginData() {
        // The entered invite code goes to the register call together with the phone, SMS code and
        // social-login profile from the earlier screens.
        presenter.regieterData(mobile, inviteCode, openid, "1", nickname, headimgurl, smsCode, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("邀请人登录", data);
                LoginBean loginBean = GsonUtil.GsonToBean(data, LoginBean.class);
                // Only the string code "1" counts as success; any other code shows the server
                // message and leaves the user on this screen.
                if (loginBean.getCode().equals("1")) {
                    LoginBean.DataBean dataBean = loginBean.getData();
                    //保存数据
                    UserSaveUtil.saveData(getApplicationContext(), dataBean.getUserinfo());
                    //获取个人信息
                    getUserInfo();
                    //直接进入首页
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // This screen finishes before the event is posted, so the verification screen
                    // below it closes and Back from MainActivity does not return into
                    // registration.
                    startActivity(intent);
                    finish();
                    //通知关闭登录
                    EventBus.getDefault().post("login_success");
                } else {
                    ToastUtils.showLong(loginBean.getMsg());
                }
            }
        });
    }

    //获取用户个人信息
    public void getUserInfo() {
        // Fetches the profile after registration and stores it with saveData2, which is separate
        // from the saveData call made in loginData.
        publicPresenter.getUserInfo(new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                UserInfoBean userInfoBean = GsonUtil.GsonToBean(data, UserInfoBean.class);
                UserInfoBean.DataBean dataBean = userInfoBean.getData();
                UserSaveUtil.saveData2(getApplicationContext(), dataBean.getUserinfo());
            }
        });
    }
}
