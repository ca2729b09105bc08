/*
 * One category record as returned by the category list request, with the fields kept as received.
 */
package com.bratelix.app.ui.activity.self.entity

data class SelfTypeListEntity(
    val catName: String,
    val createTime: String,
    val current: Int,
    val grade: Int,
    val icon: Any?,
    val id: Int,
    val isShow: Int,
    val isTop: Int,
    val jdCatCode: Int,
    val parentId: Int,
    val size: Int,
    val sort: Int,
    val type: Int,
    val updateTime: String
)
