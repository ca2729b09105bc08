/*
 * Handles the WeChat SDK's reply to this app and, when a login authorization succeeds, runs a
 * chain of asynchronous calls. First the code is exchanged for an access token and openid, then
 * those fetch the user's WeChat profile, and the profile decides what happens next. If the isLogin
 * preference is true, the profile binds or unbinds WeChat for that account and flips the stored
 * is_wechat flag. Otherwise the openid is checked with the app server, which leads to
 * registration, a saved login, or a toast. Each step writes the fields the next step reads, so the
 * steps only work in this order, and each branch of the chain ends with finish().
 */
package com.bratelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.login_register.bean.LoginBean;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.login_register.bean.WeChatBasicBean;
import com.bratelix.app.login_register.bean.WeChatBean;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.login_register.ui.RegisterFirstActivity;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.PreferUtils;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/*
微信登录 授权回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate, which hands it the launching intent so the SDK can call back into onReq
     * or onResp.
     */
    IWXAPI iwxapi;//第三方app和微信通信的openapi接口
    /**
     * Set from the token reply and read by getWeChatBasicData and checkOpenIdData; if it is empty,
     * the chain stops.
     */
    private String openid;
    /**
     * Read only when building the profile request URL in getWeChatBasicData.
     */
    private String access_token;
    /**
     * This field and the two profile fields below are filled by getWeChatBasicData and later
     * passed as extras to the registration screen.
     */
    private String headimgurl;
    private String unionid;

    private String nickname;
    private String sex;//性别

    /**
     * Brings up the app's launch activity when a message arrives; a null message does nothing.
     */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {

        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appInfo = (WXAppExtendObject) msg.mediaObject;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check; the same app id appears again in
        // the token URL built in wchatLoginData.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent reads the SDK data in the launching intent and calls onReq or onResp on
        // this activity.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Only an ERR_OK reply that is a SendAuth.Resp goes on to the login chain; denial, an
     * unsupported WeChat version, cancel, any other code and successful non-login replies all
     * close the activity with no message.
     */
    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:  //用户拒绝授权
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:  //该微信版本不支持
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:  //用户同意
                if (!(baseResp instanceof SendAuth.Resp)) {  // a share's result, not a login
                    finish();
                    break;
                }
                // WeChat's one-time authorization code, which the next call trades for a token.
                String code = ((SendAuth.Resp) baseResp).code;
                Log.i("微信", "  " + baseResp.getType());
                wchatLoginData(code);
                break;
            default:
                finish();
                break;
        }
    }

    /***
     * 获取access_token 和 openid
     */
    private void wchatLoginData(String code) {
        // Calls WeChat's OAuth token endpoint with the authorization_code grant; the code from
        // onResp is added as a query value.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" +
                code + "&grant_type=authorization_code";
        // The reply is parsed as a WeChatBean; a null parse or an empty openid ends the flow with
        // no message, while a network failure shows a toast first.
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                WeChatBean bean = GsonUtil.GsonToBean(response.toString(), WeChatBean.class);
                if (bean != null) {
                    openid = bean.getOpenid(); //openid
                    unionid = bean.getUnionid(); //unionid
                    access_token = bean.getAccess_token();
                    // TextUtils.isEmpty treats null and "" the same, so a reply that parses but
                    // has no openid stops here.
                    if (TextUtils.isEmpty(openid)) {
                        finish();
                    } else {
                        getWeChatBasicData();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
                finish();
            }
        });
    }

    /***
     * 获取微信的基础信息
     */
    private void getWeChatBasicData() {
        // Both query values come from fields stored in wchatLoginData's callback, so this must
        // only run after that callback.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token +
                "&openid=" + openid;
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                WeChatBasicBean bean = GsonUtil.GsonToBean(response.toString(), WeChatBasicBean.class);
                if (bean != null) {
                    headimgurl = bean.getHeadimgurl();
                    nickname = bean.getNickname();
                    sex = bean.getSex();
                    // When isLogin is true, the profile goes to the binding call instead of the
                    // server openid check.
                    if (PreferUtils.getBoolean(getApplicationContext(), "isLogin")) {
                        // is_wechat works as a toggle: 1 sends type 2 and stores 0, and any other
                        // value sends type 1 and stores 1. The flag is flipped right away, before
                        // the server answers, so it changes even if that request fails.
                        if (PreferUtils.getInt(getApplicationContext(), "is_wechat") == 1) {
                            //解除授权
                            approvalStatus(bean, 2);
                            PreferUtils.putInt(getApplicationContext(), "is_wechat", 0);
                        } else {
                            //授权
                            approvalStatus(bean, 1);
                            PreferUtils.putInt(getApplicationContext(), "is_wechat", 1);
                        }
                        // The activity finishes right after the binding request starts, so its
                        // result can only show as the toast in approvalStatus.
                        finish();
                    } else {
                        checkOpenIdData();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
                finish();
            }
        });

    }

    /**
     * 绑定微信
     *
     * @param bean
     * @param type
     */
    private void approvalStatus(WeChatBasicBean bean, int type) {
        // Sends the profile with type as a string ("1" or "2" from getWeChatBasicData) and shows
        // the msg field of the JSON reply; a reply that is not JSON or has no msg is only logged.
        new MinePresenter().WEChat_BINDING(bean.getOpenid(), bean.getNickname(),
                bean.getHeadimgurl(), bean.getSex(), String.valueOf(type),
                bean.getUnionid(), result -> {
                    try {
                        JSONObject object = new JSONObject(result);
                        ToastUtils.showShort(object.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    /***
     * 检测openid接口
     */
    private void checkOpenIdData() {
        // LinkedHashMap keeps the form fields in insertion order, openid first and then a fixed
        // type of "1".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("openid", openid);
        map.put("type", "1");

        // Asks the app server whether this openid is registered. The reply's string code picks the
        // branch: "0" opens registration with the WeChat profile, "1" saves the login, and
        // anything else shows the server's msg.
        OkHttpUtils.postMap("http://app-server.example/api/user/checkRegisterOauth", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                LoginBean loginBean = GsonUtil.GsonToBean(response.toString(), LoginBean.class);
                // A missing body or code is handled like a network error, so the code.equals
                // checks below never get null.
                if (loginBean == null || loginBean.getCode() == null) {
                    ToastUtils.showLong("网络异常，请稍后再试");
                    finish();
                    return;
                }
                String code = loginBean.getCode();
                if (code.equals("0")) {
                    // code=0：跳转注册界面
                    Intent intent1 = new Intent(getApplicationContext(), RegisterFirstActivity.class);
                    // The registration screen receives the openid and the profile fields collected
                    // in getWeChatBasicData.
                    intent1.putExtra("openid", openid);
                    intent1.putExtra("nickname", nickname);
                    intent1.putExtra("headimgurl", headimgurl);
                    intent1.putExtra("sex", sex);
                    startActivity(intent1);
                    finish();
                } else if (code.equals("1")) {
                    //登陆成功
                    UserSaveUtil.saveData(getApplicationContext(), loginBean.getData().getUserinfo());
                    getUserInfo();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    // The "login_success" string event is posted after MainActivity has been
                    // started and finish() called, for any subscriber on the default bus.
                    EventBus.getDefault().post("login_success");
                } else {
                    ToastUtils.showLong(loginBean.getMsg());
                    finish();
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
                finish();
            }
        }, map);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Starts its own request, and its callback parses the reply as a UserInfoBean and saves
        // its user info.
        PublicPresenter presenter = new PublicPresenter();
        presenter.getUserInfo(new PublicContract.CallBack() {
            @Override
            public void returnData(String s) {
                UserInfoBean bean = GsonUtil.GsonToBean(s, UserInfoBean.class);
                UserSaveUtil.saveData2(getApplicationContext(), bean.getData().getUserinfo());
            }
        });
    }


}
