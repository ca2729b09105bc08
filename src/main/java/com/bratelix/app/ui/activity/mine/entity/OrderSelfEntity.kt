/*
 * Holds one order as an immutable record, with nested OrderGoods entries for its line items and
 * many optional fields typed Any? that accept any value or null.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * As a data class, equals and hashCode compare every declared property, including each element of
 * orderGoodsList, so two orders match only when all values agree; Any? fields carry no
 * compile-time type, so callers must check or cast them before use.
 */
data class OrderSelfEntity(
    val actualPrice: Double,
    val address: String,
    val addressId: Int,
    val appType: Any?,
    val cancelTime: Any?,
    val commission: Any?,
    val comratio: Any?,
    val confirmTime: Any?,
    val consignee: String,
    val couponPrice: Double,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val endTime: String,
    val estimatefee: Double,
    val freightPrice: Double,
    val goodsPrice: Double,
    val id: Int,
    val ipaddress: String,
    val isRefund: Int,
    val message: String,
    val mobile: String,
    val ndcommission: Any?,
    val ndcomratio: Any?,
    val orderGoodsList: List<OrderGoods>,
    val orderNumber: String,
    val orderPrice: Double,
    val orderStatus: String,
    val payId: Any?,
    val payTime: Any?,
    val payType: Any?,
    val pcommission: Any?,
    val pcomratio: Any?,
    val puserid: Any?,
    val refundAmount: Double,
    val refundTime: Any?,
    val remark: String,
    val scommission: Any?,
    val scomratio: Any?,
    val shipChannel: Any?,
    val shipCode: Any?,
    val shipSn: Any?,
    val shipTime: Any?,
    val size: Int,
    val surplusRefundAmount: Double,
    val suserid: Any?,
    val ucommission: Any?,
    val uid: Int,
    val updateTime: String
) {
    /**
     * Each line item keeps its own price, number and refundAmount apart from the parent's totals;
     * nothing here derives or checks one from another, so any sum is left to the caller.
     */
    data class OrderGoods(
        val actualPrice: Double,
        val comment: String,
        val createTime: String,
        val current: Int,
        val goodsId: Int,
        val goodsName: String,
        val goodsSn: String,
        val id: Int,
        val number: Int,
        val orderId: Int,
        val orderNumber: Any?,
        val picUrl: String,
        val price: Double,
        val productId: Int,
        val refundAmount: Double,
        val refundOrderStatus: Any?,
        val refundStatus: Int,
        val size: Int,
        val specifications: String,
        val uid: Any?,
        val updateTime: Any?
    )
}
