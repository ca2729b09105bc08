/*
 * Gives a ViewPager2 one FoundItemFragment page per brand type. Each page gets its type's
 * goods_new_type as a string.
 */
package com.bratelix.app.ui.activity.found.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratelix.app.ui.activity.found.FoundItemFragment
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity

class ViewPagerAdapter(fragment: Fragment, var list: List<BrandTypeEntity>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // The page index is used directly as the list index, so the page order follows the list
        // order.
        return FoundItemFragment.newInstance(list[position].goods_new_type.toString())
    }
}
