/*
 * Holds one withdrawal record as an immutable data class, so equals, hashCode, copy and toString
 * come from its constructor fields.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Fields typed Any? take any value or null; the String, Int and Double fields are non-null and
 * have no defaults, so each must be given on construction.
 */
data class WithdrawRecordEntity(
    val account: Any?,
    val askfordate: String,
    val bankcardsname: Any?,
    val bankcardsnum: Any?,
    val cash: Int,
    val cashafter: Any?,
    val cashbefor: Any?,
    val current: Int,
    val handlestatustime: Any?,
    val id: Int,
    val ip: String,
    val mobile: String,
    val openaccname: Any?,
    val openid: String,
    val realcash: Double,
    val realname: Any?,
    val remark: Any?,
    val servicecharge: Int,
    val size: Int,
    val status: Int,
    val success: Any?,
    val successtime: Any?,
    val thirdparty: Any?,
    val thirdpartylaunch: Any?,
    val uid: Int,
    val username: Any?,
    val withdrawbankcardsid: Any?,
    val withdrawno: String,
    val withdrawtype: Int,
    val withdrawtypeid: Any?
)
