/*
 * Binds RefundListEntity rows into item_self_order, choosing the number label, refund note and the
 * two button labels from refundStatus. The product picture is loaded with rounded corners from
 * Config.SERVER_IMG_URL joined with picUrl. The when block then fills two local strings and sets
 * the buttons, and a single setText chain writes all row texts.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.mine.entity.RefundListEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

class OrderRefundAdapter(list: MutableList<RefundListEntity>?) :
    BaseQuickAdapter<RefundListEntity, BaseViewHolder>(R.layout.item_self_order, list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RefundListEntity) {
        val img: ImageView = holder.getView(R.id.tv_item_self_img)
        GlideUtil.setRoundImageView(
            5,
            Config.SERVER_IMG_URL + item.picUrl,
            img,
            context
        )
        // buttonStart is made visible before the when because a recycled row may last have shown
        // status 1, which hides it.
        val buttonEnd: TextView = holder.getView(R.id.btn_item_self_end)
        val buttonStart: TextView = holder.getView<TextView>(R.id.btn_item_self_start)
        // Declared without a value so the compiler checks that every branch of the when assigns
        // both; a new branch must set them too.
        val orderNumber: String
        val refundRemark: String
        buttonStart.visibility = View.VISIBLE
        // Going by the texts, 1 is refunded, 2 refused and 0 waiting for the merchant. Any other
        // value shows the order number, an empty note and an after-sales button.
        when (item.refundStatus) {
            1 -> {
                orderNumber = "退款编号：${item.refundCode}"
                refundRemark = "退款成功     退款成功￥${item.refundPrice}"
                buttonStart.visibility = View.GONE
                buttonEnd.text = "删除记录"
            }
            2 -> {
                orderNumber = "退款编号：${item.refundCode}"
                refundRemark = "退款失败     ${item.remarks}"
                buttonStart.text = "联系商家"
                buttonEnd.text = "重新申请"
                buttonEnd.setTextColor(ContextCompat.getColor(context, R.color.public_color_FF4157))
                buttonEnd.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_ff2642_line_20)
            }
            0 -> {
                orderNumber = "退款编号：${item.refundCode}"
                refundRemark = "退款中     已申请退款，等待商家处理"
                buttonStart.text = "联系商家"
                buttonEnd.text = "取消申请"
            }
            else -> {
                orderNumber = "订单编号：${item.orderNumber}"
                refundRemark = ""
                buttonStart.text = "联系商家"
                buttonEnd.text = "申请售后"
            }
        }
        holder.setText(R.id.tv_item_self_number, orderNumber)
            .setText(R.id.tv_item_self_specs, PublicUtils.replaceStr(item.specifications))
            .setText(R.id.tv_item_self_name, item.goodsName)
            .setText(R.id.tv_item_self_num, "X${item.number}")
            .setText(
                R.id.tv_item_self_pay_price,
                PublicUtils.changeStringSize("￥${item.price}", 20f, 1, ("￥${item.price}").length)
            )
            .setGone(R.id.tv_item_refund_state, false)
            .setText(R.id.tv_item_refund_state, refundRemark)
    }
}
