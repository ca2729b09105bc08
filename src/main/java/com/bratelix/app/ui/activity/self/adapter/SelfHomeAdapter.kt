/*
 * Binds the 自营 home screen's list of plates, one view type per plate style. The init block
 * registers SelfHomeTypeDelegate and a layout for each type. convert then switches on the holder's
 * view type and builds a child adapter over the plate's childrenPlate list. TM and HW share one
 * layout and differ only in grid versus vertical list and in their child adapter. The activity
 * passed in is used only by the banner adapter.
 */
package com.bratelix.app.ui.activity.self.adapter

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.self.SelfGoodsListActivity
import com.bratelix.app.ui.activity.self.entity.ChildrenPlateEntity
import com.bratelix.app.ui.activity.self.entity.SelfPlateEntity
import com.bratelix.app.utils.GlideUtil
import com.youth.banner.Banner

/**
 * 自营首页的板块列表。板块的 sort 决定样式（SelfHomeTypeDelegate）：
 * LB 轮播（子板块图片，SelfBannerAdapter），JGQ 金刚区（子板块图标，CategoryAdapter，点击进入板块商品列表），
 * CP 图片板块，TM / HW 商品板块（每个子板块一张卡片，SelfTMAdapter / SelfHWAdapter 各自加载商品）。
 */
class SelfHomeAdapter(private val activity: FragmentActivity?) :
    BaseDelegateMultiAdapter<SelfPlateEntity, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(SelfHomeTypeDelegate())
        // The !! relies on the delegate set just above; getMultiTypeDelegate would return null
        // without it. A view type not added here has no layout to inflate.
        getMultiTypeDelegate()!!
            .addItemType(SelfPlateEntity.LB_PLATE, R.layout.item_self_home_banner)
            .addItemType(SelfPlateEntity.JGQ_PLATE, R.layout.item_self_home_grid)
            .addItemType(SelfPlateEntity.CP_PLATE, R.layout.item_self_home_cp)
            .addItemType(SelfPlateEntity.TM_PLATE, R.layout.item_self_home_plate)
            .addItemType(SelfPlateEntity.HW_PLATE, R.layout.item_self_home_plate)
    }

    override fun convert(holder: BaseViewHolder, item: SelfPlateEntity) {
        // A holder whose view type matches none of the five constants is left unbound.
        when (holder.itemViewType) {
            SelfPlateEntity.LB_PLATE -> {
                // The Banner gets the child plates directly, with a new adapter on each bind.
                holder.getView<Banner<ChildrenPlateEntity, SelfBannerAdapter>>(R.id.self_home_banner)
                    .setAdapter(SelfBannerAdapter(item.childrenPlate, activity))
            }
            SelfPlateEntity.JGQ_PLATE -> {
                val grid = holder.getView<RecyclerView>(R.id.self_home_grid)
                // Five icons per row, so ten child plates fill two rows.
                grid.layoutManager = GridLayoutManager(context, 5)
                val categoryAdapter = CategoryAdapter(item.childrenPlate.toMutableList())
                grid.adapter = categoryAdapter
                // The plate is read from the adapter's data at tap time, so "plate_id" carries the
                // id of the tapped icon in its own type.
                categoryAdapter.setOnItemClickListener { _, _, position ->
                    context.startActivity(
                        Intent(context, SelfGoodsListActivity::class.java)
                            .putExtra("plate_id", categoryAdapter.data[position].id)
                    )
                }
            }
            SelfPlateEntity.CP_PLATE -> {
                holder.setText(R.id.self_home_cp_name, item.plateName)
                // The image URL is the server prefix followed by the plate's img path.
                GlideUtil.setRoundImageView(10, Config.SERVER_IMG_URL + item.img, holder.getView<ImageView>(R.id.self_home_cp_img), context)
            }
            SelfPlateEntity.TM_PLATE -> {
                holder.setText(R.id.self_home_plate_name, item.plateName)
                val plates = holder.getView<RecyclerView>(R.id.self_home_plate_rec)
                // Two child-plate cards per row. Each card loads its own goods when SelfTMAdapter
                // binds it.
                plates.layoutManager = GridLayoutManager(context, 2)
                plates.adapter = SelfTMAdapter(item.childrenPlate.toMutableList())
            }
            SelfPlateEntity.HW_PLATE -> {
                holder.setText(R.id.self_home_plate_name, item.plateName)
                val plates = holder.getView<RecyclerView>(R.id.self_home_plate_rec)
                // Child-plate cards are stacked one per row. Each loads its own goods in
                // SelfHWAdapter.
                plates.layoutManager = LinearLayoutManager(context)
                plates.adapter = SelfHWAdapter(item.childrenPlate.toMutableList())
            }
        }
    }
}
