/*
 * Shows a list of image URLs, each loaded by GlideUtil into iv_pic with rounded corners.
 */
package com.bratelix.app.module.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bratelix.app.R
import com.bratelix.app.module.base.BaseRestoreHolder
import com.bratelix.app.module.unique.ConstantApiKt
import com.bratelix.app.utils.DensityUtils
import com.bratelix.app.utils.GlideUtil

// 图集
class CommonMaterialAtlasAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseRestoreHolder>(R.layout.invincible_package_picture, list) {

    override fun convert(holder: BaseRestoreHolder, item: String) {
        // The corner radius is 7 dp converted to pixels using the adapter's own context. The image
        // load itself uses the shared ConstantApiKt.context.
        GlideUtil.setRoundImageView(DensityUtils.dip2px(context, 7), item, holder.getView<ImageView>(R.id.iv_pic), ConstantApiKt.context)
    }
}
