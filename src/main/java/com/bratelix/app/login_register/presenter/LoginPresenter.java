/*
 * Sends each login or registration request as a POST of form fields to a fixed server path through
 * OkHttpUtils.postMap, and hands the response text back through the caller's CallBack. Every
 * method follows the same steps: it puts the parameters in a LinkedHashMap under the key names the
 * server expects, posts them, then passes response.toString() to the callback in onSuccess.
 * Failures end in a toast and never reach the callback, so a screen waiting on a request must not
 * count on getting an answer. No fields are kept, so each call stands alone.
 */
package com.bratelix.app.login_register.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.http.svapi.OkHttpUtils;

import java.util.LinkedHashMap;

public class LoginPresenter implements LoginContract.Presenter {

    @Override
    public void weChatCodeData(String weChatId, String weChatType, LoginContract.CallBack callBack) {
        // LinkedHashMap keeps the keys in insertion order and accepts null values, and nothing
        // here checks the arguments before they are put.
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("openid", weChatId);
        stringLinkedHashMap.put("type", weChatType);
        // The callback gets whatever the check endpoint returns, and the caller decides from that
        // text whether the account is already registered.
        OkHttpUtils.postMap("https://app.example/api/user/checkRegisterOauth", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // A NullPointerException from a null response or a null callBack is logged at
                // debug level and a toast is shown. The caller then receives nothing.
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            // The exception is dropped without logging and callBack is not invoked, so the caller
            // sees only the toast; every method below handles failure the same way.
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void getSmsCodeData(String mobile, String event, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("mobile", mobile);
        // checkSmsCodeData posts the same mobile and event keys and adds the entered code as
        // captcha.
        stringLinkedHashMap.put("event", event);
        OkHttpUtils.postMap("https://app.example/api/Sms/send", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Only NullPointerException is caught, so any other exception thrown inside
                // returnData propagates out of onSuccess.
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void checkSmsCodeData(String mobile, String event, String code, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("mobile", mobile);
        stringLinkedHashMap.put("event", event);
        // The code goes under the key captcha here, while both register calls send theirs under
        // code.
        stringLinkedHashMap.put("captcha", code);
        OkHttpUtils.postMap("https://app.example/api/Sms/check", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void getInvitePeopleData(String parentCode, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        // parentCode is posted under parent_code without validation, so an empty or null value is
        // sent as it is.
        stringLinkedHashMap.put("parent_code", parentCode);
        OkHttpUtils.postMap("https://app.example/api/user/getUserByAuthCode", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void regieterData(String parentPhone, String parentCode, String openId, String type, String nickName, String headUrl, String code, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        // parentPhone is sent under the key phone, and the WeChat fields openid, type, nickname
        // and avatar go out together with the SMS code in one request.
        stringLinkedHashMap.put("phone", parentPhone);
        stringLinkedHashMap.put("parent_code", parentCode);
        stringLinkedHashMap.put("openid", openId);
        stringLinkedHashMap.put("type", type);
        stringLinkedHashMap.put("nickname", nickName);
        stringLinkedHashMap.put("avatar", headUrl);
        stringLinkedHashMap.put("code", code);
        // WeChat sign-up posts to the loginOauth path, not to register.
        OkHttpUtils.postMap("https://app.example/api/user/loginOauth", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void mobileRegisterData(String phone, String code, String parentCode, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("mobile", phone);
        stringLinkedHashMap.put("code", code);
        // The invite code goes under tj_code here, not under parent_code as in getInvitePeopleData
        // and regieterData.
        stringLinkedHashMap.put("tj_code", parentCode);
        // Both mobileRegisterData overloads post to the same register path, and this one is the
        // only one that sends tj_code.
        OkHttpUtils.postMap("https://app.example/api/user/register", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void mobileRegisterData(String mobile, String code, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("mobile", mobile);
        stringLinkedHashMap.put("code", code);
        // Same path as the three-argument overload, but no tj_code key is sent at all, not even an
        // empty one.
        OkHttpUtils.postMap("https://app.example/api/user/register", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void mobileLoginData(String phone, String code, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("mobile", phone);
        // Code login sends the mobile number together with the code as captcha to the mobilelogin
        // path.
        stringLinkedHashMap.put("captcha", code);
        OkHttpUtils.postMap("https://app.example/api/user/mobilelogin", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void mobilePwdLoginData(String phone, String password, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        // The phone number is sent under account here, not under mobile as in the other calls.
        stringLinkedHashMap.put("account", phone);
        stringLinkedHashMap.put("password", password);
        // This path and resetpwd are written with User capitalised, while the other paths use
        // user.
        OkHttpUtils.postMap("https://app.example/api/User/login", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }

    @Override
    public void resetpwdData(String type, String mobile, String password, String code, LoginContract.CallBack callBack) {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        // type is sent first, the new password goes under newpassword, and the SMS code goes under
        // captcha.
        stringLinkedHashMap.put("type", type);
        stringLinkedHashMap.put("mobile", mobile);
        stringLinkedHashMap.put("newpassword", password);
        stringLinkedHashMap.put("captcha", code);
        OkHttpUtils.postMap("https://app.example/api/User/resetpwd", new OkHttpUtils.ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                try {
                    callBack.returnData(response.toString());
                } catch (NullPointerException e) {
                    LogUtils.d(e.getMessage());
                    ToastUtils.showLong("网络异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
            }
        }, stringLinkedHashMap);
    }
}
