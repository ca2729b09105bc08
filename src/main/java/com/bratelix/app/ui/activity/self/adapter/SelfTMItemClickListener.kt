/*
 * Opens WebActivity on the H5 goods detail page for the clicked entry, passing the URL as the
 * "h5_url" extra with the entry's id as the ids value.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bratelix.app.ui.activity.WebActivity
import com.bratelix.app.ui.activity.self.entity.SelfPlateGoodsEntity

internal class SelfTMItemClickListener(
    val callback: SelfTMConvertCallback,
    val entity: MutableList<SelfPlateGoodsEntity>
) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions index the padded list from the callback, so placeholder rows also open a page,
        // built from the placeholder's id.
        ActivityUtils.startActivity(
            Intent(callback.adapter.context, WebActivity::class.java)
                .putExtra(
                    "h5_url",
                    "http://shop.example/static/h5/zshop/index.html#/pages/index/delite?ids="+entity[position].id
                )
        )
    }

}
