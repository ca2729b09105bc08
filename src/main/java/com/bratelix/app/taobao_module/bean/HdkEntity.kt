package com.bratelix.app.taobao_module.bean

/**
 * @Description: 淘宝商品bean
 */
data class HdkEntity (
    val actualPrice: String, //券后价
    val commision: Double,   // commission                  佣金
    val commissionRate: String, // commission rate                  佣金比例
    val couponEndTime: String, //Coupon end time    优惠券结束时间
    val couponId: String,// Coupon id                          优惠券ID
    val couponLink: String, // Coupon link                       优惠券链接
    val couponPrice: String,// Coupon amount                     优惠券金额
    val couponReceiveNum: String,// Coupons received      领券量
    val couponRemainNum: String,//      Remaining quotas                     优惠券剩余量
    val couponStartTime: String, // Coupon start time       优惠券开始时间
    val couponTotalNum: String,// Coupon total number      优惠券总量
    val dailySales: String,// Daily Volumes                  日销量
    val desc: String,// Subheading                     副标题
    val dy_dynamic_image: String,// 抖跟短视频图片
    val dy_first_frame: String,// 抖跟短视频图片
    val dy_trill_id: String,// 抖跟短视频
    val dy_video_like_count: String,// 抖跟短视频
    val dy_video_share_count: String,// 抖跟短视频
    val dy_video_title: String,// 抖跟短视频
    val dy_video_url: String,// 抖跟短视频
    val goodsId: String,
    val mainPic: String, //  goods Main picture
    val monthSales: String, //  Monthly volumes      月销量
    val originalPrice: String, //  Product original price   商品原价
    val shorttitle: String,
    val title: String,
    val twoHoursSales: String // Total sales in the past 2 hours 过去两小时销售数量
)
