/*
 * Holds revenue figures for three periods, each with the same four string fields, so callers must
 * parse values before doing arithmetic.
 */
package com.bratelix.app.ui.activity.mine.entity

data class RevenueEntity(
    val day: Day,
    val lastmonth: Lastmonth,
    val month: Month
) {
    /**
     * Day, Lastmonth and Month have identical fields but are separate types, so one cannot stand
     * in for another.
     */
    data class Day(
        val oneself: String,
        val rewardrecord: String,
        val sum: String,
        val team: String
    )

    data class Lastmonth(
        val oneself: String,
        val rewardrecord: String,
        val sum: String,
        val team: String
    )

    data class Month(
        val oneself: String,
        val rewardrecord: String,
        val sum: String,
        val team: String
    )
}
