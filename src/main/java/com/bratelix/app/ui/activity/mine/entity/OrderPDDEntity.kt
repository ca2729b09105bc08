/*
 * Holds one order as an immutable data class of goods, amount, status and promotion values, with
 * equals, hashCode, copy and toString generated from them.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Only ordertype, positionid, userId and username are Any?, so they accept null or any type and
 * need casting before use.
 */
data class OrderPDDEntity(
    val `current`: Int,
    val goodsId: String,
    val goodsName: String,
    val goodsPrice: Double,
    val goodsQuantity: Int,
    val goodsThumbnailUrl: String,
    val goods_sign: String,
    val id: Int,
    val orderAmount: Double,
    val orderCreateTime: String,
    val orderSn: String,
    val orderStatus: Int,
    val orderStatusDesc: String,
    val ordertype: Any?,
    val positionid: Any?,
    val promotionAmount: Double,
    val promotionRate: Int,
    val search_id: String,
    val size: Int,
    val userId: Any?,
    val username: Any?
)
