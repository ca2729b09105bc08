/*
 * Builds the shop home screen: a status-bar spacer, a search bar, message and category shortcuts,
 * a tab strip, and a frame holding one child fragment per tab. On first inflation it posts to the
 * category endpoint, puts a fixed recommend tab before the returned categories, and then builds
 * the tabs. Selecting a tab records that category's id and swaps in the child fragment cached
 * under that position. A retry view appears when the request fails or returns a non-success code,
 * and tapping it repeats the request.
 */
package com.bratelix.app.shop_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.bean.HomeFirstNavigationBean;
import com.bratelix.app.shop_module.bean.MyFirstTablayoutBean;
import com.bratelix.app.shop_module.fragment.HomeOtherFragment;
import com.bratelix.app.shop_module.fragment.HomeRecommendFragment;
import com.bratelix.app.shop_module.ui.BigClassifyActivity;
import com.bratelix.app.shop_module.ui.HomeMsgActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment {
    @BindView(R.id.llnetclick)
    LinearLayout llnetclick;
    /**
     * Spacer whose height is set to the status bar height in onCreateView.
     */
    @BindView(2131363512)
    View viewHeight;
    @BindView(R.id.lltilteone)
    LinearLayout lltilteone;
    @BindView(R.id.lltitletwo)
    LinearLayout lltitletwo;
    @BindView(R.id.reserch)
    LinearLayout reserch;
    @BindView(R.id.tvmsg)
    TextView tvmsg;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ivclass)
    ImageView ivclass;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private Context context;
    private View view;
    private Fragment currentFragment;
    private Intent intent;
    private int statusBarHeight;
    private MyFirstTablayoutBean bean;
    /**
     * Id of the most recently selected tab, passed to a newly created HomeOtherFragment.
     */
    private String first_navigation_id;
    private Bundle bundle;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context= MyApplication.getInstance();
        statusBarHeight= PhoneTopStyleUtil.getStatusBarHeight(context);
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a recreated fragment view returns the same hierarchy, and
        // binding and the category request run only once.
        if(view==null){
            view=inflater.inflate(R.layout.fragment_shop,container,false);
            ButterKnife.bind(this,view);
            // Making the spacer as tall as the status bar moves the content down by that height.
            ViewGroup.LayoutParams params = viewHeight.getLayoutParams();
            params.height = statusBarHeight;
            viewHeight.setLayoutParams(params);
            getFirstNavigationData();
        }
        return view;
    }
    private void getFirstNavigationData() {
        // The list starts with a fixed recommend entry, so index 0 always maps to
        // HomeRecommendFragment in replaceFragment.
        List<MyFirstTablayoutBean> list = new ArrayList<>();
        bean=new MyFirstTablayoutBean();
        bean.setName("推荐");
        bean.setId("001");
        list.add(bean);
        ArrayList<OkHttpUtils.Param> routeParams = new ArrayList<>();
        OkHttpUtils.post("http://shop.example/app/appClient/listAll/data", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.i("1级", response);
                HomeFirstNavigationBean entity = GsonUtil.GsonToBean(response, HomeFirstNavigationBean.class);
                // A code of "1" means success; any other code shows the retry view.
                if (entity.getCode().equals("1")) {//成功
                    llnetclick.setVisibility(View.GONE);
                    List<HomeFirstNavigationBean.DataDTO> data = entity.getData();
                    // An empty category list skips initView, so no tabs are built, not even the
                    // recommend one, and the retry view stays hidden.
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // A category at data index i becomes tab i + 1; for example, data
                            // index 0 follows the recommend entry as tab 1.
                            bean=new MyFirstTablayoutBean();
                            bean.setId(data.get(i).getId());
                            bean.setName(data.get(i).getCatName());
                            list.add(bean);
                        }
                        initView(list);
                    }
                } else {//失败
                    llnetclick.setVisibility(View.VISIBLE);

                }
            }
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showLong("网络异常，请稍后再试");
                llnetclick.setVisibility(View.VISIBLE);

            }
        }, routeParams);
    }
    /**
     * Tabs are added in list order, so a tab's position equals its list index, which onTabSelected
     * relies on for list.get(position).
     */
    private void initView(List<MyFirstTablayoutBean> list) {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab one = tablayout.newTab();
            tablayout.addTab(one.setText(list.get(i).getName()));
        }
        //默认选择第一个
        replaceFragment(0);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取 tab 被点击的位置
                int position = tab.getPosition();
                // The id is stored before replaceFragment, so a HomeOtherFragment created for this
                // position receives it in its arguments.
                first_navigation_id = list.get(position).getId();
                replaceFragment(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Hides the current child, then looks up a fragment tagged with the position as text, for
     * example "2" for the third tab. If one is found it is shown again with its state kept.
     * Otherwise a new one is added under that tag, and its id argument stays fixed from then on.
     */
    private void replaceFragment(int position) {
        if (currentFragment != null) {
            getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
        currentFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(position));
        if (currentFragment == null) {
            // Position 0 is the fixed recommend tab and needs no id.
            if (position == 0) {
                currentFragment = new HomeRecommendFragment();
            } else {
                currentFragment = new HomeOtherFragment();
                bundle=new Bundle();
                bundle.putString("id",first_navigation_id);
                currentFragment.setArguments(bundle);

            }
            getChildFragmentManager().beginTransaction().add(R.id.framelayout, currentFragment, String.valueOf(position)).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }

    }
    /**
     * The retry view repeats the category request, and the other three views open search, messages
     * or the category screen.
     */
    @OnClick({R.id.ivclass,R.id.llnetclick,R.id.reserch,R.id.tvmsg})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.llnetclick:
                getFirstNavigationData();
                break;
            case R.id.reserch:
                intent = new Intent(context, SearchKeyWordsActivity.class);
                startActivity(intent);
                break;
            case R.id.tvmsg:
                intent = new Intent(context,HomeMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.ivclass:
                intent = new Intent(context,BigClassifyActivity.class);
                startActivity(intent);
                break;
        }

    }
    private float mPosY;
    private float mCurPosY;

}
