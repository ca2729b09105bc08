/*
 * Each bind fills the texts from a CommEntity. It then splits the entity's picture list into a
 * nested three-column grid that has its own ImageViewAdapter and click listener.
 */
package com.bratelix.app.ui.activity.found.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.adapter.ImageViewAdapter
import com.bratelix.app.ui.activity.mine.entity.CommEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 发现：一条商品动态。发布人、时间、商品名、图片九宫格（picurls 逗号分隔，点击用 ImageClickListener
 * 打开大图）、券后价、原价、券、佣金和分享按钮（item_found_share_btn）
 */
class FoundCommAdapter(list: MutableList<CommEntity>?) : BaseQuickAdapter<CommEntity, BaseViewHolder>(R.layout.item_found_comm, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommEntity) {
        GlideUtil.setCircleImageView(item.avatar, holder.getView<ImageView>(R.id.item_found_avatar), context)
        holder.setText(R.id.item_found_nickname, item.nickname)
            .setText(R.id.item_found_time, item.create_time)
            .setText(R.id.item_found_name, item.goodsName)
            .setText(R.id.item_found_price_after, "券后¥" + item.price_after)
            .setText(R.id.item_found_discount, item.discount + "元券")
            .setText(R.id.item_found_commission, "赚¥" + item.commission)
        val unitPrice = holder.getView<TextView>(R.id.item_found_unit_price)
        // OR keeps the paint's other flags and adds strike-through, so setting it again on a
        // recycled row changes nothing.
        unitPrice.paint.flags = unitPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        unitPrice.text = "¥" + item.unitPrice

        // Blank pieces are dropped. "a.jpg,,b.jpg," gives two addresses, and an empty picurls
        // gives an empty grid.
        val imgList = item.picurls.split(",").filter { it.isNotBlank() }
        val imgRec = holder.getView<RecyclerView>(R.id.item_found_imgs)
        // Rows with one or two pictures still use three columns and leave the rest empty.
        imgRec.layoutManager = GridLayoutManager(context, 3)
        val imgAdapter = ImageViewAdapter(imgList.toMutableList())
        imgRec.adapter = imgAdapter
        // The listener gets the same filtered list the grid shows, so a tapped position maps to
        // the right picture.
        imgAdapter.setOnItemClickListener(ImageClickListener(this, imgList, imgRec))
    }
}
