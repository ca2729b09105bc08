/*
 * Shows a two-column grid of items loaded page by page from HomePresenter.getHomeSuperData for the
 * eliteId passed in the arguments, and opens the item's detail screen on tap. onCreate reads the
 * arguments, creates the presenter and registers on EventBus; initData starts the first request
 * and then binds and configures the list. Scrolling to the end raises pageNum and requests again.
 * The response callback replaces the shared list for page 1 and appends to it otherwise, and
 * onDestroy unregisters from EventBus.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.HomeSecondAdapter;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.YingXiaoVipItem;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSecondFragment extends LazyBaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private Context context;
    private HomeSecondAdapter adapter;
    /**
     * Current page, starting at 1; page 1 replaces the list contents, while higher pages append to
     * them.
     */
    private int pageNum = 1;
    private String eliteId;
    /**
     * The same list object is handed to the adapter and indexed by the click handler, so it is
     * changed in place and followed by notifyDataSetChanged.
     */
    private List<SuperHotBean.DataDTO> list = new ArrayList<>();
    private HomePresenter homePresenter;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected int getLayoutId() {
        return R.layout.homesecondfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the layout manager, the adapter and the
        // detail-screen jump.
        context = MyApplication.getInstance();
        EventBus.getDefault().register(this);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            eliteId = bundle.getString("eliteId");
        }
        homePresenter = new HomePresenter();
    }

    @Override
    protected void initData() {

        getData();

        // Binding happens after getData is called, so the callback relies on progress and
        // xrecyclerview being bound by the time it runs.
        ButterKnife.bind(this, getView());
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull to refresh is switched off; only load-more paging is used.
        xrecyclerview.setPullRefreshEnabled(false);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        xrecyclerview.setLayoutManager(linearLayoutManager);
        // Item spacing of 5 dp is converted to pixels for the current screen density.
        xrecyclerview.addItemDecoration(new YingXiaoVipItem(DensityUtils.dip2px(context, 5)));
        adapter = new HomeSecondAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and is rolled back when the response
                // code is not "1".
                pageNum++;
                getData();

            }
        });
        adapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // One is subtracted from the reported position, so position 1 opens the first item
                // in list.
                JumpActvityManager.jumpToGoodDetail(context, list.get(position - 1).getSkuId());
            }
        });

    }

    private void getData() {
        // The page number is sent as text; eliteId is null when the fragment had no arguments.
        homePresenter.getHomeSuperData(String.valueOf(pageNum), "2", "", "", eliteId, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                // The spinner is hidden on every response, whether or not it succeeds.
                progress.setVisibility(View.GONE);
                SuperHotBean superHotBean = GsonUtil.GsonToBean(data, SuperHotBean.class);
                // Only code "1" counts as success. Any other code ends the load-more footer, steps
                // back to the failed page so it is requested again, and keeps the current list.
                if (superHotBean.getCode().equals("1")) {
                    List<SuperHotBean.DataDTO> dataDTO = superHotBean.getData();
                    // Page 1 clears the list before adding, so the list never holds a stale first
                    // page twice.
                    if (pageNum == 1) {
                        list.clear();
                        list.addAll(dataDTO);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(dataDTO);
                        adapter.notifyDataSetChanged();
                        // Only later pages were started by the load-more footer, so only they need
                        // to close it.
                        xrecyclerview.loadMoreComplete();
                    }

                } else {
                    // Example: page 3 fails, pageNum drops back to 2, and the next load-more
                    // raises it to 3 again; page 1 is never lowered to 0.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            }
        });

    }

    /**
     * Receives String events posted to the default EventBus while this fragment is registered.
     */
    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "homesecondrefre":

                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
