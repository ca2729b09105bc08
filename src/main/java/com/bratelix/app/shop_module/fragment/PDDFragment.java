/*
 * Shows a paged product list for the category id passed in the fragment arguments, inside a
 * pull-to-refresh layout. initData binds the views, builds the adapter over the shared list and
 * requests page 1. Scrolling to the end raises pageNum and fetches the next page. A pull resets
 * pageNum to 1 and runs initData again. getData sends pageNum and id through HomePresenter; on a
 * code of "1" it replaces the list for page 1 or appends later pages. Tapping a row opens the
 * detail screen for that item's goods_sign.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.taobao_module.adapter.PDDAdapter;
import com.bratelix.app.shop_module.bean.PDDBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PDDFragment extends LazyBaseFragment {


    /**
     * Created in onCreate, so it exists before initData sends any request.
     */
    private HomePresenter homePresenter;
    /**
     * Category id from the "id" argument; it stays null when no arguments were given and is sent
     * as it is.
     */
    private String id;
    /**
     * Page last requested: 1 means the list is replaced, and higher values append.
     */
    private int pageNum = 1;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private PDDAdapter adapter;
    private Context context;
    /**
     * Handed to the adapter and only changed in place with clear and addAll, never reassigned, so
     * the adapter and the callbacks work on the same list.
     */
    private List<PDDBean.DataDTO> list = new ArrayList<>();
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        homePresenter = new HomePresenter();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }



    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);

        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // new Handler() posts to the looper of the thread running onRefresh, and the
                // reload runs 1500 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can fire after the view is gone; returning then keeps
                        // initData from binding views to a null root.
                        if (getView() == null) {
                            return;
                        }
                        pageNum = 1;
                        // With pageNum reset above, initData rebuilds the adapter and listeners
                        // and asks for page 1 again.
                        initData();
                        // The spinner is stopped right away; it does not wait for the response.
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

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
        // Binds the @BindView fields to this fragment's root view; every later use of
        // xrecyclerview and swiperefre depends on it.
        ButterKnife.bind(this, getView());
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The list's own header refresh is off because pull-to-refresh is handled by swiperefre.
        xrecyclerview.setPullRefreshEnabled(false);
        adapter = new PDDAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised before getData so the request carries the new page, for example 1 → 2.
                pageNum++;
                getData();
            }
        });

        getData();
        initRefresh();

        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View v, int positin) {
                // positin is one above the list index: position 1 reads list.get(0).
                PDDBean.DataDTO dataDTO = list.get(positin - 1);
                JumpActvityManager.jumpToPddDetail(context, dataDTO.getGoods_sign());
            }
        });
    }


    private void getData() {
        // Captured so the callback knows which page this reply belongs to. For example, page 3 is
        // requested, a pull then sets pageNum to 1, and the reply for 3 fails the check below.
        final int requestedPage = pageNum;
        homePresenter.getPddListData(String.valueOf(requestedPage), id, new HomeContract.CallBack() {
            @Override
            public void returnData(String response) {
                PDDBean pddBean = GsonUtil.GsonToBean(response, PDDBean.class);
                // getCode is compared as a string, so only the exact text "1" counts as success.
                if (pddBean.getCode().equals("1")) {
                    List<PDDBean.DataDTO> data = pddBean.getData();
                    // Page 1 replaces the whole list, so rows from earlier pages never survive a
                    // refresh; the load-more footer is not released on this path.
                    if (requestedPage == 1) {
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A later page that a refresh has overtaken is dropped.
                        if (pageNum == requestedPage) {
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    // On a code other than "1" the list is kept and only the load-more footer is
                    // released. A failed later page is requested again on the next load-more.
                    if (requestedPage > 1 && pageNum == requestedPage) {
                        // For example, page 3 fails while pageNum is still 3: pageNum becomes 2,
                        // and the next onLoadMore raises it back to 3.
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }
}
