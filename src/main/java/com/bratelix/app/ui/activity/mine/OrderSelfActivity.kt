/*
 * Hosts order lists for a set of status tabs in a ViewPager2 linked to a TabLayout. The
 * order_state extra picks the starting tab. The same statusList feeds both the adapter's pages and
 * the tab labels, so their indices match.
 */
package com.bratelix.app.ui.activity.mine

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.mine.adapter.OrderViewPagerAdapter

class OrderSelfActivity : BaseActivity() {
    private var pagerAdapter: OrderViewPagerAdapter? = null
    private val statusList = arrayOf("全部", "待付款", "待收货", "已完成", "已取消")
    var orderState: String = ""

    override fun getContainerView(): Int {
        return R.layout.layout_order_list
    }

    override fun setData() {
        setMiddleTitle("自营商城订单")
        // The extra must be a numeric tab index from 0 to 4, since it is parsed with toInt below.
        orderState = intent.getStringExtra("order_state").toString()
        pagerAdapter = OrderViewPagerAdapter(this, "self", "", statusList)
        findViewById<ViewPager2>(R.id.viewpager_order).adapter = pagerAdapter
        // A limit equal to the tab count keeps all five pages alive, so switching tabs does not
        // recreate them.
        findViewById<ViewPager2>(R.id.viewpager_order).offscreenPageLimit = statusList.size
        // Jumps to the starting tab without animation.
        findViewById<ViewPager2>(R.id.viewpager_order).setCurrentItem(orderState.toInt(), false)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_order_status), findViewById<ViewPager2>(R.id.viewpager_order),
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        tab.text = statusList[position]
                    }
                }
        ).attach()
    }
}
