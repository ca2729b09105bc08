/*
 * Shows the user's earnings figures for one of four periods and links to the withdrawal screens.
 * setData binds the views with ButterKnife, adds the period tabs and loads the first period.
 * Selecting a tab stores its index in tabPosition and calls getData again. getData sends
 * selectPick and the period key from tabs to MinePresenter, parses the reply into IncomeBean and
 * writes its fields into the eight text views. The click handler opens WithdrawActivity, or
 * WithdrawalsRecordActivity with a CurrentItem extra of 0 or 1.
 */
package com.bratelix.app.mine_module.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.mine_module.bean.IncomeBean;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.utils.GsonUtil;

/**
 * 我的收益
 */
public class IncomeActivity extends BaseActivity {

    @BindView(R.id.tab_revenue)
    TabLayout tab_revenue;
    @BindView(R.id.tv_income_accrued)
    TextView tv_income_accrued;        //累计收益
    @BindView(R.id.tv_income_withdraw)
    TextView tv_income_withdraw;            //可提现
    @BindView(R.id.tv_income_oneself)
    TextView tv_income_oneself;             //无结算
    @BindView(R.id.tv_income_my_num)
    TextView tv_income_my_num;             //个人付款单数
    @BindView(R.id.tv_income_my_estimate)
    TextView tv_income_my_estimate;             //个人预估收益
    @BindView(R.id.tv_income_team_num)
    TextView tv_income_team_num;             //团队付款单数
    @BindView(R.id.tv_income_team_estimate)
    TextView tv_income_team_estimate;             //团队预估收益
    @BindView(R.id.tv_income_total)
    TextView tv_income_total;             //金额

    /**
     * Sent to getIncome as a string; it starts at 0 and nothing in this class changes it, so every
     * request carries "0".
     */
    private int selectPick = 0;
    /**
     * Index of the selected tab. It picks the period key and lets getData discard replies for a
     * tab that is no longer selected.
     */
    private int tabPosition = 0;

    /**
     * Period keys in the same order as the tabs added in addTab, so a tab position maps straight
     * to a key: position 2 (本月) sends current_month.
     */
    private String[] tabs={"today","yesterday","current_month","last_month"};
    private MinePresenter presenter;

    @Override
    public void setData() {
        // Binding must come before addTab and getData, because both use the bound views.
        ButterKnife.bind(this);
        setMiddleTitle("我的收益");
        presenter=new MinePresenter();
        addTab();
        getData();
    }

    private void getData() {
        // Captured before the asynchronous call so the reply can be compared with whichever tab is
        // selected when it arrives.
        final int requestedTab = tabPosition;
        presenter.getIncome(String.valueOf(selectPick), tabs[requestedTab], new MineContract.CallBack() {
            @Override
            public void returnData(String s) {
                IncomeBean incomeBean = GsonUtil.GsonToBean(s, IncomeBean.class);
                // The views are updated only when code is "1" and the requested tab is still
                // selected. Otherwise, the previously shown values stay in place.
                if ("1".equals(incomeBean.getCode()) && requestedTab == tabPosition){
                    tv_income_accrued.setText(incomeBean.getData().getTotal_earnings());
                    tv_income_withdraw.setText(incomeBean.getData().getTx_earnings());
                    tv_income_oneself.setText(incomeBean.getData().getNo_settlement());

                    tv_income_my_num.setText(incomeBean.getData().getTotal_order_num());
                    tv_income_my_estimate.setText(incomeBean.getData().getYg_earnings());

                    tv_income_team_num.setText(incomeBean.getData().getTeam_total_order_num());
                    tv_income_team_estimate.setText(incomeBean.getData().getTd_earnings());
                    tv_income_total.setText(incomeBean.getData().getMoney());
                }
            }
        });
    }

    private void addTab() {
        tab_revenue.addTab(tab_revenue.newTab().setText("今日"));
        tab_revenue.addTab(tab_revenue.newTab().setText("昨日"));
        tab_revenue.addTab(tab_revenue.newTab().setText("本月"));
        tab_revenue.addTab(tab_revenue.newTab().setText("上月"));
        // The listener is attached after the four tabs are added, so adding them does not call
        // getData; setData loads the first period itself.
        tab_revenue.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected goes to onTabReselected, which is
                // empty, so it does not reload the data.
                tabPosition = tab.getPosition();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.withdrawal, R.id.textView20, R.id.withdrawals_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal:                   //跳转提现页面
                Intent intent = new Intent(this, WithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.textView20:                   //跳转提现记录页面
                Intent intent2 = new Intent();
                // Both record buttons open the same screen and differ only in the CurrentItem
                // extra: 0 here and 1 in the next case.
                intent2.putExtra("CurrentItem",0);
                intent2.setClass(this, WithdrawalsRecordActivity.class);
                startActivity(intent2);
                break;
            case R.id.withdrawals_record:
                Intent intent3 = new Intent();
                intent3.putExtra("CurrentItem",1);
                intent3.setClass(this, WithdrawalsRecordActivity.class);
                startActivity(intent3);
                break;
        }
    }

    private void setOnClick() {

    }

    @Override
    public int getContainerView() {
        // Layout that must contain every view id bound through ButterKnife in setData.
        return R.layout.activity_income;
    }



}
