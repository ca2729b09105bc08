/*
 * Shows a paged list of fans in an XRecyclerView, where the type argument picks which of two list
 * modes is requested from HomePresenter.getFansData. initData binds the views, sends the
 * first-page request, then wires swipe-to-refresh and load-more. Both paths go through getData,
 * which reads the shared pageNum to decide whether a response replaces or extends the list held by
 * FansAdapter. A failed load-more rolls pageNum back so the next scroll asks for the same page
 * again.
 */
package com.bratelix.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.ui.activity.mine.adapter.FansAdapter;
import com.bratelix.app.ui.activity.mine.entity.FansBean;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends LazyBaseFragment {

    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    private Context context;
    private HomePresenter homePresenter;
    private int type;
    private int pageNum = 1;
    private List<FansBean.DataDTO> list = new ArrayList<>();
    private FansAdapter adapter;
    /**
     * Request mode sent to the server. It stays "1" when no arguments are given, because type then
     * keeps its default of 0.
     */
    private String mode = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fansfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 0);
            // A type of 0 gives mode "1", and any other value, such as 1 or 5, gives mode "2".
            if (type == 0) {
                mode = "1";
            } else {
                mode = "2";
            }
        }
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this, getView());
        context = MyApplication.getInstance();
        homePresenter = new HomePresenter();
        getData();
        initRefresh();
        initView();
    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1500 ms delay the first page is requested again. The spinner is hidden
                // as soon as the request is issued, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        getData();
                        swiperefre.setRefreshing(false);//隐藏进度条
                    }
                }, 1500);
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-to-refresh is left to the SwipeRefreshLayout, so the list only uses its load-more
        // footer.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FansAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so getData sends the next page number, for example 1
                // becomes 2.
                pageNum = pageNum + 1;
                getData();
            }
        });
    }

    private void getData() {
        homePresenter.getFansData(mode, String.valueOf(pageNum), new HomeContract.CallBack() {
            @Override
            public void returnData(String s) {
                Log.i("粉丝", s);
                FansBean fansBean = GsonUtil.GsonToBean(s, FansBean.class);
                // Only code "1" counts as success, and any other code leaves the list unchanged.
                if (fansBean.getCode().equals("1")) {
                    List<FansBean.DataDTO> data = fansBean.getData();
                    // Page 1 replaces the list and decides whether the empty image shows. Later
                    // pages append and end the load-more footer.
                    if (pageNum == 1) {
                        if (data.size() == 0) {
                            ivnodata.setVisibility(View.VISIBLE);
                        } else {
                            ivnodata.setVisibility(View.GONE);
                        }
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    // Undoes the increment from onLoadMore without going below 1, so a failed page
                    // 3 sets pageNum back to 2.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }
}
