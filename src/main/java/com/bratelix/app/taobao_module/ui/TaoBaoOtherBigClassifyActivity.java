/*
 * Fetches goods for one sub-category a page at a time and appends each later page when the user
 * pulls up for more. setData reads the category id, builds the adapter around the shared list,
 * wires load-more and the item tap, then fetches page one. getData parses each reply into that
 * list, and when a later page fails it moves the page number back so the next pull retries the
 * same page.
 */
package com.bratelix.app.taobao_module.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.taobao_module.adapter.TaoBaoOtherBigClassifyAdapter;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Taobao goods of one sub-category (extras "id" and "cname"), titled with its name, ten per
 * page with load-more; a tap opens the goods' detail.
 */
public class TaoBaoOtherBigClassifyActivity extends BaseActivity {

    private RecyclerView recyclerview;
    private ProgressBar progress;
    private SmartRefreshLayout smartrefreshlayout;
    private HomePresenter presenter;
    private TaoBaoOtherBigClassifyAdapter adapter;
    private List<TaobaoBrandBean.DataDTO> list = new ArrayList<>();
    private String id;
    /**
     * The page to request next. It starts at 1, and only load-more raises it.
     */
    private int pageNum = 1;

    @Override
    public int getContainerView() {
        return R.layout.taobaojingxuanfragment;
    }

    @Override
    public void setData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        setMiddleTitle(intent.getStringExtra("cname"));
        presenter = new HomePresenter();
        recyclerview = findViewById(R.id.recyclerview);
        progress = findViewById(R.id.progress);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new TaoBaoOtherBigClassifyAdapter(getApplicationContext(), list);
        recyclerview.setAdapter(adapter);
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getData();
        });
        // The position indexes the same list the adapter shows, so the tapped row's goods id is
        // the one sent.
        adapter.setonclicklistener((view, position) ->
                JumpActvityManager.jumpTBGoodDetail(getApplicationContext(), list.get(position).getGoodsId(), "0"));
        getData();
    }

    private void getData() {
        presenter.getHomeOtherSecondListData(String.valueOf(pageNum), "10", "0", id, result -> {
            progress.setVisibility(View.GONE);
            TaobaoBrandBean bean = GsonUtil.GsonToBean(result, TaobaoBrandBean.class);
            // Only code "1" counts as success. Page 1 replaces the list, and later pages append to
            // it.
            if (bean.getCode().equals("1")) {
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else if (pageNum > 1) {
                // A failed later page undoes the increment. At pageNum 3 it drops back to 2, so
                // the next load-more asks for 3 again.
                pageNum--;
            }
            // Runs on success and on failure alike, so the load-more footer stops spinning either
            // way.
            smartrefreshlayout.finishLoadMore();
        });
    }
}
