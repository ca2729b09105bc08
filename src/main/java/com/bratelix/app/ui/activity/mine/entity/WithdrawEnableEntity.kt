/*
 * Data holder pairing nested account details with a name, two integers and one mutable flag.
 */
package com.bratelix.app.ui.activity.mine.entity

import java.io.Serializable

data class WithdrawEnableEntity(
    val info: Info,
    val name: String,
    val operation: Int,
    val value: Int,
    var isClick : Boolean
) {
    /**
     * Only this nested class implements Serializable; the outer class does not.
     */
    data class Info(
        val account: String?,
        val bandMethod: String?,
        val bandtime: String?,
        val bandtype: Int,
        val bankcardsname: String?,
        val bankcardsnum: String?,
        val code: String?,
        val current: Int,
        val id: String?,
        val idcard: String?,
        val isnowuse: Int,
        val name: String?,
        val openaccname: String?,
        val size: Int,
        val uid: Int
    ): Serializable
}
