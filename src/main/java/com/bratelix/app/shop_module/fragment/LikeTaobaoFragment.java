/*
 * Shows a swipe-refreshable list with a management mode in which rows can be selected and, after a
 * confirmation dialog, passed on as goods ids. initData creates the presenter, binds views against
 * the fragment's view and wires the refresh listener. Selection is kept twice, as each item's
 * likeStatus flag and as row indices in choose_poition. Select-all, entering management mode and
 * refresh reset both together. Confirming the dialog turns the selected indices into a
 * comma-separated string of goods ids for setCancelLikeData.
 */
package com.bratelix.app.shop_module.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.bean.TaobaoLikeBean;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.taobao_module.adapter.MyCollectLikeAdapter;
import com.bratelix.app.utils.MyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class LikeTaobaoFragment extends LazyBaseFragment {

    @BindView(R.id.ivstatus)
    ImageView ivstatus;
    @BindView(R.id.llxuan)
    LinearLayout llxuan;
    @BindView(R.id.tvmanager)
    TextView tvmanager;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tvcancel)
    TextView tvcancel;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Page number for loading; refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Keys and values are both the row index, so keys and values hold the same numbers; putting an
     * index again replaces its entry rather than adding a second one.
     */
    private LinkedHashMap<Integer, Integer> choose_poition = new LinkedHashMap<>();
    private Context context;
    private HomePresenter homePresenter;
    /**
     * True while management mode is on; each tvmanager tap flips it.
     */
    private boolean manage = false;
    private boolean allSelect = false;//判断全选还是取消全选
    private MyCollectLikeAdapter adapter;
    private List<TaobaoLikeBean.DataDTO> list = new ArrayList<>();

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.likejdfragment;
    }

    @Override
    protected void initData() {
        homePresenter = new HomePresenter();
        context = MyApplication.getInstance();
        // Binds against getView(), so this needs the fragment's view to exist already.
        ButterKnife.bind(this, getView());
        getData();
        initRefresh();
        initView();

    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs 1000 ms after the pull, on the thread that made the Handler; the
                // spinner is stopped first.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefre.setRefreshing(false);
                        pageNum = 1;
                        getData();
                        // Refresh clears the selection and select-all state together so neither
                        // refers to rows of the old list.
                        choose_poition.clear();
                        ivstatus.setImageResource(R.mipmap.gray_unselected);
                        allSelect = false;
                    }
                }, 1000);
            }
        });
    }

    private void initView() {
    }

    private void getData() {
    }

    @OnClick({R.id.llxuan, R.id.tvmanager, R.id.tvcancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llxuan:
                // Toggle: when all are selected, clears every flag and the map; otherwise marks
                // every item and maps each index to itself, so a 3-item list gives {0=0, 1=1,
                // 2=2}.
                if (allSelect == true) {
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setLikeStatus(false);
                    }
                    choose_poition.clear();
                } else {
                    ivstatus.setImageResource(R.mipmap.red_selected);

                    for (int i = 0; i < list.size(); i++) {
                        choose_poition.put(i, i);
                        list.get(i).setLikeStatus(true);
                    }
                }
                // Redraws the rows so their marks match the flags just changed.
                adapter.notifyDataSetChanged();
                // Flipped after the branch, so the next tap takes the other branch.
                allSelect = !allSelect;
                break;
            case R.id.tvmanager:
                // Leaving the mode hides the select controls, sets status 0 and re-enables
                // load-more; entering sets status 1, turns load-more off and starts with nothing
                // selected.
                if (manage == true) {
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
                    for (TaobaoLikeBean.DataDTO dto : list) {
                        dto.setLikeStatus(false);
                    }
                    choose_poition.clear();
                    ivstatus.setImageResource(R.mipmap.gray_unselected);
                    allSelect = false;
                }
                manage = !manage;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvcancel:
                // With nothing selected a toast is shown instead of the dialog.
                if (choose_poition.size() == 0) {
                    MyToast.showBackgroudCenterToast(context, "至少勾选一个商品才能取消收藏");
                } else {
                    dialog();
                }
                break;

        }

    }

    private void setCancelLikeData(String ids) {
    }


    private void dialog() {
        // Built on the activity, as a dialog window needs one, with the layout shown centred.
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.like_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView dismiss = dialog.findViewById(R.id.dismiss);
        TextView open_wx = dialog.findViewById(R.id.open_wx);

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

                // Sorting the indices yields ids in list order whatever the selection order; a map
                // {2=2, 0=0} gives rows 0 then 2.
                List<Integer> li = new ArrayList<Integer>();
                for (Integer choose : choose_poition.values()) {
                    li.add(choose);
                }

                Collections.sort(li);

                List<String> deleteIds = new ArrayList<>();
                for (int i = 0; i < li.size(); i++) {
                    deleteIds.add(list.get(li.get(i)).getGoodsId());
                }

                // Joins with commas and no trailing separator: ids a and b become "a,b", and one
                // id stays bare.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < deleteIds.size(); i++) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(deleteIds.get(i));
                }

                setCancelLikeData(sb.toString());
            }
        });
        dialog.show();
    }
}
