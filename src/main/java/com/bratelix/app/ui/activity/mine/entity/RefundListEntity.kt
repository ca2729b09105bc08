/*
 * Holds one refund record as immutable values; being Serializable, it can be written whole by Java
 * serialization, which fails unless the runtime values of the Any? fields are serializable too.
 */
package com.bratelix.app.ui.activity.mine.entity

import java.io.Serializable

/**
 * Data-class equals, hashCode and copy cover all thirty-three properties; price is a String,
 * unlike the Double amounts, so arithmetic needs parsing first.
 */
data class RefundListEntity(
    val actualPrice: Double,
    val apiReturnCode: Any?,
    val applyImg: String,
    val applyMessage: String,
    val applyPrice: Double,
    val applyReason: String,
    val applyType: Int,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val goodsId: Int,
    val goodsName: String,
    val goodsSn: String,
    val id: Int,
    val number: Int,
    val orderGoodsId: Int,
    val orderId: Int,
    val orderNumber: Any?,
    val orderStatus: Int,
    val picUrl: String,
    val price: String,
    val productId: Int,
    val refundCode: String,
    val refundId: Int?,
    val refundPrice: Double,
    val refundStatus: Int,
    val refundType: Any?,
    val remarks: Any?,
    val size: Int,
    val specifications: String,
    val uid: Int,
    val updateTime: String,
    val userName: String
) : Serializable{
}
