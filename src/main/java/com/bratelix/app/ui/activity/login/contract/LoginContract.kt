/*
 * Declares the login operations a presenter offers and the one callback each of them reports
 * through. No operation returns a value; each takes a CallBack, and its result arrives later
 * through returnData as raw text.
 */
package com.bratelix.app.ui.activity.login.contract

interface LoginContract {
    interface Presenter {
        //发送验证码
        fun getSmsCode(type: String,phone: String, callBack: CallBack)

        //微信登陆
        fun whchatLogin( avatarUrl : String,//微信头像
                         gender : String, //性别
                         name : String,//微信昵称
                         wxOpenId : String, //微信openid
                         wxUnionId : String,//微信社交账户union_id
                         phone : String,//手机号
                         callBack: CallBack)

        //手机登陆
        fun phoneLogin(code: String,phone : String,
                       callBack: CallBack)

        //绑定手机号
        fun bindPhone(phone: String,code : String,
                      callBack: CallBack)

        //绑定邀请码
        fun bindCode(pinv: String,
                     callBack: CallBack)


        //修改密码
        fun edtPwd(type: String, password: String, oldPassword: String, callBack: CallBack  )

        //密码登录
        fun pwdLogin(phone: String,password: String,callBack: CallBack)


        //获取根邀请码
        fun getRootCode( callBack: CallBack  )
    }
    /**
     * Carries either a server response or an error message back to the caller. The argument is
     * nullable, so the receiver must handle null as well as telling success text from failure
     * text.
     */
    interface CallBack {
        fun returnData(data: String?)
    }
}
