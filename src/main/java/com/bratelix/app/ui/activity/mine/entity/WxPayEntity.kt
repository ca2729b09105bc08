/*
 * Holds seven string payment fields; `package` is backquoted because Kotlin reserves that word.
 */
package com.bratelix.app.ui.activity.mine.entity

data class WxPayEntity(
        val appid: String,
        val partnerid: String,
        val noncestr: String,
        val `package`: String,
        val paySign: String,
        val prepayid: String,
        val timestamp: String
)
