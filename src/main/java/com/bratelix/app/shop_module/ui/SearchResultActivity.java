/*
 * Shows results for one keyword across three platform pages in a ViewPager linked to a TabLayout.
 * The keyword and the starting page index come from the intent extras "keyword" and "position",
 * and the same keyword bundle is handed to every page fragment. Tapping the search bar closes this
 * screen.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.adapter.TabSearchAdapter;
import com.bratelix.app.shop_module.fragment.PDDSearchFragment;
import com.bratelix.app.shop_module.fragment.SearchFragment;
import com.bratelix.app.shop_module.fragment.TBSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.tvkeyword)
    TextView tvkeyword;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled in the same order as titles, so indices 0 to 2 match the tab labels and the incoming
     * position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titles = {"淘宝", "京东", "拼多多"};
    private String keyword;
    private int position;
    @BindView(R.id.llsearch)
    LinearLayout llsearch;
    private SearchFragment searchFragment;

    @Override
    public int getContainerView() {
        return R.layout.searchresultactivity;
    }

    @Override
    public void setData() {
        ButterKnife.bind(this);
        ConstantApiKt.repeatPopUpLogic();
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        // Defaults to 0, the first page, when the extra is missing.
        position = intent.getIntExtra("position", 0);
        setMiddleTitle("有券优选");
        tvkeyword.setText(keyword);

        initView();

    }

    private void initView() {
        // One Bundle instance is set as arguments on all three fragments, so each one gets the
        // same keyword.
        Bundle b = new Bundle();
        b.putString("keyword", keyword);
        TBSearchFragment tbSearchFragment = new TBSearchFragment();
        tbSearchFragment.setArguments(b);
        fragmentList.add(tbSearchFragment);
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(b);
        fragmentList.add(searchFragment);
        PDDSearchFragment pddSearchFragment = new PDDSearchFragment();
        pddSearchFragment.setArguments(b);
        fragmentList.add(pddSearchFragment);
        TabSearchAdapter tabSearchAdapter = new TabSearchAdapter(getSupportFragmentManager(), 0, fragmentList, titles);
        viewpager.setAdapter(tabSearchAdapter);
        // A limit equal to the page count keeps all three fragments alive once created, so
        // switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        tablayout.setupWithViewPager(viewpager);

        // Set after the tabs are linked so that the matching tab is highlighted. ViewPager clamps
        // an index past the last page.
        viewpager.setCurrentItem(position);


    }

    @Override
    public boolean status() {
        return true;
    }


    @OnClick({R.id.llsearch})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llsearch:
                // Finishing returns to whichever screen started this one, such as the keyword
                // search screen.
                finish();
                break;
        }
    }

}
