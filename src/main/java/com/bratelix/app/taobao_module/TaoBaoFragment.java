/*
 * Hosts a screen with a status-bar spacer, a search bar, message and category buttons, and a tab
 * strip over a ViewPager. The tabs come from a POST request. A successful reply hides the retry
 * panel and builds one fixed first tab plus one tab per returned category, then attaches the
 * adapter to the pager and the tab strip to the pager. A failed or rejected reply shows the retry
 * panel, and clicking it repeats the request. Clicks on all four clickable views go through one
 * method, which the ViewBinding class wires up.
 */
package com.bratelix.app.taobao_module;

import android.content.Context;
import android.content.Intent;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.http.svapi.OkHttpUtils;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.ui.HomeMsgActivity;
import com.bratelix.app.shop_module.ui.SearchKeyWordsActivity;
import com.bratelix.app.taobao_module.adapter.TaoTablayoutAdapter;
import com.bratelix.app.taobao_module.bean.MyTaoTablayoutBean;
import com.bratelix.app.taobao_module.bean.TaoLayoutBean;
import com.bratelix.app.taobao_module.fragment.TaoBaoMainFragment;
import com.bratelix.app.taobao_module.ui.TaobaoBigClassifyActivity;
import com.bratelix.app.taobao_module.view.MyTabLayout;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.JsonUtils;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TaoBaoFragment extends Fragment {

    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivmsg)
    ImageView ivmsg;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.tablayout)
    MyTabLayout tablayout;
    @BindView(R.id.ivclass)
    ImageView ivclass;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llnetclick)
    LinearLayout llnetclick;
    /**
     * Set from the application instance in onCreate; used for the status bar height and as the
     * context of every Intent.
     */
    private Context context;
    private int statusBarHeight;
    /**
     * Root view kept across view re-creation; onCreateView inflates and binds only while it is
     * null.
     */
    private View view;
    private Intent intent;
    /**
     * Pages for the ViewPager and the tab descriptors; a successful category reply appends to
     * both, and both go to the adapter together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<MyTaoTablayoutBean> listTab = new ArrayList<>();
    private MyTaoTablayoutBean mb;
    private String TAG = "淘宝模块";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // The status bar height is read once here, before any view exists, so that onCreateView
        // can size the spacer.
        context = MyApplication.getInstance();
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "onActivityCreated:");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume:");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause:");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    /**
     * The view field is not cleared here, so the next onCreateView returns the same view that is
     * already bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView:");
        // Inflation and ButterKnife.bind run only the first time; later calls hand back the cached
        // view without binding it again.
        if (view == null) {
            view = inflater.inflate(R.layout.taobaofragment, container, false);
            ButterKnife.bind(this, view);
            // The spacer takes exactly the status bar height, so the header content starts below
            // the status bar.
            ViewGroup.LayoutParams layoutParams = viewHeight.getLayoutParams();
            layoutParams.height = statusBarHeight;
            viewHeight.setLayoutParams(layoutParams);
        }
        return view;
    }

    private void initTablayoutView() {
        // The request body is this map serialized to JSON: a single entry whose key and value are
        // both empty.
        LinkedHashMap<String, String> mapm = new LinkedHashMap<>();
        mapm.put("", "");
        OkHttpUtils.post("http://api.example/tbSelelbrary/dtk/dtkgetcategory", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                TaoLayoutBean tb = GsonUtil.GsonToBean(response, TaoLayoutBean.class);
                // Code "1" marks success; any other code leaves the tabs untouched and shows the
                // retry panel.
                if (tb.getCode().equals("1")) {
                    llnetclick.setVisibility(View.GONE);
                    // A fixed first tab with id "1" comes before the categories, so a reply with 3
                    // categories adds 4 entries to listTab.
                    mb = new MyTaoTablayoutBean();
                    mb.setId("1");
                    mb.setName("推荐");
                    listTab.add(mb);
                    List<TaoLayoutBean.DataDTO> data = tb.getData();
                    for (int j = 0; j < data.size(); j++) {
                        mb = new MyTaoTablayoutBean();
                        mb.setName(data.get(j).getCname());
                        mb.setId(data.get(j).getId());
                        listTab.add(mb);
                    }
                    // Each reply adds only one page fragment, while listTab holds every tab title;
                    // the adapter receives both lists.
                    fragmentList.add(new TaoBaoMainFragment());
                    // The child fragment manager ties the pages to this fragment;
                    // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older visibility-hint callbacks for
                    // the pages.
                    TaoTablayoutAdapter myPagerAdapter = new TaoTablayoutAdapter(getChildFragmentManager(),
                            FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList, listTab);
                    viewpager.setAdapter(myPagerAdapter);
                    // Keeps every page in fragmentList alive off screen; with a single page
                    // fragment the limit is 1.
                    viewpager.setOffscreenPageLimit(fragmentList.size());
                    // The tab strip reads its tabs from the pager's adapter, so this must come
                    // after setAdapter.
                    tablayout.setupWithViewPager(viewpager);
                } else {
                    llnetclick.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On network failure a toast appears and the retry panel is shown; clicking the
                // panel calls initTablayoutView again.
                ToastUtils.showLong("网络异常，请稍后再试");
                llnetclick.setVisibility(View.VISIBLE);
            }
        }, JsonUtils.serialize(mapm));
    }

    /**
     * One handler serves the four clickable views and picks the action by view id; each view
     * reaches it through a debounced listener.
     */
    @OnClick({R.id.ivclass, R.id.ivmsg, R.id.llnetclick, R.id.search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivclass:
                // The Intents are built on the application context but started through the
                // fragment, so the fragment's host starts them.
                intent = new Intent(context, TaobaoBigClassifyActivity.class);
                startActivity(intent);
                break;
            case R.id.ivmsg:
                intent = new Intent(context, HomeMsgActivity.class);
                startActivity(intent);
                break;
            case R.id.llnetclick:
                // The retry panel repeats the category request.
                initTablayoutView();
                break;
            case R.id.search:
                intent = new Intent(context, SearchKeyWordsActivity.class);
                startActivity(intent);
                break;
        }
    }

}
