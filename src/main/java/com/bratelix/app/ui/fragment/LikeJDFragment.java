/*
 * Shows a list of collected goods with a manage mode for removing several of them at once. Item
 * clicks open the goods detail. In manage mode the circle click toggles each item's likeStatus
 * flag, which doubles as its selection mark, and choose_poition mirrors the selected list indices.
 * The select-all row and the cancel button work on that same map: cancel asks for confirmation in
 * a dialog, then sends the selected skuIds as one comma-separated string to
 * HomePresenter.setMerchandiseCollection. Swipe refresh, a successful removal and entering manage
 * mode all clear the selection and reset the select-all icon.
 */
package com.bratelix.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.BaseBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.ui.activity.mine.adapter.DoodLikeAdapter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class LikeJDFragment extends LazyBaseFragment {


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
    private Context context;
    private HomePresenter homePresenter;
    private int pageNum = 1;
    private List<SuperHotBean.DataDTO> list = new ArrayList<>();
    private DoodLikeAdapter adapter;
    /**
     * Set of selected list indices, stored as entries that map each index to itself. Only its
     * values are read when building the removal request, and a repeated index collapses into one
     * entry because keys are unique.
     */
    private LinkedHashMap<Integer, Integer> choose_poition = new LinkedHashMap<>();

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
        homePresenter = new HomePresenter();
        context = MyApplication.getInstance();
        // Views are bound before initRefresh and initView, which both use the bound fields.
        ButterKnife.bind(this, getView());
        getData();
        initRefresh();
        initView();
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DoodLikeAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNum = pageNum + 1;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The listener's position is one past the list index, so position 1 maps to list
                // item 0.
                JumpActvityManager.jumpToGoodDetail(context, list.get(position - 1).getSkuId());
            }
        });
        adapter.setoncirclelistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Flips the item's flag first, then updates the map to match the new state so the
                // two stay in step.
                list.get(position - 1).setLikeStatus(!list.get(position - 1).isLikeStatus());
                adapter.notifyDataSetChanged();
                if (list.get(position - 1).isLikeStatus()) {
                    choose_poition.put(position - 1, position - 1);
                } else {
                    choose_poition.remove(position - 1);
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
                // 延时1s关闭下拉刷新
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swiperefre.setRefreshing(false);//隐藏进度
                        // Paging restarts at 1, and the selection is discarded along with the
                        // select-all icon and flag.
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


    private void getData() {

    }


    /**
     * manage is true while the select and cancel controls are shown. allSelect tracks whether the
     * select-all row was last used to select everything.
     */
    private boolean manage = false;
    private boolean allSelect = false;

    @OnClick({R.id.tvmanager, R.id.tvcancel, R.id.llxuan})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvmanager:
                // Leaving manage mode hides the controls, passes 0 to the adapter and re-enables
                // load-more.
                if (manage) {
                    tvmanager.setText("管理");
                    llxuan.setVisibility(View.GONE);
                    tvcancel.setVisibility(View.GONE);
                    adapter.setLikeStatus(0);
                    xrecyclerview.setLoadingMoreEnabled(true);
                } else {
                    // Entering manage mode passes 1 to the adapter, disables load-more and starts
                    // with nothing selected: the map, every item flag and the select-all state are
                    // all reset.
                    tvmanager.setText("取消");
                    llxuan.setVisibility(View.VISIBLE);
                    tvcancel.setVisibility(View.VISIBLE);
                    adapter.setLikeStatus(1);
                    xrecyclerview.setLoadingMoreEnabled(false);
                    choose_poition.clear();
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    allSelect = false;
                    for (SuperHotBean.DataDTO dataDTO : list) {
                        dataDTO.setLikeStatus(false);
                    }

                }


                // The flag is flipped after either branch, so each branch reads the mode being
                // left.
                manage = !manage;
                adapter.notifyDataSetChanged();
                break;
            case R.id.llxuan:
                // Select-all toggles. When it is set, every flag and the map are cleared.
                // Otherwise every item is marked and each index is added, so a list of 3 yields
                // keys 0, 1 and 2.
                if (allSelect) {
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    for (SuperHotBean.DataDTO dataDTO : list) {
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
            case R.id.tvcancel:
                // At least one selected index is needed before the confirmation dialog opens; with
                // none, only a centered toast appears.
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(context, "至少勾选一个商品才能取消收藏");
                    return;
                }
                dialog();
                break;
        }
    }

    private void dialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.like_dialog);
        Window window = dialog.getWindow();
        // The dialog uses R.style.Dialog and is centered. Its dismiss button only closes it and
        // leaves the selection as it is.
        window.setGravity(Gravity.CENTER);
        TextView dialogDismiss = dialog.findViewById(R.id.dismiss);
        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView openWX = dialog.findViewById(R.id.open_wx);
        openWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                List<Integer> mapList = new ArrayList<>();
                // Indices are sorted so the skuIds follow list order. Selections made as 3 then 0
                // become [0, 3], so item 0's skuId comes first.
                for (Integer integer : choose_poition.values()) {
                    mapList.add(integer);
                }
                Collections.sort(mapList);

                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < mapList.size(); i++) {
                    stringList.add(list.get(mapList.get(i)).getSkuId());
                }

                // A comma goes before every entry except the first, so two skuIds x and y give
                // "x,y" and a single one gives just that skuId.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(stringList.get(i));
                }
                setCancelLikeData(stringBuilder.toString());
            }
        });
        dialog.show();
    }

    private void setCancelLikeData(String skuids) {
        // The removal is sent with 2 as the first argument. On code "1", paging and the whole
        // selection reset; on any other code, the server message is shown as a toast.
        homePresenter.setMerchandiseCollection(2, skuids, new HomeContract.CallBack() {
            @Override
            public void returnData(String s) {
                BaseBean baseBean = GsonUtil.GsonToBean(s, BaseBean.class);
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
}
