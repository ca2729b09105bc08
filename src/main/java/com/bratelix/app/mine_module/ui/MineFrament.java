/*
 * Shows the user's personal center screen: profile header, income figures, withdrawable balance,
 * and a stack of server-defined template views. When the view is created it first applies cached
 * display settings, then sets up pull-to-refresh and the scroll-driven compact header, requests
 * the "center" template, and loads profile and balance data through myRequestExecutionCenter.
 * Pull-to-refresh also refetches the app config and applies it again through apiConfig, and a
 * "login_success" string posted on EventBus reloads profile and balance. The userinfoBean field is
 * shared state: getMineData fills it and the invite-code click handler reads it.
 */
package com.bratelix.app.mine_module.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.bratelix.app.R;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.home_module.view_container.ViewContainerManager;
import com.bratelix.app.login_register.bean.ApiConfig;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.mine_module.bean.MineMoneyBean;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.ui.activity.PublicPresenter;
import com.bratelix.app.ui.activity.mine.SettingActivity;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.Tools;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.web_view.WebView34;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status bar styling (dark text, bar enabled) is set in two places: initImmersionBar and
 * onHiddenChanged when the fragment is shown again.
 */
public class MineFrament extends ImmersionFragment {

    @BindView(R.id.ivMsg)
    ImageView ivMsg;

    @BindView(R.id.ivSet)
    ImageView ivSet;

    @BindView(R.id.ivHeads)
    ImageView ivHeads;

    @BindView(R.id.tvUserNames)
    TextView tvUserNames;

    @BindView(R.id.ivHead)
    ImageView ivHead;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.ivLevel)
    ImageView ivLevel;

    @BindView(R.id.tvInvitedCode)
    TextView tvInvitedCode;

    @BindView(R.id.tvUpgrade)
    TextView tvUpgrade;

    @BindView(R.id.tvMonthYu)
    TextView tvMonthYu;

    @BindView(R.id.tvMonthIncome)
    TextView tvMonthIncome;

    @BindView(R.id.tvLastMonthIncome)
    TextView tvLastMonthIncome;

    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.tvMoneyleft)
    TextView tvMoneyleft;

    @BindView(R.id.tvMoneyText)
    TextView tvMoneyText;

    @BindView(R.id.userBalanceImg)
    RelativeLayout userBalanceImg;

    @BindView(R.id.tvWithdraw)
    TextView tvWithdraw;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.iv_my_top_background_image)
    ImageView myTopBackgroundImage;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nes_invincibleSlipTheory)
    NestedScrollView nesInvincibleSlipTheory;

    /**
     * Set in onCreate to the application instance, not the host activity, so every preference
     * read, Intent and Glide load here uses the application context.
     */
    private Context context;
    /**
     * Assigned in onActivityCreated and handed to ViewContainerManager when the template response
     * arrives; it is null until that callback has run.
     */
    private AppCompatActivity activity;
    private int statusBarHeight;
    private MinePresenter presenter;
    private HomePresenter homePresenter;
    private ViewContainerManager viewContainerManager;
    /**
     * Holds the most recent template response; overwritten on each response.
     */
    private JSONObject jsonObject;
    private Intent intent;
    /**
     * Holds the "value" string of the template item currently being built; overwritten for each
     * item.
     */
    private String value;
    /**
     * Latest profile from a successful getMineData response; stays null until a response with code
     * "1" arrives, which the invite-code click checks.
     */
    private UserInfoBean.DataBean.UserinfoBean userinfoBean;
    /**
     * Clipboard service, looked up again on each invite-code click.
     */
    private ClipboardManager cm;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.mineframent, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created here so they exist before onViewCreated issues requests.
        context = MyApplication.getInstance();
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(context);
        presenter = new MinePresenter();
        homePresenter = new HomePresenter();
        // Registered here and unregistered in onDestroy, so onEvent receives posts for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: every following call touches @BindView fields, which are null until
        // binding.
        ButterKnife.bind(this, view);
        // Applies the cached config before any data arrives; getMineData may later make ivLevel
        // visible again under the same preference rule.
        apiConfig();//appconfig缓存
        initRefresh();
        getTemplateData();//获取模板
        // Passes 0, so the first load skips the app config refetch; only -1 triggers it.
        myRequestExecutionCenter(0);//请求层执行中心
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//相当于Fragment的OnResume方法
        // Styling is reapplied only when the fragment becomes visible (hidden is false); hiding
        // leaves the bar unchanged.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .barEnable(true)
                    .init();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .barEnable(true)
                .init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start passes a white-to-white tone pair to ConstantApiKt.gradualChange.
        ConstantApiKt.INSTANCE.gradualChange(new PrimaryAndSecondaryTones("#FFFFFF", "#FFFFFF"), 1);
    }

    /*获取余额数据*/
    private void getMoneyData() {
        // The response string is parsed into MineMoneyBean; only code "1" updates the five text
        // views, otherwise they keep their previous text. The balance gets a yuan prefix, so money
        // "12.50" shows "¥12.50".
        presenter.getMineMoneyData(result -> {
            MineMoneyBean mineMoneyBean = GsonUtil.GsonToBean(result, MineMoneyBean.class);
            if ("1".equals(mineMoneyBean.getCode())) {
                MineMoneyBean.DataBean dataBean = mineMoneyBean.getData();
                tvMonthYu.setText(dataBean.getAmount_month_yg());//本月预估
                tvMonthIncome.setText(dataBean.getMonth_earnings());//本月收益
                tvLastMonthIncome.setText(dataBean.getLast_month_earnings());//上月收益
                tvTotalIncome.setText(dataBean.getTotal_earnings());//累计收益
                tvMoney.setText("¥" + dataBean.getMoney());//可提现余额
            }
        });
        /*跳转设置页面*/
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                // Settings receives the nickname, avatar and phone saved in preferences under
                // nickName, avatar and mobile, not the fields of userinfoBean.
                intent.putExtra("nick_name", PreferUtils.getString(context, "nickName"));
                intent.putExtra("avatar", PreferUtils.getString(context, "avatar"));
                intent.putExtra("phone", PreferUtils.getString(context, "mobile"));
                startActivity(intent);
            }
        });
        /*升级提高*/
        tvUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebView34.class);
                startActivity(intent);
            }
        });
        /*立即提现*/
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WithdrawActivity.class);
                startActivity(intent);
            }
        });
        /*邀请码*/
        tvInvitedCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful profile response there is no auth code to copy, so
                // the click does nothing.
                if (userinfoBean == null) {
                    return;
                }
                cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                // The auth code replaces the current primary clip and is also stored in
                // SuperSearchHistoryUtil's search history.
                ClipData clip = ClipData.newPlainText("Label", userinfoBean.getAuth_code());
                cm.setPrimaryClip(clip);
                SuperSearchHistoryUtil.getInstance(context).putNewSearch(userinfoBean.getAuth_code());
                MyToast.showBackgroudCenterToast(context, "复制成功");//复制成功
            }
        });
    }

    /*初始刷新*/
    private void initRefresh() {
        //设置ProgressBar的颜色
        swipeRefreshLayout.setColorSchemeColors(0xff000000);
        //设置ProgrssBar背景色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(0xffffffff);
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-argument Handler uses the current thread's looper, here the main thread;
                // after 500 ms requests are issued and the spinner is stopped at once, not when
                // the responses arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRequestExecutionCenter(-1);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });
        // While scrolling down, the compact header copy (ivHeads, tvUserNames) is shown when no
        // part of ivHead is on screen (getGlobalVisibleRect returns false) and hidden otherwise.
        // Example: scrollY 300 from 200 with ivHead scrolled away sets alpha 1. Scrolling up
        // leaves them as they are unless the top is reached.
        nesInvincibleSlipTheory.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >= oldScrollY) {//向下滑动
                if (!ivHead.getGlobalVisibleRect(new Rect())) {
                    ivHeads.setAlpha(1);//显示
                    tvUserNames.setAlpha(1);
                } else {
                    ivHeads.setAlpha(0);//隐藏
                    tvUserNames.setAlpha(0);
                }
            }
            // Reaching the top always hides the compact header, overriding the downward branch
            // above.
            if (scrollY == 0) {//滑到顶部
                ivHeads.setAlpha(0);//隐藏
                tvUserNames.setAlpha(0);
            }
        });
    }

    /*请求层执行中心*/
    private void myRequestExecutionCenter(int refresh) {
        // -1 comes from pull-to-refresh, 0 from the first load; any other value just loads profile
        // and balance.
        if (refresh == -1) {
            getAppConfigAllFront();
        }
        getMineData();
        getMoneyData();
    }

    /*获取当前用户的详细信息*/
    private void getMineData() {
        PreferUtils.getString(context, "userconter_top_backgroundimg");
        // On code "1" the profile is stored in userinfoBean and persisted via
        // UserSaveUtil.saveData2, then the avatar is loaded as a circle into both header images
        // and the names and invite label are set.
        presenter.getMineInfoData(result -> {
            UserInfoBean userInfoBean = GsonUtil.GsonToBean(result, UserInfoBean.class);
            if ("1".equals(userInfoBean.getCode())) {
                userinfoBean = userInfoBean.getData().getUserinfo();
                UserSaveUtil.saveData2(context, userinfoBean);
                GlideUtil.setCircleImageView(userinfoBean.getAvatar(), ivHead, context);
                GlideUtil.setCircleImageView(userinfoBean.getAvatar(), ivHeads, context);
                tvUserName.setText(userinfoBean.getUsername());//用户名
                tvUserNames.setText(userinfoBean.getUsername());//用户名
                tvInvitedCode.setText("邀请码：" + userinfoBean.getAuth_code());//邀请码
                //用户等级（图标）
                if (!"".equals(userinfoBean.getGrade_image())) {
                    // Follows apiConfig's rule: the level icon is made visible only when the
                    // "userconter_user_home" preference is not "1"; the image is loaded even when
                    // the icon stays hidden.
                    if (!"1".equals(PreferUtils.getString(context, "userconter_user_home"))) {
                        ivLevel.setVisibility(View.VISIBLE);
                    }
                    GlideUtil.setDataImageView(userinfoBean.getGrade_image(), ivLevel, context);
                }
            }
        });
    }

    /*获取模板数据*/
    private void getTemplateData() {
        // Called only from onViewCreated. Each body element selects a builder by template_model_id
        // (1 multi-photo, 2 free, 3 mine center) and the result is appended to llContainer in
        // array order; other ids add nothing.
        homePresenter.getHomeTemplateData("center", "", new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if ("1".equals(code)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject dataObject = new JSONObject(data.toString());
                        JSONArray body = dataObject.getJSONArray("body");
                        viewContainerManager = new ViewContainerManager(context, activity);
                        for (int i = 0; i < body.length(); i++) {
                            // Every element needs integer template_model_id, l_r_switch and
                            // top_switch; a missing one throws JSONException, which ends the loop
                            // with earlier views already added.
                            int templateModelId = body.getJSONObject(i).getInt("template_model_id");//模板
                            int lrSwitch = body.getJSONObject(i).getInt("l_r_switch");//是否是左右模板
                            int topSwitch = body.getJSONObject(i).getInt("top_switch");//是否是标题
                            switch (templateModelId) {
                                case 1:
                                    value = body.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addMultiPhotoView(value, lrSwitch, topSwitch));
                                    break;
                                case 2:
                                    value = body.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addFreeView(value, lrSwitch, topSwitch));
                                    break;
                                case 3:
                                    value = body.getJSONObject(i).getString("value");
                                    llContainer.addView(viewContainerManager.addMineCenterView(value, lrSwitch, topSwitch));
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors are only printed; llContainer keeps whatever views were added
                    // before the failure.
                    e.printStackTrace();
                }
            }
        });
    }

    /*后台配置相关*/
    private void apiConfig() {
        //个人主页
        if ("1".equals(PreferUtils.getString(context, "userconter_user_home"))) {
            // A stored "1" hides the element; any other value, including an absent key, shows it.
            // Invite code and upgrade follow the same rule below.
            ivLevel.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
        }
        //邀请码
        if ("1".equals(PreferUtils.getString(context, "userconter_user_Invite_code"))) {
            tvInvitedCode.setVisibility(View.GONE);
        } else {
            tvInvitedCode.setVisibility(View.VISIBLE);
        }
        //超级会员
        if ("1".equals(PreferUtils.getString(context, "userconter_user_upgrade"))) {
            tvUpgrade.setVisibility(View.GONE);
        } else {
            tvUpgrade.setVisibility(View.VISIBLE);
        }
        // Label texts come straight from the cached config.
        tvMoneyleft.setText(PreferUtils.getString(context, "userconter_user_balance_left"));
        tvMoneyText.setText(PreferUtils.getString(context, "userconter_user_balance_under"));

        // One cached color string is applied to all three balance texts.
        Tools.setTextRgbColor(tvMoneyleft, PreferUtils.getString(context, "userconter_user_balance_color"));
        Tools.setTextRgbColor(tvMoney, PreferUtils.getString(context, "userconter_user_balance_color"));
        Tools.setTextRgbColor(tvMoneyText, PreferUtils.getString(context, "userconter_user_balance_color"));

        String amount = PreferUtils.getString(context, "userconter_user_balance_img");
        if(!"".equals(amount) && amount!=null){
            // The balance background image is loaded only when the cached value is non-empty.
            GlideUtil.setRoundImageView(1, amount, userBalanceImg, context);
        }

    }
    /*Api 动态配置*/
    public void getAppConfigAllFront() {
        // On code "1" the config is saved first and then apiConfig runs, so new visibility and
        // colors apply immediately.
        new PublicPresenter().getAppConfigAllFront(result -> {
            ApiConfig mApiConfig = GsonUtil.GsonToBean(result, ApiConfig.class);
            if (mApiConfig.getCode().equals("1")) {
                UserSaveUtil.saveApiConfigData(context, mApiConfig.getData());
                apiConfig();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onEvent(String message) {
        // Only "login_success" acts; other strings are ignored. It reloads profile and balance but
        // not the config or the template.
        switch (message) {
            case "login_success":
                getMineData();
                getMoneyData();
                break;
        }
    }
}
