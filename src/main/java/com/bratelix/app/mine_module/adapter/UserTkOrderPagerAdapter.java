/*
 * Supplies two fragment pages with tab titles: position 0 is MyOrderFragment under "我的订单" (my
 * orders), and position 1 is GroupPurchaseOrderFragment under "团队订单" (team orders).
 */
package com.bratelix.app.mine_module.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.mine_module.fragment.GroupPurchaseOrderFragment;
import com.bratelix.app.mine_module.fragment.MyOrderFragment;

public class UserTkOrderPagerAdapter extends FragmentPagerAdapter  {

    public UserTkOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment; FragmentPagerAdapter calls getItem only when its
        // FragmentManager holds no fragment for that position yet. Positions beyond 1 give null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MyOrderFragment() ;
                break;
            case 1:
                fragment = new GroupPurchaseOrderFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 2;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0://我的订单
                return "我的订单";
            case 1://团队订单
                return "团队订单";

        }
        return null;
    }
}
