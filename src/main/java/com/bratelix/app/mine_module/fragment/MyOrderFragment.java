/*
 * Shows the user's commission orders as a list, filtered by tabs. The order type comes from the
 * host activity in onAttach. Each tab selection calls showData with a status filter, which asks
 * MinePresenter for orders. A counter makes sure only the latest reply is drawn. A successful
 * reply is parsed into MyOrderBeam and handed to showIU. showIU builds a new adapter that binds
 * the order rows and opens a detail screen when a row is clicked.
 */
package com.bratelix.app.mine_module.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.mine_module.bean.MyOrderBeam;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.mine_module.ui.UserTkOrderActivity;
import com.bratelix.app.shop_module.ui.GoodDetailActivity;
import com.bratelix.app.taobao_module.ui.TabBaoGoodDetailActivity;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class MyOrderFragment extends Fragment {

    @BindView(R.id.tab_revenue_my_order)
    TabLayout tab_revenue;//tabLayout
    @BindView(R.id.my_order_recycler_view)
    RecyclerView recyclerView;//展示数据
    private MinePresenter minePresenter;
    /**
     * Set from the host activity; "1" selects the Taobao price field and detail screen, and "2"
     * selects the shop detail screen.
     */
    String typeId = "";
    String statusId = "";
    /**
     * Fields shared by all rows. A row whose status is not 3, 12 or 13 shows empty text.
     */
    String statusMsg = "";//订单状态
    String status = "";//结算状态

    private List<MyOrderBeam.MyOrderBeamDataList> mDataData;//订单列表
    /**
     * Incremented by every showData call; a callback draws its result only if no newer request has
     * started since.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_my_order, container, false);
        ButterKnife.bind(this, inflate);
        //创建presenter
        minePresenter = new MinePresenter();
        initData();
        return inflate;
    }

    //界面数据
    private void initData() {

        //添加tab 展示数据
        addTab();
        // Filter 0 is the unfiltered list, the same one tab 0 requests.
        showData(0);  //默认显示全部
    }

    //传不同的值显示不同的数据
    private void showData(int hide) {
        // Example: opening tab 1 sends request 1, then switching to tab 2 sends request 2. If
        // request 1's reply arrives last, its seq 1 no longer equals requestSeq 2, so it is
        // dropped.
        final int seq = ++requestSeq;
        minePresenter.getUserTkOrder(typeId, String.valueOf(hide), result -> {
            if (seq != requestSeq) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                // Only code "1" replaces the list. Any other code, or a JSON or parsing exception,
                // leaves the previous rows on screen.
                if ("1".equals(code)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    MyOrderBeam myOrderBeam = GsonUtil.GsonToBean(data.toString(), MyOrderBeam.class);
                    LogUtils.d("我的淘客订单" + data);
                    // mDataData refers to the same list the adapter displays, so click positions
                    // index into it directly.
                    showIU(mDataData = myOrderBeam.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    private void showIU(List<MyOrderBeam.MyOrderBeamDataList> mData) {

        // A new adapter is built for each response and replaces the previous one on the
        // RecyclerView.
        BaseQuickAdapter<MyOrderBeam.MyOrderBeamDataList, BaseViewHolder> myOrderAdapter = new BaseQuickAdapter<MyOrderBeam.MyOrderBeamDataList, BaseViewHolder>(R.layout.my_order_item, mData) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, MyOrderBeam.MyOrderBeamDataList item) {

                //使用Glide加载图片
                GlideUtil.setDataImageView(item.getItem_img(), helper.getView(R.id.imageView), getActivity());
                //订单编号
                helper.setText(R.id.my_order_id, "订单编号:" + item.getGoods_id());
                //获取商品名
                helper.setText(R.id.my_order_name, "" + item.getGoods_name());
                //判断是否需要隐藏
                if (item.getSeller_shop_title() == null) {
                    // The shop title line is hidden when the order has no seller shop title.
                    helper.setVisible(R.id.my_order_text1, false);
                } else {
                    helper.setVisible(R.id.my_order_text1, true);
                }
                helper.setText(R.id.my_order_text1, "" + item.getSeller_shop_title());
                //用户名
                helper.setText(R.id.my_order_text2, "用户名:" + item.getUsername());
                //时间
                helper.setText(R.id.my_order_text3, item.getPay_time() + "付款");
                //显示价格
                switch (typeId) {
                    // Taobao orders (type "1") show alipay_total_price; every other type shows
                    // pay_price.
                    case "1"://淘宝
                        helper.setText(R.id.textView28, "付款金额:¥" + item.getAlipay_total_price());
                        break;
                    default:
                        helper.setText(R.id.textView28, "付款金额:¥" + item.getPay_price());
                        break;
                }
                //预估收益
                helper.setText(R.id.textView30, "预估收益:¥" + item.getPub_share_pre_fee());


                TextView statusView = helper.getView(R.id.textView8);
                // The view's original text colors are saved in its tag once and restored on every
                // bind. This stops a recycled row from keeping the green or grey of an earlier
                // order.
                if (statusView.getTag() == null) {
                    statusView.setTag(statusView.getTextColors());
                }
                statusView.setTextColor((ColorStateList) statusView.getTag());
                // Reset for each row, so an unrecognised status shows empty text and keeps the
                // restored original color.
                statusMsg = "";
                status = "";
                //根据订单状态设置显示文字
                if (item.getStatus().equals("3")) {
                    // Status "3" is settled and drawn green, "12" is paid and not settled, and
                    // "13" is invalid and drawn grey; "12" keeps the default color.
                    statusMsg = "结算订单";
                    status = "已结算";
                    helper.setTextColor(R.id.textView8, Color.parseColor("#6AC16E"));
                } else if (item.getStatus().equals("12")) {
                    statusMsg = "付款订单";
                    status = "不结算";
                } else if (item.getStatus().equals("13")) {
                    statusMsg = "失效订单";
                    status = "不结算";
                    helper.setTextColor(R.id.textView8, ContextCompat.getColor(helper.itemView.getContext(), R.color.public_color_999999));
                }

                //佣金结算状态
                helper.setText(R.id.my_order_text4, "佣金结算状态：" + status);
                //订单状态
                helper.setText(R.id.textView8, statusMsg);

                //点击复制功能
                helper.getView(R.id.my_order_cop).setOnClickListener(v -> {
                    ClipboardManager copyText = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the goods id, the same value the row shows as its order number.
                    copyText.setText(item.getGoods_id());
                    //弹窗提示复制成功
                    ToastUtils.showLong("复制成功");

                });
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myOrderAdapter);

        // typeId "1" or "2" opens the matching detail screen for the clicked goods id, "3" shows a
        // toast, and any other type does nothing.
        myOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (typeId) {
                case "1":
                    //淘宝界面
                    JumTkActivity("id", mDataData.get(position).getGoods_id(), TabBaoGoodDetailActivity.class);
                    break;
                case "2":
                    //商品详情
                    JumTkActivity("id", mDataData.get(position).getGoods_id(), GoodDetailActivity.class);
                    break;
                case "3":
                    //接口暂无
                    ToastUtils.showShort("接口待定");
                    break;
            }
        });
    }

    //跳转界面
    public void JumTkActivity(String name, String good_id, Class<?> activity) {
        //跳转商品详情页
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra(name, good_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);

    }

    private void addTab() {
        // The tab order set here fixes the position-to-filter mapping in the listener below.
        tab_revenue.addTab(tab_revenue.newTab().setText("全部"));
        tab_revenue.addTab(tab_revenue.newTab().setText("已结算"));
        tab_revenue.addTab(tab_revenue.newTab().setText("已付款"));
        tab_revenue.addTab(tab_revenue.newTab().setText("已失效"));
        tab_revenue.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //tab位置对应的订单状态参数
                switch (tab.getPosition()) {
                    // Tab position maps to a request filter as 1→3, 2→1 and 3→4; the default
                    // branch only receives position 0 and passes 0, the same filter as the first
                    // load.
                    case 1:
                        showData(3);
                        break;
                    case 2:
                        showData(1);
                        break;
                    case 3:
                        showData(4);
                        break;
                    default:
                        showData(tab.getPosition());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be UserTkOrderActivity, otherwise it throws
        // ClassCastException. onAttach runs before onCreateView, so typeId is set before the first
        // request.
        UserTkOrderActivity userTkOrderActivity = (UserTkOrderActivity) activity;
        typeId = userTkOrderActivity.getTypeId();
        statusId = userTkOrderActivity.getStatusId();
    }
}
