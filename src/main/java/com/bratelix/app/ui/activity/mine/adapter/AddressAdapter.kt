/*
 * Binds each address record to an item_address row with load-more support; a default address shows
 * a marker and a checkbox that other rows hide.
 */
package com.bratelix.app.ui.activity.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.AddressEntity

class AddressAdapter(data: MutableList<AddressEntity>?) : BaseQuickAdapter<AddressEntity, BaseViewHolder>(R.layout.item_address, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AddressEntity) {
        // Both branches set visibility because recycled holders keep the previous row's state;
        // isDefault of 1 makes both views visible (setGone false).
        if (item.isDefault==1){
            holder.setGone(R.id.item_iv_default_add, false).setGone(R.id.item_cb_address_select, false)
        }else{
            holder.setGone(R.id.item_iv_default_add, true).setGone(R.id.item_cb_address_select, true)
        }
        holder.setText(R.id.item_tv_address_city, item.province + item.city + item.county)
            .setText(R.id.item_tv_address_detail, item.addressDetail)
            .setText(R.id.item_tv_consignee, """${item.userName} ${item.tel}""")
    }
}
