/*
 * Holds a parcel tracking reply with result flags, carrier and tracking number, plus a list of
 * timed tracking entries.
 */
package com.bratelix.app.ui.activity.mine.entity

data class LogisticsEntity(
    val result: Boolean,
    val returnCode: String,
    val com:String,//快递公司名称
    val condition: String,
    val data: List<Data>,
    val ischeck: String,
    val message: String,
    val nu:String,//快递单号
    val state: Int,
    val status: String
) {
    data class Data(
        val context: String,//快递信息
        val ftime: String,
        val time: String//时间
    )
}
