/*
 * Shows a two-column grid of product items loaded page by page, ten per request, through the
 * presenter's getJingXuanLike call, and opens a goods-detail screen on tap. The fragment owns the
 * list that the adapter draws from, so each callback edits that list in place and then notifies
 * the adapter. pageNum is shared state: the load-more listener raises it before fetching, and the
 * callback either replaces the list (page 1), appends to it, or rolls the page back when the
 * response code is not "1".
 */
package com.bratelix.app.taobao_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bratelix.app.R;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.JingXunItem;
import com.bratelix.app.taobao_module.adapter.JingxuanAdapter;
import com.bratelix.app.taobao_module.bean.JingxuanBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TaobaoJingxuanFragment extends Fragment {

    private View view;
    private Context context;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private int pageNum = 1;
    /**
     * The adapter gets this same instance, so it must be cleared or appended to in place, never
     * reassigned.
     */
    private List<JingxuanBean.DataDTO> list = new ArrayList<>();
    private JingxuanAdapter adapter;
    private TbPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept, so later callbacks don't hold on to the hosting
        // activity.
        context = MyApplication.getInstance();
        presenter = new TbPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.taobaojingxuanfragment, container, false);
        ButterKnife.bind(this, view);

        // Must run before getData, because the callback uses the adapter created in initView.
        initView();
        // onCreateView can run again on a retained instance whose view was rebuilt, so paging
        // restarts and the first response replaces the old items.
        pageNum = 1;
        getData();
        return view;
    }

    private void getData() {
        presenter.getJingXuanLike("2", String.valueOf(pageNum), "10", new TBContract.CallBack() {
            @Override
            public void returnData(String result) {
                progress.setVisibility(View.GONE);
                JingxuanBean bean = GsonUtil.GsonToBean(result, JingxuanBean.class);
                if (bean.getCode().equals("1")) {
                    List<JingxuanBean.DataDTO> data = bean.getData();
                    // Page 1 replaces the contents; later pages append and also end the load-more
                    // spinner.
                    if (pageNum == 1) {
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                        smartrefreshlayout.finishLoadMore();
                    }
                } else {
                    // Undoes the increment from onLoadMore so the next scroll asks for the same
                    // page again: if page 3 fails, pageNum goes back to 2 and the next load
                    // requests 3.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerview.addItemDecoration(new JingXunItem(DensityUtils.dip2px(context,4)));
        adapter = new JingxuanAdapter(context, list);
        recyclerview.setAdapter(adapter);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; a failed response lowers it again in
                // getData.
                pageNum++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The position indexes the shared list, which holds exactly what the adapter
                // shows.
                String goodsId = list.get(position).getGoodsId();
                JumpActvityManager.jumpTBGoodDetail(context,goodsId,"0");
            }
        });
    }
}
