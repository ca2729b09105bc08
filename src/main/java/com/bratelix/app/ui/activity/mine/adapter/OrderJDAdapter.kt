/*
 * Binds each order to an item_platform_order row with its image, labelled order id, order time,
 * title, quantity, commission amount and status text.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.OrderJDEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 我的——京东订单适配器
 */
class OrderJDAdapter(list: MutableList<OrderJDEntity>?) : BaseQuickAdapter<OrderJDEntity, BaseViewHolder>(R.layout.item_platform_order, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderJDEntity) {
        val ivOrderImg = holder.getView<ImageView>(R.id.iv_from_order_img)
        GlideUtil.setDataImageView(item.imgUrl, ivOrderImg, context)
        // Index 5 is the length of the five-character label "订单编号：", so the colour covers only the
        // order id; the label "记佣金额：" below is also five characters.
        holder.setText(R.id.tv_from_order_id, PublicUtils.changeStringColor("订单编号：" + item.orderid, "#07C160", 5))
            .setText(R.id.tv_from_order_time, "下单：" + item.ordertime)
            .setText(R.id.tv_from_order_name, item.marketing_content)
            .setText(R.id.tv_from_order_num, "数量：X" + item.skunum)
            .setText(R.id.tv_from_order_price_after, PublicUtils.changeStringColor("记佣金额：" + item.price_after, "#07C160", 5))
        // Status is matched as a string: "1" is settled, "2" completed and "3" paid; anything
        // else, null included, reads as invalid.
        val status = when (item.orderStatus) {
            "1" -> "已结算"
            "2" -> "已完成"
            "3" -> "已付款"
            else -> "无效"
        }
        holder.setText(R.id.tv_from_order_status, "状态：$status")
    }
}
