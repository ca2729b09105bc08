/*
 * Shows a two-tab order screen whose tabs and pages are kept in step. setData binds the views,
 * hides the shared header, stores two intent extras and then builds the tabs. Tab taps move the
 * pager, and pager swipes move the tab selection. The stored extras are exposed through public
 * getters.
 */
package com.bratelix.app.mine_module.ui;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.mine_module.adapter.UserTkOrderPagerAdapter;

public class UserTkOrderActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in setData, so it is null before setData runs.
     */
    @BindView(R.id.table)
    TabLayout mTable;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    UserTkOrderPagerAdapter mPagerAdapter;

    String typeId="";
    String statusId="";


    @Override
    public int getContainerView() {
        return R.layout.activity_user_tk_order;
    }

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setHeadVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, so this replaces the "" default
        // with null in that case.
        typeId= getIntent().getStringExtra("poinsettias");
        statusId= getIntent().getStringExtra("statusId");

        showTab();

    }

    /**
     * Only the back view is routed here; it closes the activity.
     */
    @OnClick({R.id.withdrawals_back})
    public void onClick(View view){
        if(view.getId()==R.id.withdrawals_back){
            finish();
        }
    }

    private void showTab() {

        mTable.addTab(mTable.newTab().setText("我的订单"));
        mTable.addTab(mTable.newTab().setText("团队订单"));

        // This listener moves the tab selection as pages are swiped, while the tab listener below
        // moves the pager on tab taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTable));
        mTable.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A height of 0 hides the selected-tab underline.
        mTable.setSelectedTabIndicatorHeight(0);

        mPagerAdapter = new UserTkOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter );
        // Unselected tabs use grey text and the selected tab uses white.
        mTable.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#ffffff"));
        // Links tab selection and page scrolling in both directions, using the adapter set on the
        // pager just above.
        mTable.setupWithViewPager(viewPager);





    }

    /**
     * Returns the value stored in setData, which is null if the extra was missing.
     */
    public String getTypeId() {
        return typeId;
    }
    public String getStatusId() {
        return statusId;
    }

}
