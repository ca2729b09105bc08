/*
 * Renders one withdrawal record. status sets the state label, its color and which of the third and
 * fourth detail lines appear, and withdrawtype names the channel in the account line. The third
 * line is reused: it holds the arrival time for status 1 and the refusal reason for status 2.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.WithdrawRecordEntity

class WithdrawRecordAdapter(list: MutableList<WithdrawRecordEntity>?) :
    BaseQuickAdapter<WithdrawRecordEntity, BaseViewHolder>(R.layout.item_withdraw_record, list),
    LoadMoreModule {

    /**
     * Runs on each bind of a recycled row, so each known status sets the visibility of both detail
     * lines rather than relying on the layout defaults.
     */
    override fun convert(holder: BaseViewHolder, item: WithdrawRecordEntity) {
        val status: TextView = holder.getView(R.id.tv_wd_record_state)
        val three: LinearLayout = holder.getView(R.id.linear_record_three)
        val titleThree: TextView = holder.getView(R.id.tv_record_three)
        val contentThree: TextView = holder.getView(R.id.tv_record_three_content)
        val four: LinearLayout = holder.getView(R.id.linear_record_four)
        // Status 0 (pending) shows neither extra line, 1 (arrived) shows both, and 2 (refused)
        // shows only the third; other values change only the label color.
        when (item.status) {
            0 -> {
                three.visibility = View.GONE
                four.visibility = View.GONE
                status.text = "申请中"
                status.setTextColor(ColorUtils.getColor(R.color.public_color_FF4157))
            }
            1 -> {
                three.visibility = View.VISIBLE
                four.visibility = View.VISIBLE
                status.text = "已到账"
                status.setTextColor(ColorUtils.getColor(R.color.public_color_07C160))
                titleThree.text = "到账时间："
                contentThree.text = "${item.successtime}"
            }
            2 -> {
                three.visibility = View.VISIBLE
                four.visibility = View.GONE
                status.text = "已拒绝"
                status.setTextColor(ColorUtils.getColor(R.color.public_color_FF4157))
                titleThree.text = "拒绝原因："
                contentThree.text = "${item.remark}"
            }
            else -> {
                status.setTextColor(ColorUtils.getColor(R.color.public_color_FF4157))
            }
        }
        // 1 is WeChat and 2 is Alipay; anything else, e.g. 3, gives 其他账号： followed by the account.
        val with: String = when (item.withdrawtype) {
            2 -> "支付宝"
            1 -> "微信"
            else -> "其他"
        }
        // withdrawno is written even when the fourth line is hidden, so whether it shows depends
        // only on that line's visibility.
        holder.setText(R.id.tv_wd_record_account, "${with}账号：${item.account}")
            .setText(R.id.tv_wd_record_amount, "${item.cash}")
            .setText(R.id.tv_wd_record_askfordate, item.askfordate)
            .setText(R.id.tv_record_four_content, item.withdrawno)
    }
}
