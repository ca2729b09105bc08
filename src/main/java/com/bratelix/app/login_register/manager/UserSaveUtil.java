/*
 * Static helpers that copy server beans into preferences through PreferUtils under fixed string
 * keys, so other screens can read them back by the same names. saveData stores the basic login
 * fields and hands the token to Api.setToken. saveData2 stores the fuller profile, and
 * saveApiConfigData stores display and sharing configuration. The two user methods write the same
 * keys for login flag, avatar, user id, mobile and nickname, so whichever runs later overwrites
 * the earlier values. Every value is written as the getter returns it, with no checks.
 */
package com.bratelix.app.login_register.manager;

import android.content.Context;
import android.text.TextUtils;

import com.bratelix.app.login_register.bean.ApiConfig;
import com.bratelix.app.login_register.bean.LoginBean;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.module.constant.Api;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.utils.PreferUtils;

public class UserSaveUtil {
    /**
     * 用户登录信息保存
     */
    public static void saveData(Context context, LoginBean.DataBean.UserinfoBean dataBean) {
        // The login flag is written first and unconditionally, before any field from the bean.
        PreferUtils.putBoolean(context, "isLogin", true);
        //头像
        PreferUtils.putString(context, "avatar", dataBean.getAvatar());
        //用户id
        PreferUtils.putString(context, "userId", dataBean.getUser_id());
        PreferUtils.putString(context, "mobile", dataBean.getMobile());
        //昵称
        PreferUtils.putString(context, "nickName", dataBean.getNickname());
        // The token is not kept under a preference key here; it goes only to Api.setToken.
        Api.setToken(dataBean.getToken());
        // Stores the bean's toString text, so the stored format is whatever that method produces.
        PreferUtils.putString(context, "userInfo", dataBean.toString());
    }

    /**
     * 用户信息保存
     */
    public static void saveData2(Context context, UserInfoBean.DataBean.UserinfoBean dataBean) {
        PreferUtils.putBoolean(context, "isLogin", true);
        //头像
        PreferUtils.putString(context, "avatar", dataBean.getAvatar());
        //用户id
        PreferUtils.putString(context, "userId", dataBean.getId());
        PreferUtils.putString(context, "mobile", dataBean.getMobile());
        //昵称
        PreferUtils.putString(context, "nickName", dataBean.getNickname());
        //佣金
        PreferUtils.putString(context, "commission", dataBean.getCommission());
        //余额
        PreferUtils.putString(context, "money", dataBean.getMoney());
        //推荐人id
        PreferUtils.putString(context, "referrerid", String.valueOf(dataBean.getReferrerid()));
        // Agent and operator ids are converted to text the same way as the referrer id.
        PreferUtils.putString(context, "agent_id", String.valueOf(dataBean.getAgent_id()));
        PreferUtils.putString(context, "operator_id", String.valueOf(dataBean.getOperator_id()));
        // The auth code is written as returned, with no empty check, unlike tb_rid below.
        PreferUtils.putString(context, "auth_code", dataBean.getAuth_code());
        //淘宝授权id 判断是否授权淘宝
        if (!ConstantApiKt.isEmpty(dataBean.getTb_rid())){
            PreferUtils.putString(context, "tb_rid", dataBean.getTb_rid());
        }else {
            ConstantApiKt.valueMustBeDeletedAtStartup("tb_rid");
        }
        // These three flags are stored as text through String.valueOf, even though they may be
        // numeric on the bean.
        PreferUtils.putString(context, "active_user", String.valueOf(dataBean.getActive_user()));
        PreferUtils.putString(context, "new_user", String.valueOf(dataBean.getNew_user()));
        PreferUtils.putString(context, "first_buy", String.valueOf(dataBean.getFirst_buy()));
        //用户微信号
        PreferUtils.putString(context, "wxname", dataBean.getWxname());
        //支付宝名字
        PreferUtils.putString(context, "alipay_name", dataBean.getAlipay_name());
        PreferUtils.putString(context, "alipay_account", dataBean.getAlipay_account());
        //用户总收益
        PreferUtils.putString(context, "commission", dataBean.getCommission());
        // The grade image and grade are written as returned, so a null getter result is passed
        // straight to PreferUtils.
        PreferUtils.putString(context, "grade_image", dataBean.getGrade_image());
        PreferUtils.putString(context, "grade", dataBean.getGrade());
        // Unlike the other profile fields, is_wechat is written with putInt, so readers must fetch
        // it as an int and not as a string.
        PreferUtils.putInt(context, "is_wechat", dataBean.getIs_wechat());
    }



    /**
     * 用户信息保存
     */
    public static void aboutuIdSave(Context context) {
        // Reads the current uId. Only a null or empty value is replaced, with an empty string, so
        // the key exists afterward and any non-empty uId is kept.
        String uId =  PreferUtils.getString(context,"uId");
        if (TextUtils.isEmpty(uId) || uId == null) {
            PreferUtils.putString(context, "uId", "");
        }
    }
    /**
     * 配置信息保存
     */
    public static void saveApiConfigData(Context context, ApiConfig.DataBean dataBean) {
        // Each key is the getter name without "get" and with its first letter lower-cased; for
        // example getShare_self_url becomes "share_self_url". A new config field can follow the
        // same pattern.
        PreferUtils.putString(context, "config_app_top_name",dataBean.getConfig_app_top_name());    //显示名称
        PreferUtils.putString(context, "config_app_overall_search",dataBean.getConfig_app_overall_search());
        PreferUtils.putString(context, "config_app_audit_version",dataBean.getConfig_app_audit_version());    //APP审核版本号
        // The download type and the two download address fields are kept as separate keys. The
        // type is stored as text, like every other value in this method.
        PreferUtils.putString(context, "config_app_download_type",dataBean.getConfig_app_download_type());    //下载类型
        PreferUtils.putString(context, "config_app_download_address",dataBean.getConfig_app_download_address());    //外部下载地址
        PreferUtils.putString(context, "config_app_android_address",dataBean.getConfig_app_android_address());    //Android下载链接
        PreferUtils.putString(context, "userconter_user_home",dataBean.getUserconter_user_home());    //个人中心首页显示
        PreferUtils.putString(context, "userconter_user_Invite_code",dataBean.getUserconter_user_Invite_code());    //个人中心邀请码显示
        PreferUtils.putString(context, "userconter_user_upgrade",dataBean.getUserconter_user_upgrade());    //邀请中心升级显示
        PreferUtils.putString(context, "userconter_user_balance_left",dataBean.getUserconter_user_balance_left());    //余额顶部左文字
        PreferUtils.putString(context, "userconter_user_balance_under",dataBean.getUserconter_user_balance_under());    //余额底部下文字
        PreferUtils.putString(context, "userconter_user_balance_color",dataBean.getUserconter_user_balance_color());    //余额文字色值
        PreferUtils.putString(context, "userconter_user_balance_img",dataBean.getUserconter_user_balance_img());    //余额背景图片
        PreferUtils.putString(context, "userconter_tb_comparison_type",dataBean.getUserconter_tb_comparison_type());    //淘宝比对展示
        PreferUtils.putString(context, "userconter_tb_comparison_text", dataBean.getUserconter_tb_comparison_text());    //淘宝比对展示文字
        PreferUtils.putString(context, "userconter_tb_comparison_url", dataBean.getUserconter_tb_comparison_url());    //淘宝比对链接
        PreferUtils.putString(context, "userconter_pdd_comparison_type",dataBean.getUserconter_pdd_comparison_type());    //拼多多比对展示
        PreferUtils.putString(context, "userconter_tb_pdd_comparison_t",dataBean.getUserconter_tb_pdd_comparison_t());    //拼多多比对展示文字
        PreferUtils.putString(context, "userconter_tb_pdd_comparison_u",dataBean.getUserconter_tb_pdd_comparison_u());
        // The share settings that follow are stored as plain strings, and whatever reads them must
        // parse them.
        PreferUtils.putString(context, "share_share_type",dataBean.getShare_share_type());  //分享选择
        PreferUtils.putString(context, "share_small_domain_type",dataBean.getShare_small_domain_type()); //微小短网址切换
        PreferUtils.putString(context, "share_self_url",dataBean.getShare_self_url());   //自建域域名
        PreferUtils.putString(context, "share_kuaizhan_url",dataBean.getShare_kuaizhan_url());   //快站域名
        PreferUtils.putString(context, "goodsdetails_alert",dataBean.getGoodsdetails_alert());   //返利说明弹窗
        PreferUtils.putString(context, "goodsdetails_upgrade",dataBean.getGoodsdetails_upgrade());   //是否显示文字
        PreferUtils.putString(context, "goodsdetails_upgrade_set",dataBean.getGoodsdetails_upgrade_set());   //文本操作方式
        PreferUtils.putString(context, "goodsdetails_upgrade_text",dataBean.getGoodsdetails_upgrade_text());   //升级提示文字
        PreferUtils.putString(context, "goodsdetails_share_color",dataBean.getGoodsdetails_share_color());   //分享色值
        PreferUtils.putString(context, "goodsdetails_buy_color",dataBean.getGoodsdetails_buy_color());   //购买按钮色值
        PreferUtils.putString(context, "goodsdetails_share_text",dataBean.getGoodsdetails_share_text());   //分享按钮文字
        PreferUtils.putString(context, "goodsdetails_buy_text",dataBean.getGoodsdetails_buy_text());   //购买按钮文字
        PreferUtils.putString(context, "goodsdetails_buy_money",dataBean.getGoodsdetails_buy_money());   //购买按钮倍数
        PreferUtils.putString(context, "tutor_wx_num",dataBean.getTutor_wx_num());   //导师微信
        PreferUtils.putString(context, "zero_share_title",dataBean.getZero_share_title());   //零元购分享标题
        PreferUtils.putString(context, "zero_share_content",dataBean.getZero_share_content());   //零元购分享描述
        PreferUtils.putString(context, "zero_share_top_image",dataBean.getZero_share_top_image());   //零元购分享图片
        PreferUtils.putString(context, "goodsdetails_alert",dataBean.getGoodsdetails_alert());   //返利说明弹窗
        // The search-top and advertising entries keep the server's strings as they are; an open
        // flag is not turned into a boolean here.
        PreferUtils.putString(context, "search_top_function_open",dataBean.getSearch_top_function_open());   //高佣页面更多功能开关
        PreferUtils.putString(context, "search_top_self_img",dataBean.getSearch_top_self_img());   //高佣页面更多自定义图片
        PreferUtils.putString(context, "search_top_jump",dataBean.getSearch_top_jump());   //高佣页面更多自定义跳转链接
        PreferUtils.putString(context, "advertiseyh_alert_open",dataBean.getAdvertiseyh_alert_open());   //广告位开关
        PreferUtils.putString(context, "advertiseyh_advertise_img",dataBean.getAdvertiseyh_advertise_img());   //广告位图片
        PreferUtils.putString(context, "advertiseyh_jump_url",dataBean.getAdvertiseyh_jump_url());   //广告位跳转链接
        PreferUtils.putString(context, "userconter_top_backgroundimg",dataBean.getUserconter_top_backgroundimg());   //个人中心头部背景图片
        PreferUtils.putString(context, "share_share_require",dataBean.getShare_share_require());   //高佣精选必须授权
    }
}
