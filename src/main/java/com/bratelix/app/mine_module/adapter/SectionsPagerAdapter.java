/*
 * Supplies two fragment pages with tab titles: position 0 is OneListFragment titled "余额明细"
 * (balance details), and position 1 is TwoListFragment titled "提现记录" (withdrawal records).
 */
package com.bratelix.app.mine_module.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.mine_module.ui.OneListFragment;
import com.bratelix.app.mine_module.ui.TwoListFragment;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 yield null; getCount of 2 keeps the pager from asking for
        // them.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new OneListFragment() ;
                break;
            case 1:
               fragment = new TwoListFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "余额明细";
            case 1:
                return "提现记录";
        }
        // Positions outside 0–1 have no title.
        return null;
    }
}
