/*
 * Lists after-sale orders in four status pages, with a tab row labelled from the same list that
 * builds the pager.
 */
package com.bratelix.app.ui.activity.mine

import com.google.android.material.tabs.TabLayoutMediator
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.mine.adapter.OrderViewPagerAdapter
import kotlinx.android.synthetic.main.layout_order_list.*

class OrderRefundActivity : BaseActivity() {

    var orderState = ""

    private val statusList: Array<String> = arrayOf("售后处理", "处理中", "已退款", "已拒绝")
    private lateinit var pagerAdapter: OrderViewPagerAdapter


    override fun getContainerView(): Int {
        return R.layout.layout_order_list
    }

    override fun setData() {
        setMiddleTitle("自营商城订单")

        // The platform is fixed to "service" and the order type is left empty.
        pagerAdapter = OrderViewPagerAdapter(this, "service", "", statusList)
        viewpager_order.adapter = pagerAdapter
        // The limit equals the page count (4), so every status page stays built while swiping.
        viewpager_order.offscreenPageLimit = statusList.size

        TabLayoutMediator(tab_order_status, viewpager_order) { tab, position ->
            tab.text = statusList[position]
        }.attach()
    }
}
