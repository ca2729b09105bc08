/*
 * Pairs a background image string with one invitation data entry.
 */
package com.bratelix.app.mine_module.bean

data class BasenvitationData(
    val bgImg: String,
    val data: MyInvitationBean.DataBeanX.DataBean
)
