/*
 * Integer IDs for the kinds of home page module, one constant per module type, from header icons,
 * photos and banners to hot reviews, card secret and the commodity sector. All thirteen values are
 * distinct; the set runs from 1 to 15 but skips 6 and 8.
 */
package com.bratelix.app.home_module;

public class ModuleConstant {
    //首页头部ICON
    public static final int HOME_HEAD_ICON_TEMPLATE_MODEL_ID=7;
    //首页头部照片
    public static final int HOME_HEAD_PHOTO=1;
    //首页头部限时购
    public static final int HOME_HEAD_LIMIT=5;
    //首页头部免单
    public static final int HOME_HEAD_FREE_BANNER=2;
    //首页头部导航
    public static final int HOME_HEAD_TOOL_BAR=3;
    //首页头部金刚区
    public static final int JINGGANGQU_ID=4;
    //首页头部滑动栏
    public static final int HOME_HEAD_HORIZONTAL_SCROLLVIEW=9;
    //首页头部轮播
    public static final int HOME_HEAD_BANNER=10;
    //首页头部多眼睛
    public static final int HOME_HEAD_MULIT_EYE=11;
    //首页头部滚动
    public static final int HOME_HEAD_SCROLL=12;
    //首页热门测评
    public static final int HOT_REPORT=13;
    //首页卡密模块
    public static final int CARD_SECRET_MODULE=14;
    //首页商品板块
    public static final int COMMODITY_SECTOR=15;
}
