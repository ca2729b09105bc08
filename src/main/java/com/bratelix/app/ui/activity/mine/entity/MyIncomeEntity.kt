/*
 * Carries four income totals as strings, so callers must parse them before doing arithmetic.
 */
package com.bratelix.app.ui.activity.mine.entity

data class MyIncomeEntity(
    val balance: String,
    val mysumincome: String,
    val sumrewandcomm: String,
    val sumteamincome: String
)
