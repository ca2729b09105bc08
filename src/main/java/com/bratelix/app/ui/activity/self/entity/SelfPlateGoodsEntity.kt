/*
 * Holds one goods entry for a plate, with its price, sale count, selection flag and ordering
 * values.
 */
package com.bratelix.app.ui.activity.self.entity

data class SelfPlateGoodsEntity(
    val checked: Boolean,
    val counterPrice: String?,
    val current: Int,
    val id: Int,
    val isOnSale: Int,
    val name: String,
    val picUrl: String,
    val plateId: Any?,
    val saleNumber: Int,
    val size: Int,
    val sortOrder: Int
)
