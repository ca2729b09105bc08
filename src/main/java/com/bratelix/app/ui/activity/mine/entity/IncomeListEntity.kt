/*
 * Immutable income entry that keeps money, balances and times as strings, while sourcetype accepts
 * any value or null.
 */
package com.bratelix.app.ui.activity.mine.entity

data class IncomeListEntity(
    val current: Int,
    val handleafter: String,
    val handlebefor: String,
    val handledesc: String,
    val handleobjid: String,
    val handletime: String,
    val handletype: Int,
    val id: Int,
    val money: String,
    val size: Int,
    val sourcetype: Any?,
    val uid: Int
)
