/*
 * Groups the VIP center's data into four nested data classes (order counts, reward figures,
 * subordinate user counts and user profile), with every field held as a String.
 */
package com.bratelix.app.ui.activity.mine.entity

import java.io.Serializable

data class VipCenterEntity(
    val ordercount: Ordercount,
    val rewardrecord: Rewardrecord,
    val subordinateInfo: SubordinateInfo,
    val userInfo: UserInfo
) {


    data class Ordercount(
        val dayorder: String,
        val monthorder: String,
        val teamorder: String
    )

    data class Rewardrecord(
        val balance: String,
        val dayRewardrecord: String,
        val methodRewardrecord: String,
        val sumrewandcomm: String
    )

    /**
     * Unlike the outer class and the other nested classes, only this one implements Serializable,
     * so only it can go through Java serialization by itself.
     */
    data class SubordinateInfo(
        val dayuser: String,
        val p2user: String,
        val puser: String,
        val sumuser: String
    ): Serializable

    data class UserInfo(
        val authcode: String,
        val avatar: String,
        val username: String
    )

}
