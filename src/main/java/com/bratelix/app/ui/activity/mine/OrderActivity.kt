/*
 * Lists three shopping platforms as icon-and-name items and opens OrderPlatformActivity with a
 * platform code for the tapped one. platformList and imageRes are paired by index, so they must
 * keep the same length and order.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.mine.adapter.MineToolAdapter
import com.bratelix.app.ui.activity.mine.entity.MineToolEntity

class OrderActivity : BaseActivity() {

    override fun getContainerView(): Int = R.layout.activity_order

    private val platformEntity by lazy { mutableListOf<MineToolEntity>() }
    private val platformList = arrayOf(
        "京东",
        "拼多多",
        "淘宝")

    private val imageRes = arrayOf(
        R.mipmap.img_platform_jd,
        R.mipmap.img_platform_pdd,
        R.mipmap.ic_search_logo_taobao)
    private val platformAdapter by lazy { MineToolAdapter(platformEntity) }

    override fun setData() {
        setMiddleTitle("我的订单")

        // The loop walks platformList indices and reads imageRes at each one; it fills the list
        // before the adapter is attached.
        for (i in platformList.indices) {
            platformEntity.add(MineToolEntity(imageRes[i], platformList[i]))
        }
        findViewById<RecyclerView>(R.id.recycler_platform).adapter = platformAdapter

        platformAdapter.setOnItemClickListener { adapter, view, position ->
            var typeName = ""
            // Position 0 sends "JD" and 1 sends "PDD"; every other position, including 2, sends
            // "TB", so an added fourth platform would also open as "TB".
            when (position) {
                0 -> typeName = "JD"
                1 -> typeName = "PDD"
                else -> typeName = "TB"
            }
            startActivity(
                Intent(
                    this,
                    OrderPlatformActivity::class.java
                ).putExtra("platform", typeName)
            )
        }

    }


    /**
     * Passes order_state to OrderSelfActivity unchanged under the same extra key.
     */
    fun startA(order_state:String){
        startActivity(Intent(this, OrderSelfActivity::class.java).putExtra("order_state",order_state))
    }

}
