/*
 * Renders a product card per CommEntity: a rounded image, the name with a leading icon, a
 * struck-through original price, and a coupon price whose digits are enlarged with spans. Coupon
 * value, commission and paid-order count are set as labelled text.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.CommEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

class HotCommAdapter(data: MutableList<CommEntity>?) : BaseQuickAdapter<CommEntity, BaseViewHolder>(R.layout.item_commodity, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommEntity) {
        val imgCommPicture = holder.getView<ImageView>(R.id.img_comm_picture) //商品图片
        GlideUtil.setRoundImageView(5, item.imgUrl, imgCommPicture, context)

        val tvCommName = holder.getView<TextView>(R.id.tv_comm_name) //商品名称
        PublicUtils.setTextView(
            context,
            tvCommName,
            item.goodsName,
            ResourceUtils.getDrawable(R.mipmap.jingdong_icon)
        )
        val tvCommunitPrice = holder.getView<TextView>(R.id.tv_comm_unitPrice) //原价
        // OR keeps the paint's other flags; applying it again on a recycled view changes nothing,
        // since the bit is already set.
        tvCommunitPrice.paint.flags = tvCommunitPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //设置字体删除线
        tvCommunitPrice.text = "¥" + item.unitPrice
        val priceAfter = PublicUtils.numFormat(item.price_after.toDouble())
        val sstb = SpannableString("¥$priceAfter")
        // The yen sign at index 0 gets 12dp.
        sstb.setSpan(
            AbsoluteSizeSpan(ConvertUtils.dp2px(12f)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span ends at priceAfter.length - 2 in a string one character longer than priceAfter,
        // so the last three characters stay at default size: for a priceAfter of "12.50" the
        // string is "¥12.50", the span covers 1..3 ("12") and ".50" stays small.
        sstb.setSpan(
            AbsoluteSizeSpan(ConvertUtils.dp2px(20f)),
            1,
            priceAfter.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_comm_discount, item.discount.toString() + "元券") //优惠券
            .setText(R.id.tv_comm_commission, "¥" + item.commission) //赚多少（预计到手佣金）
            .setText(R.id.tv_comm_price_after, sstb) //券后价格
            .setText(R.id.tv_comm_orderCount, item.inOrderCount.toString() + "人付款")
    }
}
