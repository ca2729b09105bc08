/*
 * Lists the goods of a self-operated order: a rounded image loaded from Config.SERVER_IMG_URL plus
 * picUrl, the name, specifications passed through PublicUtils.replaceStr, a yen-prefixed price and
 * an "x" quantity such as "x2".
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.text.SpannableString
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.mine.entity.OrderSelfDetailEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 自营订单详情-商品列表适配器
 */
class OrderGoodsAdapter(list: MutableList<OrderSelfDetailEntity.GoodsProduct>?) : BaseQuickAdapter<OrderSelfDetailEntity.GoodsProduct, BaseViewHolder>(
    R.layout.layout_order_goods, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderSelfDetailEntity.GoodsProduct) {
        val ivGoodsImg = holder.getView<ImageView>(R.id.iv_order_details_img) //主图
        GlideUtil.setRoundImageView(5, Config.SERVER_IMG_URL + item.picUrl, ivGoodsImg, context)
        val unitValue = SpannableString("￥" + item.price)
        // Size 23 applies from index 1 to the end, which is everything after the ￥ sign; for
        // "￥9.90" that is "9.90". The SpannableString is turned back into a String first, so only
        // plain text reaches changeStringSize.
        val unitText = PublicUtils.changeStringSize(unitValue.toString(), 23f, 1, unitValue.length)
        holder.setText(R.id.tv_order_details_name, item.goodsName) //商品名
            .setText(R.id.tv_order_details_specs, PublicUtils.replaceStr(item.specifications)) //商品规格
            .setText(R.id.tv_order_details_pay, unitText) //商品单价
            .setText(R.id.tv_order_details_num, "x" + item.number) //商品数量
    }
}
