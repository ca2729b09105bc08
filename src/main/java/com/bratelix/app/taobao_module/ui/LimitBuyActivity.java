/*
 * Shows limited-time sale rounds as tabs over swipeable pages. onCreate sizes a spacer view to the
 * status bar height, reads the starting page from the intent and asks HomePresenter for the round
 * data. The callback turns each round into a time and status label in list, then initTablayoutView
 * builds one LimitFragment per round, wires the ViewPager to the TabLayout and fills each tab's
 * custom view. list and roundsList are filled in the same loop, so they hold equal counts, and
 * both the adapter and the tab loop rely on that.
 */
package com.bratelix.app.taobao_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.taobao_module.bean.MyLimitBean;
import com.bratelix.app.taobao_module.fragment.LimitFragment;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LimitBuyActivity extends OriginalActivity
{
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HomePresenter presenter;
    /**
     * Tab labels, one MyLimitBean per round in round order; its size is also the adapter's page
     * count.
     */
    private List<MyLimitBean> list=new ArrayList<>();
    /**
     * One LimitFragment per round, in the same order as list; stays null until the data callback
     * runs initTablayoutView.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.viewHeight)
    View viewHeight;
    private List<LimitGoodListBean.DataBean.RoundsListBean> roundsList;
    @BindView((R.id.ivBack))
    ImageView ivBack;
    /**
     * Page to show once the pager is ready, taken from the "position" intent extra, 0 when absent.
     */
    private int position;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        //沉浸式状態欄高度
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.limitbuyactivity);
        presenter = new HomePresenter();
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; viewHeight is used on the next line.
        ButterKnife.bind(this);
        // Stretches the spacer view to the status bar height, so content starts below the bar made
        // transparent above.
        ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
        layoutParams.height=statusBarHeight;
        viewHeight.setLayoutParams(layoutParams);
        position = getIntent().getIntExtra("position", 0);
        getData();
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    finish();
            }
        });
    }

    private void getData()
    {
        // Requests rounds with an empty first argument; the callback acts only when the response
        // code is "1", so any other code leaves the screen with no tabs or pages.
        presenter.getLimitData("",new HomeContract.CallBack()
        {
            @Override
            public void returnData(String string)
            {
                LimitGoodListBean limitGoodListBean = GsonUtil.GsonToBean(string, LimitGoodListBean.class);
                String code = limitGoodListBean.getCode();
                if (code.equals("1"))
                {
                    roundsList = limitGoodListBean.getData().getRoundsList();
                    for (int i = 0; i < roundsList.size(); i++)
                    { LimitGoodListBean.DataBean.RoundsListBean roundsListBean = roundsList.get(i);
                        MyLimitBean myLimitBean = new MyLimitBean();
                        // ddqTime is converted to a long and then formatted as hour and minute for
                        // the tab's time line.
                        myLimitBean.setTime(DateUtils.getHourAndMinute((DateUtils.getLongTime(roundsListBean.getDdqTime()))));
                        String status = roundsListBean.getStatus();
                        // Each of the three known status codes maps to a fixed label; any other
                        // code leaves the name unset.
                        switch (status)
                        {
                            case "0":
                                myLimitBean.setName("已开抢");
                                break;
                            case "1":
                                myLimitBean.setName("抢购中");
                                break;
                            case "2":myLimitBean.setName("提前抢");
                                break;

                        }
                        list.add(myLimitBean);
                    }
                    // Tabs are built only after every round is converted, so list and roundsList
                    // match in size.
                    initTablayoutView();
                }

            }

        });
    }

    private void initTablayoutView()
    {
        fragmentList=new ArrayList<>();
        for (int i=0;i<roundsList.size();i++)
        {
            LimitFragment limitFragment=new LimitFragment();
            Bundle bundle=new Bundle();
            bundle.putString("time",roundsList.get(i).getDdqTime());
            limitFragment.setArguments(bundle);
            fragmentList.add(limitFragment);
        }
        MyFragmnetAdapter adapter=new MyFragmnetAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below finds a tab
        // for every index of list.
        tablayout.setupWithViewPager(viewpager);
        for (int i = 0; i < list.size(); i++)
        {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            // The tab layout must contain tvTime and status; the selection listener finds tvTime
            // through this custom view, so it depends on this step.
            tab.setCustomView(R.layout.widget_choose_icon_tab_bg);
            TextView tvTime = (TextView) tab.getCustomView().findViewById(R.id.tvTime);
            TextView status = (TextView) tab.getCustomView().findViewById(R.id.status);
            tvTime.setText(list.get(i).getTime());
            status.setText(list.get(i).getName());
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // A selected tab shows its time at 20sp and an unselected one returns to 14sp; the
                // listener is added after setup, so only selections made from here on change the
                // size.
                viewpager.setCurrentItem(tab.getPosition());
                TextView tvViewTime = (TextView) tab.getCustomView().findViewById(R.id.tvTime);

                tvViewTime.setTextSize(20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                TextView tvViewTime = (TextView) tab.getCustomView().findViewById(R.id.tvTime);
                tvViewTime.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        // A limit equal to the page count keeps every round's fragment alive once created, so
        // swiping back never rebuilds them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // Opens the page from the intent; ViewPager clamps an index past the last page to the last
        // one.
        viewpager.setCurrentItem(position);
    }

    public class MyFragmnetAdapter extends FragmentPagerAdapter
    {

        public MyFragmnetAdapter(@NonNull FragmentManager fm, int behavior)
        {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position)
        {
            return fragmentList.get(position);
        }

        @Override
        public int getCount()
        {
            // The count comes from list, whose size equals fragmentList's once getData has run, so
            // every index passed to getItem exists.
            return list == null ? 0 : list.size();
        }
    }
}
