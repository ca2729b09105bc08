/*
 * Shows a balance-detail list together with its total. onCreateView inflates and binds the layout,
 * creates a MinePresenter and asks it for the balance list with the argument "1"; the view is
 * returned before any data arrives. The callback reads the raw JSON and, only for code "1", maps
 * its data object to UserBalanceListBean, sets the total and hands the entries to showUI, which
 * installs a new adapter. The two date helpers turn numeric timestamp strings into formatted
 * dates, one treating the input as milliseconds and the other as seconds.
 */
package com.bratelix.app.mine_module.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.bratelix.app.mine_module.bean.UserBalanceListBean;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class OneListFragment extends Fragment {



    @BindView(R.id.onelist_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_money)
    TextView total_money;

    MinePresenter minePresenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onelist_fragment, container, false);
        // Binding must happen before initData, because the callback writes to total_money and
        // recyclerView.
        ButterKnife.bind(this,view);
        minePresenter=new MinePresenter();
        initData();
        return view;
    }

    private void initData(){
        minePresenter.getUserBalanceList("1", new MineContract.CallBack() {
            @Override
            public void returnData(String data) {
                LogUtils.d(data);
                try {
                    // Any exception, including a parse error or a failure inside showUI, is printed
                    // and reported with a toast, so the list and total stay as they were.
                    JSONObject jsonObject = new JSONObject(data);
                    // Any other code is dropped silently, with no toast, and no adapter is set.
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Only the inner data object is mapped, so the bean's fields mirror that
                        // object and not the outer envelope.
                        UserBalanceListBean bean=GsonUtil.GsonToBean(jsonObject1.toString(),UserBalanceListBean.class);
                        LogUtils.d("余额明细"+jsonObject1);
                        total_money.setText(bean.getTotal_money());

                        showUI(bean.getLists().getListBean());
                        LogUtils.d("余额明细2"+bean.getLists().toString());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("余额明细加载失败");
                }
            }
        });
    }

    private void showUI(List<UserBalanceListBean.DataList> bean){
        // Each call replaces the layout manager and the adapter, so new data replaces the old rows
        // instead of being appended to them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BaseQuickAdapter<UserBalanceListBean.DataList, BaseViewHolder>(R.layout.onelist_fragment_item,bean) {
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, UserBalanceListBean.DataList dataList) {
                // Memo, money and creation time are written to the row exactly as the bean returns
                // them, with no formatting here.
                baseViewHolder.setText(R.id.onelist_fragment_item_name,dataList.getMemo());
                baseViewHolder.setText(R.id.onelist_fragment_item_money,dataList.getMoney());
                LogUtils.d("渲染ui时间戳"+dataList.getCreatetimes());
                baseViewHolder.setText(R.id.onelist_fragment_item_date,dataList.getCreatetimes());
            }
        });

    }
public String stampToDate(String timestampString){
    // The string is read as milliseconds since the epoch; for example, "60000" gives one minute
    // after the epoch in the device's default time zone. Non-numeric input throws
    // NumberFormatException.
    Long timestamp = Long.parseLong(timestampString);
    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(timestamp));
    System.out.println("格式化结果："+date);
    return date;
}

    public String getDateToString(String time) {
        // Here the string is read as seconds, so "60" becomes 60000 milliseconds and gives the
        // same text as stampToDate("60000").
        Long timestamp = Long.parseLong(time) * 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
    }
}
