/*
 * Sizes each child plate entry as a tile one fifth of the screen wide, loads its image as a circle
 * from the server image base plus the entry's img path, and sets its name text.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.entity.ChildrenPlateEntity
import com.bratelix.app.utils.GlideUtil

class CategoryAdapter(data: MutableList<ChildrenPlateEntity>?) :
    BaseQuickAdapter<ChildrenPlateEntity, BaseViewHolder>(R.layout.item_img_text, data) {
    override fun convert(holder: BaseViewHolder, item: ChildrenPlateEntity) {
        val linearImgText = holder.getView<LinearLayout>(R.id.linear_img_text)
        val linearTextParam: ViewGroup.LayoutParams = linearImgText.layoutParams
        // Integer division drops the remainder: on a 1080-pixel-wide screen, (1080 - 22) / 5 gives
        // 211 pixels per tile, while the height follows the content.
        linearTextParam.width = (context.resources.displayMetrics.widthPixels - 22) / 5
        linearTextParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        linearImgText.layoutParams = linearTextParam
        val tvItemIcon = holder.getView<ImageView>(R.id.tv_item_icon)
        GlideUtil.setCircleImageView(Config.SERVER_IMG_URL + item.img, tvItemIcon, context)
        holder.setText(R.id.tv_item_name, item.plateName)
    }
}
