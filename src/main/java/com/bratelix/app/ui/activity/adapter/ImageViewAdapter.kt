/*
 * Binds each image URL string in the list to the item_img view of item_img_layout, loading it
 * through GlideUtil.setRoundImageView with the adapter's context.
 */
package com.bratelix.app.ui.activity.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.utils.GlideUtil

class ImageViewAdapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_img_layout,
    list
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        GlideUtil.setRoundImageView(
            10, item, holder.getView<ImageView>(R.id.item_img), context
        )
    }
}
