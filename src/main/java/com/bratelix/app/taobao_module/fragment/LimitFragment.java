/*
 * Lists the time-limited goods for one time slot, passed in as the "time" argument, and opens
 * jumpTBGoodDetail for a tapped item only after that time has passed. initData, an override of
 * LazyBaseFragment, binds the views, asks HomePresenter.getLimitData for the slot and sets up
 * swipe refresh. Each successful response replaces goodsList and rebuilds the adapter in initView.
 * Swipe refresh waits 1.5 seconds, sends the request again and then stops the spinner without
 * waiting for the reply.
 */
package com.bratelix.app.taobao_module.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.home_module.adapter.LimitBuyGoodListAdapter;
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.List;

public class LimitFragment extends LazyBaseFragment {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    private Context context;
    private HomePresenter presenter;
    private List<LimitGoodListBean.DataBean.GoodsListBean> goodsList;
    private LimitBuyGoodListAdapter adapter;
    /**
     * Slot time from the arguments, null when no arguments were given. It is both sent to
     * getLimitData and parsed by DateUtils.getLongTime to decide whether taps are allowed.
     */
    private String time;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected int getLayoutId() {
        return R.layout.limitfragment;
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
            time = arguments.getString("time");
        }

    }

    @Override
    protected void initData() {
        presenter = new HomePresenter();
        context = MyApplication.getInstance();
        // Binding happens here rather than in a view-creation hook, so it relies on getView()
        // being non-null when initData runs.
        ButterKnife.bind(this, getView());
        getData();
        initRefresh();
    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 1.5 second delay comes before the request. setRefreshing(false) ends the
                // spinner once the request is sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    /**
     * Runs on every successful response and sets a new adapter over the new goodsList, so a
     * refresh resets the list instead of notifying the old adapter. Pull-refresh and load-more
     * inside the XRecyclerView are turned off, which leaves the surrounding SwipeRefreshLayout as
     * the only refresh path.
     */
    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LimitBuyGoodListAdapter(context, goodsList);
        xrecyclerview.setAdapter(adapter);
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                long currentTimeMillis = System.currentTimeMillis();
                // Taps open the detail only when the current time is strictly greater than the
                // slot time in milliseconds. Example: with the slot at 1000, a tap at 999 or at
                // 1000 shows the toast, and a tap at 1001 opens the detail.
                long longTime = DateUtils.getLongTime(time);
                if (currentTimeMillis > longTime) {
                    // XRecyclerView counts its header as position 0
                    String goodsId = goodsList.get(position-1).getGoodsId();
                    JumpActvityManager.jumpTBGoodDetail(context, goodsId, "0");
                } else {
                    MyToast.showBackgroudCenterToast(context, "抢购时间还未到哦");
                }
            }
        });
    }

    private void getData() {
        presenter.getLimitData(time, new HomeContract.CallBack() {
            @Override
            public void returnData(String json) {
                // Hidden on every response, even when the code is not "1", so a failed first load
                // leaves an empty list with no spinner.
                progress.setVisibility(View.GONE);
                LimitGoodListBean bean = GsonUtil.GsonToBean(json, LimitGoodListBean.class);
                // On any other code nothing changes, and the previous goodsList and adapter stay
                // in place.
                if (bean.getCode().equals("1")) {
                    goodsList = bean.getData().getGoodsList();
                    initView();
                }

            }
        });
    }
}
