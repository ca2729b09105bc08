/*
 * Binds each HdkEntity to one row of the bmhwadapter layout. It loads a rounded main picture,
 * shows the original price struck through, enlarges the digits of the actual price, and fills in
 * the title, like count, short title, coupon and commission text. The adapter calls convert once
 * for each item it shows, and nothing is kept between calls.
 */
package com.bratelix.app.taobao_module.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.taobao_module.bean.HdkEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.IconAndTextGroupUtil

class BmhwAdapter(data: MutableList<HdkEntity>?) :BaseQuickAdapter<HdkEntity, BaseViewHolder>(R.layout.bmhwadapter,data){
    override fun convert(helper: BaseViewHolder, item: HdkEntity) {
        val iv: ImageView = helper!!.getView(R.id.iv)
        GlideUtil.setRoundImageView(10,item.mainPic,iv,context)

       var oldprice = helper!!.getView<TextView>(R.id.tvoldprice)
        // OR-ing in the strike-through flag keeps the paint's other flags and leaves the struck
        // style on recycled rows.
        oldprice.paint.flags = oldprice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        oldprice.text = "￥${item.originalPrice}"

        var price :SpannableString = SpannableString("￥${item.actualPrice}")
            // The span runs from index 1, just after ￥, up to length-2, so the last two characters
            // stay at the default size; "￥12.50" (length 6) enlarges only "12.". The price text
            // needs at least three characters.
            price.setSpan(AbsoluteSizeSpan(ConvertUtils.dp2px(22f)), 1, price.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        var tv : TextView = helper!!.getView(R.id.tv_view_contetn)
        IconAndTextGroupUtil.setTextView(context,tv,item.title,"taobao")

        helper?.run {
            setText(R.id.tv_like_count,"${item.dy_video_like_count}人观看")
            .setText(R.id.tvTitletwo,item.shorttitle)
            .setText(R.id.tvcoupon,"${item.couponPrice}元券")
            .setText(R.id.tvgetmoney,"￥${item.commision}")
            .setText(R.id.tvprice,price)
        }
    }
}
