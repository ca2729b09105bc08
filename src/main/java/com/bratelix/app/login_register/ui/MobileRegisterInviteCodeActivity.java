/*
 * Last step of phone registration: it takes the mobile number and SMS code from the launching
 * Intent and reads from preferences whether an invite code is required. While the user types, the
 * button's look changes once six characters are reached, and codes of certain lengths are looked
 * up to show the inviter's name and avatar. A button tap checks the required rule and calls one of
 * two presenter registration overloads. registrationAnalysis then handles the reply like a login:
 * it saves the user, requests the profile, opens MainActivity and posts "login_success".
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.navigation_bar_util.WhiteNavigationBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册-填写邀请码
 */
public class MobileRegisterInviteCodeActivity extends AppCompatActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ivInviteHead)
    ImageView ivInviteHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llInviteStatus)
    LinearLayout llInviteStatus;
    @BindView(R.id.tvButton)
    TextView tvButton;

    /**
     * mobile and smsCode are read from the Intent extras in onCreate, and inviteCode is read from
     * the text field on each button tap.
     */
    private String mobile,smsCode, inviteCode;
    private LoginPresenter presenter;
    private PublicPresenter publicPresenter;
    //邀请码是否必填   0：非必填, 1：必填
    private int tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WhiteNavigationBarUtil.setWhite(this);//白色导航条
        setContentView(R.layout.registerinvitecodeactivity);
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        publicPresenter = new PublicPresenter();
        //接收传递
        Intent intent = getIntent();
        // The keys "mobile" and "smsCode" must match the ones the launching screen puts into its
        // Intent.
        mobile = intent.getStringExtra("mobile");
        smsCode = intent.getStringExtra("smsCode");
        //邀请码是否必填
        String str = PreferUtils.getString(this, "share_share_require");
        // -1 is only a starting value; the switch below always replaces it with 0 or 1.
        tag = -1;
        // Only the stored value "1" makes the code optional (tag 0); any other stored value makes
        // it required (tag 1). str is then reused as the hint suffix.
        switch (str) {
            case "1":
                tag = 0;
                str = "非必填";
                break;
            default:
                tag = 1;
                str = "必填";
                break;
        }
        // The hint shows the user whether the code is optional or required, using the suffix
        // chosen above.
        etCode.setHint("请输入您的邀请码（" + str + "）");
        //监听邀请码输入的长度，
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is measured on the untrimmed text. Reaching 6 characters only
                // restyles the button, which stays clickable at any length.
                if (editable.toString().length()>=6){
                    tvButton.setTextColor(getResources().getColor(R.color.white));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape);
                    // A lookup runs only at exactly 6, 8 or 11 characters. Typing on to 7 or 9
                    // characters starts no request and leaves the card as the last lookup left it.
                    if (editable.toString().length() == 6 ||editable.toString().length() == 8||
                            editable.toString().length() == 11){
                        //实时获取邀请人信息
                        getInvitePeopleData(editable.toString());
                    }
                }else{
                    // Below 6 characters the inviter card is hidden and the button goes back to
                    // gray.
                    llInviteStatus.setVisibility(View.GONE);
                    tvButton.setTextColor(getResources().getColor(R.color.public_color_999999));
                    tvButton.setBackgroundResource(R.drawable.login_phone_shape_gray);
                }
            }
        });

    }

    /**
     * 实时获取有效邀请码
     */
    private void getInvitePeopleData(String code){
        // Each matching length starts its own request, so several may be pending while the user
        // keeps typing.
        presenter.getInvitePeopleData(code, new LoginContract.CallBack() {
            @Override
            public void returnData(String data) {
                // A reply is dropped when its code no longer equals the field's current text. For
                // example, the answer for the 6-character prefix cannot overwrite the card after
                // the user has typed on to 8 characters.
                if (!code.equals(etCode.getText().toString())) {
                    return;
                }
                InvitePeopleBean invitePeopleBean = GsonUtil.GsonToBean(data, InvitePeopleBean.class);
                // Any other code hides the card without showing a toast.
                if (invitePeopleBean.getCode().equals("1")) {
                    //有效，显示邀请人信息
                    llInviteStatus.setVisibility(View.VISIBLE);
                    // The nickname and avatar come from the reply's data object, and the avatar is
                    // loaded into the image view as a circle.
                    InvitePeopleBean.DataBean dataBean = invitePeopleBean.getData();
                    tvName.setText(dataBean.getNickname());
                    GlideUtil.setCircleImageView(dataBean.getAvatar(), ivInviteHead, getApplicationContext());
                } else {
                    llInviteStatus.setVisibility(View.GONE);
                }
            }
        });
    }
    @OnClick({R.id.ivBack, R.id.tvButton})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ivBack:
                finish();
                break;
            //下一步
            case R.id.tvButton:
                inviteCode = etCode.getText().toString().trim();
                // When the code is required, only emptiness is checked, so any non-empty text goes
                // on to registration whatever its length or lookup result.
                if (tag ==1 &&TextUtils.isEmpty(inviteCode)){
                    ToastUtils.showLong("请先输入邀请码");
                    return;
                }
                // Passes the tag derived from preferences so that mobileRegisterData picks the
                // matching request.
                mobileRegisterData(tag);
                break;

        }
    }

    /**
     * 是否必填，走不同的方法
     */
    private void mobileRegisterData(int tag){
        // With tag 0 and an empty code, the overload without an invite code is used; tag 0 with a
        // code and tag 1 both send the code. onCreate only ever sets 0 or 1, so every tap that
        // passes the check above sends a request.
        switch (tag) {
            case 0://非必填
                if (TextUtils.isEmpty(inviteCode)){
                    //验证码注册
                    presenter.mobileRegisterData(mobile, smsCode, s -> {
                        registrationAnalysis(s);
                    });
                }else{
                    //验证码注册
                    presenter.mobileRegisterData(mobile, smsCode, inviteCode, s -> {
                        registrationAnalysis(s);
                    });
                }
                break;
            case 1://必填

                //验证码注册
                presenter.mobileRegisterData(mobile, smsCode, inviteCode, s -> {
                    registrationAnalysis(s);
                });
                break;
        }
    }

    /**
     * 注册解析
     */
    private void registrationAnalysis(String data){
            // Code "1" is the only success value. On success this saves the user info, requests
            // the profile, opens MainActivity and posts "login_success", but it does not store a
            // "wx_type" value.
            LoginBean loginBean = GsonUtil.GsonToBean(data, LoginBean.class);
            //code==1 成功
            if (loginBean.getCode().equals("1")) {
                UserSaveUtil.saveData(getApplicationContext(), loginBean.getData().getUserinfo());
                //获取用户信息
                getUserInfo();
                //跳转首页
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // finish only schedules the close, so closeKeyboard still finds the window right
                // after it.
                finish();
                closeKeyboard();
                EventBus.getDefault().post("login_success");

            } else {
                ToastUtils.showLong(loginBean.getMsg());
            }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        //获取用户信息请求
        publicPresenter.getUserInfo(data -> {
            // The profile reply is saved through saveData2, separately from the saveData call made
            // with the registration reply.
            UserInfoBean userInfoBean = GsonUtil.GsonToBean(data, UserInfoBean.class);
            UserSaveUtil.saveData2(getApplicationContext(), userInfoBean.getData().getUserinfo());
        });
    }

    /**
     * 关闭页面时，关闭软件盘
     */
    private void closeKeyboard() {
        // peekDecorView returns null if no decor view exists yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
