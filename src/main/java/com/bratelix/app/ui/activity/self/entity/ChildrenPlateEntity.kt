/*
 * Holds one plate record as it arrives from the server. Fields typed Any? accept any JSON value or
 * null, while all other fields are declared non-null.
 */
package com.bratelix.app.ui.activity.self.entity

data class ChildrenPlateEntity(
    val childrenPlate: Any?,
    val code: Any?,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val grade: Int,
    val icon: Any?,
    val id: Int,
    val img: String,
    val isRequest: Int,
    val isShow: Int,
    val linkUrl: Any?,
    val navigatorType: Any?,
    val parentId: Int,
    val plateDesc: Any?,
    val plateName: String,
    val size: Int,
    val sort: Int,
    val type: Any?,
    val updateTime: String
)
