/*
 * Shows a two-column grid of JDWishBean items, loaded page by page through TbPresenter.getJDWish,
 * and opens a goods detail screen on tap. onCreateView binds the views, builds the adapter over
 * the shared list and then fetches page 1. Each load-more gesture raises pageNum and fetches
 * again. The callback replaces the list on page 1 and appends on later pages. When the code is not
 * "1" it steps pageNum back, so the next load-more asks for the same page again.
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
import com.bratelix.app.taobao_module.adapter.JDWishAdapter;
import com.bratelix.app.taobao_module.bean.JDWishBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class JDWishFragment extends Fragment {
    private Context context;
    private View view;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    private TbPresenter presenter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number sent to the server as a string. Reset to 1 each time the view is created.
     */
    private int pageNum = 1;
    /**
     * Shared by reference with JDWishAdapter, so it must be changed in place with clear and addAll
     * rather than replaced. Otherwise the adapter keeps showing the old list.
     */
    private List<JDWishBean.DataDTO> list = new ArrayList<>();
    private JDWishAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
        presenter = new TbPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.taobaojingxuanfragment, container, false);
        ButterKnife.bind(this, view);
        // Must run before getData, because the response callback calls
        // adapter.notifyDataSetChanged and the adapter is created in initView.
        initView();
        pageNum = 1;

        getData();
        return view;
    }

    private void getData() {
        System.out.println("测试1111");
        presenter.getJDWish(String.valueOf(pageNum), new TBContract.CallBack() {
            @Override
            public void returnData(String json) {
                // Hidden on every response, success or not, so the spinner only shows until the
                // first reply.
                progress.setVisibility(View.GONE);
                JDWishBean jdWishBean = GsonUtil.GsonToBean(json, JDWishBean.class);
                // Only the code "1" counts as success. Any other code is handled as a failed page.
                if (jdWishBean.getCode().equals("1")) {
                    List<JDWishBean.DataDTO> data = jdWishBean.getData();

                    // Page 1 comes from onCreateView rather than a load-more gesture, so it
                    // replaces the contents without calling finishLoadMore. Later pages append and
                    // then end the load-more animation.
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
                    // Undoes the increment made in onLoadMore, but never goes below 1. Example:
                    // page 3 fails, pageNum drops to 2, and the next load-more asks for 3 again.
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
        recyclerview.addItemDecoration(new JingXunItem(DensityUtils.dip2px(context, 4)));
        adapter = new JDWishAdapter(context, list);
        recyclerview.setAdapter(adapter);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. The failure branch in getData takes it back.
                pageNum++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The tapped position is used directly as an index into list, and that item's
                // skuId goes to the detail screen.
                JumpActvityManager.jumpToGoodDetail(context,list.get(position).getSkuId());
            }
        });

    }
}
