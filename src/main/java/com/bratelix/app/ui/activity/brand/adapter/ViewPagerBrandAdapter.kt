/*
 * Gives ViewPager2 one BrandItemFragment per brand type, passing each page its goods_new_type as a
 * string plus the whole type list.
 */
package com.bratelix.app.ui.activity.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratelix.app.ui.activity.brand.BrandItemFragment
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity

/**
 * 品牌top 滑动适配器
 */
class ViewPagerBrandAdapter(fragment: FragmentActivity, list: MutableList<BrandTypeEntity>) : FragmentStateAdapter(fragment) {
    var list=list
    override fun getItemCount(): Int {
       return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Callers must pass an ArrayList, since the list is cast to one here.
        return BrandItemFragment.newInstance(list[position].goods_new_type.toString(), list as ArrayList<BrandTypeEntity>)

    }


}
