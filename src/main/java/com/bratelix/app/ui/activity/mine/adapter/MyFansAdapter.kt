/*
 * Binds each team member to an item_fans row: a circular avatar, name, WeChat number, total
 * commission with a full-width yen sign, direct and indirect values, and a registration-time
 * label. Load-more paging comes from LoadMoreModule.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.UserEntity
import com.bratelix.app.utils.GlideUtil

/**
 * 我的——我的团队适配器
 */
class MyFansAdapter(list: MutableList<UserEntity>?) : BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_fans, list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        val ivUserPic = holder.getView<ImageView>(R.id.item_iv_fans_img)
        // The avatar URL goes to GlideUtil unchanged, whereas the order adapters prepend
        // Config.SERVER_IMG_URL.
        GlideUtil.setCircleImageView(item.avatar, ivUserPic, context)
        holder.setText(R.id.item_tv_fans_name, item.username)
            .setText(R.id.item_tv_fans_wxcode, item.wechatnumber)
            .setText(R.id.item_tv_fans_sumcommission, "￥${item.sumcommission}")
            .setText(R.id.item_tv_fans_direct, item.direct)
            .setText(R.id.item_tv_fans_indirect, item.indirect)
            .setText(R.id.item_tv_fans_registertime, "注册时间：${item.registertime}")
    }
}
