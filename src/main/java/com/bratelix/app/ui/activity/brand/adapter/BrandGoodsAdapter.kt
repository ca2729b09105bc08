/*
 * Binds one brand row per item with its logo, name and slogan, and fills a horizontal strip with
 * that brand's goods through a nested StoreGoodsAdapter. Load-more support comes from
 * BaseQuickAdapter's LoadMoreModule.
 */
package com.bratelix.app.ui.activity.brand.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 品牌列表：每个品牌的标志、名称、口号、进店按钮（item_brand_goods_more），下面横排它的商品
 */
class BrandGoodsAdapter(list: MutableList<BrandGoodsEntity.Data>?) : BaseQuickAdapter<BrandGoodsEntity.Data, BaseViewHolder>(R.layout.item_brand_goods, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BrandGoodsEntity.Data) {
        GlideUtil.setRoundImageView(5, item.ico, holder.getView<ImageView>(R.id.item_brand_goods_img), context)
        holder.setText(R.id.item_brand_goods_name, item.brand_name)
            .setText(R.id.item_brand_goods_slogan, item.slogan)
        // The brand's goods in a horizontal strip; has_goods may be null.
        val goodsRec = holder.getView<RecyclerView>(R.id.item_brand_goods_rec)
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous brand's goods. toMutableList gives the nested adapter its own copy of the
        // list.
        goodsRec.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        goodsRec.adapter = StoreGoodsAdapter(item.has_goods?.toMutableList())
    }
}
