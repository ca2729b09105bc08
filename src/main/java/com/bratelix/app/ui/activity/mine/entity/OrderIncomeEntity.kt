/*
 * Holds order commission and order count figures for three periods, one nested object per period,
 * each split into an "all" group and groups named jd and pdd. Every figure is a String, so callers
 * must parse it before adding or comparing values. All properties are non-null vals and the
 * classes have no behavior beyond what data classes generate.
 */
package com.bratelix.app.ui.activity.mine.entity

/**
 * Equality and copy are structural across the whole nested tree, so two instances match only when
 * every String in all three periods matches.
 */
data class OrderIncomeEntity(
    val dayJsonObject: DayJsonObject,
    val lastMonthJsonObject: LastMonthJsonObject,
    val monthJsonObject: MonthJsonObject
) {
    /**
     * Each group carries four values: commission and order count, each for "me" and for "team".
     */
    data class DayJsonObject(
        val dayallorder: Dayallorder,
        val dayjdorder: Dayjdorder,
        val daypddorder: Daypddorder
    ) {
        /**
         * The sum prefix is only a name; nothing here checks that these equal the jd and pdd
         * values added together.
         */
        data class Dayallorder(
            val sumdaycommisonme: String,
            val sumdaycommisonteam: String,
            val sumdayordercountme: String,
            val sumdayordercountteam: String
        )

        data class Dayjdorder(
            val daycommisonmejd: String,
            val daycommisonteamjd: String,
            val dayordercountmejd: String,
            val dayordercountteamjd: String
        )

        data class Daypddorder(
            val daycommisonmepdd: String,
            val daycommisonteampdd: String,
            val dayordercountmepdd: String,
            val dayordercountteampdd: String
        )
    }

    /**
     * Same three-group, four-field layout as DayJsonObject, with lastmouth in each name.
     */
    data class LastMonthJsonObject(
        val lastmouthallorder: Lastmouthallorder,
        val lastmouthjdorder: Lastmouthjdorder,
        val lastmouthpddorder: Lastmouthpddorder
    ) {
        data class Lastmouthallorder(
            val sumlastmouthcommisonme: String,
            val sumlastmouthcommisonteam: String,
            val sumlastmouthordercountme: String,
            val sumlastmouthordercountteam: String
        )

        data class Lastmouthjdorder(
            val lastmouthcommisonmejd: String,
            val lastmouthcommisonteamjd: String,
            val lastmouthordercountmejd: String,
            val lastmouthordercountteamjd: String
        )

        data class Lastmouthpddorder(
            val lastmouthcommisonmepdd: String,
            val lastmouthcommisonteampdd: String,
            val lastmouthordercountmepdd: String,
            val lastmouthordercountteampdd: String
        )
    }

    /**
     * Same layout again, with mouth in each name.
     */
    data class MonthJsonObject(
        val mouthallorder: Mouthallorder,
        val mouthjdorder: Mouthjdorder,
        val mouthpddorder: Mouthpddorder
    ) {
        data class Mouthallorder(
            val summouthcommisonme: String,
            val summouthcommisonteam: String,
            val summouthordercountme: String,
            val summouthordercountteam: String
        )

        data class Mouthjdorder(
            val mouthcommisonmejd: String,
            val mouthcommisonteamjd: String,
            val mouthordercountmejd: String,
            val mouthordercountteamjd: String
        )

        /**
         * Last group of the tree; it mirrors Daypddorder and Lastmouthpddorder field for field.
         */
        data class Mouthpddorder(
            val mouthcommisonmepdd: String,
            val mouthcommisonteampdd: String,
            val mouthordercountmepdd: String,
            val mouthordercountteampdd: String
        )
    }
}
