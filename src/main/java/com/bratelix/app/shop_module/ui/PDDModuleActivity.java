/*
 * Shows the PDD categories as tabs. setData fetches the category list through HomePresenter. On a
 * reply with code "1", it makes one PDDFragment per category, with the category id in argument
 * "id", and puts them in a ViewPager linked to the TabLayout. Any other reply, or one that doesn't
 * parse, leaves the pager empty.
 */
package com.bratelix.app.shop_module.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.adapter.JDTablayoutAdapter;
import com.bratelix.app.shop_module.bean.HomeFirstNavigationBean;
import com.bratelix.app.shop_module.fragment.PDDFragment;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PDD channel: one tab per PDD category (pdd/cats/listAll/data), each a PDDFragment of that
 * category's goods (argument "id").
 */
public class PDDModuleActivity extends BaseActivity {
    private TabLayout tablayout;
    private ViewPager viewpager;

    @Override
    public int getContainerView() {
        return R.layout.pddmoduleactivity;
    }

    @Override
    public void setData() {
        setMiddleTitle("拼多多");
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        new HomePresenter().getPddTitleData(data -> {
            HomeFirstNavigationBean bean = GsonUtil.GsonToBean(data, HomeFirstNavigationBean.class);
            if (bean == null || !"1".equals(bean.getCode())) {
                return;
            }
            List<HomeFirstNavigationBean.DataDTO> cats = bean.getData();
            // Fragments are built in the order of cats, so page i and cats[i] belong to the same
            // category when both are passed to JDTablayoutAdapter.
            List<Fragment> fragments = new ArrayList<>();
            for (HomeFirstNavigationBean.DataDTO cat : cats) {
                PDDFragment fragment = new PDDFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", cat.getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            viewpager.setAdapter(new JDTablayoutAdapter(getSupportFragmentManager(), 0, fragments, cats));
            // Keeps every category page loaded, so swiping back to one doesn't rebuild it.
            viewpager.setOffscreenPageLimit(fragments.size());
            // Called after setAdapter, so the tabs are built from the adapter's pages.
            tablayout.setupWithViewPager(viewpager);
        });
    }
}
