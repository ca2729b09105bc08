/*
 * Pairs a presenter of user-account requests with a one-method CallBack. Each Presenter method
 * takes its request fields plus a CallBack, and the response comes back later through returnData
 * as text rather than as a return value, so callers must parse it themselves.
 */
package com.bratelix.app.mine_module.presenter;

/**
 * @Description: 我的页面interface
 */
public interface MineContract {
    /**
     * MinePresenter passes the response's string form here, and never calls it when a request
     * fails.
     */
    interface CallBack {
        void returnData(String json);
    }

    interface Presenter {
        //用户信息
        void getUserInfo(CallBack callBack);

        //首页利润保单图表 收益汇报
        void getIncome(String type, String time, CallBack callBack);

        //获取我的团队数据
        void getMyFanData(CallBack callBack);

        //链接页面
        void getAppConfigByIn(String key, String id, CallBack callBack);

        //用户余额明细和体现记录
        void getUserBalanceList(String type, CallBack callBack);

        //用户订单列表
        void getUserTkOrder(String type, String status, CallBack callBack);

        //发送短信验证码
        void getSmsCodeData(String mobile, String event, CallBack callBack);

        //绑定支付宝
        void bindbandAlipay(String mobile, String alipay_name, String code, String alipay_account, CallBack callBack);

        //用户提现
        void drawApply(String account, String real_name, String amount_money, String code, CallBack callBack);

        //获取用户信息
        void getMineInfoData(CallBack callBack);

        //获取图标的数据
        void getMineMoneyData(CallBack callBack);

        //邀请海报
        void getMyInvitation(CallBack callBack);

        //检验手机号码
        void verificationCode(String mobile, String captcha, CallBack callBack);

        //发送手机验证码
        void sendPhoneCode(String mobile, CallBack callBack);

        //绑定微信
        void WEChat_BINDING(String openid, String nickname,
                            String avatar, String sex, String genre, String unionid, CallBack callBack);

        //变更手机号码
        void MOBILE_PHONE_NUMBER_SWAP(String mobile, String captcha, CallBack callBack);

        /**
         * Fetches the invite-sharing configuration; it needs no request fields.
         */
        void getInviteToShareConfiguration(CallBack callBack);

        /**
         * Team order list, filtered by the same type and status fields as getUserTkOrder.
         */
        void taoKeTeamOrder(String type, String status, CallBack callBack);

        /**
         * Asks the server to log the user out and forwards its reply.
         */
        void getLogout(CallBack callBack);

        //签到获取积分
        void signInToReceiveAGift(String type, CallBack callBack);
    }
}
