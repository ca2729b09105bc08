/*
 * Backs a tabbed pager in which each page's fragment comes from the fragment list at the same
 * index, while the tab count and tab titles come from the category list, so the two lists must
 * line up index for index.
 */
package com.bratelix.app.shop_module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratelix.app.shop_module.bean.IconAboveBean;

import java.util.List;

public class TablayoutClassifyAdapter extends FragmentPagerAdapter {
    private List<IconAboveBean.DataDTO> list;
    private List<Fragment> fragments;

    public TablayoutClassifyAdapter(@NonNull FragmentManager fm, int behavior, List<IconAboveBean.DataDTO> list, List<Fragment> fragments) {
        super(fm, behavior);
        this.list = list;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pads the category name with four spaces on each side to widen the tab label.
        return "    " + list.get(position).getName() + "    ";
    }

}
