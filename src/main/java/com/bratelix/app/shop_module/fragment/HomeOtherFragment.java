/*
 * Shows paged goods of the category named by the "id" argument that onCreate reads. initData binds
 * an XRecyclerView to HomeOtherAdapter over the shared list. Load-more raises pageNum, and refresh
 * resets it to 1 after 1.5 s; both then call getData. getData parses each reply into SuperHotBean
 * with GsonUtil, clears the list on page 1, appends rows when the code is "1", then notifies the
 * adapter. A tapped row's skuId goes to JumpActvityManager.jumpToGoodDetail.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.HomeOtherAdapter;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one top category (argument "id"), paged on scroll, with pull-to-refresh. Tapping a
 * goods opens its JD detail.
 */
public class HomeOtherFragment extends LazyBaseFragment {
    private Context context;
    private String id;
    private int pageNum = 1;
    private HomePresenter homePresenter;
    private HomeOtherAdapter adapter;
    /**
     * The same list object is handed to HomeOtherAdapter and read by the click handler, so getData
     * changes it in place rather than replacing it.
     */
    private List<SuperHotBean.DataDTO> list = new ArrayList<>();
    private SwipeRefreshLayout swiperefre;
    private XRecyclerView xrecyclerview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        homePresenter = new HomePresenter();
    }

    /**
     * The same list layout as PDDFragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.pddfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        swiperefre = getView().findViewById(R.id.swiperefre);
        xrecyclerview = getView().findViewById(R.id.xrecyclerview);
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeOtherAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData();
            }
        });
        // The list adds a header row, so positions run one ahead of list indexes.
        adapter.setonclicklistener((view, position) ->
                JumpActvityManager.jumpToGoodDetail(context, list.get(position - 1).getSkuId()));
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // The spinner is hidden right after the page-1 request is sent, not when its reply
        // arrives.
        swiperefre.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            pageNum = 1;
            getData();
            swiperefre.setRefreshing(false);
        }, 1500));
        getData();
    }

    private void getData() {
        homePresenter.getHomeOtherData(String.valueOf(pageNum), id, data -> {
            SuperHotBean bean = GsonUtil.GsonToBean(data, SuperHotBean.class);
            // A null bean or any code other than "1" leaves the list untouched. The code is
            // compared as text, as BaseBean stores it.
            if (bean != null && "1".equals(bean.getCode())) {
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            // Each later page ends the footer, and a failed one steps pageNum back. If page 3
            // fails, pageNum returns to 2 and the next scroll asks for page 3 again.
            if (pageNum > 1) {
                xrecyclerview.loadMoreComplete();
                if (bean == null || !"1".equals(bean.getCode())) {
                    pageNum--;
                }
            }
        });
    }
}
