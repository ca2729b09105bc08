/*
 * Loads a two-column grid of goods page by page from HomePresenter.getJDList and opens a goods
 * detail when an item is tapped. initData creates the presenter, binds views, builds the list and
 * fetches page 1; each load-more raises pageNum and fetches again. Replies are parsed with Gson
 * into the list the adapter shares: page 1 replaces it, later pages append to it, and a code other
 * than "1" rolls pageNum back.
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
import com.bratelix.app.home_module.adapter.JDListAdapter;
import com.bratelix.app.home_module.bean.JDListBean;
import com.bratelix.app.home_module.item_space.HomeSpace;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomJingDongFragment extends LazyBaseFragment {


    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private HomePresenter presenter;
    private Context context;
    private JDListAdapter adapter;
    /**
     * 1-based page number sent to getJDList as a string.
     */
    private int pageNum=1;
    /**
     * The same list object is handed to JDListAdapter, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<JDListBean.DataBean> list=new ArrayList<>();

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
        presenter=new HomePresenter();
        context = MyApplication.getInstance();
        // Binding happens here, once the view exists; xRecyclerView and progress are null before
        // this call.
        ButterKnife.bind(this,getView());
        initView();
        pageNum = 1;
        getData();
    }

    private void initView() {
        XRecyclerViewUtil.setView(xRecyclerView);
        // With pull refresh off, only load-more drives paging, so onRefresh is left empty.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        xRecyclerView.addItemDecoration(new HomeSpace(DensityUtils.dip2px(context, 4)));
        adapter = new JDListAdapter(context, list);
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
                String goodsId = list.get(position).getGoods_id();
                JumpActvityManager.jumpToGoodDetail(context,goodsId);
            }
        });
    }

    private void getData() {
        presenter.getJDList(String.valueOf(pageNum), new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                // The spinner is hidden on any reply, whatever its code.
                progress.setVisibility(View.GONE);
                JDListBean bean = GsonUtil.GsonToBean(result, JDListBean.class);
                if (bean.getCode().equals("1")){
                    List<JDListBean.DataBean> data = bean.getData();
                    // loadMoreComplete is only needed after pages fetched by onLoadMore; page 1 is
                    // requested from initData.
                    if (pageNum==1){
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        xRecyclerView.loadMoreComplete();
                    }
                } else {
                    // Undoes onLoadMore's increment so the failed page is asked for again; for
                    // example, failing on page 3 leaves pageNum at 2, and the next load-more
                    // requests 3.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }
}
