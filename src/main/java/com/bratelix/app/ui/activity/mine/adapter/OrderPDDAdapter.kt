/*
 * Binds each OrderPDDEntity to the shared item_platform_order row. GlideUtil loads the goods
 * thumbnail, and the order number, creation time, goods name, quantity, commission amount and
 * status are written as text. Mixing in LoadMoreModule lets the list use the library's load-more
 * footer for paged data.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.OrderPDDEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 拼多多订单列表adapter
 */
class OrderPDDAdapter(list: MutableList<OrderPDDEntity>?) :
    BaseQuickAdapter<OrderPDDEntity, BaseViewHolder>(R.layout.item_platform_order, list),
    LoadMoreModule {

    /**
     * Called on every bind of a recycled row, so each view is set here each time and no text from
     * an earlier item remains.
     */
    override fun convert(holder: BaseViewHolder, item: OrderPDDEntity) {
        val imgFromGoods = holder.getView<ImageView>(R.id.iv_from_order_img)
        GlideUtil.setDataImageView(item.goodsThumbnailUrl, imgFromGoods, context)
        holder.setText(
            R.id.tv_from_order_id,
            PublicUtils.changeStringColor("订单编号：${item.orderSn}", "#07C160", 5)
        )
            .setText(R.id.tv_from_order_time, "下单：${item.orderCreateTime}")
            .setText(R.id.tv_from_order_name, item.goodsName)
            .setText(R.id.tv_from_order_num, "数量：X${item.goodsQuantity}")
            .setText(
                R.id.tv_from_order_price_after,
                PublicUtils.changeStringColor("记佣金额：${item.promotionAmount}", "#07C160", 5)
            )
        // The status text is taken as given from orderStatusDesc, unlike OrderTBAdapter, which
        // maps a status code to a label.
        var state = "状态：" + item.orderStatusDesc
        holder.setText(R.id.tv_from_order_status, state)
    }
}
