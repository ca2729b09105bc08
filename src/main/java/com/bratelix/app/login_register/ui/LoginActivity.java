/*
 * Shows the entry login screen, where the main button does nothing until the user ticks the
 * agreement box. Depending on a mode flag, the button either starts WeChat authorization or opens
 * MobilePwdLoginActivity. The switch link flips that flag and swaps the button's text, icon and
 * background. The activity listens on EventBus from onCreate to onDestroy and closes itself when
 * the string event login_success arrives, and the back key sends the user to MainActivity.
 */
package com.bratelix.app.login_register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bratelix.app.R;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.setting.ui.ProtocolActivity;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.llLoginButton)
    LinearLayout llLoginButton;
    @BindView(R.id.ivLoingIcon)
    ImageView ivLoingIcon;
    @BindView(R.id.tvLoginType)
    TextView tvLoginType;
    @BindView(R.id.llLoginChange)
    LinearLayout llLoginChange;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.ivXieyiStatus)
    ImageView ivXieyiStatus;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.user_privacy)
    TextView user_privacy;

    /**
     * True once the agreement box is ticked, and false at start, so login stays blocked until the
     * user taps the box.
     */
    private boolean readStatus = false;
    /**
     * true selects WeChat login and false selects phone login, and each tap on llLoginChange flips
     * it together with the matching text and images.
     */
    private boolean loginType = true;
    private Intent intent;
    private long touchTime = 0;
    IWXAPI iwxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏
        StatusBarUtils.transparencyBar(this);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // This is paired with unregister in onDestroy, and without that the bus would keep a
        // reference to the finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        // The WeChat API object is created and the app id registered here, before any click can
        // reach iwxapi in OnClick.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.user_agreement, R.id.user_privacy, R.id.ivXieyiStatus, R.id.llLoginChange, R.id.llLoginButton})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.user_agreement:
                intent = new Intent(getApplicationContext(), ProtocolActivity.class);
                intent.putExtra("title", "用户协议");
                // ProtocolActivity gets the title to show and an id, which is 2 for the user
                // agreement and 1 for the privacy text below.
                intent.putExtra("id", 2);
                startActivity(intent);
                break;

            case R.id.user_privacy:
                intent = new Intent(getApplicationContext(), ProtocolActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("id", 1);
                startActivity(intent);
                break;

            case R.id.ivXieyiStatus:
                if (readStatus) {
                    // The icon is chosen from the state before the flip: the unticked image when
                    // the box was ticked, and the ticked image otherwise.
                    ivXieyiStatus.setImageResource(R.mipmap.xieyi_unsel);
                } else {
                    ivXieyiStatus.setImageResource(R.mipmap.xieyi_sel);
                }
                readStatus = !readStatus;
                break;

            case R.id.llLoginButton:
                if (readStatus) {
                    // 判断是按手机号登录还是微信登录
                    if (loginType) {
                        // 安装了微信则调用微信登录，否则提示先安装微信
                        if (iwxapi.isWXAppInstalled()) {
                            // Builds a WeChat authorization request for the snsapi_userinfo scope,
                            // and the reply does not come back to this method.
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_xb_live_state";
                            iwxapi.sendReq(req);
                            // Records wx_type as 1 in preferences after the request has been
                            // handed to WeChat.
                            PreferUtils.putInt(getApplicationContext(), "wx_type", 1);
                        } else {
                            ToastUtils.showLong("请先安装微信APP");
                        }
                    } else {
                        // Phone mode opens MobilePwdLoginActivity, and this activity stays open
                        // until login_success arrives or back is pressed.
                        intent = new Intent(getApplicationContext(), MobilePwdLoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showLong("请先阅读并勾选同意用户和隐私协议");
                }
                break;

            case R.id.llLoginChange:
                // 切换登录方式icon和按钮
                if (loginType) {
                    // Leaving WeChat mode, so the text, icon and background switch to the phone
                    // visuals.
                    tvChange.setText("返回");
                    tvLoginType.setText("手机号登录");
                    ivLoingIcon.setImageResource(R.mipmap.login_phone);
                    llLoginButton.setBackgroundResource(R.drawable.login_phone_shape);
                } else {
                    tvChange.setText("其他登录方式");
                    tvLoginType.setText("微信登录");
                    ivLoingIcon.setImageResource(R.mipmap.icon_wechat_white);
                    llLoginButton.setBackgroundResource(R.drawable.login_shape);
                }
                loginType = !loginType;
                break;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            // Any other string posted on the bus is ignored, and only this one closes the screen.
            case "login_success":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down action of the back key is consumed: it opens MainActivity and finishes
        // this activity, so back never simply returns to the screen below. Other keys get the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
