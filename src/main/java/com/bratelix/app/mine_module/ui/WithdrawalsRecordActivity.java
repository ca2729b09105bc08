/*
 * Shows swipeable pages under a tab strip, with the base header hidden, and can open on a page
 * other than the first. setData binds the views, links the tabs to the pager through showTab, then
 * reads an int extra and, when it is nonzero, moves the pager there with jumpIntent. The back
 * button closes the screen.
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
import com.bratelix.app.mine_module.adapter.SectionsPagerAdapter;

import java.lang.reflect.Field;

public class WithdrawalsRecordActivity extends BaseActivity {


    /**
     * Intent extra key read in setData for the page to open on; a missing extra or 0 keeps the
     * first page.
     */
    public static final String CURRENT_ITEM = "CurrentItem";
    @BindView(R.id.table)
    TabLayout mTable;//选项卡
    @BindView(R.id.view_pager)
    ViewPager viewPager;//viewpager

    SectionsPagerAdapter sectionsPagerAdapter;//viewPager 的adapter

    @Override
    public int getContainerView() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void setData() {
        // Binding must come first: mTable and viewPager stay null until it runs, and showTab uses
        // both.
        ButterKnife.bind(this);

        setHeadVisibility(View.GONE);

        showTab();

        int CurrentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);
        if (CurrentItem != 0) {
            jumpIntent(CurrentItem);
        }
    }

    @OnClick({R.id.withdrawals_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawals_back:
                finish();
                break;
        }
    }

    /**
     * 选项卡与 viewPager 关联
     */
    private void showTab() {
        // A zero indicator height hides the underline, so only the text colour marks the selected
        // tab, turning from gray to white.
        mTable.setSelectedTabIndicatorHeight(0);
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());//创建adapter并传入fragmentManager
        viewPager.setAdapter(sectionsPagerAdapter);//关联adapter
        mTable.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#ffffff"));// 设置tab的选中和未选中的颜色
        mTable.setupWithViewPager(viewPager);//viewPager和tabs关联起来使用
    }

    private void jumpIntent(int current) {

        // Writes the pager's private current-item field through reflection before the adapter
        // refresh and setCurrentItem. If the field can't be found or set, the exception is printed
        // and setCurrentItem still runs.
        try {
            Class mViewPager = ViewPager.class;
            Field vP = mViewPager.getDeclaredField("mCurItem");
            vP.setAccessible(true);
            vP.setInt(viewPager, current);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sectionsPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(current);
    }

}
