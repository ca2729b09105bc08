/*
 * Holds one user's profile as read-only properties, with value-based equals, hashCode and copy
 * generated by the data class.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Only relationid, wechatnumber and password may be null, and relationid accepts any type.
 */
data class UserInfoEntity(
    val PWechatName: String,
    val PWechatNumber: String,
    val PheadImg: String,
    val authcode: String,
    val avatar: String,
    val gender: Int,
    val icon: String,
    val id: Int,
    val isactive: Int,
    val leveltype: Int,
    val leveltypeName: String,
    val pAuthcode: String,
    val pName: String,
    val phone: String,
    val proportion: Int,
    val puid: Int,
    val registertime: String,
    val relationid: Any?,
    val username: String,
    val wechatnumber: String?,
    val password:String?
)
