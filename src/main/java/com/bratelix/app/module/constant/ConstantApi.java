/*
 * Supplies the backend endpoint URLs the app requests, as public static final strings grouped by
 * feature: phone and WeChat login, SMS codes, app configuration, Taobao, JD and PDD goods and link
 * conversion, the user's income, team, orders and favorites, invitations, payment, card activation
 * and update checks. Callers read the fields directly; the class has no methods and keeps no other
 * state. Each field set to a plain literal is a compile-time constant that the compiler copies
 * into every class reading it, so a changed URL reaches those classes only when they are
 * recompiled. The two invite fields built from ConstantApiKt.INSTANCE.getApiKServer() are instead
 * evaluated once, at class initialization, and keep that result afterwards.
 */
package com.bratelix.app.module.constant;

import com.bratelix.app.module.unique.ConstantApiKt;

/**
 * Several fields hold the same string as separate copies: SEND_TO_PHONE_NUMBER and SMS_CODE,
 * HOME_NAYATION_DATA and HOME_OTHER_HEAD_DATA, CAT_SUPER_FEATURED and HOR_SCROLLVIEW_DATA,
 * JD_SEARCH and JD_DETAIL, so editing one leaves its twin pointing at the old address. Fields
 * ending in "=" are prefixes to which the caller appends a value: TAOBAO_EFFICIENT_CHAIN_TRANSFER
 * takes the goods id after "?goodsId=", TEAM_FANS the time after "?time=", and each invite field
 * the camilo_card value. In the two own-domain invite pages that value comes after "#", so it lies
 * in the URL fragment, which the browser keeps for the page and does not send to the server.
 */
public class ConstantApi {
    /*--------------------------- Api DATA---------------------------*/

    /**
     * 手机号登录
     * 返回：
     * <p>
     * 名称	参数名	格式
     * 令牌	token	String
     */
    public final static String MOBILE_LOGIN_DATA = "https://api.shop.example/api/user/mobilelogin";

    /**
     * 手机号注册
     * 返回：
     * <p>
     * 名称	参数名	格式
     * 令牌	token	String
     */
    public final static String MOBILE_REGISTER_DATA = "https://api.shop.example/api/user/register";

    /**
     * 发送短信验证码
     */
    public final static String SEND_TO_PHONE_NUMBER = "https://api.shop.example/api/Sms/send";

    /**
     * 应用启动配置 获取相关配置信息
     */
    public final static String API_CONFIG_ALL = "https://api.shop.example/api/Common/getAppConfigAllFront";

    /**
     * 获取指定的应用配置
     */
    public final static String GET_APPCONFIGBYIN = "https://api.shop.example/api/Common/getAppConfigByIn";

    /**
     * 淘宝联盟渠道link:
     */
    public final static String TAOBAO_LINK = "https://api.shop.example/api/Taobao/getPrivilegeLink";

    /*
    * 我的淘宝搜索
    * */
    public final static String MY_TaoBAO_Search = "https://api.shop.example/api/Taobao/getSearchGoodsList";

    /**
     * 淘宝联盟渠道商品详情:
     */
    public final static String TAOBAO_DETAIL = "https://api.shop.example/api/tksource/Tkgoods/getTbGoodsDeails";
    /**
     * 淘宝联盟渠道文案:
     */
    public final static String PDD_Copy_Writing = "https://api.shop.example/api/Taobao/getshare";
    /**
     * 淘宝联盟渠道素材获取:
     */
    public final static String Material = "https://api.shop.example/api/taobao/getTbFriendsCircleList";
    /**
     * 淘宝联盟高效转链或淘口令:
     */
    public final static String TAOBAO_EFFICIENT_CHAIN_TRANSFER = "https://api.shop.example/api/Taobao/getPrivilegeLink?goodsId=";


    /**
     * 首页导航配置:
     */
    public final static String HOME_NAYATION_DATA = "https://api.shop.example/api/Taobao/getCidsList";

    /**
     * 首页其他模块头信息
     */
    public final static String HOME_OTHER_HEAD_DATA = "https://api.shop.example/api/Taobao/getCidsList";

    /**
     * 首页planid
     **/
    public final static String CAT_SUPER_FEATURED = "https://api.shop.example/api/tksource/Tkgoods/getTkGoodsList";

    /**
     * 首页热点数据 获取热点
     */
    public final static String HOT_REPORT_DATA = "https://api.shop.example/api/Template/getTopReportList";

    /**
     * 获取淘宝列表数据
     */
    public final static String HOME_OTHER_LIST_DATA = "https://api.shop.example/api/Taobao/getTbGoodsList";

    /**
     * 横向scrollview数据
     */
    public final static String HOR_SCROLLVIEW_DATA = "https://api.shop.example/api/tksource/Tkgoods/getTkGoodsList";

    /**
     * 首页模版类型列表
     */
    public final static String HOME_TEMPLATE_DATA = "https://api.shop.example/api/Template/getRlTemplateByTypeList";

    /**
     * 限时抢购数据源
     */
    public final static String LIMIT_TIME_DATA = "https://api.shop.example/api/Taobao/getDdqGoodsList";

    /**
     * 绑定淘宝
     **/
    public final static String API_BINDING = "https://api.shop.example/api/User/bindingTbRid";

    /**
     * 微信登录
     * 返回：
     * 名称	参数名	格式
     * 令牌	token	String
     */
    public final static String REDISTER_DATA = "https://api.shop.example/api/user/loginOauth";


    /**
     * 微信绑定手机号
     */
    public final static String WECHAT_BINDING = "https://api.shop.example/api/user/bindingWeChat";

    /*
     *  获取互动的分享配置
     */
    public final static String USER_MY_INVITE_TOS_HARE_CONFIGURATION = "https://api.shop.example/api/Share/usershare";

    /*
     * 通过邀请码获取邀请人
     */
    public final static String GET_INVITE_PEOPLE = "https://api.shop.example/api/user/getUserByAuthCode";

    /**
     * 微信登录校验接口
     * 返回：
     * <p>
     * 名称	参数名	格式
     * 令牌	token	String
     */
    public final static String WECHAT_CODE_CHECK = "https://api.shop.example/api/user/checkRegisterOauth";


    /**
     * 发送短信验证码
     */
    public final static String SMS_CODE = "https://api.shop.example/api/Sms/send";

    /**
     * 验证原手机号码
     */
    public final static String GET_THE_VERIFICATION_CODE_TO_VERIFY_THE_ORIGINAL_PHONE_NUMBER = "https://api.shop.example/api/User/verifymobile";


    /**
     * 更换手机号码
     */
    public final static String MOBILE_PHONE_NUMBER_SWAP = "https://api.shop.example/api/User/changemobile";

    /**
     * 重置密码
     */
    public final static String MOBILE_RESET_PWD = "https://api.shop.example/api/User/resetpwd";
    /**
     * 登录
     */
    public final static String MOBILE_PWD_LOGIN = "https://api.shop.example/api/User/login";
    /**
     * 修改用户信息
     */
    public final static String MODIFY_USER_INFORMATION = "http://api.shop.example/api/User/profile";
    /**
     * 验证短信验证码是否正确
     */
    public final static String CHECK_SMS_CODE = "http://api.shop.example/api/Sms/check";

    /**
     * 我的 获取个人信息
     */
    public final static String MINE_INFO = "http://api.shop.example/api/user/getUser";
    /**
     * 我的 退出登录
     */
    public final static String MINE_LOGOUT = "http://api.shop.example/api/user/logout";
    /**
     * 我的月收入数据
     */
    public final static String MINE_INCOME = "http://api.shop.example/api/UserBalanceRecord/userEarningsReport";

    /**
     * 我的粉丝团队数据
     */
    public final static String MINE_MYFAN = "http://api.shop.example/api/UserBalanceRecord/myFansTeam";

    /**
     * 我的协议列表数据
     */
    public final static String MINE_PROTOCOL = "http://api.shop.example/api/Template/getPlatformArticleList";

    /**
     * 收益统计
     */
    public final static String MINE_MONEY = "http://api.shop.example/api/UserBalanceRecord/userStatistics";

    /**
     * 用户余额明细
     */
    public final static String USER_BALANCELIST = "http://api.shop.example/api/UserBalanceRecord/userBalanceList";

    /**
     * 我的收藏
     */
    public final static String MY_COLLECTS = "http://api.shop.example/api/UserCollect/getCollectList";

    /**
     * 我的团队-本月新增、累计粉丝、综合收益 1热门商品排行2用户收入排行
     */
    public final static String TEAM_FANS = "http://api.shop.example/api/UserBalanceRecord/myFansTeamDetails?time=";

    /**
     * 我的 获取所有经营者列表
     */
    public final static String API_AGENT_OP_ALL = "http://api.shop.example/api/user/getAgentOperatorsList";

    /**
     * 我的淘客订单
     */
    public final static String USER_TK_ORDER = "http://api.shop.example/api/userTkOrder/userTkOrder";

    /**
     * 团队淘客订单
     */
    public final static String TAO_KE_TEAM_ORDER = "http://api.shop.example/api/userTkOrder/userTeamTkOrder";

    /*
     * 我的邀请
     * */
    public final static String USER_MY_INVITATION = "http://api.shop.example/api/Poster/getPosterList";
    /*
     * 我的邀请 快速注册
     * */
    public final static String USER_MY_INVITE_QUICK_DOWNLOAD_PAGE = ConstantApiKt.INSTANCE.getApiKServer() + "?xid=1&camilo_card=";
    /*
     * 我的邀请 快速注册 0元购
     * */
    public final static String USER_MY_INVITE_QUICK_ZERO_DOLLAR_PURCHASE = ConstantApiKt.INSTANCE.getApiKServer() + "?xid=3&camilo_card=";

    /*
     * 我的邀请 自己域名下载
     * */
    public final static String USER_MY_INVITE_OWN_DOMAIN_DOWNLOAD = "http://api.shop.example/h5/#/pages/appDownload/index?camilo_card=";
    /*
     * 我的邀请 自己域名0元购
     * */
    public final static String USER_MY_INVITE_OWN_ZERO_DOLLAR_PURCHASE = "http://api.shop.example/h5/#/pages/snapUp/share?camilo_card=";


    /**
     * 推手 积分充值升级
     */
    public final static String RECHARGE_AND_UPGRADE = "http://api.shop.example/api/support.order/getUpPayForm";
    /**
     * 推手 积分充值升级提交
     */
    public final static String RECHARGE_AND_UPGRADE_SUBMISSION = "http://api.shop.example/api/support.order/byUpdateLevelOrder";


    /**
     * 京东获取渠道转链
     */
    public final static String JD_TURNCHAIN = "http://api.shop.example/api/Jingdong/getUnionUrl";

    /**
     * 京东获取商品列表
     */
    public final static String JD_LIST_DATA = "http://api.shop.example/api/jingdong/getGoodsList";

    /**
     * 京东获取商品详情
     */
    public final static String JD_SKU = "http://api.shop.example/api/jingdong/getGoodsDetail";

    /**
     * 拼多多获取授权
     */
    public final static String PDD_AUTHORITY = "http://api.shop.example/api/pdd/getAuthority";


    /**
     * 拼多多获取商品列表
     */
    public final static String PDD_DATA_LIST = "http://api.shop.example/api/pdd/getGoodsList";

    /**
     * 京东搜索
     */
    public final static String JD_SEARCH = "http://api.shop.example/api/Jingdong/getSearchGoodsListNew";

    /**
     * 拼多多订单生成接口
     */
    public final static String PDD_AGENERATR = "http://api.shop.example/api/pdd/getAgenerate";
    /**
     * 签到送积分
     */
    public final static String SIGN_IN_ACTIVITY = "http://api.shop.example/api/common/jiFenIntegralTask";

    /**
     * 客户端支付接口
     */
    public final static String CLIENT_PAYMENT = "https://api.shop.example/api/wanlshop/pay/payment";
    /**
     * 绑定支付宝接口
     */
    public final static String BAND_ALIPAY = "http://api.shop.example/api/DrawApply/bandAlipay";
    /**
     * 验证是否恢复到可触发提现额度接口
     */
    public final static String DRAWAPPLY_DRAW = "http://api.shop.example/api/DrawApply/draw";

    /**
     * Asks whether an item is already in the user's favorites, using the same UserCollect path as
     * MY_COLLECTS and JD_GOOD_COLLECT; the path itself names no platform. The URL has no query
     * part, so whatever identifies the item has to be supplied by the caller alongside the
     * request.
     */
    public static final String JD_IF_GOOD_COLLECT = "http://api.shop.example/api/UserCollect/is_collect";//是否在我的收藏里

    /**
     * Points at the collect action of the same UserCollect controller as JD_IF_GOOD_COLLECT; the
     * two URLs differ only in their last segment, collect versus is_collect, so a change of host
     * or controller has to be made in both.
     */
    public static final String JD_GOOD_COLLECT = "http://api.shop.example/api/UserCollect/collect";//收藏


    //特惠商品渠道的判断条件
    public static final String JD_DETAIL = "http://api.shop.example/api/Jingdong/getSearchGoodsListNew";

    /**
     * 拼多多获取商品详情
     */
    public final static String PDD_DETAIL = "http://api.shop.example/api/pdd/getGoodsDetail";

    //首页的点点抢预告列表
    //淘宝当前1阿里妈妈
    public final static String GET_ACTIVITY = "http://api.shop.example/api/tksource/Tkgoods/getActivity";


    //商品购买的信息滚动条
    public final static String COMMODITY_PURCHASE_INFORMATION_BARRAGE = "http://api.shop.example/api/Share/getGoodsSmoke";
    /**
     * 激活卡密接口
     */
    public final static String ACTIVATE_CARD_PASSWORD = "http://api.shop.example/Api/user.card/Activecard";
    /**
     * 验证卡密是否激活接口
     */
    public final static String VERIFY_THAT_THE_CARD_PASSWORD_IS_ACTIVATED = "http://api.shop.example/api/user.card/Passcard";

    /**
     * 版本的更新
     */
    public static final String CHECK_FOR_UPDATES = "http://api.shop.example/api/Template/appForce";//获取更新信息

}
