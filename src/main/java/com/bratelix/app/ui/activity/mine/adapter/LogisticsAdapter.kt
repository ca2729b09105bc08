/*
 * Shows a parcel's tracking steps as a timeline and folds the list to its first two rows until
 * selectClick(true) is called. convert decides for each row whether it shows. Shown rows go
 * through setItem, which fills text and colours and asks getStateIv for the node icon; that icon
 * depends on the value stored by setState and on the row's position. The shared itemView field
 * carries the row being bound into setVisibility, so convert must assign it first. setState and
 * selectClick only store values, and rows pick them up the next time they are bound.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.LogisticsEntity
import com.bratelix.app.utils.DateUtils

/**
 * 物流详情
 */
class LogisticsAdapter(data: MutableList<LogisticsEntity.Data>?) : BaseQuickAdapter<LogisticsEntity.Data, BaseViewHolder>(
    R.layout.item_logistics, data) {

    /**
     * Root layout of the row currently in convert; it is overwritten on every bind.
     */
    private var itemView: ConstraintLayout? = null

    /**
     * When false, rows from position 2 onward are collapsed.
     */
    private var isClick = false

    private var state = 0

    override fun convert(holder: BaseViewHolder, item: LogisticsEntity.Data) {
        val position = holder.adapterPosition
        itemView = holder.getView(R.id.item_logistic_layout)
        if (isClick) {
            setVisibility(true)
            setItem(item, holder, position)
        } else {
            // In the folded list positions 0 and 1 show; later rows are hidden without being
            // filled.
            if (position < 2) {
                setVisibility(true)
                setItem(item, holder, position)
            } else {
                setVisibility(false)
            }
        }

    }

    private fun setItem(item: LogisticsEntity.Data, holder: BaseViewHolder, position: Int) {
        // ftime is parsed with the pattern yyyy-MM-dd HH:mm and split into a month-day part and an
        // hour-minute part.
        val date = DateUtils.StringToDate(item.ftime, "yyyy-MM-dd HH:mm", "MM-dd")
        val time = DateUtils.StringToDate(item.ftime, "yyyy-MM-dd HH:mm", "HH:mm")
        holder.setText(R.id.item_tv_pd_context, item.context)
            .setText(R.id.item_tv_pd_data, date)
            .setText(R.id.item_tv_pd_time, time)


        getStateIv(position, holder)

        // The newest entry (position 0) gets dark text and older entries grey.
        if (position == 0) {
            holder.setTextColor(R.id.item_tv_pd_context, ColorUtils.getColor(R.color.public_color_333333))
        } else {
            holder.setTextColor(R.id.item_tv_pd_context, ColorUtils.getColor(R.color.public_color_999999))
        }

        // The last row's connector line is drawn white and the rest light grey.
        if (position == data.size - 1) {
            holder.setBackgroundColor(R.id.item_v_pd_line, ColorUtils.getColor(R.color.white))
        } else {
            holder.setBackgroundColor(R.id.item_v_pd_line, ColorUtils.getColor(R.color.public_color_E5E5E5))
        }
    }

    /**
     * 设置icon
     */
    private fun getStateIv(position: Int, holder: BaseViewHolder){
         // Position 0 is tested before the last index, so a one-item list gets the first-row icon.
         // For example, state 3 with five rows gives 0 complete, 1 new, 2 old, 3 grey and 4 old.
         when (state) {
             // State 1 gives every row the same old icon.
             1-> holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
             3-> {
                 if (position == 0) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_complete)
                 } else if (position == 1) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_new)
                 } else if (position == 2){
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
                 }else if (position == data.size -1){
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
                 }else {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_grey)
                 }
             }
             5->{
                 if (position == 0) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_new)
                 } else if (position == 1) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
                 } else if (position == data.size -1){
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
                 }else {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_grey)
                 }
             }
             else-> {
                 if (position == 0) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_reach)
                 } else if (position == data.size - 1) {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_old)
                 } else {
                     holder.setImageResource(R.id.item_iv_pd_img, R.mipmap.img_logistics_grey)
                 }
             }
        }
    }

    /**
     * Collapsing sets the size to 0x0 as well as GONE so the row takes no space; assigning
     * layoutParams again applies the change.
     */
    private fun setVisibility(isVisible: Boolean) {
        val params = itemView!!.layoutParams as RecyclerView.LayoutParams
        if (isVisible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView!!.visibility = View.VISIBLE
        } else {
            itemView!!.visibility = View.GONE
            params.height = 0
            params.width = 0
        }
        itemView!!.layoutParams = params
    }

    fun setState(state: Int) {
        this.state = state
    }

    fun selectClick(isClick: Boolean) {
        this.isClick = isClick
    }

}
