/*
 * Binds one goods entry per row and supports paged loading through LoadMoreModule. Each row gets a
 * rounded image and the counter price with an enlarged number after the currency sign. It also
 * gets a struck-through retail price and the name, brief, commission and sales count texts.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity
import com.bratelix.app.utils.GlideUtil

class SelfGoodsAdapter(data: MutableList<SelfGoodsListEntity>?) :
    BaseQuickAdapter<SelfGoodsListEntity, BaseViewHolder>(R.layout.item_self_goods, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SelfGoodsListEntity) {
        val imgView = holder.getView<ImageView>(R.id.item_self_goods_img)
        // A picUrl containing "static/image/" is treated as a relative path and gets the server
        // image base prepended; any other picUrl is used unchanged.
        GlideUtil.setRoundImageView(
            10,
            if (item.picUrl.contains("static/image/")) Config.SERVER_IMG_URL + item.picUrl else item.picUrl,
            imgView,
            context
        )
        val aprice = item.counterPrice
        val ss = SpannableString("¥$aprice")
        val ass = AbsoluteSizeSpan(ConvertUtils.dp2px(23f))
        // The span starts at index 1, so the "¥" at index 0 keeps its normal size and only the
        // number is drawn at 23dp; a price of 99.5 gives "¥99.5" with the span over indices 1 to
        // 5.
        ss.setSpan(ass, 1, aprice.toString().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = holder.getView<TextView>(R.id.item_self_goods_price)
        // Strike-through is added to the existing paint flags, so the retail
        // price shows as crossed out.
        tv.paint.flags = tv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv.text = "￥" + item.retailPrice
        // All five texts are set on every bind, so a recycled row never keeps values from an
        // earlier item.
        holder.setText(R.id.item_self_goods_name, item.name)
            .setText(R.id.item_self_goods_desc, item.brief)
            .setText(R.id.item_self_goods_comm, "￥" + item.commissionPrice)
            .setText(R.id.item_self_goods_salenum, "已售" + item.saleNumber + "件")
            .setText(R.id.item_self_goods_a_price, ss)
    }
}
