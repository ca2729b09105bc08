/*
 * Binds each ClicpDialogEntity to one row of item_list_clip_platform, showing its icon resource
 * and its title. BaseQuickAdapter supplies the holder and calls convert for each row it binds.
 */
package com.bratelix.app.module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.bean.ClicpDialogEntity

// 粘贴的分享链接
class ClipDialogPlatformListAdapter(list: MutableList<ClicpDialogEntity>) : BaseQuickAdapter<ClicpDialogEntity, BaseViewHolder>(R.layout.item_list_clip_platform, list) {

    override fun convert(holder: BaseViewHolder, item: ClicpDialogEntity) {
        holder.setImageResource(R.id.iv_icon, item.iconId)
        holder.setText(R.id.tv_platformName, item.title)
    }
}
