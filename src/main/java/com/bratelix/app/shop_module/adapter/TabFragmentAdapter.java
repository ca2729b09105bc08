/*
 * Supplies a FragmentPagerAdapter with pages from a fragment list and tab titles from
 * HomeSecondNavigationBean.DataDTO entries. The page count follows the titles list and is 0 when
 * it is null. So fragments must have at least as many entries as titles, in the same order, for
 * getItem to succeed.
 */
package com.bratelix.app.shop_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.shop_module.bean.HomeSecondNavigationBean;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<HomeSecondNavigationBean.DataDTO> titles;

    public TabFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, List<HomeSecondNavigationBean.DataDTO> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles==null?0:titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return  titles.get(position).getName();
    }
}
