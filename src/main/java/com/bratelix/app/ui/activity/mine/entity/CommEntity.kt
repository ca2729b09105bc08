/*
 * Holds one immutable record of goods, shop, pricing, time and commenter fields as a data class
 * with no behaviour of its own.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Every field is a non-null String, prices, counts and times included, so callers must parse them;
 * equals, hashCode and copy() use all 24 fields.
 */
data class CommEntity(
    val beginTime: String,
    val brand_name: String,
    val comments: String,
    val commission: String,
    val couponurl: String,
    val discount: String,
    val endTime: String,
    val goodCommentsShare: String,
    val goodsName: String,
    val imgUrl: String,
    val inOrderCount: String,
    val marketing_content: String,
    val picurls: String,
    val price_after: String,
    val secKillEndTime: String,
    val secKillPrice: String,
    val secKillStartTime: String,
    val shopId: String,
    val shop_name: String,
    val skuId: String,
    val unitPrice: String,
    val avatar: String,
    val nickname: String,
    val create_time: String
)
