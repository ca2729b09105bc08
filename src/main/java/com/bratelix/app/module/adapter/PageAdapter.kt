/*
 * Maps each pager position to a newly created team fan fragment. FragmentStatePagerAdapter asks
 * getItem for a page only when it holds no fragment for that position, and getCount bounds
 * positions by numOfTabs.
 */
package com.bratelix.app.module.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyAllTheTeamFansFragment
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyNearly30DaysTheTeamFansFragment
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyNearlySevenDaysTheTeamFansFragment
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyTodayTheTeamFansFragment
import com.bratelix.app.module.fragment.teamfans.ThisIsUndoubtedlyYesterdayTheTeamFansFragment

/**
 * Team fan pages of TeamFanActivity, in the order of its tabs: 全部, 今日, 昨日, 近七天, 近30天.
 * numOfTabs is the activity's tab count.
 */
class PageAdapter(fm: FragmentManager, private val numOfTabs: Int) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // Position 0 lands in else and gives the all-fans page. For example, position 3 gives the
        // seven-day page.
        return when (position) {
            1 -> ThisIsUndoubtedlyTodayTheTeamFansFragment()
            2 -> ThisIsUndoubtedlyYesterdayTheTeamFansFragment()
            3 -> ThisIsUndoubtedlyNearlySevenDaysTheTeamFansFragment()
            4 -> ThisIsUndoubtedlyNearly30DaysTheTeamFansFragment()
            else -> ThisIsUndoubtedlyAllTheTeamFansFragment()
        }
    }

    /**
     * Positions above 4 also fall to the all-fans page, so at most five distinct pages exist
     * whatever numOfTabs is.
     */
    override fun getCount(): Int = numOfTabs
}
