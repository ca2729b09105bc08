/*
 * Defines how the login and registration screens ask the server for things. Presenter has one
 * method per server action: WeChat account check, SMS code send and check, inviter lookup,
 * registration, code or password login, and password reset. Each method takes its form values plus
 * a CallBack, and results come back only through that CallBack.
 */
package com.bratelix.app.login_register.presenter;

public interface LoginContract {


    interface Presenter{
        /** 微信授权验证 */
        void weChatCodeData(String weChatId, String weChatType, CallBack callBack);

        /** 获取短信验证码 */
        void getSmsCodeData(String mobile, String event, CallBack callBack);

        /** 短信验证码验证 */
        void checkSmsCodeData(String mobile, String event, String code, CallBack callBack);

        /** 邀请人信息返回 */
        void getInvitePeopleData(String parentCode, CallBack callBack);

        /** 微信登录，获取手机号之后注册 */
        void regieterData(String parentPhone, String parentCode, String openId, String type,
                          String nickName, String headUrl, String code, CallBack callBack);

        /** 手机号直接注册 */
        void mobileRegisterData(String phone, String code, String parentCode ,CallBack callBack);

        /** 手机号注册 */
        void mobileRegisterData(String phone, String code, CallBack callBack);

        /** 手机号验证码登录 */
        void mobileLoginData(String phone, String code, CallBack callBack);

        /** 手机号密码直接登录 */
        void mobilePwdLoginData(String phone, String password, CallBack callBack);

        /** 重置密码 */
        void resetpwdData(String type, String mobile, String password, String code, CallBack callBack);

    }

    //网络请求回调
    interface CallBack{
        /**
         * Receives the response as text through toString(), not parsed, so each caller decodes it
         * itself.
         */
        void returnData(String resultData);
    }
}
