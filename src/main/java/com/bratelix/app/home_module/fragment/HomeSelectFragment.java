/*
 * Builds the home selection page: a three-tab strip over a ViewPager of child fragments, plus a
 * column of home modules built from a server template. onCreateView inflates the layout once,
 * binds the views, sets up the tabs and then requests the template. Each body entry's
 * template_model_id picks which ViewContainerManager method builds a view and which container
 * receives it. onResume configures the pull-to-refresh layout that belongs to the host activity; a
 * refresh only refetches and stores the app config. onDestroyTime is called on the template's
 * ViewContainerManager when the view or the fragment is destroyed.
 */
package com.bratelix.app.home_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bratelix.app.home_module.ModuleConstant;
import com.bratelix.app.R;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.home_module.view_container.ViewContainerManager;
import com.bratelix.app.login_register.bean.ApiConfig;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.ui.activity.PublicContract;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSelectFragment extends Fragment {

    private List<Fragment> fragmentList;

    /**
     * Tab captions: titleAbove[i] is the main line and titleBelow[i] the subline of tab i. Both
     * arrays must stay the same length as fragmentList, because the adapter counts pages from
     * titleAbove but fetches pages from fragmentList.
     */
    private String[] titleAbove = {"精选", "京东", "拼多多"};
    private String[] titleBelow = {"猜你喜欢", "品牌好货", "实时热销"};
    /**
     * Holds the raw value string of the last template entry read; it is overwritten by every entry
     * that has one.
     */
    private String value;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private AppCompatActivity activity;
    /**
     * Whole parsed template response; the parsing code shadows it with a local of the same name
     * that holds only the data object.
     */
    private JSONObject jsonObject;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llContainerC)
    LinearLayout llContainerC;
    private HomePresenter presenter;
    private View view;
    private Context context;

    private ViewContainerManager viewContainerManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; this activity is later passed to
        // ViewContainerManager.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenter();
        // The application context outlives this fragment, and it is the one handed to
        // ViewContainerManager and to UserSaveUtil.
        context = MyApplication.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field. When the fragment's view is recreated, the same
        // tree is returned, and the tabs and template modules are not built or requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.homeselectfragment, container, false);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, since it uses the bound tabLayout and viewPager.
            initTablayoutView();
            getTemplateData();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh layout is looked up in the activity's view tree, not this fragment's, so the
        // activity layout must contain R.id.refreshLayout. It is reconfigured, with a new header
        // and footer, on every resume.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) requireActivity().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//传入刷新头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));//传入加载尾部
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//在内容不满一页不允许加载更多
        refreshLayout.setEnableOverScrollBounce(true);//启用越过边界反弹功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 1000 ms whenever the config request returns. A refresh
                // does not reload the template modules.
                refreshLayout.finishRefresh(1000);
                getAppConfigAllFront();
            }
        });

        // Load more is turned off, so the listener below only closes the footer after 1000 ms if
        // it is ever triggered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Requests the app config. Only when the response code is the string "1" is the data part
     * saved through UserSaveUtil with the application context; other codes are ignored.
     */
    public void getAppConfigAllFront() {
        new PublicPresenter().getAppConfigAllFront(new PublicContract.CallBack() {
            @Override
            public void returnData(String data) {
                ApiConfig bean = GsonUtil.GsonToBean(data, ApiConfig.class);
                if (bean.getCode().equals("1")) {
                    UserSaveUtil.saveApiConfigData(HomeSelectFragment.this.context, bean.getData());
                }
            }
        });
    }

    private void getTemplateData() {
        // Asks for the "home" template with an empty second argument. The callback parses the body
        // array and adds one view per recognised entry, in body order.
        presenter.getHomeTemplateData("home", "", data -> {
            try {
                jsonObject = new JSONObject(data);
                // Response codes other than "1" leave both containers empty.
                if ("1".equals(jsonObject.getString("code"))) {
                    JSONObject jsonObject = HomeSelectFragment.this.jsonObject.getJSONObject("data");
                    // Re-parses data from its string form, giving an object with the same content.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    JSONArray list = jsonObject1.getJSONArray("body");
                    // A new manager is made for each successful response; it is the one that
                    // onDestroyView and onDestroy later act on.
                    viewContainerManager = new ViewContainerManager(context, activity);
                    for (int i = 0; i < list.length(); i++) {
                        // getInt throws JSONException if template_model_id, l_r_switch or
                        // top_switch is missing or not a number. The catch below then ends the
                        // loop: views already added stay, and the remaining entries are skipped.
                        int template_model_id = list.getJSONObject(i).getInt("template_model_id");
                        int left_right_switch = list.getJSONObject(i).getInt("l_r_switch");
                        int top_switch = list.getJSONObject(i).getInt("top_switch");
                        switch (template_model_id) {
                            // The commodity sector adds no view. It sets the margins of the tab
                            // strip and the pager from the entry's left/right and top switches,
                            // passing the values 15 and 5.
                            case ModuleConstant.COMMODITY_SECTOR:
                                ConstantApiKt.INSTANCE.encapsulatedMarginController(left_right_switch, top_switch, tabLayout, 15, 5);
                                ConstantApiKt.INSTANCE.setTheMarginsOfTheViewAdapter(left_right_switch, top_switch, viewPager, 15, 5);
                                break;
                            case ModuleConstant.HOME_HEAD_PHOTO:
                                // 多图
                                value = list.getJSONObject(i).getString("value");
                                View view1 = viewContainerManager.addMultiPhotoView(value, left_right_switch, top_switch);
                                llContainer.addView(view1);
                                break;
                            case ModuleConstant.HOME_HEAD_MULIT_EYE:
                                value = list.getJSONObject(i).getString("value");
                                View view2 = viewContainerManager.addMultiEyeView(value);
                                llContainer.addView(view2);
                                break;
                            case ModuleConstant.HOME_HEAD_SCROLL:
                                value = list.getJSONObject(i).getString("value");
                                View view3 = viewContainerManager.addMultiEyeScrollView(value);
                                llContainer.addView(view3);
                                break;
                            case ModuleConstant.HOME_HEAD_HORIZONTAL_SCROLLVIEW:
                                value = list.getJSONObject(i).getString("value");
                                View view4 = viewContainerManager.addHorizontalScrollViewView(value, left_right_switch, top_switch);
                                llContainer.addView(view4);
                                break;
                            // Banners are the only module placed in llContainerC; every other
                            // module is appended to llContainer in body order.
                            case ModuleConstant.HOME_HEAD_BANNER:
                                // 轮播图
                                value = list.getJSONObject(i).getString("value");
                                View view5 = viewContainerManager.addBannerView(value, left_right_switch, top_switch);
                                llContainerC.addView(view5);
                                break;
                            case ModuleConstant.JINGGANGQU_ID:
                                // 金刚区
                                value = list.getJSONObject(i).getString("value");
                                View view6 = viewContainerManager.addJinGangQuView(value, left_right_switch, top_switch);
                                llContainer.addView(view6);
                                break;
                            // Hot report and limit-time buy need only the switches, so no value
                            // string is read for them.
                            case ModuleConstant.HOT_REPORT:
                                // 热点速报
                                View view7 = viewContainerManager.addHotReportView(left_right_switch, top_switch);
                                llContainer.addView(view7);
                                break;
                            case ModuleConstant.HOME_HEAD_LIMIT:
                                // 限时购
                                View view8 = viewContainerManager.addLimitBuyView(left_right_switch, top_switch);
                                llContainer.addView(view8);
                                break;
                            case ModuleConstant.HOME_HEAD_FREE_BANNER:
                                // 0元购
                                value = list.getJSONObject(i).getString("value");
                                View view9 = viewContainerManager.addHomeFreeView(value, left_right_switch, top_switch);
                                llContainer.addView(view9);
                                break;
                            // Unknown template ids are skipped without error.
                            default:
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Creates the three child pages, links them to tabLayout and replaces each tab's content with
     * a two-line custom view.
     */
    private void initTablayoutView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new BottomJingXuanFragment());
        fragmentList.add(new BottomJingDongFragment());
        fragmentList.add(new BottomPDDFragment());


        // The child fragment manager ties the pages' lifecycle to this fragment.
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page visibility through
        // setUserVisibleHint.
        MyFragmnetAdapter adapter = new MyFragmnetAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewPager.setAdapter(adapter);
        //关联，主要是tablayout的tab间的切换关系它自己会进行维护
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(0xFFFFFFFF);
        // setupWithViewPager has made one tab per page, so getTabAt(i) returns a tab for every i
        // here only while titleAbove's length matches the page count.
        for (int i = 0; i < titleAbove.length; i++) {

            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.home_bottom_custom_tablayout);
            LinearLayout ll = tabAt.getCustomView().findViewById(R.id.tab_home_bottom_custom);
            TextView tvTitleOne = tabAt.getCustomView().findViewById(R.id.tvTitleOne);
            TextView tvTitleTwo = tabAt.getCustomView().findViewById(R.id.tvTitleTwo);
            ll.setBackgroundColor(0xFFFFFFFF);
            tvTitleOne.setText(titleAbove[i]);
            tvTitleTwo.setText(titleBelow[i]);

        }
        // Tab 0 is already selected when the tabs are created, before the listener below is added,
        // so the listener never runs for that first selection. Its selected style is applied here
        // by hand instead.
        TextView tvTitleOne = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTitleOne);
        TextView tvTitleTwo = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTitleTwo);
        tvTitleOne.setTextColor(0xFFFC423B);
        tvTitleTwo.setTextColor(0xFFFFFFFF);
        tvTitleTwo.setBackgroundResource(R.drawable.red_shape_30);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中的回调
                viewPager.setCurrentItem(tab.getPosition());
                TextView tvTitleOne = tab.getCustomView().findViewById(R.id.tvTitleOne);
                TextView tvTitleTwo = tab.getCustomView().findViewById(R.id.tvTitleTwo);
                // Selected style: red main line, and a white subline on the red_shape_30
                // background. onTabUnselected undoes all three settings.
                tvTitleOne.setTextColor(0xFFFC423B);
                tvTitleTwo.setTextColor(0xFFFFFFFF);
                tvTitleTwo.setBackgroundResource(R.drawable.red_shape_30);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // tab取消选中的回调
                TextView tvTitleOne = tab.getCustomView().findViewById(R.id.tvTitleOne);
                TextView tvTitleTwo = tab.getCustomView().findViewById(R.id.tvTitleTwo);
                tvTitleOne.setTextColor(0xFF333333);
                tvTitleTwo.setTextColor(0xFF666666);
                // Resource id 0 removes the subline background.
                tvTitleTwo.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab重新选中的回调
            }
        });
        // 设置缓存界面数，若超出范围，则会重新初始化加载数据
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Pager adapter that serves the fragments already built in fragmentList. As an inner class, it
     * reads the enclosing fragment's fragmentList and titleAbove directly.
     */
    public class MyFragmnetAdapter extends FragmentPagerAdapter {

        public MyFragmnetAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // The page count comes from titleAbove, which gives 3 here, with 0 if the array is
            // null.
            return ((titleAbove == null) ? 0 : titleAbove.length);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers teardown before the template response arrived, or after a response
        // whose code was not "1".
        if (viewContainerManager != null) {
            viewContainerManager.onDestroyTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In a normal teardown this runs after onDestroyView, so onDestroyTime can be called twice
        // on the same manager.
        if (viewContainerManager != null) {
            viewContainerManager.onDestroyTime();
        }
    }
}
