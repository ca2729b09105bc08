/*
 * Lists withdrawal methods and can hide some rows. convert stores the bound row's root layout in
 * itemView, then either shows and fills it or collapses it. A row is shown when the adapter-wide
 * isClick is set or the entity's own isClick is true. setItem picks the icon and method name from
 * value, and setData chooses between a set-up prompt and the saved account.
 */
package com.bratelix.app.ui.activity.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratelix.app.R
import com.bratelix.app.ui.activity.mine.entity.WithdrawEnableEntity
import com.bratelix.app.utils.PublicUtils

class WithdrawEnableAdapter(list: MutableList<WithdrawEnableEntity>?) :
    BaseQuickAdapter<WithdrawEnableEntity, BaseViewHolder>(R.layout.item_withdraw_enable, list) {

    /**
     * Holds only the most recently bound row, so setVisibility acts on that row and needs convert
     * to have run first; while itemView is null, the cast there fails.
     */
    private var itemView: LinearLayout? = null

    private var isClick: Boolean = false

    override fun convert(holder: BaseViewHolder, item: WithdrawEnableEntity) {
        itemView = holder.getView<LinearLayout>(R.id.linear_withdraw_enable)
        if (isClick) {
            setVisibility(true)
            setItem(item, holder)
        } else if (item.isClick) {
            setVisibility(true)
            setItem(item, holder)
        } else {
            setVisibility(false)
        }
    }

    private fun setItem(item: WithdrawEnableEntity, holder: BaseViewHolder) {
        val img = holder.getView<ImageView>(R.id.tv_withdraw_img)
        val enableName = holder.getView<TextView>(R.id.tv_withdraw_name)
        val enableAccount = holder.getView<TextView>(R.id.tv_withdraw_account)
        val enableSet = holder.getView<TextView>(R.id.tv_withdraw_set)
        // value 1, 2 and 3 are WeChat, Alipay and bank card; any other value calls nothing, so the
        // views keep what they showed before.
        when (item.value) {
            1 -> {
                img.background = ResourceUtils.getDrawable(R.drawable.ssdk_oks_classic_check_checked)
                setData(item, enableName, enableSet, enableAccount, "微信")
            }
            2 -> {
                img.background = ResourceUtils.getDrawable(R.drawable.ssdk_oks_classic_alipay)
                setData(item, enableName, enableSet, enableAccount, "支付宝")
            }
            3 -> {
                img.background = ResourceUtils.getDrawable(R.drawable.ssdk_oks_classic_linkedin)
                setData(item, enableName, enableSet, enableAccount, "银行卡")
            }
        }
    }

    private fun setData(
        item: WithdrawEnableEntity,
        enableName: TextView,
        enableSet: TextView,
        enableAccount: TextView,
        name: String
    ) {
        // operation 2 shows the method name with 去设置 and hides the account line. Any other value
        // shows the account's name and its idcard passed through hidePhoneNo.
        if (item.operation == 2) {
            enableName.text = name
            enableSet.text = "去设置"
            enableAccount.visibility = View.GONE
        } else {
            enableSet.text = ""
            enableAccount.visibility = View.VISIBLE
            enableName.text = "${item.info.name}"
            enableAccount.text = PublicUtils.hidePhoneNo("${item.info.idcard}")
        }
    }

    /**
     * 设置item显示
     */
    fun setVisibility(isVisible: Boolean) {
        val params: RecyclerView.LayoutParams =
            itemView?.layoutParams as RecyclerView.LayoutParams
        if (isVisible) {
            // 65dp is converted to pixels for the device, e.g. 195px at density 3.
            params.height = ConvertUtils.dp2px(65f)
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView?.visibility = View.VISIBLE
        } else {
            itemView?.visibility = View.GONE
            // Setting the size to zero as well as GONE keeps the hidden row from leaving a gap in
            // the list.
            params.height = 0
            params.width = 0
        }
        // Assigning the params back requests a new layout, so the new size takes effect.
        itemView?.layoutParams = params
    }

    /**
     * 刷新是否自动选择
     */
    fun selectClick(isClick: Boolean) {
        this.isClick = isClick
    }

}
