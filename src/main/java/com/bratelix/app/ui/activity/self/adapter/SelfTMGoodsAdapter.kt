/*
 * Binds each SelfPlateGoodsEntity to an item_tm_goods row. It loads the goods picture into the
 * image view with Glide, using rounded corners and one fallback mipmap for both the placeholder
 * and the error image. It then fills the single text view in one of two ways: a grey two-line
 * message when there is no counter price, or the price in red with a yen sign in front.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.entity.SelfPlateGoodsEntity

class SelfTMGoodsAdapter(
    data: MutableList<SelfPlateGoodsEntity>?
) : BaseQuickAdapter<SelfPlateGoodsEntity, BaseViewHolder>(R.layout.item_tm_goods, data) {
    override fun convert(holder: BaseViewHolder, item: SelfPlateGoodsEntity) {
        holder.getView<ImageView>(R.id.iv_item_tm_goods).let {
            var goodsImg = item.picUrl
            // Relative server paths need the image host prepended
            if (goodsImg.contains("static/image/")) {
                goodsImg = Config.SERVER_IMG_URL + goodsImg
            }
            // RoundedCorners takes its radius in pixels, so the corner size is fixed in pixels and
            // does not scale with screen density.
            Glide.with(context)
                .load(goodsImg)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(5))
                        .error(R.mipmap.img_no_goods)
                        .placeholder(R.mipmap.img_no_goods)
                )
                .into(it)
        }

        // A null or empty counterPrice selects the message branch, so a goods item with no price
        // still shows text instead of a bare yen sign.
        if (item.counterPrice.isNullOrEmpty()) {
            holder.setText(R.id.tv_item_tm_goods, "更多精彩\n敬请期待")
                .setTextColor(R.id.tv_item_tm_goods, ColorUtils.getColor(R.color.public_color_999999))
        } else {
            val goodsPrice = item.counterPrice
            val builder = SpannableString("¥$goodsPrice")
            // The span runs from index 1 to length + 1, so it covers only the digits and skips the
            // yen sign. For "12.5" the text is "¥12.5" and the span covers 1 to 5.
            // AbsoluteSizeSpan expects pixels, which is why 16dp is converted first.
            builder.setSpan(
                AbsoluteSizeSpan(ConvertUtils.dp2px(16f)),
                1,
                goodsPrice.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.tv_item_tm_goods, builder)
                .setTextColor(R.id.tv_item_tm_goods, ColorUtils.getColor(R.color.public_color_FE231F))
        }
    }
}
