/*
 * Builds a tabbed pager of flash-sale rounds. The round list comes from a JSON string cached in
 * MMKV under "limitedTimeBuying"; when nothing is cached, it is fetched through HomePresenter.
 * Each round becomes a MyLimitBean holding its start time and status label, appended to list.
 * initTablayoutView then creates one LimitFragment per round, passing that round's ddqTime, and
 * links the tabs to the ViewPager. It opens on the tab index given by the host activity's intent.
 * roundsList, list and fragmentList are filled in the same round order, so tab i, label i and page
 * i all refer to round i.
 */
package com.bratelix.app.mine_module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.auth.third.core.context.KernelContext;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.unique.MMkvSHelpTool;
import com.bratelix.app.taobao_module.bean.MyLimitBean;
import com.bratelix.app.taobao_module.fragment.LimitFragment;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;

import java.util.ArrayList;
import java.util.List;

public class LimitedTimeBuyingFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private HomePresenter presenter;
    private List<LimitGoodListBean.DataBean.RoundsListBean> roundsList;//场次列表
    private List<MyLimitBean> list = new ArrayList<>();//tab的text和状态
    /**
     * One LimitFragment per round, created in initTablayoutView in the same order as roundsList.
     */
    private List<Fragment> fragmentList;
    private int position;

    @Override
    int getID() {
        return R.layout.fragment_crazy_list;
    }

    @Override
    void getData() {
        PhoneTopStyleUtil.getStatusBarHeight(KernelContext.getApplicationContext());
        presenter = new HomePresenter();
        ButterKnife.bind(getActivity());
        // Index of the tab to open first, taken from the host activity's intent; it defaults to 0
        // when the extra is absent.
        position = getActivity().getIntent().getIntExtra("position",0);
        // The pager is built only after round data exists, either at once from the cache or later
        // in the presenter callback.
        getDataS();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(view);
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the status-bar setup whenever the fragment is shown again after being
            // hidden, not only when its view is first created.
            initImmersionBar(getView());
        }
    }
    private void initImmersionBar(View view) {
        // Sizes the view with id toolbar to the status bar height and lets the layout adjust when
        // the soft keyboard opens.
        ImmersionBar.with(this).barEnable(true)
                .statusBarView(R.id.toolbar, view)
                .keyboardEnable(true)
                .init();
    }


    private void getDataS() {
        // A null result means nothing is cached under this key, so the else branch fetches the
        // rounds instead.
        String result = MMkvSHelpTool.INSTANCE.get().decodeString("limitedTimeBuying");
        if (result != null) {
            LimitGoodListBean limitGoodListBean = GsonUtil.GsonToBean(result, LimitGoodListBean.class);
            String code = limitGoodListBean.getCode();
            // Only code "1" builds tabs; any other code leaves the pager without an adapter.
            if (code.equals("1")) {
                roundsList = limitGoodListBean.getData().getRoundsList();
                for (int i = 0; i < roundsList.size(); i++) {
                    LimitGoodListBean.DataBean.RoundsListBean roundsListBean = roundsList.get(i);
                    MyLimitBean myLimitBean = new MyLimitBean();
                    // ddqTime is first turned into a long timestamp, then formatted as hour and
                    // minute for the tab's time text.
                    myLimitBean.setTime(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsListBean.getDdqTime())));
                    // Status "0", "1" and "2" each map to one tab label; any other status leaves
                    // the name unset by this code.
                    switch (roundsListBean.getStatus()) {
                        case "0":
                            myLimitBean.setName("已开抢");
                            break;
                        case "1":
                            myLimitBean.setName("抢购中");
                            break;
                        case "2":
                            myLimitBean.setName("提前抢");
                            break;
                    }
                    // Appended in round order, so entry i in list describes roundsList entry i.
                    list.add(myLimitBean);
                }
                initTablayoutView();
            }
        } else {
            // Same parsing and tab building as the cached branch, run inside the presenter's
            // callback on the fetched JSON.
            presenter.getLimitData("", data -> {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                LimitGoodListBean limitGoodListBean = GsonUtil.GsonToBean(data, LimitGoodListBean.class);
                String code = limitGoodListBean.getCode();
                if (code.equals("1")) {
                    roundsList = limitGoodListBean.getData().getRoundsList();
                    for (int i = 0; i < roundsList.size(); i++) {
                        LimitGoodListBean.DataBean.RoundsListBean roundsListBean = roundsList.get(i);
                        MyLimitBean myLimitBean = new MyLimitBean();
                        myLimitBean.setTime(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsListBean.getDdqTime())));
                        switch (roundsListBean.getStatus()) {
                            case "0":
                                myLimitBean.setName("已开抢");
                                break;
                            case "1":
                                myLimitBean.setName("抢购中");
                                break;
                            case "2":
                                myLimitBean.setName("提前抢");
                                break;
                        }
                        list.add(myLimitBean);
                    }
                    initTablayoutView();
                }
            });
        }

    }

    private void initTablayoutView() {
        // A fresh list on each call; every page receives its round's raw ddqTime under the "time"
        // argument key.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < roundsList.size(); i++) {
            LimitFragment limitFragment = new LimitFragment();
            //传入场次时间
            Bundle bundle = new Bundle();
            bundle.putString("time", roundsList.get(i).getDdqTime());
            limitFragment.setArguments(bundle);
            fragmentList.add(limitFragment);
        }
        // Behavior 0 is FragmentPagerAdapter's legacy mode, where pages receive setUserVisibleHint
        // calls. This fragment's child fragment manager owns these pages.
        MyFragmnetAdapter fragmnetAdapter = new MyFragmnetAdapter(getChildFragmentManager(), 0);
        viewpager.setAdapter(fragmnetAdapter);
        // setupWithViewPager creates one tab per adapter page, which is list.size(), so
        // getTabAt(i) below returns a tab for every i in that range.
        tablayout.setupWithViewPager(viewpager);
        //给每个item添加时间
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            // The custom tab layout holds the tvTime and status TextViews that the loop fills and
            // the selection listener resizes.
            tabAt.setCustomView(R.layout.widget_choose_icon_tab_bg);
            TextView textView = tabAt.getCustomView().findViewById(R.id.tvTime);
            TextView status = tabAt.getCustomView().findViewById(R.id.status);
            textView.setText(list.get(i).getTime());
            status.setText(list.get(i).getName());
        }
        // A selected tab moves the pager and enlarges its time text to 20; the tab losing
        // selection drops back to 14.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tvTime);
                textView.setTextSize(20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView textView = tab.getCustomView().findViewById(R.id.tvTime);
                textView.setTextSize(14);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置预加载item
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // With the offscreen limit equal to the page count, every round's page stays created.
        // Setting the item to the intent's position, for example 2, shows the third round.
        viewpager.setCurrentItem(position);
    }

    //适配器
    public class MyFragmnetAdapter extends FragmentPagerAdapter {

        public MyFragmnetAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when its
            // manager holds no fragment for that position yet.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Counts entries in list, one per round, which is the same size as fragmentList.
            return list == null ? 0 : list.size();
        }


    }
}
