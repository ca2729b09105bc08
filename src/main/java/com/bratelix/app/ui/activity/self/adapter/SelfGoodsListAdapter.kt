/*
 * Binds goods entries with paged loading through LoadMoreModule, showing a rounded image, the
 * name, the monthly sales count and a counter price whose number is drawn larger than the currency
 * sign.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity
import com.bratelix.app.utils.GlideUtil

class SelfGoodsListAdapter(data: MutableList<SelfGoodsListEntity>?) :
    BaseQuickAdapter<SelfGoodsListEntity, BaseViewHolder>(R.layout.item_self_hw_goods, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SelfGoodsListEntity) {
        val imgView = holder.getView<ImageView>(R.id.iv_iem_hw_img)
        // A picUrl containing "static/image/" gets the server image base prepended; any other is
        // used as it stands.
        GlideUtil.setRoundImageView(
            5,
            if (item.picUrl.contains("static/image/")) Config.SERVER_IMG_URL + item.picUrl else item.picUrl,
            imgView,
            context
        )
        // When counterPrice is null, the price text is cleared and the name and sales texts are still set.
        if (item.counterPrice!=null) {
            val aprice = item.counterPrice
            val ss = SpannableString("¥"+item.counterPrice)
            val ass = AbsoluteSizeSpan(ConvertUtils.dp2px(20f))
            // For a counterPrice of 12.8 the text is "¥12.8", and the 20dp span covers indices 1
            // to 5, so only the number is enlarged.
            ss.setSpan(ass, 1, aprice.toString().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_iem_hw_name, item.name)
                .setText(R.id.tv_iem_hw_price, ss)
                .setText(R.id.tv_iem_hw_con, "月销量：" + item.saleNumber + "件")
        } else {
            // The price is set to an empty string rather than left alone, so a recycled row cannot
            // keep the price of an earlier item.
            holder.setText(R.id.tv_iem_hw_name, item.name)
                .setText(R.id.tv_iem_hw_price, "")
                .setText(R.id.tv_iem_hw_con, "月销量：" + item.saleNumber + "件")
        }
    }
}
