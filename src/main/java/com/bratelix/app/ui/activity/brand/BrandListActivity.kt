/*
 * Shows brand categories as tabs over a ViewPager2, with one page per entry of the brand_type list
 * sent by BrandItemFragment, built by BrandPagerAdapter. The int goods_type extra picks which
 * category's page opens first, and each tab's title comes from its entry's name.
 */
package com.bratelix.app.ui.activity.brand

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity

/**
 * 品牌
 */
class BrandListActivity : BaseActivity() {
    private var defaultTabIndex = 2

    override fun getContainerView(): Int {
        return R.layout.activity_brand
    }

    /**
     * Styles the status bar and title bar in the brand colour, then wires up the pages.
     */
    override fun setData() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.public_color_FD5A39)
            .statusBarDarkFont(false)
            .init()
        setMiddleTitle("品牌专区")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.public_color_FD5A39))
        setLeftImageView(R.mipmap.img_back_white)
        val brandTypes = intent.getParcelableArrayListExtra<BrandTypeEntity>("brand_type")
        // Defaults to 0 when the extra is missing.
        val goodsType = intent.getIntExtra("goods_type", 0)
        findViewById<TabLayout>(R.id.fragment_tab_brand).getTabAt(2)?.select()
        val viewPagerAdapter = if (brandTypes != null) {BrandPagerAdapter(
            this,
            brandTypes
        )} else null
        findViewById<ViewPager2>(R.id.fragment_brand_viewpager).adapter = viewPagerAdapter
        // goods_type is a type id: the page shown is that type's. ViewPager2 clamps a type not in
        // the list (-1) to the first page, because the adapter is set first.
        findViewById<ViewPager2>(R.id.fragment_brand_viewpager).setCurrentItem(brandTypes?.indexOfFirst { it.goods_new_type == goodsType } ?: 0, false)
        // -1 is ViewPager2's default offscreen limit, which leaves page retention to its
        // RecyclerView.
        findViewById<ViewPager2>(R.id.fragment_brand_viewpager).offscreenPageLimit = -1
        //tab绑定viewPager
        TabLayoutMediator(
            findViewById(R.id.fragment_tab_brand), 
            findViewById(R.id.fragment_brand_viewpager)
        ) { tab, position -> tab.text = brandTypes?.get(position)?.name }.attach()
    }
}
