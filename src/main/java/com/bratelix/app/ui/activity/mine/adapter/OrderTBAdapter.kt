/*
 * Binds OrderTBEntity rows to the same item_platform_order layout as OrderPDDAdapter, taking the
 * order id, time, title, quantity and commission from this entity's fields. Unlike that adapter,
 * it derives the status label from the tkStatus code.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.OrderTBEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 淘宝订单列表adapter
 */
class OrderTBAdapter(list: MutableList<OrderTBEntity>?) :
    BaseQuickAdapter<OrderTBEntity, BaseViewHolder>(R.layout.item_platform_order, list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderTBEntity) {
        val imgFromGoods = holder.getView<ImageView>(R.id.iv_from_order_img)
        GlideUtil.setDataImageView(item.itemImg, imgFromGoods, context)
        holder.setText(
            R.id.tv_from_order_id,
            PublicUtils.changeStringColor("订单编号：${item.tradeId}", "#07C160", 5)
        )
            .setText(R.id.tv_from_order_time, "下单：${item.createTime}")
            .setText(R.id.tv_from_order_name, item.itemTitle)
            .setText(R.id.tv_from_order_num, "数量：X${item.itemNum}")
            .setText(
                R.id.tv_from_order_price_after,
                PublicUtils.changeStringColor("记佣金额：${item.pubSharePreFee}", "#07C160", 5)
            )
        var state = ""
        // Only the codes "3", "12" and "14" get their own label (settled, paid, successful); every
        // other value, e.g. "13", is shown as cancelled.
        when (item.tkStatus) {
            "3" -> state = "订单结算"
            "12" -> state = "订单付款"
            "14" -> state = "订单成功"
            else -> state = "订单取消"
        }
        // The 状态： prefix is added here once, whichever branch was taken.
        holder.setText(R.id.tv_from_order_status, "状态：$state")
    }
}
