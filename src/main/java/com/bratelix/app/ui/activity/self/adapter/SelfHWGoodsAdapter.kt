/*
 * Binds plate goods entries into the goods row layout. Each row shows a rounded image, the name
 * and the monthly sales count, plus a counter price whose number is drawn larger than the currency
 * sign.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.entity.SelfPlateGoodsEntity
import com.bratelix.app.utils.GlideUtil

class SelfHWGoodsAdapter(data: MutableList<SelfPlateGoodsEntity>?) :
    BaseQuickAdapter<SelfPlateGoodsEntity, BaseViewHolder>(R.layout.item_self_hw_goods, data) {
    override fun convert(holder: BaseViewHolder, item: SelfPlateGoodsEntity) {
        val imgView = holder.getView<ImageView>(R.id.iv_iem_hw_img)
        // A picUrl containing "static/image/" gets the server image base prepended; any other is
        // used unchanged.
        GlideUtil.setRoundImageView(
            5,
            if (item.picUrl.contains("static/image/")) Config.SERVER_IMG_URL + item.picUrl else item.picUrl,
            imgView,
            context
        )
        val counterPrice = item.counterPrice
        // The name and sales text are always set; a null or empty price leaves the price text
        // empty.
        holder.setText(R.id.tv_iem_hw_name, item.name)
            .setText(R.id.tv_iem_hw_con, "月销量：" + item.saleNumber + "件")
        if (!counterPrice.isNullOrEmpty()) {
            val ss = SpannableString("¥" + item.counterPrice)
            val ass = AbsoluteSizeSpan(ConvertUtils.dp2px(20f))
            // counterPrice is a non-empty string here, so the span ends at its length plus one for
            // the sign: "¥8.8" gets the span over indices 1 to 4.
            ss.setSpan(ass, 1, counterPrice.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_iem_hw_price, ss)
        } else {
            // Setting the empty text explicitly keeps a recycled row from showing the price of a
            // previous item.
            holder.setText(R.id.tv_iem_hw_price, "")
        }
    }
}
