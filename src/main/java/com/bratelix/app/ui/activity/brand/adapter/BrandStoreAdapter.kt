/*
 * Binds a brand's goods into rows showing the image, a struck-through original price, the coupon
 * value, the commission and an after-coupon price drawn in mixed text sizes. LoadMoreModule lets
 * the list page in further goods.
 */
package com.bratelix.app.ui.activity.brand.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.brand.entity.HasGoodEntity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

/**
 * 品牌下商品
 */
class BrandStoreAdapter(list: MutableList<HasGoodEntity>?) : BaseQuickAdapter<HasGoodEntity, BaseViewHolder>(R.layout.item_brand_store,list),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: HasGoodEntity) {
        val img = holder.getView<ImageView>(R.id.item_brand_store_img)
        GlideUtil.setRoundImageView(10,item.imgUrl,img,context)
        val unitPrice = holder.getView<TextView>(R.id.item_brand_store_unitPrice)
        // This adds strike-through to the paint's existing flags.
        unitPrice.paint.flags=unitPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//删除线
        unitPrice.setText("¥"+item.unitPrice)
        // price_after is converted to Double and formatted by PublicUtils.numFormat, and the
        // length of the formatted string sets the span range below.
        val priceAfter = PublicUtils.numFormat(item.price_after.toDouble())
        val ss = SpannableString("¥"+priceAfter)
        ss.setSpan(AbsoluteSizeSpan(ConvertUtils.dp2px(11f)),0,1,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)//前缀设置text大小
        // The end index is measured on the unprefixed string but applied to ss, which is one
        // character longer because of the ¥ prefix. With two decimals it covers just the integer
        // part: "12.50" gives ss "¥12.50", and the span runs from index 1 to 3 over "12", leaving
        // ".50" at the default size.
        ss.setSpan(AbsoluteSizeSpan(ConvertUtils.dp2px(23f)),1,priceAfter.length-2,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)//价格整数部分text大小
        // Discount and commission are plain text, with a 元券 suffix and a ¥ prefix respectively,
        // unlike the spanned after-coupon price.
        holder.setText(R.id.item_brand_store_name,item.goodsName)
            .setText(R.id.item_brand_store_discount,item.discount.toString()+"元券")
            .setText(R.id.item_brand_store_commission,"¥"+item.commission)
            .setText(R.id.item_brand_store_price_after,ss)

    }




}
