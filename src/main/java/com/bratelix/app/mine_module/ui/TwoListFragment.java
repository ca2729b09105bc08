/*
 * Shows a list of balance records of type "2". onCreateView inflates the layout, binds the
 * RecyclerView, creates a MinePresenter and starts the request right away. When the response code
 * is "1", the "data" object is turned into UserBalanceListBeanTow and its inner list is passed to
 * showIU, which installs a BaseQuickAdapter. Each row shows the name, amount, creation time and a
 * status label coloured by check_status.
 */
package com.bratelix.app.mine_module.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratelix.app.R;
import com.bratelix.app.mine_module.bean.UserBalanceListBeanTow;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public  class TwoListFragment extends Fragment {


    private List<String> data = new ArrayList<>();
    @BindView(R.id.twolist_recyclerView)
    RecyclerView recyclerView;
    /**
     * A new instance is created each time the view is created.
     */
    MinePresenter minePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //获取布局
        View view = inflater.inflate(R.layout.towlist_fragment, container, false);
        ButterKnife.bind(this, view);
        minePresenter = new MinePresenter();
        // Runs on every onCreateView, so the records are fetched again whenever the view is
        // rebuilt.
        initData();
        return view;
    }

    private void initData() {
        minePresenter.getUserBalanceList("2", new MineContract.CallBack() {
            @Override
            public void returnData(String response) {
             LogUtils.d("提现记录接口"+response);
                // Bad JSON, a missing key or a null list is caught, printed and reported with a
                // toast. The list then stays empty.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than "1" shows nothing and gives no toast.
                    if("1".equals(jsonObject.getString("code"))){
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Only the inner "data" object is handed to Gson, not the whole response.
                        UserBalanceListBeanTow bean = GsonUtil.GsonToBean(jsonObject1.toString(),UserBalanceListBeanTow.class);
                        LogUtils.d("提现记录" + jsonObject1);
                        showIU(bean.getLists().getListBean());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("提现记录加载失败");
                }
            }
        });

    }

    private void showIU(List<UserBalanceListBeanTow.DataList> dataList) {
        // Each call sets a new layout manager and a new adapter, replacing any earlier ones.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BaseQuickAdapter<UserBalanceListBeanTow.DataList, BaseViewHolder>(R.layout.twolist_fragment_item,dataList) {

            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, UserBalanceListBeanTow.DataList item) {
                baseViewHolder.setText(R.id.twolist_fragment_item_name,"支付宝姓名 : "+item.getReal_name());
                baseViewHolder.setText(R.id.twolist_fragment_item_time,item.getReal_name());
                baseViewHolder.setText(R.id.twolist_fragment_item_amount_money,item.getAmount_money());
                // Sets the same view as two lines above, so the row ends up showing the creation
                // time.
                baseViewHolder.setText(R.id.twolist_fragment_item_time,item.getDataListCreatetime());
                String check_status = "";
                // Defaults are an empty label in red "#FC3B64". Only status 1 switches to green
                // "#01A22A". For example, status 3 shows the refusal label in red, and an unknown
                // status such as 5 shows an empty label in red.
                String color = "#FC3B64";
                switch (item.getCheck_status()){
                    case 0 :
                        check_status = "待审核";
                        break;
                    case 1:
                        check_status = "1自动打款成功";
                        color = "#01A22A";
                        break;
                    case 2 :
                        check_status = "手动打款成功";
                        break;
                    case 3 :
                        check_status = "拒绝";
                        break;
                    case -1:
                        check_status = "失败";
                        break;
                    default:
                        break;
                }
                baseViewHolder.setText(R.id.twolist_fragment_item_amount_check_status,check_status);
                // The colour is applied after the switch, so every row gets either the default red
                // or the green chosen above.
                baseViewHolder.setTextColor(R.id.twolist_fragment_item_amount_check_status,Color.parseColor(color));
            }
        });
    }
}
