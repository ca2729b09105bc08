/*
 * Shows one thumbnail per item of an order, loading Config.SERVER_IMG_URL plus the relative picUrl
 * with a corner radius of 5; the rows have no text and no load-more module.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.mine.entity.OrderSelfEntity
import com.bratelix.app.utils.GlideUtil

class OrderImgAdapter(data: MutableList<OrderSelfEntity.OrderGoods>?) : BaseQuickAdapter<OrderSelfEntity.OrderGoods, BaseViewHolder>(R.layout.item_order_img, data) {
    override fun convert(holder: BaseViewHolder, item: OrderSelfEntity.OrderGoods) {
        val ivGoodsImg = holder.getView<ImageView>(R.id.item_order_img)
        GlideUtil.setRoundImageView(5, Config.SERVER_IMG_URL + item.picUrl, ivGoodsImg, context)
    }
}
