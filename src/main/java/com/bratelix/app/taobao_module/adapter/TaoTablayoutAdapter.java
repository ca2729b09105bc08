/*
 * Feeds a ViewPager with fragments and tab titles from two parallel lists. Position n uses
 * fragmentList entry n as the page and the name of list entry n as its title.
 */
package com.bratelix.app.taobao_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.taobao_module.bean.MyTaoTablayoutBean;

import java.util.List;

public class TaoTablayoutAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<MyTaoTablayoutBean> list;

    public TaoTablayoutAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList, List<MyTaoTablayoutBean> list) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        // The page count comes from list alone, so fragmentList must hold at least as many
        // entries, or getItem throws IndexOutOfBoundsException.
        return list==null?0:list.size();
    }
}
