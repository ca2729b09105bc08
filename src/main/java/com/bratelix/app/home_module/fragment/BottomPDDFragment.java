/*
 * Fills a two-column grid with results from the shop module's HomePresenter.getPddListQuery for a
 * fixed query string, appending a page each time load-more fires. Tapping an item calls
 * JumpActvityManager.jumpToPddDetail with that item's goods_sign. initData creates the presenter,
 * binds views, builds the grid and asks for page 1; the lambda callback parses each reply with
 * Gson into the list shared with BottomPddAdapter.
 */
package com.bratelix.app.home_module.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.home_module.adapter.BottomPddAdapter;
import com.bratelix.app.home_module.bean.BottomPDD;
import com.bratelix.app.home_module.item_space.HomeSpace;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomPDDFragment extends LazyBaseFragment {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private HomePresenter presenter;
    private Context context;
    private BottomPddAdapter adapter;
    /**
     * 1-based page number passed as a string; raised by onLoadMore and lowered after a failed
     * later page.
     */
    private int pageNum = 1;
    private List<BottomPDD.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bottomjingxuanfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
        presenter = new HomePresenter();
        // The application context is used for the layout manager, the item spacing and the
        // adapter.
        context = MyApplication.getInstance();
        ButterKnife.bind(this, getView());
        initView();
        pageNum = 1;
        getData();
    }

    private void initView() {
        XRecyclerViewUtil.setView(xRecyclerView);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        xRecyclerView.addItemDecoration(new HomeSpace(DensityUtils.dip2px(context, 4)));
        adapter = new BottomPddAdapter(context, list);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                String goodsId = list.get(position).getGoods_sign();
                JumpActvityManager.jumpToPddDetail(context, goodsId);
            }
        });
    }

    private void getData() {
        // The fixed query string and pageNum are sent on each call; the lambda implements the
        // callback and receives the reply string as result.
        presenter.getPddListQuery("零食", String.valueOf(pageNum), result -> {
            progress.setVisibility(View.GONE);
            BottomPDD pdd = GsonUtil.GsonToBean(result, BottomPDD.class);
            // Here code is an int compared with 1; any other value takes the failure branch.
            if (pdd.getCode() == 1) {
                List<BottomPDD.DataBean> data = pdd.getData();
                // Page 1 clears and refills list; later pages append and end the load-more footer.
                if (pageNum == 1) {
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    xRecyclerView.loadMoreComplete();
                }
            } else {
                // Steps back one page so a retry asks for the same page; for example, a failure on
                // page 2 resets pageNum to 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                xRecyclerView.loadMoreComplete();
            }
        });
    }
}
