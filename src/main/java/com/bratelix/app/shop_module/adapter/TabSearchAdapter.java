/*
 * Backs a set of search tabs with a fragment list and a title array passed in by the caller. The
 * page count is the array's length, 0 when it is null. So fragmentList must hold at least that
 * many fragments, with index i matching titles[i].
 */
package com.bratelix.app.shop_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 搜索tab页
 **/
public class TabSearchAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragmentList;

    public TabSearchAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList, String[] titles) {
        super(fm, behavior);
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return titles==null?0:titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return  titles[position];
    }
}
