/*
 * Binds each HW child plate card: it shows the plate name, then asks SelfHWPresenterFactory for
 * the plate's goods, which SelfHWConvertCallback puts into the card's vertical list.
 */
package com.bratelix.app.ui.activity.self.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.self.entity.ChildrenPlateEntity

/**
 * HW 板块的子板块：名称，下面一列商品（goodsListByPlateId 第 1 页 3 件，SelfHWConvertCallback 填入）。
 */
class SelfHWAdapter(data: MutableList<ChildrenPlateEntity>?) :
    BaseQuickAdapter<ChildrenPlateEntity, BaseViewHolder>(R.layout.item_self_child_plate, data) {
    override fun convert(holder: BaseViewHolder, item: ChildrenPlateEntity) {
        holder.setText(R.id.self_child_plate_name, item.plateName)
        val goodsRec = holder.getView<RecyclerView>(R.id.self_child_plate_rec)
        // A new vertical layout manager is set on every bind, replacing any left from an earlier
        // item.
        goodsRec.layoutManager = LinearLayoutManager(context)
        // Each bind sends a new request, so a card scrolled back into view fetches its goods
        // again. The plate id is sent as text, and the three empty strings fill the remaining
        // parameters.
        SelfHWPresenterFactory().getPlateGoodsList(
            "1", "3", item.id.toString(), "", "", "",
            SelfHWConvertCallback(this, goodsRec)
        )
    }
}
