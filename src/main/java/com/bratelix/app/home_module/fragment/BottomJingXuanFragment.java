/*
 * Shows TaobaoBrandAdapter items from HomePresenter.getBaoBaoData in a two-column grid that grows
 * a page at a time on load-more, and calls JumpActvityManager.jumpTBGoodDetail with the tapped
 * item's goodsId. The presenter and context are made in onCreate; initData then binds views,
 * builds the grid and fetches page 1. Each reply is parsed with Gson: page 1 replaces list, later
 * pages append to it, and a code other than "1" moves pageNum back one.
 */
package com.bratelix.app.home_module.fragment;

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
import com.bratelix.app.home_module.item_space.HomeSpace;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.adapter.TaobaoBrandAdapter;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomJingXuanFragment extends LazyBaseFragment {


    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private TaobaoBrandAdapter adapter;
    private Context context;
    /**
     * Page number sent to getBaoBaoData as a string, together with the fixed "20"; starts at 1.
     */
    private int pageNum=1;
    /**
     * Shared with the adapter; it is changed in place and never reassigned, so the adapter keeps
     * seeing the same list.
     */
    private List<TaobaoBrandBean.DataDTO> list=new ArrayList<>();
    private HomePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=MyApplication.getInstance();
        presenter=new HomePresenter();
    }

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
        // Binds against the fragment's view, which exists only after onCreateView; the fields stay
        // null until this call.
        ButterKnife.bind(this,getView());
        initView();
        pageNum = 1;
        getData();
    }

    private void initView() {
        XRecyclerViewUtil.setView(xRecyclerView);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        xRecyclerView.addItemDecoration(new HomeSpace(DensityUtils.dip2px(context, 4)));
        adapter = new TaobaoBrandAdapter(context, list);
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
                String goodsId = list.get(position).getGoodsId();
                JumpActvityManager.jumpTBGoodDetail(context,goodsId,"0");
            }
        });
    }

    private void getData() {
        presenter.getBaoBaoData(String.valueOf(pageNum), "20", new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                // Hidden on every reply and never shown again here, so the spinner only covers the
                // first wait.
                progress.setVisibility(View.GONE);
                TaobaoBrandBean bean = GsonUtil.GsonToBean(result, TaobaoBrandBean.class);
                if (bean.getCode().equals("1")) {
                    List<TaobaoBrandBean.DataDTO> data = bean.getData();
                    // Only load-more pages end the footer with loadMoreComplete; page 1 is
                    // requested from initData, not by a load-more.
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
                    // Rolling back keeps the next load-more on the failed page; pageNum never
                    // drops below 1, and the footer is still ended.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
