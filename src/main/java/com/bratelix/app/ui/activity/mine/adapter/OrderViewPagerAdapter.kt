/*
 * Supplies one fragment page per entry of status and picks the fragment class from the from
 * string. The self and service pages get only the position, while the JD, PDD and fallback
 * OrderTBFragment pages also receive from and type.
 */
package com.bratelix.app.ui.activity.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratelix.app.ui.activity.mine.OrderJDFragment
import com.bratelix.app.ui.activity.mine.OrderPDDFragment
import com.bratelix.app.ui.activity.mine.OrderRefundFragment
import com.bratelix.app.ui.activity.mine.OrderSelfFragment
import com.bratelix.app.ui.activity.mine.OrderTBFragment

class OrderViewPagerAdapter(fragment: FragmentActivity, var from: String, var type: String, var status: Array<String>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return status.size
    }

    /**
     * Matching is exact and case-sensitive, and any unmatched from value yields OrderTBFragment.
     * FragmentStateAdapter may call this again for a page it destroyed, so each page must rebuild
     * from these arguments.
     */
    override fun createFragment(position: Int): Fragment {
        if (from == "self"){
            return OrderSelfFragment.newInstance(position)
        }else if (from == "service"){
            return OrderRefundFragment.newInstance(position)
        }else if (from == "JD"){
            return OrderJDFragment.newInstance(from, type, position)
        }else if (from == "PDD"){
            return OrderPDDFragment.newInstance(from, type, position)
        }else{
            return OrderTBFragment.newInstance(from, type, position)
        }
    }
}
