/*
 * Shows a tabbed list of orders for the host activity's type, loading it through MinePresenter and
 * rendering rows with a BaseQuickAdapter. onAttach reads typeId from UserTkOrderActivity before
 * onCreateView binds views, adds four tabs and loads status 0. Each later tab selection maps the
 * tab's position to a status value and calls showData again. showData numbers its requests so only
 * the newest response rebuilds the adapter. The parsed list stays in mDataData, so a click can
 * look up the tapped order. typeId also chooses the price shown and the detail screen opened.
 */
package com.bratelix.app.mine_module.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class GroupPurchaseOrderFragment extends Fragment {

  @BindView(R.id.tab_revenue_my_order)
  TabLayout tab_revenue;
  @BindView(R.id.my_order_recycler_view)
  RecyclerView recyclerView;

  /**
   * The same list instance handed to the adapter in showIU. The click listener indexes it by
   * adapter position, so the two must stay in step.
   */
  private List<MyOrderBeam.MyOrderBeamDataList>  mDataData;
  private MinePresenter minePresenter;
  String typeId = "";
  String statusId = "";
  /**
   * statusMsg and status are scratch values rewritten on every row bind and cleared at the start
   * of convert.
   */
  String statusMsg = "";
  String status = "";
  /**
   * Raised by each showData call. A response is applied only while its captured number still
   * equals this.
   */
  private int requestSeq;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_purchase_order,container,false);
    ButterKnife.bind(this, view);

    // Created before initData because the first request is sent from inside it.
    minePresenter = new MinePresenter();

    initData();
    return view;
  }

  private void initData() {
    addTab();
    showData(0);
  }

  private void showData(int statusIds) {
    // Example: tap tab 1 (seq 1, status 3), then tab 2 (seq 2, status 1). If the first response
    // arrives last, 1 != 2 and it is dropped, so the list matches the selected tab.
    final int seq = ++requestSeq;
    minePresenter.taoKeTeamOrder(typeId, String.valueOf(statusIds),  responseObj -> {
      if (seq != requestSeq) {
        return;
      }
      try {
        JSONObject obj = new JSONObject(responseObj);
        // Only code "1" replaces the list. Any other code, or a JSON error caught below, leaves
        // the previous adapter on screen.
        if ("1".equals(obj.getString("code"))) {
          // Only the row list is kept; paging values are ignored.
          mDataData = GsonUtil.GsonToBean(obj.getJSONObject("data").toString(), MyOrderBeam.class).getData();
          showIU(mDataData);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException unless the host is UserTkOrderActivity. This runs before
    // onCreateView, so typeId is set before the first request.
    UserTkOrderActivity userTkOrderActivity = (UserTkOrderActivity) activity;
    typeId = userTkOrderActivity.getTypeId();
    statusId = userTkOrderActivity.getStatusId();
  }

  private void showIU(List<MyOrderBeam.MyOrderBeamDataList> myOrderBeamDataLists) {
    // A new adapter is built for every accepted response instead of updating the old one.
    BaseQuickAdapter adapter = new BaseQuickAdapter<MyOrderBeam.MyOrderBeamDataList, BaseViewHolder>
            (R.layout.my_order_item, myOrderBeamDataLists) {
      @Override
      protected void convert(@NotNull BaseViewHolder helper, final MyOrderBeam.MyOrderBeamDataList item) {
        GlideUtil.setDataImageView(item.getItem_img(), ((ImageView) helper.getView(R.id.imageView)), getActivity());
        // The label shows the goods id, the same value the copy button copies.
        helper.setText(R.id.my_order_id, "订单编号:" + item.getGoods_id());
        helper.setText(R.id.my_order_name, "" + item.getGoods_name());
        // Hidden when the title is null. The text set next would then read "null", but it is not
        // visible.
        helper.setVisible(R.id.my_order_text1, item.getSeller_shop_title() != null);
        helper.setText(R.id.my_order_text1, "" + item.getSeller_shop_title());
        helper.setText(R.id.my_order_text2, "用户名:" + item.getUsername());
        helper.setText(R.id.my_order_text3, item.getPay_time() + "付款");
        // Type "1" shows alipay_total_price. Every other type shows pay_price.
        switch (typeId) {
          case "1":
            helper.setText(R.id.textView28, "付款金额:" + "¥" + item.getAlipay_total_price());
            break;
          default:
            helper.setText(R.id.textView28, "付款金额:" + "¥" + item.getPay_price());
        }
        helper.setText(R.id.textView30, "预估收益:" + "¥" + item.getPub_share_pre_fee());
        // Cleared so a status matching no branch below shows blank text, not the previous row's
        // label.
        statusMsg = "";
        status = "";
        TextView statusView = helper.getView(R.id.textView8);
        // Rows are recycled. The first bind saves the view's original colors in a tag keyed by its
        // own id, and every bind restores them. Without this, a row once painted green or grey
        // would keep that color after reuse for another status.
        if (statusView.getTag(R.id.textView8) == null) {
          statusView.setTag(R.id.textView8, statusView.getTextColors());
        }
        statusView.setTextColor((ColorStateList) statusView.getTag(R.id.textView8));
        // "3" is shown green, "12" keeps the default color and "13" is grey. Any other value
        // leaves both labels empty.
        if (item.getStatus().equals("3")) {
          statusMsg = "结算订单";
          status = "已结算";
          helper.setTextColor(R.id.textView8, Color.parseColor("#6AC16E"));
        } else if (item.getStatus().equals("12")) {
          statusMsg = "付款订单";
          status = "不结算";
        } else if (item.getStatus().equals("13")) {
          statusMsg = "失效订单";
          status = "不结算";
          helper.setTextColor(R.id.textView8,
                  ContextCompat.getColor(helper.itemView.getContext(), R.color.public_color_999999));
        }
        helper.setText(R.id.my_order_text4, "佣金结算状态：" + status);
        helper.setText(R.id.textView8, statusMsg);
        // Gets the clipboard from the activity when the button is tapped and copies the goods id.
        helper.getView(R.id.my_order_cop).setOnClickListener(v -> {
          ClipboardManager cm = (ClipboardManager) getActivity()
                  .getSystemService(getActivity().CLIPBOARD_SERVICE);
          cm.setText(item.getGoods_id());
          ToastUtils.showLong("复制成功");
        });
      }
    };

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    // The position indexes mDataData. Type "1" opens TabBaoGoodDetailActivity and "2" opens
    // GoodDetailActivity, each with the goods id as "id". Type "3" shows a toast, and any other
    // type does nothing.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      switch (typeId) {
        case "1":
          startActivity(new Intent(getActivity(), TabBaoGoodDetailActivity.class).putExtra("id", mDataData.get(position).getGoods_id()));
          break;
        case "2":
          startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("id", mDataData.get(position).getGoods_id()));
          break;
        case "3":
          ToastUtils.showShort("接口待定");
          break;
        default:
          break;
      }

    });
  }

  /**
   * Adding tabs to an empty TabLayout selects the first one before the listener below exists. That
   * selection sends no request, and initData's showData(0) covers tab 0 instead.
   */
  private void addTab() {
    tab_revenue.addTab(tab_revenue.newTab().setText("全部"));
    tab_revenue.addTab(tab_revenue.newTab().setText("已结算"));
    tab_revenue.addTab(tab_revenue.newTab().setText("已付款"));
    tab_revenue.addTab(tab_revenue.newTab().setText("已失效"));
    tab_revenue.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

        // tab position -> order status sent to the server
        switch (tab.getPosition()){
          // Position 1 sends 3, position 2 sends 1 and position 3 sends 4. Position 0 reaches
          // default and sends 0.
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

      // Empty, so tapping the current tab does not reload.
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

  }

}
