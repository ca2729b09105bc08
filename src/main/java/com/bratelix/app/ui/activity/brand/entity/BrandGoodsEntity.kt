/*
 * Models one page of brands, with paging counters and a mutable Data list. Each brand may carry a
 * nullable list of its goods.
 */
package com.bratelix.app.ui.activity.brand.entity

data class BrandGoodsEntity(
    val current_page: Int,
    val data: MutableList<Data>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
) {
    data class Data(
        val brand_code: Int,
        val brand_id: Int,
        val brand_name: String,
        val has_goods: List<HasGoodEntity>?,
        val history: String,
        val ico: String,
        val introduce: String,
        val location: String,
        val slogan: String
    )

}
