/*
 * Binds goods into compact rows with a radius-5 rounded image, a struck-through original price,
 * the after-coupon price and a maximum-return commission label. Unlike BrandStoreAdapter, it has
 * no load-more support.
 */
package com.bratelix.app.ui.activity.brand.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.brand.entity.HasGoodEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 包含商品
 */
class StoreGoodsAdapter(list: MutableList<HasGoodEntity>?) : BaseQuickAdapter<HasGoodEntity, BaseViewHolder>(R.layout.item_brand_store_goods,list){
    override fun convert(holder: BaseViewHolder, item: HasGoodEntity) {
        val img = holder.getView<ImageView>(R.id.item_list_goods_img)
        GlideUtil.setRoundImageView(5,item.imgUrl,img,context)
        val unitPrice = holder.getView<TextView>(R.id.item_list_goods_unitPrice)
        // This adds strike-through to the paint's existing flags.
        unitPrice.paint.flags=unitPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//删除线
        unitPrice.setText("¥"+item.unitPrice)
        // price_after is concatenated as is, so it shows in the field's own string form rather
        // than being passed through PublicUtils.numFormat.
        holder.setText(R.id.item_list_goods_name,item.goodsName)
            .setText(R.id.item_list_goods_price_after,"¥"+item.price_after)
            .setText(R.id.item_list_goods_commission,"最高返¥"+item.commission)



    }
}
