/*
 * Supplies a ViewPager with one page per navigation category. Pages come from fragmentList by
 * index and tab titles come from each category's getCatName(), while the page count follows the
 * category list alone.
 */
package com.bratelix.app.shop_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.shop_module.bean.HomeFirstNavigationBean;

import java.util.List;

public class JDTablayoutAdapter extends FragmentPagerAdapter {
    private List<HomeFirstNavigationBean.DataDTO>list;
    private List<Fragment>fragmentList;

    public JDTablayoutAdapter(@NonNull FragmentManager fm, int behavior,List<Fragment>fragmentList,List<HomeFirstNavigationBean.DataDTO>list) {
        super(fm, behavior);
        this.fragmentList=fragmentList;
        this.list=list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // fragmentList must hold at least as many fragments as list has categories, in the same
        // order, or this lookup goes out of range.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCatName();
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }
}
