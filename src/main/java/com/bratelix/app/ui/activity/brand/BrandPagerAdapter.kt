/*
 * Supplies one BrandListFragment per category to a ViewPager2, with the page count equal to the
 * list size and each page built from the goods_new_type of its entry.
 */
package com.bratelix.app.ui.activity.brand

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity

class BrandPagerAdapter(fragment: FragmentActivity,var list:ArrayList<BrandTypeEntity>) :FragmentStateAdapter(fragment){
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return BrandListFragment.newInstance(list[position].goods_new_type.toString())
    }
}
