/*
 * Sends each Presenter request to a fixed server endpoint through OkHttpUtils and hands the
 * response's toString() to the caller's CallBack. Most methods collect form fields in a
 * LinkedHashMap and call postMap; getMyInvitation instead calls post with an empty Stack. The
 * class has no fields, so requests are independent and may be made in any order, and every result
 * arrives asynchronously through OkHttpUtils.ResultCallback. Every onFailure only shows a long
 * toast, so on a network error the CallBack is never invoked. The Alipay binding and withdrawal
 * requests also add a sign field computed by SignUtils from the other fields.
 */
package com.bratelix.app.mine_module.presenter;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.SignUtils;

import java.util.LinkedHashMap;
import java.util.Stack;

import org.json.JSONObject;

/**
 * @Description: 我的界面
 */
public class MinePresenter implements MineContract.Presenter {

    /**
     * 获取用户信息
     */
    @Override
    public void getMineInfoData(MineContract.CallBack callBack) {
        // The map stays empty, so this method sends no request fields of its own.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        OkHttpUtils.postMap("http://mall.example/api/user/getUser", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // A null response makes object.toString() throw NullPointerException, which is
                // only logged, so the CallBack hears nothing. Only NullPointerException is caught
                // here, so any other exception thrown inside returnData escapes onSuccess.
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The failure path ends here: the user sees a "network error, try again later"
                // toast and returnData is not called.
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 获取图标的数据
     */
    @Override
    public void getMineMoneyData(MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // Same shape as getMineInfoData, but against the balance-statistics endpoint, again with
        // no fields.
        OkHttpUtils.postMap("http://mall.example/api/UserBalanceRecord/userStatistics", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 退出登录
     */
    @Override
    public void getLogout(MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // Only the server is told; this method clears no local login data, so any such cleanup has
        // to happen in the CallBack.
        OkHttpUtils.postMap("http://mall.example/api/user/logout", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 首页利润保单图表 收益汇报
     */
    @Override
    public void getIncome(String type, String time, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // LinkedHashMap keeps insertion order, so iterating the map yields type before time.
        map.put("type", type);
        map.put("time", time);
        OkHttpUtils.postMap("http://mall.example/api/UserBalanceRecord/userEarningsReport", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 获取我的团队的数据
     */
    @Override
    public void getMyFanData(MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        OkHttpUtils.postMap("http://mall.example/api/UserBalanceRecord/myFansTeam", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 用户信息
     */
    @Override
    public void getUserInfo(MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // Posts to the same user endpoint as getMineInfoData. The difference is the catch below,
        // which takes any Exception, so a failure inside returnData, such as a parse error, is
        // also swallowed and only logged.
        OkHttpUtils.postMap("http://mall.example/api/user/getUser", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 发送短信
     */
    @Override
    public void getSmsCodeData(String mobile, String event, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // The caller chooses event here; sendPhoneCode posts to the same SMS endpoint but fixes
        // event to verifymobile.
        map.put("mobile", mobile);
        map.put("event", event);
        OkHttpUtils.postMap("http://mall.example/api/Sms/send", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 绑定支付宝账号
     */
    @Override
    public void bindbandAlipay(String mobile, String alipay_name, String code, String alipay_account, MineContract.CallBack callBack) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("mobile", mobile);
        map.put("alipay_name", alipay_name);
        map.put("code", code);
        map.put("alipay_account", alipay_account);
        // sign is computed only after the four fields are in the map and is added last. getSign
        // therefore sees exactly mobile, alipay_name, code and alipay_account; a field put after
        // this line would not be in the map getSign received.
        map.put("sign", SignUtils.getSign(map));
        OkHttpUtils.postMap("https://mall.example/api/DrawApply/bandAlipay", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // The raw response is logged at verbose level before it is forwarded.
                    Log.v("绑定支付宝账号", object.toString());
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 用户提现
     */
    @Override
    public void drawApply(String account, String real_name, String amount_money, String code, MineContract.CallBack callBack) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("account", account);
        map.put("real_name", real_name);
        map.put("amount_money", amount_money);
        map.put("code", code);
        // Same ordering rule as in bindbandAlipay: getSign sees account, real_name, amount_money
        // and code. amount_money must already hold its final value when this line runs.
        map.put("sign", SignUtils.getSign(map));
        OkHttpUtils.postMap("https://mall.example/api/DrawApply/draw", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 用户余额明细和体现记录
     */
    @Override
    public void getUserBalanceList(String type, MineContract.CallBack callBack) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("type", type);
        // JSONObject(map) turns the map into JSON text for the debug log only; the request still
        // sends the map itself.
        LogUtils.d("用户余额明细和体现记录入参: " + new JSONObject(map).toString());
        OkHttpUtils.postMap("http://mall.example/api/UserBalanceRecord/userBalanceList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 链接页面
     */
    @Override
    public void getAppConfigByIn(String key, String id, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("key", key);
        // String.valueOf on a String argument resolves to valueOf(Object): a non-null id is
        // unchanged, while null becomes the text "null" rather than a null entry.
        map.put("id", String.valueOf(id));
        OkHttpUtils.postMap("http://mall.example/api/Common/getAppConfigByIn", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 用户订单列表
     */
    @Override
    public void getUserTkOrder(String type, String status, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("type", type);
        // As in getAppConfigByIn, a null status is sent as the text "null".
        map.put("status", String.valueOf(status));
        OkHttpUtils.postMap("http://mall.example/api/userTkOrder/userTkOrder", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 邀请海报
     */
    @Override
    public void getMyInvitation(MineContract.CallBack callBack) {
        // This is the only request that uses post with an empty Stack instead of postMap with a
        // map; nothing is pushed onto the stack.
        Stack stack = new Stack();
        OkHttpUtils.post("http://mall.example/api/Poster/getPosterList", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // A null response is skipped with no callback and no log. No try block surrounds
                // returnData, so an exception thrown by the caller propagates out of onSuccess.
                if (object != null) {
                    callBack.returnData(object.toString());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stack);
    }

    /**
     * 邀请分享配置
     */
    @Override
    public void getInviteToShareConfiguration(MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // No fields are sent. Like getUserInfo, this request catches every Exception from
        // returnData.
        OkHttpUtils.postMap("http://mall.example/api/Share/usershare", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 检验手机号
     */
    @Override
    public void verificationCode(String mobile, String captcha, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("mobile", mobile);
        // event is fixed to verifymobile, the same value sendPhoneCode sends with the SMS request,
        // and it goes in before captcha.
        map.put("event", "verifymobile");
        map.put("captcha", captcha);
        OkHttpUtils.postMap("http://mall.example/api/User/verifymobile", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 发送手机验证码
     */
    @Override
    public void sendPhoneCode(String mobile, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("mobile", mobile);
        // event is fixed to verifymobile; getSmsCodeData posts to the same endpoint but lets the
        // caller set event.
        map.put("event", "verifymobile");
        OkHttpUtils.postMap("http://mall.example/api/Sms/send", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 绑定微信
     */
    @Override
    public void WEChat_BINDING(String openid, String nickname, String avatar, String sex, String genre, String unionid, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // All six WeChat profile fields are forwarded unchanged in this order; none is checked for
        // null or emptiness here.
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        map.put("sex", sex);
        map.put("genre", genre);
        map.put("unionid", unionid);
        OkHttpUtils.postMap("http://mall.example/api/user/bindingWeChat", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 变更手机号码
     */
    @Override
    public void MOBILE_PHONE_NUMBER_SWAP(String mobile, String captcha, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // Only mobile and captcha are sent; unlike verificationCode, no event field is added.
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        OkHttpUtils.postMap("http://mall.example/api/User/changemobile", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 团队订单
     */
    @Override
    public void taoKeTeamOrder(String type, String status, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("type", type);
        // Same fields and String.valueOf handling as getUserTkOrder, posted to the team-order
        // endpoint instead.
        map.put("status", String.valueOf(status));
        OkHttpUtils.postMap("http://mall.example/api/userTkOrder/userTeamTkOrder", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, map);
    }

    /**
     * 签到领取积分
     */
    @Override
    public void signInToReceiveAGift(String type, MineContract.CallBack callBack) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // This is the only request that sends the user id itself, read from preferences under the
        // key userId through the application instance. If nothing is stored, the value is whatever
        // PreferUtils.getString returns for a missing key.
        map.put("user_id", PreferUtils.getString(MyApplication.getInstance(), "userId"));
        map.put("type", type);
        OkHttpUtils.postMap("http://mall.example/api/common/jiFenIntegralTask", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // As in most methods here, only a NullPointerException from a null response or
                    // from returnData is caught and logged.
                    callBack.returnData(object.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }

        }, map);
    }
}
