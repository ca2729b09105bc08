/*
 * Shows brand goods page by page, in the same way as PDDHotFragment: initView sets up the
 * two-column grid, the adapter over list and the load-more listener, and getData asks
 * TbPresenter.getTaobaoBrand for type "1" and page pageNum, whose size the presenter fixes at ten.
 * Replies edit list in place, so the adapter only needs a notify; a tap opens the goods by its
 * goodsId with "0" as the second argument.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.itemdecoration.JingXunItem;
import com.bratelix.app.taobao_module.adapter.TaobaoBrandAdapter;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌好货 tab of the Taobao main page: a two-column grid of brand goods, one page more per
 * load-more pull; a tap opens the goods' detail.
 */
public class TaobaoBrandFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerview;
    private ProgressBar progress;
    private SmartRefreshLayout smartrefreshlayout;
    private int pageNum = 1;
    private List<TaobaoBrandBean.DataDTO> list = new ArrayList<>();
    private TaobaoBrandAdapter adapter;
    private TbPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = MyApplication.getInstance();
        presenter = new TbPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.taobaojingxuanfragment, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        progress = view.findViewById(R.id.progress);
        smartrefreshlayout = view.findViewById(R.id.smartrefreshlayout);
        initView();
        // Set to 1 before the first request so a recreated view reloads from the start; list keeps
        // its old items until the page-one reply clears it.
        pageNum = 1;
        getData();
        return view;
    }

    private void getData() {
        presenter.getTaobaoBrand("1", String.valueOf(pageNum), result -> {
            progress.setVisibility(View.GONE);
            TaobaoBrandBean bean = GsonUtil.GsonToBean(result, TaobaoBrandBean.class);
            // On code "1" the first page replaces list and later pages append to it; page 2, for
            // instance, adds its goods after those of page 1.
            if (bean.getCode().equals("1")) {
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else if (pageNum > 1) {
                pageNum--;
            }
            // Runs for both outcomes so the load-more footer stops spinning after any reply.
            smartrefreshlayout.finishLoadMore();
        });
    }

    private void initView() {
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerview.addItemDecoration(new JingXunItem(DensityUtils.dip2px(context, 4)));
        adapter = new TaobaoBrandAdapter(context, list);
        recyclerview.setAdapter(adapter);
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getData();
        });
        adapter.setonclicklistener((view, position) ->
                JumpActvityManager.jumpTBGoodDetail(context, list.get(position).getGoodsId(), "0"));
    }
}
