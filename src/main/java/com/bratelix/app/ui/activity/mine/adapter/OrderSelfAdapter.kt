/*
 * Binds one order row of a load-more list: the goods block, the order number, the total piece
 * count, the paid amount, and the status text with up to two buttons. Each call to convert sets
 * every one of these views from the entity alone. Both goods views and both buttons are shown or
 * hidden on every bind, so a recycled row never keeps the layout of the order it showed before.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.mine.entity.OrderSelfEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 自营商城订单列表adapter: one order per row. A single goods shows its picture, name and specs; several
 * goods show a row of pictures (OrderImgAdapter). The status text and the two buttons follow
 * orderStatus: 0 待付款 (取消订单 / 立即支付), 1 待发货 and 2 待收货 (退款/售后), 3 and 4 已完成 and
 * 6 售后处理中 (退款/售后 / 删除订单), 5 已取消 (删除订单).
 */
class OrderSelfAdapter(list: MutableList<OrderSelfEntity>?) :
    BaseQuickAdapter<OrderSelfEntity, BaseViewHolder>(R.layout.item_self_order, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderSelfEntity) {
        // A null goods list is treated as empty, so the single-goods branch runs with first ==
        // null: blank name and specs, and the count reads 共0件.
        val goods: List<OrderSelfEntity.OrderGoods> = item.orderGoodsList ?: emptyList()
        val images = holder.getView<RecyclerView>(R.id.recycle_item_self_imgs)
        // Only two or more goods switch to the picture row; exactly one or none uses the
        // single-goods block.
        if (goods.size > 1) {
            holder.setGone(R.id.linear_item_self_goods, true)
            images.visibility = View.VISIBLE
            // The layout manager is set once per RecyclerView; a recycled row keeps its manager
            // and only gets a new adapter.
            if (images.layoutManager == null) {
                images.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Every bind builds a new adapter over a copy of the goods list.
            val imgAdapter = OrderImgAdapter(goods.toMutableList())
            // a tap on the pictures opens the order like a tap on the row
            imgAdapter.setOnItemClickListener { _, _, _ -> holder.itemView.performClick() }
            images.adapter = imgAdapter
        } else {
            holder.setGone(R.id.linear_item_self_goods, false)
            images.visibility = View.GONE
            val first = goods.firstOrNull()
            // A missing picUrl still makes a request, for the URL Config.SERVER_IMG_URL alone.
            GlideUtil.setRoundImageView(5, Config.SERVER_IMG_URL + (first?.picUrl ?: ""),
                holder.getView<ImageView>(R.id.tv_item_self_img), context)
            holder.setText(R.id.tv_item_self_name, first?.goodsName ?: "")
                .setText(R.id.tv_item_self_specs, PublicUtils.replaceStr(first?.specifications ?: ""))
        }
        // The prefix 实付￥ is three characters, so the range from index 3 to the end covers only the
        // amount. For "实付￥25.50" that is "25.50".
        val payText = "实付￥${item.actualPrice}"
        // The count adds up each goods' number rather than counting entries: goods with number 2
        // and 1 give 共3件.
        holder.setText(R.id.tv_item_self_number, "订单编号：${item.orderNumber}")
            .setText(R.id.tv_item_self_num, "共${goods.sumOf { it.number }}件")
            .setText(R.id.tv_item_self_pay_price, PublicUtils.changeStringSize(payText, 18f, 3, payText.length))

        // A null label means its button is hidden. A status outside 0–6 leaves the state text
        // empty and hides both buttons.
        var state = ""
        var start: String? = null
        var end: String? = null
        when (item.orderStatus) {
            "0" -> {
                state = "待付款"; start = "取消订单"; end = "立即支付"
            }
            "1", "2" -> {
                state = if (item.orderStatus == "1") "待发货" else "待收货"; start = "退款/售后"
            }
            "3", "4", "6" -> {
                state = if (item.orderStatus == "6") "售后处理中" else "已完成"; start = "退款/售后"; end = "删除订单"
            }
            "5" -> {
                state = "已取消"; end = "删除订单"
            }
        }
        // Hidden buttons also get empty text, so no label from an earlier order stays in a
        // recycled row.
        holder.setText(R.id.tv_item_refund_state, state)
            .setGone(R.id.btn_item_self_start, start == null)
            .setText(R.id.btn_item_self_start, start ?: "")
            .setGone(R.id.btn_item_self_end, end == null)
            .setText(R.id.btn_item_self_end, end ?: "")
    }
}
