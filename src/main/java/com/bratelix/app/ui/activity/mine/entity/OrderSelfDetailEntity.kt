/*
 * Holds one order detail as immutable nested data classes with no logic: one Address, a list of
 * GoodsProduct entries and one Zgoodsorder, with generated equals, hashCode, copy and toString.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Equality compares all three properties, so product lists must match element by element in the
 * same order; goodsProduct may be empty but is never null.
 */
data class OrderSelfDetailEntity(
    val address: Address,
    val goodsProduct: List<GoodsProduct>,
    val zgoodsorder: Zgoodsorder
) {
    /**
     * Only areaCode can be null, and being Any? it may hold a value of any type; flags such as
     * isDefault and deleted are plain Int with no range check.
     */
    data class Address(
        val addressDetail: String,
        val areaCode: Any?,
        val city: String,
        val county: String,
        val createTime: String,
        val current: Int,
        val deleted: Int,
        val id: Int,
        val isDefault: Int,
        val postalCode: String,
        val province: String,
        val size: Int,
        val tel: String,
        val uid: Int,
        val updateTime: String,
        val userName: String
    )

    /**
     * Prices and refundAmount are Double, so sums are binary floating point; the Any? fields need
     * a type check before use.
     */
    data class GoodsProduct(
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

    /**
     * payTime is the only nullable String; each Any? field holds null or any type, so callers must
     * cast or check before reading it.
     */
    data class Zgoodsorder(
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
        val orderGoodsList: Any?,
        val orderNumber: String,
        val orderPrice: Double,
        val orderStatus: Int,
        val payId: Any?,
        val payTime: String?,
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
    )
}
