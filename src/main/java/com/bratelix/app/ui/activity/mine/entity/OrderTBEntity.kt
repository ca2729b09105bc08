/*
 * Holds one order record as an immutable data class, so its equality, hashing, copy and toString
 * all derive from these values.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Fields typed Any? accept any value or null, while Kotlin callers must pass non-null values for
 * every other field.
 */
data class OrderTBEntity(

    val alipayTotalPrice: Double,
    val createTime: String,
    val current: Int,

    val id: Any?,
    val itemImg: String,
    val itemNum: Int,
    val itemTitle: String,
    val numIid: String,
    val ordertype: Any?,
    val price: Double,
    val pubShareFee: Int,
    val pubSharePreFee: Double,
    val size: Int,
    val tkStatus: String,
    val tradeId: String,
    val userId: Any?,
    val username: Any?
)
