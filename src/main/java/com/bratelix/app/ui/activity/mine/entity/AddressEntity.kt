/*
 * Holds one address record in read-only fields and implements Serializable so that it can be
 * passed whole between components.
 */
package com.bratelix.app.ui.activity.mine.entity

import java.io.Serializable

/**
 * isDefault and deleted are Int flags, matching the Int isDefault and deleted parameters in
 * MineContract.
 */
class AddressEntity(
    val addressDetail: String,
    val areaCode: Any?,
    val city: String,
    val county: String,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val id: Int,
    val isDefault: Int,
    val postalCode: Any?,
    val province: String,
    val size: Int,
    val tel: String,
    val uid: Int,
    val updateTime: String,
    val userName: String
):Serializable {}
