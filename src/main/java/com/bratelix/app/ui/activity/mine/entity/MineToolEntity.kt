/*
 * Pairs an image resource number with a name, and only imageRes can be reassigned.
 */
package com.bratelix.app.ui.activity.mine.entity

data class MineToolEntity(
    var imageRes: Int,
    val name: String
)
