package com.bratelix.app.module.constant;

import android.content.Context;
import android.text.TextUtils;

import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.utils.PreferUtils;

/**
 * The login holder: who is logged in, kept in memory for the running process. Kotlin writes the
 * fields directly (Api.token = x), Java and Kotlin also use the static getters and setters.
 */
public class Api {
    public static String token;
    public static int uid;
    public static int puid;
    public static String phone;
    public static String authcode;
    public static String username;
    public static String openid;
    public static String avatar;
    public static String gender;
    public static String unionid;
    public static boolean newUser;

    /**
     * Never null (OkHttp rejects a null header value). Without a token set here, the token the
     * other login flow saved in preferences (UserSaveUtil, key "token") is used, or "".
     */
    public static String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        Context context = MyApplication.getInstance();
        return context == null ? "" : PreferUtils.getString(context, "token");
    }

    /**
     * Also saved as the other login flow saves it (preferences token, isLogin), for the screens
     * that read those.
     */
    public static void setToken(String token) {
        Api.token = token;
        PreferUtils.putString(MyApplication.getInstance(), "token", token);
        PreferUtils.putBoolean(MyApplication.getInstance(), "isLogin", !TextUtils.isEmpty(token));
    }

    public static int getUid() {
        return uid;
    }

    public static void setUid(int uid) {
        Api.uid = uid;
    }

    public static int getPuid() {
        return puid;
    }

    public static void setPuid(int puid) {
        Api.puid = puid;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        Api.phone = phone;
    }

    public static String getAuthcode() {
        return authcode;
    }

    public static void setAuthcode(String authcode) {
        Api.authcode = authcode;
    }

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        Api.username = username;
    }

    public static String getOpenid() {
        return openid;
    }

    public static void setOpenid(String openid) {
        Api.openid = openid;
    }

    public static String getAvatar() {
        return avatar;
    }

    public static void setAvatar(String avatar) {
        Api.avatar = avatar;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        Api.gender = gender;
    }

    public static String getUnionid() {
        return unionid;
    }

    public static void setUnionid(String unionid) {
        Api.unionid = unionid;
    }

    public static boolean isNewUser() {
        return newUser;
    }

    public static void setNewUser(boolean newUser) {
        Api.newUser = newUser;
    }
}
