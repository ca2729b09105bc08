/*
 * Holds one goods record as immutable data: brand and shop identity, names, image and coupon
 * links, prices, commission, discount, comment counts and a begin/end time pair.
 */
package com.bratelix.app.ui.activity.brand.entity

/**
 * As a data class, its equality, hashCode, copy and toString use all nineteen properties, and none
 * of them accepts null.
 */
data class HasGoodEntity(
        val beginTime: Int,
        val brand_code: Int,
        val brand_name: String,
        val comments: Int,
        val commission: String,
        val couponurl: String,
        val discount: Int,
        val endTime: Int,
        val goodCommentsShare: Int,
        val goodsName: String,
        val imgUrl: String,
        val inOrderCount: Int,
        val marketing_content: String,
        val picurls: String,
        val price_after: String,
        val shopId: Int,
        val shop_name: String,
        val skuId: String,
        val unitPrice: String
)
