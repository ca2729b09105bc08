/*
 * Shows fan totals in a header and two fan lists as swipeable pages under a tab strip. setData
 * creates the presenter first, binds the views, builds the pages and tabs in initView and then
 * requests the header numbers. The titles array fixes the number of tabs, pages and fragments, and
 * the fragments list built in initView is what TabLayoutAdapter hands to the ViewPager.
 * ViewPagerHelper links the tab strip to the pager, so swiping moves the indicator and tapping a
 * title changes the page.
 */
package com.bratelix.app.ui.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.ui.activity.mine.entity.FansHeadBean;
import com.bratelix.app.ui.fragment.FansFragment;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MyFansActivity extends BaseActivity {
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvtotalnum)
    TextView tvtotalnum;
    @BindView(R.id.tvtodayadd)
    TextView tvtodayadd;
    @BindView(R.id.tvfirstnum)
    TextView tvfirstnum;
    @BindView(R.id.tvallnum)
    TextView tvallnum;
    /**
     * Its length sets the tab count, the fragment count and the pager's page count; each index is
     * also passed to its fragment as "type".
     */
    private String[] titles = {"专属粉丝", "团队粉丝"};
    /**
     * Filled in initView and read by TabLayoutAdapter.getItem, so it has to be built before the
     * adapter is set on the pager.
     */
    private List<Fragment> fragments;
    private HomePresenter homePresenter;

    @Override
    public void setData() {
        // The presenter must exist before getData runs, because the header request goes through
        // it.
        homePresenter = new HomePresenter();
        ButterKnife.bind(this);
        setMiddleTitle("我的粉丝");
        initView();
        getData();
    }

    private void getData() {
        homePresenter.getFansHeadData(new HomeContract.CallBack() {
            @Override
            public void returnData(String s) {
                Log.i("粉丝头部", s);
                // The whole reply is parsed into FansHeadBean; the code is compared as the string
                // "1", and any other code shows the reply's msg as a toast instead.
                FansHeadBean bean = GsonUtil.GsonToBean(s.toString(), FansHeadBean.class);
                if (bean.getCode().equals("1")) {
                    FansHeadBean.DataDTO.SubordinateInfoDTO subordinateInfo = bean.getData().getSubordinateInfo();
                    // The total is shown as given, while the today, first and all counts get a 人
                    // suffix appended.
                    tvtotalnum.setText(subordinateInfo.getSumuser());
                    tvtodayadd.setText(subordinateInfo.getDayuser()+"人");
                    tvfirstnum.setText( subordinateInfo.getPuser()+"人" );
                    tvallnum.setText( subordinateInfo.getP2user()+"人" );
                } else {
                    ToastUtils.showShort( bean.getMsg());
                }
            }
        });
    }

    private void initView() {
        fragments = new ArrayList<>();
        // Each page gets one FansFragment whose "type" argument is its tab index, so the first tab
        // gets 0 and the second gets 1.
        for (int i = 0; i < titles.length; i++) {
            FansFragment searchFragment = new FansFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            searchFragment.setArguments(bundle);
            fragments.add(searchFragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode makes the titles share the bar width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is a ClipPagerTitleView, text #333333 with clip color #ff4157,
                // wrapped in a BadgePagerTitleView; tapping it moves the pager to that index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                clipPagerTitleView.setClipColor(Color.parseColor("#ff4157"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // The selected-tab indicator is a white line with its height from dip2pxT of 35
                // and its corners rounded by dip2px of 8.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DensityUtils.dip2pxT(MyFansActivity.this.getApplicationContext(), 35.0F));
                indicator.setRoundRadius(DensityUtils.dip2px(MyFansActivity.this.getApplicationContext(), 8));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
        viewpager.setCurrentItem(0);
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the fragments receive setUserVisibleHint calls as
        // pages change.
        TabLayoutAdapter mAdapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewpager.setAdapter(mAdapter);
        // 设置ViewPager的缓存界面数
        viewpager.setOffscreenPageLimit(fragments.size());
        ViewPagerHelper.bind(magicindicator, viewpager);
    }

    @Override
    public int getContainerView() {
        return R.layout.myfansactivity;
    }
    /**
     * Serves pages from the activity's fragments list and titles from titles; getCount uses
     * titles, so both must have the same length or getItem goes out of range.
     */
    private class TabLayoutAdapter extends FragmentPagerAdapter {

        public TabLayoutAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
