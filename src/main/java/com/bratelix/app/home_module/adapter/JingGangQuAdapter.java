/*
 * Pages a list of fragments in a FragmentPagerAdapter, titled from a parallel list of
 * JinGangquBean.IconBean. The page count follows the icon list, while getItem reads the fragment
 * list. Both lists must therefore have the same length and order.
 */
package com.bratelix.app.home_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.home_module.bean.JinGangquBean;

import java.util.List;

public class JingGangQuAdapter extends FragmentPagerAdapter {
    private List<JinGangquBean.IconBean> list;
    private List<Fragment> fragments;
    public JingGangQuAdapter(@NonNull FragmentManager fm, int behavior, List<JinGangquBean.IconBean> list, List<Fragment> fragments) {
        super(fm, behavior);
        this.list=list;
        this.fragments = fragments;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null icon list means zero pages.
        return list==null?0:list.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pads the type with four spaces on each side, e.g. "A" becomes "    A    ".
        return "    "+list.get(position).getType()+"    ";
    }
}
