/*
 * Fills each income-detail row with the record's description, time and amount, copied as-is
 * without formatting, so the amount appears exactly as the entity holds it; load-more paging is
 * supported.
 */
package com.bratelix.app.ui.activity.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.IncomeListEntity

class IncomeDetailAdapter(list: MutableList<IncomeListEntity>?) : BaseQuickAdapter<IncomeListEntity, BaseViewHolder>(R.layout.item_income_details, list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: IncomeListEntity) {
        holder.setText(R.id.item_income_title, item.handledesc)
            .setText(R.id.item_income_time, item.handletime)
            .setText(R.id.item_income_amount, item.money)
    }
}
