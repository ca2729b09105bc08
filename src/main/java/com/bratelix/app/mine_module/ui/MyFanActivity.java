/*
 * Shows a fan-statistics screen. setData binds the views, sets the title, creates a MinePresenter,
 * requests fan data and attaches click handlers. When the response code is "1", the callback
 * parses it into myFanBean, fills the summary counts and then builds three tabs whose selection
 * swaps the three bottom counts between the direct, indirect and subordinates groups. myFanBean is
 * shared by the callback and the tab listener, and the listener is attached only after the bean is
 * set, so it never reads an unset field. Each of the three summary rows opens TeamFanActivity.
 */
package com.bratelix.app.mine_module.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.mine_module.bean.MyFanBean;
import com.bratelix.app.mine_module.presenter.MineContract;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.module.activity.TeamFanActivity;
import com.bratelix.app.utils.GsonUtil;

public class MyFanActivity extends BaseActivity implements View.OnClickListener {

    private MinePresenter presenter;
    @BindView(R.id.tab_fans)
    TabLayout tab_fans;
    @BindView(R.id.tv_fans_total_num)
    TextView tv_fans_total_num;
    @BindView(R.id.tv_fans_add_num)
    TextView tv_fans_add_num;
    @BindView(R.id.tv_num_yesterday)
    TextView tv_num_yesterday;
    @BindView(R.id.tv_num_weeks)
    TextView tv_num_weeks;
    @BindView(R.id.tv_num_month)
    TextView tv_num_month;
    @BindView(R.id.tv_num_vip)
    TextView tv_num_vip;
    @BindView(R.id.tv_num_valid)
    TextView tv_num_valid;
    @BindView(R.id.tv_num_active)
    TextView tv_num_active;
    @BindView(R.id.tv_fans_p_name)
    TextView tv_fans_p_name;
    @BindView(R.id.lv_number_of_fans)
    LinearLayout lv_number_of_fans;
    @BindView(R.id.lv_active_fans)
    LinearLayout lv_active_fans;
    @BindView(R.id.lv_active_fan_door)
    LinearLayout lv_active_fan_door;


    /**
     * Holds the last parsed response; it is set in the data callback and read later by the tab
     * listener, so tab switches show values from that same response.
     */
    private MyFanBean myFanBean;


    @Override
    public int getContainerView() {
        return R.layout.activity_my_fan;
    }

    @Override
    public void setData() {
        // Binding must come first, because getData and setListener touch the bound views, which
        // are null until this call.
        ButterKnife.bind(this);
        setMiddleTitle("我的粉丝");
        presenter=new MinePresenter();
        getData();
        setListener();

    }

    private void getData() {
        presenter.getMyFanData(new MineContract.CallBack() {

            @Override
            public void returnData(String data) {
                 // The whole response is parsed into the bean; any code other than "1" leaves the
                 // layout defaults on screen and adds no tabs.
                 myFanBean = GsonUtil.GsonToBean(data,MyFanBean.class);
                if ("1".equals(myFanBean.getCode())){
                    tv_fans_total_num.setText(myFanBean.getData().getTeam_num());
                    // The today count is appended to a label, so it is turned into text with
                    // toString; a null count would throw here.
                    tv_fans_add_num.setText("今日新增 "+myFanBean.getData().getTeam_num_tody().toString());
                    tv_num_yesterday.setText(myFanBean.getData().getTeam_num_yesterday());
                    tv_num_weeks.setText(myFanBean.getData().getTeam_num_weeks());
                    tv_num_month.setText(myFanBean.getData().getTeam_num_month());
                    // The bottom three counts start with the direct group to match tab 0, which
                    // TabLayout selects by itself when the first tab is added while no listener is
                    // attached yet.
                    tv_num_vip.setText(myFanBean.getData().getDirect().getTotal_user());
                    tv_num_valid.setText(myFanBean.getData().getDirect().getValid_user());
                    tv_num_active.setText(myFanBean.getData().getDirect().getActive_user());
                    // Tabs are built only after the bean is set; a second call to addTab would
                    // append three more tabs and another listener.
                    addTab();
                }

            }
        });
    }

    private void addTab() {
        // Each label puts the group name on one line and that group's total user count on the
        // next.
        tab_fans.addTab(tab_fans.newTab().setText("直属粉丝"+" \n "+myFanBean.getData().getDirect().getTotal_user().toString()));
        tab_fans.addTab(tab_fans.newTab().setText("二代粉丝"+" \n "+myFanBean.getData().getIndirect().getTotal_user().toString()));
        tab_fans.addTab(tab_fans.newTab().setText("二代以后"+" \n "+myFanBean.getData().getSubordinates().getTotal_user().toString()));
        tab_fans.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Positions 0, 1 and 2 follow the order in which the tabs were added: direct,
                // indirect, subordinates. Any other position changes nothing.
                switch (index){
                    //直属粉丝
                    case 0:
                        tv_num_vip.setText(myFanBean.getData().getDirect().getTotal_user());
                        tv_num_valid.setText(myFanBean.getData().getDirect().getValid_user());
                        tv_num_active.setText(myFanBean.getData().getDirect().getActive_user());
                        break;
                        //二代粉丝
                    case 1:
                        tv_num_vip.setText(myFanBean.getData().getIndirect().getTotal_user());
                        tv_num_valid.setText(myFanBean.getData().getIndirect().getValid_user());
                        tv_num_active.setText(myFanBean.getData().getIndirect().getActive_user());
                        break;
                        //二代以后
                    case 2:
                        tv_num_vip.setText(myFanBean.getData().getSubordinates().getTotal_user());
                        tv_num_valid.setText(myFanBean.getData().getSubordinates().getValid_user());
                        tv_num_active.setText(myFanBean.getData().getSubordinates().getActive_user());
                        break;
                    default:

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

    /**
     * 设置监听
     */
    private void setListener() {
        // All three rows share this activity as their listener, and onClick tells them apart by
        // view id.
        lv_number_of_fans.setOnClickListener(this);
        lv_active_fans.setOnClickListener(this);
        lv_active_fan_door.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each of the three rows leads to the same TeamFanActivity; clicks from any other view are
        // ignored.
        switch (v.getId()){
            case R.id.lv_number_of_fans:
            case R.id.lv_active_fans:
            case R.id.lv_active_fan_door:
                startActivity(new Intent(MyFanActivity.this, TeamFanActivity.class));
                break;

        }
    }
}
