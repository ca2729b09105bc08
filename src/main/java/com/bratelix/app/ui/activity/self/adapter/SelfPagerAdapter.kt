/*
 * Supplies one fragment page per type entry. The first page is a home fragment and every later
 * page is a category fragment, each built from the entry's id as a string.
 */
package com.bratelix.app.ui.activity.self.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratelix.app.ui.activity.self.SelfCategoryFragment
import com.bratelix.app.ui.activity.self.SelfHomeFragment
import com.bratelix.app.ui.activity.self.entity.SelfTypeListEntity

class SelfPagerAdapter(
    fragment: Fragment,
    list: MutableList<SelfTypeListEntity>
) :
    FragmentStateAdapter(fragment) {
    /**
     * Reassigning list does not notify the pager by itself.
     */
    var list: MutableList<SelfTypeListEntity> = list
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            SelfHomeFragment.newInstance(list[position].id.toString())
        } else {
            SelfCategoryFragment.newInstance(list[position].id.toString())
        }
    }
}
