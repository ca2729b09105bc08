/*
 * Shows a paged list of saved items whose rows open a detail screen, with a manage mode in which
 * rows can be ticked and removed from the saved list. initData binds the views, creates the
 * presenter and wires the list, pull-to-refresh and click handlers. Selection lives in two places
 * that the handlers keep in step: each row bean's like status, which the adapter draws, and
 * choose_poition, which holds the ticked list indexes. A removal joins the ticked rows' goods
 * signs, sends them through the presenter, and on success resets paging and selection.
 */
package com.bratelix.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.PddLikeAdapter;
import com.bratelix.app.shop_module.bean.PddLikeListBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: pin 收藏页面 fragment
 */
public class LikePDDFragment extends LazyBaseFragment {


    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.llxuan)
    LinearLayout llxuan;
    @BindView(R.id.ivstatus)
    ImageView ivstatus;
    @BindView(R.id.tvmanager)
    TextView tvmanager;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tvcancel)
    TextView tvcancel;
    @BindView(R.id.nodata)
    ImageView nodata;


    /**
     * Set to the application instance in initData; the dialog uses getActivity() instead.
     */
    private Context context;
    private PddLikeAdapter adapter;
    /**
     * Page to request next; starts at 1, goes up by one on each load-more, and goes back to 1 on
     * pull-to-refresh and after a successful removal.
     */
    private int pageNum = 1;
    /**
     * The same list object is handed to the adapter in initView and indexed by every click
     * handler.
     */
    private List<PddLikeListBean.DataDTO> list = new ArrayList<>();
    /**
     * Ticked rows, keyed and valued by their index in list; ticking an index twice leaves one
     * entry. Insertion order is kept, so removal sorts the values before use.
     */
    private LinkedHashMap<Integer, Integer> choose_poition = new LinkedHashMap<>();
    /**
     * True while the select-all bar and cancel button are shown.
     */
    private boolean manage = false;
    private boolean allSelect = false;
    private  HomePresenter homePresenter;

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-down refresh is done by the outer SwipeRefreshLayout, so the list's own refresh is
        // off and its onRefresh below stays empty.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PddLikeAdapter(context, list);
        xrecyclerview.setAdapter(adapter);

        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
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
                // Adapter positions run one ahead of list indexes, so position 1 opens
                // list.get(0).
                PddLikeListBean.DataDTO dataDTO = list.get(position - 1);
                JumpActvityManager.jumpToPddDetail(context, dataDTO.getGoods_sign());
            }
        });

        adapter.setoncirclelistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Same offset as the row click: position 3 toggles list index 2, which is then
                // added to or removed from choose_poition to match its new status.
                int i = position - 1;
                list.get(i).setLikeStatus(!list.get(i).isLikeStatus());
                adapter.notifyDataSetChanged();
                if (list.get(i).isLikeStatus()) {
                    choose_poition.put(i, i);
                } else {
                    choose_poition.remove(i);
                }
            }
        });
    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms, then stops the spinner, reloads from page 1 and clears the
                // selection map and select-all icon.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefre.setRefreshing(false);
                        pageNum = 1;
                        getData();
                        choose_poition.clear();
                        ivstatus.setImageResource(R.mipmap.gray_unselected);
                        allSelect = false;
                    }
                }, 1000);
            }
        });
    }


    @OnClick({R.id.llxuan, R.id.tvmanager, R.id.tvcancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llxuan:
                // When all are selected, clears every row's status and the map; otherwise ticks
                // every row and records indexes 0 to size-1, so a list of 4 gives keys 0, 1, 2, 3.
                if (allSelect) {
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    for (PddLikeListBean.DataDTO dataDTO : list) {
                        dataDTO.setLikeStatus(false);
                    }
                    choose_poition.clear();
                } else {
                    ivstatus.setImageResource(R.mipmap.red_selected);
                    for (int i = 0; i < list.size(); i++) {
                        choose_poition.put(i, i);
                        list.get(i).setLikeStatus(true);
                    }
                }
                adapter.notifyDataSetChanged();
                allSelect = !allSelect;
                break;
            case R.id.tvmanager:
                // Leaving manage mode hides the bar and cancel button, puts the adapter back in
                // mode 0 and turns load-more back on.
                if (manage) {
                    tvmanager.setText("管理");
                    llxuan.setVisibility(View.GONE);
                    tvcancel.setVisibility(View.GONE);
                    adapter.setLikeStatus(0);
                    xrecyclerview.setLoadingMoreEnabled(true);
                } else {
                    tvmanager.setText("取消");
                    llxuan.setVisibility(View.VISIBLE);
                    tvcancel.setVisibility(View.VISIBLE);
                    adapter.setLikeStatus(1);
                    xrecyclerview.setLoadingMoreEnabled(false);
                    for (PddLikeListBean.DataDTO dataDTO : list) {
                        dataDTO.setLikeStatus(false);
                    }
                    choose_poition.clear();
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    allSelect = false;
                }
                manage = !manage;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvcancel:
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(context, "至少勾选一个商品才能取消收藏");
                    return;
                }
                dialog();
                break;


        }
    }

    /**
     * Builds and shows the confirmation dialog; only its open_wx button goes on to the removal,
     * while dismiss just closes it.
     */
    private void dialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.like_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView open_wx = dialog.findViewById(R.id.open_wx);
        TextView dismiss = dialog.findViewById(R.id.dismiss);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        open_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The map keeps tick order, so values are copied out and sorted ascending: ticking
                // index 3 then index 0 gives [3, 0], sorted to [0, 3].
                List<Integer> cache_position = new ArrayList<>();
                Iterator<Integer> integerIterator = choose_poition.values().iterator();
                while (integerIterator.hasNext()) {
                    Integer val = integerIterator.next();
                    cache_position.add(val);
                }

                Collections.sort(cache_position);
                List<String> collect_ids = new ArrayList<>();
                for (int k = 0; k < cache_position.size(); k++) {
                    collect_ids.add(list.get(cache_position.get(k)).getGoods_sign());
                }
                // Joins the signs with commas and no trailing comma: signs A and B give "A,B".
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < collect_ids.size(); j++) {
                    if (sb.length() > 0)
                        sb.append(",");
                    sb.append(collect_ids.get(j));
                }
                setCancelLikeData(sb.toString());
            }
        });

        dialog.show();
    }

    private void setCancelLikeData(String ids) {
        homePresenter.setMerchandiseCollection(3, ids, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                BaseBean baseBean = GsonUtil.GsonToBean(data, BaseBean.class);
                // Code "1" counts as success and reloads page 1 with the selection and icon
                // cleared; any other code shows the response message as a toast.
                if (baseBean.getCode().equals("1")) {
                    pageNum = 1;
                    getData();
                    choose_poition.clear();
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    allSelect = false;
                } else {
                    ToastUtils.showShort(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.likejdfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
       // The presenter and context are set before getData, and views are bound before initView and
       // initRefresh touch them.
       homePresenter = new HomePresenter();
        context = MyApplication.getInstance();
        ButterKnife.bind(this, getView());
        getData();
        initView();
        initRefresh();
    }

    private void getData() {

    }

}
