/*
 * Shows refund reasons as rows with a checkbox. Only the row whose layout position equals
 * clickPosition is checked, and since that starts at 0, the first row is checked initially.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R

class RefundReasonAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_refund_reason, data),
    LoadMoreModule {
    private var isClick: Boolean = false
    private var clickPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_refund_reason, item)
        val checkBox: CheckBox = holder.getView(R.id.item_refund_reason_check)
        checkBox.isChecked = clickPosition == holder.layoutPosition
    }

    /**
     * 刷新是否自动选择
     */
    fun selectClick(isClick: Boolean, position: Int) {
        // Only stores the values; rows change on their next bind, so callers must notify the
        // adapter afterwards.
        this.isClick = isClick
        this.clickPosition = position
    }
}
