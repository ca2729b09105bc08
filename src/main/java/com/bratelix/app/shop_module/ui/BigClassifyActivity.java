/*
 * Shows a two-pane category screen: it first fetches a base config to learn a base path, then
 * loads the top-level categories into the left list and the subcategories of the selected one into
 * the right list. Control runs setData, then getPathUrlData, then the config callback, which calls
 * getData, which calls initRightData for the first category and again on each left-item click.
 * rightList is shared with RightAdapter and is refilled in place on every right-pane load.
 * Pull-to-refresh only refetches when the config has not yet been parsed.
 */
package com.bratelix.app.shop_module.ui;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.adapter.FirstAdapter;
import com.bratelix.app.shop_module.adapter.RightAdapter;
import com.bratelix.app.shop_module.bean.BigClassifyBean;
import com.bratelix.app.shop_module.bean.HomeConfigBean;
import com.bratelix.app.shop_module.bean.RightClassifyBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BigClassifyActivity extends BaseActivity {



    /**
     * Created in setData; all three fetches go through it, each answering with the raw JSON string
     * in a callback.
     */
    private HomePresenter homePresenter;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.recyclerLeft)
    RecyclerView recyclerLeft;
    @BindView(R.id.recyclerRight)
    RecyclerView recyclerRight;

    @BindView(R.id.progress)
    ProgressBar progress;
    private BigClassifyBean bean;
    /**
     * Never reassigned, so RightAdapter, which is built with this list, sees every later clear and
     * addAll.
     */
    private List<RightClassifyBean.DataDTO> rightList = new ArrayList<>();
    private RightAdapter rightAdapter;

    /**
     * Set only when the config reply has code "1", and handed to RightAdapter when it is built.
     */
    private String basePath;
    /**
     * Stays null until a config reply is parsed; the refresh handler uses null to decide whether
     * to retry the config fetch.
     */
    private HomeConfigBean configBean;


    @Override
    public int getContainerView() {
        return R.layout.bigclassifyactivity;
    }

    @Override
    public void setData() {
        // Binding has to come first, since every later step touches the bound views.
        ButterKnife.bind(this);
        homePresenter = new HomePresenter();
        setMiddleTitle("分类");
        recyclerLeft.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerRight.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getPathUrlData();
        initRefresh();
        // Hides the spinner after 5000 ms whether or not data has arrived; a successful category
        // reply hides it earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
            }
        },5000);

    }


    private void getPathUrlData() {
        homePresenter.getHomeBaseConfigData(new HomeContract.CallBack() {
            @Override
            public void returnData(String string) {
                configBean = GsonUtil.GsonToBean(string, HomeConfigBean.class);
                // Any code other than "1" stops here, leaving both lists empty and basePath null.
                if (configBean.getCode().equals("1")) {
                    basePath = configBean.getData().getBasePath();
                    // Chained inside this callback so basePath is already set when getData builds
                    // RightAdapter.
                    getData();
                }
            }
        });

        recyclerRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // For example, once the list is scrolled down and its first visible child has a top of
            // -40, refresh is disabled, so a downward drag scrolls the list back up instead of
            // starting a refresh.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Allow pull-to-refresh only while the right list is scrolled to its top
                swiperefre.setEnabled(recyclerView.getChildCount() == 0
                        || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
    }


    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);//圆圈的颜色
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);//圆圈的背景
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows for 1500 ms; after the config has loaded once, a refresh
                // reloads nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (configBean == null) {
                            getPathUrlData();
                        }
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    private void getData() {
        homePresenter.getBigClassifyData(new HomeContract.CallBack() {
            @Override
            public void returnData(String string) {
                Log.i("分类", string);
                progress.setVisibility(View.GONE);
                bean = GsonUtil.GsonToBean(string, BigClassifyBean.class);
                if (bean.getCode().equals("1")) {
                    List<BigClassifyBean.DataDTO> leftList = bean.getData();
                    FirstAdapter firstAdapter = new FirstAdapter(getApplicationContext(), leftList);
                    // The first category is the default selection, so this reads index 0 and needs
                    // a non-empty list.
                    String id = leftList.get(0).getId();
                    String icon = leftList.get(0).getIcon();
                    leftList.get(0).setSelect(true);
                    recyclerLeft.setAdapter(firstAdapter);
                    firstAdapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int postion) {
                            // Single selection: every flag is cleared, the tapped one is set, the
                            // whole left list is redrawn, and then its subcategories are loaded.
                            for (BigClassifyBean.DataDTO dataDTO : leftList) {
                                dataDTO.setSelect(false);
                            }
                            leftList.get(postion).setSelect(true);
                            firstAdapter.notifyDataSetChanged();
                            initRightData(leftList.get(postion).getIcon(), leftList.get(postion).getId());
                        }
                    });
                    // The reply callback of initRightData uses rightAdapter, which is assigned
                    // just below, so that callback has to run after these lines finish.
                    initRightData(icon, id);

                    // Starts with the still-empty shared rightList and the first category's icon;
                    // initRightData fills the list later.
                    rightAdapter = new RightAdapter(getApplicationContext(), rightList, icon,basePath);
                    recyclerRight.setAdapter(rightAdapter);

                }
            }
        });
    }


    /**
     * On code "1" it swaps in the new subcategories and icon; on any other code the right pane
     * keeps its previous contents.
     */
    private void initRightData(String icon, String id) {
        homePresenter.getBigRightClassifyData(id, new HomeContract.CallBack() {
            @Override
            public void returnData(String string) {
                RightClassifyBean bean = GsonUtil.GsonToBean(string, RightClassifyBean.class);
                if (bean.getCode().equals("1")) {
                    List<RightClassifyBean.DataDTO> dataDTOS = bean.getData();
                    // Clearing and refilling keeps the same list instance the adapter holds,
                    // instead of replacing it.
                    rightList.clear();
                    rightList.addAll(dataDTOS);
                    rightAdapter.setIcon(icon);
                    rightAdapter.notifyDataSetChanged();
                }
            }
        });
    }


}
