/*
 * Holds one goods record as read-only values, with prices as Double, flags as Int and times as
 * unparsed String.
 */
package com.bratelix.app.ui.activity.self.entity

/**
 * As a data class, equality, hashCode and copy cover all 25 properties; only counterPrice, gallery
 * and shareUrl may be null, and gallery and shareUrl are Any?, so callers must check the type
 * before use.
 */
data class SelfGoodsListEntity(
    val brief: String,
    val categoryId: Int,
    val categoryName: String,
    val commissionPrice: Double,
    val commissionRate: Double,
    val counterPrice: Double?,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val detail: String,
    val freightPrice: Double,
    val gallery: Any?,
    val goodsSn: String,
    val id: Int,
    val isHot: Int,
    val isOnSale: Int,
    val keywords: String,
    val name: String,
    val picUrl: String,
    val retailPrice: Double,
    val saleNumber: Int,
    val shareUrl: Any?,
    val size: Int,
    val sortOrder: Int,
    val updateTime: String
)
