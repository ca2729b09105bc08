package com.bratelix.app.module.bean

/**
 * One team fan of /api/UserBalanceRecord/myFansTeamDetails (TeamFanAdapter row): avatar and
 * level image URLs, user name, join time, invite code, order count, count of valid fans below
 * and total earnings, all as text. The defaults give Gson a no-arg constructor, so a key missing
 * from the reply reads as "" rather than null.
 */
data class TeamFanData(
    var avatar: String = "",
    var username: String = "",
    var createtime: String = "",
    var auth_code: String = "",
    var user_level_image: String = "",
    var order_num: String = "",
    var valid_user: String = "",
    var total_earnings: String = ""
)
