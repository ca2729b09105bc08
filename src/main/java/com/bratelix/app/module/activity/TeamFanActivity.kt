/*
 * Shows a five-tab screen with the default header hidden, where a TabLayout and a ViewPager are
 * kept in step in both directions. Swiping pages moves the tab indicator through a
 * TabLayoutOnPageChangeListener, and tapping a tab moves the pager through the selection listener.
 * PageAdapter takes its page count from the tab count, so the tabs must be added before the
 * adapter is built.
 */
package com.bratelix.app.module.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.module.adapter.PageAdapter

//team
class TeamFanActivity : BaseActivity(){
    override fun getContainerView(): Int {
        return R.layout.activity_team_fan
    }
    override fun setData() {
        setHeadVisibility(View.GONE)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        tabLayout.addTab(tabLayout.newTab().setText("全部"))
        tabLayout.addTab(tabLayout.newTab().setText("今日"))
        tabLayout.addTab(tabLayout.newTab().setText("昨日"))
        tabLayout.addTab(tabLayout.newTab().setText("近七天"))
        tabLayout.addTab(tabLayout.newTab().setText("近30天"))
        tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.public_color_333333))
        // The tab count is read after all five tabs are added, so the adapter is given 5. Moving
        // this line above the addTab calls would give it 0.
        val pagerAdapter = PageAdapter(supportFragmentManager, tabLayout.tabCount)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }
    override fun onBack(view: View) {
        finish()
        closeKeyboard()
    }

}
