/*
 * Shows the orders for the platform named in the launching intent as swipeable status pages, with
 * a tab row labelled from the same status list. A separate indicator row above picks one of two
 * order types. Picking a type replaces the pager's adapter with one built from the shared
 * `platform`, `orderType` and `statusList` fields, so the pages are rebuilt for that type. The
 * status labels stay the same. `setData` must run before any type click because the click handler
 * reuses `platform` and `statusList`.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.mine.adapter.OrderViewPagerAdapter
import com.bratelix.app.utils.DensityUtils
import kotlinx.android.synthetic.main.activity_order_platform.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class OrderPlatformActivity : BaseActivity() {

    var platform = ""
    var orderType = 0
    private lateinit var pagerAdapter: OrderViewPagerAdapter

    private val titles = arrayOf("商城订单", "团队订单")
    private val mFragmentContainerHelper = FragmentContainerHelper()
    private var statusList: Array<String> = arrayOf()

    override fun getContainerView(): Int {
        return R.layout.activity_order_platform
    }

    override fun setData() {
        setMiddleTitle("我的订单")

        // A missing extra becomes the string "null" through Kotlin's nullable `toString()`, so it
        // falls to the five-status branch below.
        platform = intent.getStringExtra("platform").toString()
        // "TB" omits the pending-payment page and gets four statuses; any other platform gets
        // five.
        statusList = when (platform) {
            "TB" -> arrayOf("全部", "已付款", "已完成", "已结算")
            else -> arrayOf("全部", "待付款", "已付款", "已完成", "已结算")
        }
        // The order type is passed as a string, so the first build uses "0".
        pagerAdapter = OrderViewPagerAdapter(this, platform, orderType.toString(), statusList)
        viewpager_order.adapter = pagerAdapter
        // -1 is ViewPager2's default limit, so pages beyond the visible one are not kept
        // pre-built.
        viewpager_order.offscreenPageLimit = -1

        // Each tab label is read from `statusList` by page position, the same list the adapter
        // receives.
        TabLayoutMediator(tab_order_status, viewpager_order) { tab, position ->
            tab.text = statusList[position]
        }.attach()

        val commonNavigator = CommonNavigator(applicationContext)
        // Adjust mode splits the row's width evenly between the two titles.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textColor = Color.parseColor("#999999")
                // The clip colour is drawn over the part of the text the indicator covers, so the
                // selected title shows red.
                simplePagerTitleView.clipColor = Color.parseColor("#FF4157")
                // Switching the order type rebuilds the pager with a new adapter
                simplePagerTitleView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Index 0 selects the first title and index 1 the second, which becomes
                        // "0" or "1" in the adapter.
                        orderType = index
                        // Nothing else moves this indicator when a type is picked, so the helper
                        // is told directly.
                        mFragmentContainerHelper.handlePageSelected(index)
                        pagerAdapter = OrderViewPagerAdapter(
                            this@OrderPlatformActivity,
                            platform,
                            orderType.toString(),
                            statusList
                        )
                        viewpager_order.adapter = pagerAdapter
                    }
                })
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val dp = UIUtil.dip2px(context, 2.5).toFloat()
                // A 27dp line height turns the indicator into a filled block behind the title
                // rather than an underline.
                indicator.lineHeight = DensityUtils.dip2pxT(applicationContext, 27f)
                // 30 × 1/4 gives a 7.5dp corner radius.
                indicator.roundRadius = DensityUtils.dip2pxT(applicationContext, 30f * (1/4f))
                // The 2.5dp offsets inset the block from the title's edges.
                indicator.yOffset = dp
                indicator.xOffset = dp
                indicator.setColors(Color.parseColor("#ffffff"))
                return indicator
            }
        }
        order_indicator.navigator = commonNavigator
        // Attaching lets `handlePageSelected` in the click handler drive this indicator.
        mFragmentContainerHelper.attachMagicIndicator(order_indicator)
    }
}
