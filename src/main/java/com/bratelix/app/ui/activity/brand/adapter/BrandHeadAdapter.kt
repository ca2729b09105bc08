/*
 * Binds brand entries into icon-and-name rows. A brand_id of -1 marks a placeholder "more" tile,
 * which shows a local drawable and a fixed label instead of a loaded icon.
 */
package com.bratelix.app.ui.activity.brand.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 品牌头部列表
 */
class BrandHeadAdapter(list: MutableList<BrandGoodsEntity.Data>?) : BaseQuickAdapter<BrandGoodsEntity.Data, BaseViewHolder>(R.layout.item_brand_head_list,list){
    override fun convert(holder: BaseViewHolder, item: BrandGoodsEntity.Data) {
        val mImg = holder.getView<ImageView>(R.id.item_brand_head_img)
        // Rows are recycled, so each branch clears what the other sets: the placeholder drops any
        // loaded image, and a real brand drops the placeholder background.
        if (item.brand_id==-1){
            mImg.setImageDrawable(null)
            mImg.background= ResourceUtils.getDrawable(R.mipmap.img_brand_more)
            holder.setText(R.id.item_brand_head_name,"更多")
        }else{
            mImg.background = null
            GlideUtil.setRoundImageView(5,item.ico,mImg,context)
            holder.setText(R.id.item_brand_head_name,item.brand_name)
        }





    }
}
