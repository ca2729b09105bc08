/*
 * Holds one order record as an immutable value with no behavior of its own; each field is set once
 * through the constructor and read back unchanged.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover all 36 properties. Only the four
 * Any? fields accept null, so every other value must be supplied non-null.
 */
data class OrderJDEntity(
    val actualcosprice: Double,
    val actualfee: Double,
    val beginTime: String,
    val brand_name: String,
    val comments: String,
    val commissionrate: String,
    val couponurl: String,
    val current: Int,
    val discount: String,
    val endTime: String,
    val estimatecosprice: Double,
    val estimatefee: Double,
    val finalrate: Double,
    val goodCommentsShare: String,
    val id: Int,
    val imgUrl: String,
    val marketing_content: String,
    val orderStatus: Any?,
    val orderid: String,
    val ordertime: String,
    val ordertype: Any?,
    val paymonth: String,
    val picurls: String,
    val price: Double,
    val price_after: String,
    val shopId: String,
    val shop_name: String,
    val size: Int,
    val skuId: String,
    val skuname: String,
    val skunum: String,
    val unitPrice: String,
    val userid: String,
    val username: Any?,
    val validcode: Int,
    val vname: Any?
)
