/*
 * Binds each TM child plate card: it shows the plate name, then asks SelfTMPresenterFactory for
 * the plate's goods, which SelfTMConvertCallback places into the card's two-column grid.
 */
package com.bratelix.app.ui.activity.self.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.self.entity.ChildrenPlateEntity

/**
 * TM 板块的子板块卡片：名称，下面两件商品（goodsListByPlateId 第 1 页 2 件，SelfTMConvertCallback 不足两件补位）。
 */
class SelfTMAdapter(data: MutableList<ChildrenPlateEntity>?) :
    BaseQuickAdapter<ChildrenPlateEntity, BaseViewHolder>(R.layout.item_self_child_plate, data) {
    override fun convert(holder: BaseViewHolder, item: ChildrenPlateEntity) {
        holder.setText(R.id.self_child_plate_name, item.plateName)
        val goodsRec = holder.getView<RecyclerView>(R.id.self_child_plate_rec)
        // A new two-column grid manager is set on every bind, replacing any left from an earlier
        // item.
        goodsRec.layoutManager = GridLayoutManager(context, 2)
        // A new request goes out on every bind, so a rebound card fetches its goods again. The
        // plate id is sent as text, and the empty strings fill the remaining parameters.
        SelfTMPresenterFactory().getPlateGoodsList(
            "1", "2", item.id.toString(), "", "", "",
            SelfTMConvertCallback(this, goodsRec)
        )
    }
}
