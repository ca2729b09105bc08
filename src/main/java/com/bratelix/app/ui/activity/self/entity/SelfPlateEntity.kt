/*
 * Holds one plate record with its nested child plates, and exposes itemType through
 * MultiItemEntity so a multi-type adapter can choose a layout for each entry.
 */
package com.bratelix.app.ui.activity.self.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SelfPlateEntity(
    val childrenPlate: List<ChildrenPlateEntity>,
    val code: String,
    val createTime: String,
    val current: Int,
    val deleted: Int,
    val grade: Int,
    val icon: Any?,
    val id: Int,
    val img: String,
    val isRequest: Int,
    val isShow: Int,
    val linkUrl: Any?,
    val navigatorType: Any?,
    val parentId: Int,
    val plateDesc: Any?,
    val plateName: String,
    val size: Int,
    val sort: Int,
    val type: Any?,
    val updateTime: String,
    override val itemType: Int,
) : MultiItemEntity {
    /**
     * The five constants are possible itemType values, but nothing in this class checks that
     * itemType matches one of them.
     */
    companion object {
        const val LB_PLATE = 1
        const val JGQ_PLATE = 2
        const val CP_PLATE = 3
        const val TM_PLATE = 4
        const val HW_PLATE = 5
    }
}
