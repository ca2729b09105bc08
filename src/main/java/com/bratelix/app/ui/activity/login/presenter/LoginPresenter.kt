/*
 * Implements the login contract by turning each call into one POST through OkHttpUtils. Each
 * method copies its arguments into a string map, posts that map to a fixed endpoint, and hands the
 * outcome to the caller's CallBack. Success passes the raw response text and failure passes the
 * exception's message, so both arrive through the same returnData. No state is kept between calls,
 * because every request builds its own map and its own anonymous callback.
 */
package com.bratelix.app.ui.activity.login.presenter

import com.blankj.utilcode.util.LogUtils
import com.bratelix.app.http.svapi.OkHttpUtils
import com.bratelix.app.ui.activity.login.contract.LoginContract

/**
 * Has no fields, so a call never depends on an earlier call; the order of requests is left to the
 * caller.
 */
class LoginPresenter : LoginContract.Presenter{
    override fun getSmsCode(type: String,phone: String,callBack: LoginContract.CallBack) {
        // The map keys are the parameter names the request carries. For example, type "1" and
        // phone "13800000000" give a two-entry map with exactly those keys.
        val map = mutableMapOf<String, String>()
        map["type"] = type
        map["phone"] = phone
        OkHttpUtils.post("https://api.shop.example/shop/smscode/sendSMS",
                object : OkHttpUtils.ResultCallback<String>() {
                    // Only a NullPointerException thrown from the caller's returnData is caught
                    // and logged; any other exception from the callback leaves this handler.
                    override fun onSuccess(response: String) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    // Exception.message is nullable, so a failure can reach the caller as null
                    // instead of as text.
                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)
    }

    /**
     * The argument wxUnionId is sent under the key unionId, while wxOpenId keeps its own name;
     * changing either key changes what the request carries.
     */
    override fun whchatLogin(avatarUrl: String, gender: String, name: String, wxOpenId: String, wxUnionId: String, phone: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["avatarUrl"] = avatarUrl
        map["gender"] = gender
        map["name"] = name
        map["wxOpenId"] = wxOpenId
        map["unionId"] = wxUnionId
        map["phone"] = phone
        OkHttpUtils.post("https://api.shop.example/app/appClient/login",
                object : OkHttpUtils.ResultCallback<String>() {
                    // This handler takes a nullable response and forwards null unchanged, unlike
                    // the one in getSmsCode, whose parameter is non-null.
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)

    }

    /**
     * Sends the same two keys as bindPhone, code and phone, so only the endpoint tells the two
     * requests apart.
     */
    override fun phoneLogin(code: String, phone: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["phone"] = phone
        OkHttpUtils.post("https://api.shop.example/app/appClient/phonelogin",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)
    }

    /**
     * The keys are put in the order code then phone, the reverse of the parameter order; only the
     * key names matter for the map.
     */
    override fun bindPhone(phone: String, code: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["phone"] = phone
        OkHttpUtils.post("https://api.shop.example/app/appClient/bindphone",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)
    }

    /**
     * pinv is the only parameter and goes out under its own name.
     */
    override fun bindCode(pinv: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["pinv"] = pinv
        OkHttpUtils.post("https://api.shop.example/app/userinfo/bindauthcode",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)
    }

    /**
     * The new and the old password travel together in one map. This method does not check that
     * they differ or that either is non-empty, and it passes type through unchanged.
     */
    override fun edtPwd(type: String, password: String, oldPassword: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["type"] = type
        map["password"] = password
        map["oldPassword"] = oldPassword
        OkHttpUtils.post("https://api.shop.example/app/userinfo/editPassWord",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response)
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message)
                    }
                }, map)
    }

    /**
     * Sends the phone and the password as given, with no check on either value before posting.
     */
    override fun pwdLogin(phone: String, password: String, callBack: LoginContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["phone"] = phone
        map["password"] = password
        OkHttpUtils.post("https://api.shop.example/app/appClient/phonePasswordLogin",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response )
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message )
                    }
                }, map )
    }

    override fun getRootCode(callBack: LoginContract.CallBack) {
        // The map stays empty, so this POST carries no parameters. It is still passed because post
        // is called with a map argument in every method here.
        val map = mutableMapOf<String, String>()
        OkHttpUtils.post("https://api.shop.example/shop/xcxuser/getRootInv",
                object : OkHttpUtils.ResultCallback<String>() {
                    override fun onSuccess(response: String?) {
                        try {
                            callBack.returnData(response )
                        } catch (e: NullPointerException) {
                            LogUtils.d(e.message)
                        }
                    }

                    // As in the other methods, a failure reaches the caller only as the
                    // exception's message, which may be null.
                    override fun onFailure(e: Exception) {
                        callBack.returnData(e.message )
                    }
                }, map )
    }
}
