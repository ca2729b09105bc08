/*
 * Shows each tool as a label with its icon drawn above the text.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.MineToolEntity

class MineToolAdapter(data: MutableList<MineToolEntity>) : BaseQuickAdapter<MineToolEntity, BaseViewHolder>(R.layout.item_text_balck_12, data) {
    override fun convert(holder: BaseViewHolder, item: MineToolEntity) {
        val layoutTeam = holder.getView<TextView>(R.id.tv_item_text)
        val drawable = ContextCompat.getDrawable(context, item.imageRes)
        // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used; a
        // null drawable leaves the top slot empty and clears any icon left on a recycled row.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        layoutTeam.setCompoundDrawables(null, drawable, null, null)
        holder.setText(R.id.tv_item_text, item.name)
    }
}
