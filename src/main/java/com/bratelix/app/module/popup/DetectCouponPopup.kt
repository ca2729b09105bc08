/*
 * A popup that shows the text in clipboardServiceContent above a four-column grid of seven action
 * entries. onCreate fills the entity list, binds it to ClipDialogPlatformListAdapter and sets the
 * click handlers. A grid choice acts by position, then calls signInToReceiveAGift and
 * repeatPopUpLogic and dismisses. The close button only calls repeatPopUpLogic before dismissing.
 */
package com.bratelix.app.module.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.module.adapter.ClipDialogPlatformListAdapter
import com.bratelix.app.module.base.BaseCustomPopup
import com.bratelix.app.module.bean.ClicpDialogEntity
import com.bratelix.app.module.unique.clipboardServiceContent
import com.bratelix.app.module.unique.repeatPopUpLogic
import com.bratelix.app.module.unique.signInToReceiveAGift
import com.bratelix.app.shop_module.ui.SearchResultActivity
import com.bratelix.app.utils.JumpUtils
import org.json.JSONObject

class DetectCouponPopup(context:Context) : BaseCustomPopup(context) {
    /**
     * Set to true when onCreate runs; nothing in this class sets it back to false.
     */
    var isStatus: Boolean = false
    private var list = mutableListOf<ClicpDialogEntity>()
    override fun onCreate() {
        super.onCreate()
        isStatus = true
        var dialog_platform_list = contentView.findViewById<RecyclerView>(R.id.dialog_platform_list)
        var dialog_search_content = contentView.findViewById<TextView>(R.id.dialog_search_content)
        var dialog_close = contentView.findViewById<ImageView>(R.id.dialog_close)

        // The order of these adds fixes positions 0 to 6, which the when branches below depend on.
        // Moving an entry changes which action it opens.
        list.add(ClicpDialogEntity(R.mipmap.ic_search_logo_taobao, "淘宝"))
        list.add(ClicpDialogEntity(R.mipmap.ic_search_logo_jd, "京东"))
        list.add(ClicpDialogEntity(R.mipmap.ic_search_logo_pdd, "拼多多"))
        list.add(ClicpDialogEntity(R.mipmap.ic_search_logo_vip, "唯品会"))
        list.add(ClicpDialogEntity(R.mipmap.icon_suning_round, "苏宁"))
        list.add(ClicpDialogEntity(R.mipmap.ic_kaola_circle, "考拉"))
        list.add(ClicpDialogEntity(R.mipmap.ic_circle_one_key_change, "一键转链"))

        var adapter = ClipDialogPlatformListAdapter(list)
        dialog_platform_list?.setHasFixedSize(true)
        dialog_platform_list?.layoutManager = GridLayoutManager(context, 4)
        dialog_platform_list?.adapter = adapter
        // Clicks later read this TextView's text, not the variable, as the search keyword.
        dialog_search_content.text = clipboardServiceContent

        // Positions 0, 1 and 2 open SearchResultActivity with the shown text and that same index
        // as the position extra. Position 6 goes through JumpUtils, and positions 3, 4 and 5 only
        // show a toast.
        adapter.setOnItemClickListener { adapter, view, position ->
            when(position){
                0->{
                    var intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtra("keyword", dialog_search_content.text.toString())
                    intent.putExtra("position", 0)
                    context.startActivity(intent)

                }
                1->{
                    var intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtra("keyword", dialog_search_content.text.toString())
                    intent.putExtra("position", 1)
                    context.startActivity(intent)
                }
                2->{
                    var intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtra("keyword", dialog_search_content.text.toString())
                    intent.putExtra("position", 2)
                    context.startActivity(intent)
                }
                6->{
                    // Builds JSON with source_link_id 31 and type -1, which GsonUtils maps onto
                    // JumpActivityData. The keys must match that class's field names.
                    var jsonObject = JSONObject()
                    jsonObject.put("source_link_id", 31)
                    jsonObject.put("type", -1)
                    JumpUtils().jumpActivity(context, GsonUtils.fromJson(
                        jsonObject.toString(),
                        JumpUtils.JumpActivityData::class.java
                    ))
                }
                else->{
                    ToastUtils.showShort(context.getString(R.string.interface_to_be_determined))
                }
            }
            // Runs after every branch, toast-only ones included.
            signInToReceiveAGift("searchClipboard")
            repeatPopUpLogic()
            dialog.dismiss()
        }
       dialog_close?.setOnClickListener(object:View.OnClickListener{
           override fun onClick(v: View?) {
               repeatPopUpLogic()
               dismiss()

           }
       })
    }


    /**
     * onCreate expects dialog_platform_list, dialog_search_content and dialog_close in this
     * layout.
     */
    override fun getID():Int {
        return R.layout.check_the_layout_of_the_coupon_popup_window
    }

}
