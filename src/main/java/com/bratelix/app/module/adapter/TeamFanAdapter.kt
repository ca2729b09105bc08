/*
 * Binds each TeamFanData to a row that shows the avatar, a masked user name, the creation time,
 * the invitation code, a level icon and three counts. Tapping the copy icon puts the row's
 * auth_code on the system clipboard and shows a centered toast. Image loads, the clipboard service
 * and the toast all use the shared ConstantApiKt.context rather than the row's view.
 */
package com.bratelix.app.module.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bratelix.app.R
import com.bratelix.app.module.base.BaseRestoreHolder
import com.bratelix.app.module.bean.TeamFanData
import com.bratelix.app.module.unique.ConstantApiKt
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.MyToast

class TeamFanAdapter(list: MutableList<TeamFanData>) : BaseQuickAdapter<TeamFanData, BaseRestoreHolder>(R.layout.item_an_unclear_adapter, list) {

    override fun convert(holder: BaseRestoreHolder, item: TeamFanData) {
        if (item.avatar != "") {
            GlideUtil.setCircleImageView(item.avatar, holder.getView<ImageView>(R.id.iv_head), ConstantApiKt.context)
        }
        // matches() requires the whole name to be digits. A name such as "138a12345" or an empty
        // name therefore fails the test and is shown unmasked.
        val digit = Regex(pattern = "[0-9]+")
        val result1 = digit.matches(item.username)
        // mask the middle digits of numeric user names that are long enough
        if (result1 && item.username.length >= 7) {
            // The length check keeps replaceRange(3, 7) in range. For example, "13812345678" becomes
            // "138****5678". replaceRange() masks only the characters at index 3 to 6.
            holder.setText(R.id.tv_username, item.username.replaceRange(3, 7, "****"))
        } else {
            holder.setText(R.id.tv_username, item.username)
        }
        holder.setText(R.id.tv_time, item.createtime)
        holder.setText(R.id.tv_invitation_code, "邀请码：" + item.auth_code)
        // The listener is set again on every bind and replaces the one from the holder's earlier
        // item. This way the code that is copied is always the current row's auth_code.
        holder.getView<ImageView>(R.id.iv_copy).setOnClickListener(View.OnClickListener {
            val cm = ConstantApiKt.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = item.auth_code
            MyToast.showCenterToast(ConstantApiKt.context, "复制邀请码成功")
        })
        GlideUtil.setDataImageView(item.user_level_image, holder.getView<ImageView>(R.id.iv_level), ConstantApiKt.context)
        holder.setText(R.id.tv_numberOfOrder, item.order_num)
        holder.setText(R.id.tv_numberLowerLevelFans, item.valid_user)
        holder.setText(R.id.tv_cumulative_income_number, item.total_earnings)
    }
}
