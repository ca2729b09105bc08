/*
 * Binds brand entries into rows that reuse the head list's item layout, with a larger corner
 * radius and white name text. LoadMoreModule lets the list page in more brands.
 */
package com.bratelix.app.ui.activity.brand.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 品牌列表加载
 */
class BrandListAdapter(list: MutableList<BrandGoodsEntity.Data>?) : BaseQuickAdapter<BrandGoodsEntity.Data, BaseViewHolder>(R.layout.item_brand_head_list,list),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: BrandGoodsEntity.Data) {
        val mImg = holder.getView<ImageView>(R.id.item_brand_head_img)
        GlideUtil.setRoundImageView(10,item.ico,mImg,context)
        // White is applied in code on every bind because this adapter shares its layout with
        // BrandHeadAdapter, which never sets a text color.
        holder.setTextColor(R.id.item_brand_head_name,ColorUtils.getColor(R.color.white))
            .setText(R.id.item_brand_head_name,item.brand_name)
    }


}
