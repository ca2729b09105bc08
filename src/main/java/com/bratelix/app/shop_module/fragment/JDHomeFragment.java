/*
 * Builds a home screen of category tabs from a server list. On the first onCreateView it inflates
 * the layout once, sets a spacer to the status bar height and posts a request. A successful reply
 * creates one HomeOtherFragment per category, each storing that category's id under "id". The same
 * data list feeds both the tab strip, through a CommonNavigator adapter, and the ViewPager
 * adapter, and ViewPagerHelper keeps swiping and tapping in step. A reply code other than "1", or
 * a failed request, shows the llnetclick view, and tapping it repeats the request; the search view
 * and class icon open other screens.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.JDTablayoutAdapter;
import com.bratelix.app.shop_module.bean.HomeFirstNavigationBean;
import com.bratelix.app.shop_module.custom_view.ScaleTransitionPagerTitleView;
import com.bratelix.app.shop_module.ui.BigClassifyActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JDHomeFragment extends Fragment {
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ivclass)
    ImageView ivclass;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llnetclick)
    LinearLayout llnetclick;
    /**
     * Root view cached for the life of the fragment instance, so the layout is inflated, bound and
     * requested only when this is still null.
     */
    private View view;
    private Context context;
    @BindView(R.id.viewHeight)
    View viewHeight;
    /**
     * Read in onCreate, which runs before onCreateView uses it to size viewHeight.
     */
    private int statusBarHeight;
    /**
     * Filled by the success callback in the order of the server data, so page i matches tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private String TAG = "淘宝模块到京东模块";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // The context comes from the application object; it is later used to build the navigator
        // and to start activities.
        context = MyApplication.getInstance();
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        // On a later onCreateView the cached view is returned as is, with no new binding and no
        // new request.
        if (view == null) {
            view = inflater.inflate(R.layout.jdhomefragment, container, false);
            ButterKnife.bind(this, view);
            // The spacer takes the status bar height so the content below it starts under the
            // status bar.
            ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
            layoutParams.height = statusBarHeight;
            viewHeight.setLayoutParams(layoutParams);
            initView();

        }

        return view;
    }

    private void initView() {

        // Empty list: the request posts no form fields.
        ArrayList<OkHttpUtils.Param> params = new ArrayList<>();
        OkHttpUtils.post("http://api.example/app/appClient/listAll/data", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                HomeFirstNavigationBean bean = GsonUtil.GsonToBean(response, HomeFirstNavigationBean.class);
                // Only code "1" counts as success; any other code shows the retry view instead.
                if (bean.getCode().equals("1")) {
                    llnetclick.setVisibility(View.GONE);
                    List<HomeFirstNavigationBean.DataDTO> data = bean.getData();
                    // With an empty list no pages or tabs are built, and the retry view stays
                    // hidden.
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {

                            HomeOtherFragment otherFragment = new HomeOtherFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", data.get(i).getId());
                            otherFragment.setArguments(bundle);
                            fragmentList.add(otherFragment);
                        }

                        CommonNavigator commonNavigator = new CommonNavigator(context);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                            @Override
                            public int getCount() {
                                // Reads the same captured list as the pages, so the tab count
                                // equals the page count.
                                return data == null ? 0 : data.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                // Each title scales as it becomes selected; tapping it moves the
                                // pager to its own index, so tapping the third tab calls
                                // setCurrentItem(2).
                                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                                simplePagerTitleView.setText(data.get(index).getCatName());
                                simplePagerTitleView.setTextSize(15);
                                simplePagerTitleView.setNormalColor(Color.BLACK);
                                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF4157"));
                                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewpager.setCurrentItem(index);
                                    }
                                });
                                return simplePagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                LinePagerIndicator indicator = new LinePagerIndicator(context);
                                // MODE_EXACTLY draws a line of fixed size under the selected
                                // title: 10dp wide, 2dp tall, 2dp corner radius, in the red used
                                // for selected text.
                                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                indicator.setColors(Color.parseColor("#FF4157"));
                                return indicator;
                            }
                        });

                        magicIndicator.setNavigator(commonNavigator);
                        // The child fragment manager holds the pages, tying them to this fragment
                        // rather than the activity; the data list goes in alongside the fragments.
                        JDTablayoutAdapter adapter = new JDTablayoutAdapter(getChildFragmentManager(), 0, fragmentList, data);
                        viewpager.setAdapter(adapter);

                        // A limit equal to the page count keeps every created page alive, so
                        // switching tabs does not rebuild them; with 5 categories all 5 stay in
                        // memory.
                        viewpager.setOffscreenPageLimit(fragmentList.size());

                        // Bound after the navigator and adapter are both set, so the indicator
                        // follows page scrolls and selections.
                        ViewPagerHelper.bind(magicIndicator, viewpager);

                    }
                } else {
                    llnetclick.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Failure shows a long toast and the retry view.
                ToastUtils.showLong("网络异常，请稍后再试");
                llnetclick.setVisibility(View.VISIBLE);

            }
        }, params);
    }

    /**
     * Shared by both navigation cases; it holds only the most recent intent.
     */
    private Intent intent;

    /**
     * Wired up by JDHomeFragment_ViewBinding, which forwards clicks on these three views here.
     */
    @OnClick({R.id.search, R.id.ivclass, R.id.llnetclick})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                intent = new Intent(context, SearchKeyWordsActivity.class);
                startActivity(intent);
                break;
            case R.id.ivclass:
                intent = new Intent(context, BigClassifyActivity.class);
                startActivity(intent);
                break;

            case R.id.llnetclick:
                // Retry repeats the same request with the same success and failure handling.
                initView();
                break;

        }
    }


}
