/*
 * Builds the views for the home-page modules, each from a JSON string or a network response, and
 * returns them to the caller for placement. Each add method inflates a layout, parses its data
 * with GsonUtil, fills an adapter or image views, and applies left and right insets through
 * ConstantApiKt. Taps on items copy the item's level limit and title into its JumpActivityData and
 * hand it to JumpUtils for navigation. Some modules are filled inside HomePresenter or
 * RequestsRegardingPayment callbacks, not before the view is returned. The limited-time-buy module
 * keeps its state in fields: the countdown text views, the goods grid, the selected round and one
 * TimeCount. Only the most recently built limit view is driven by that state, and onDestroyTime
 * stops its timer.
 */
package com.bratelix.app.home_module.view_container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.home_module.adapter.FreeAdapter;
import com.bratelix.app.home_module.adapter.HomePitchersAdapter;
import com.bratelix.app.home_module.adapter.JingGangQuAdapter;
import com.bratelix.app.home_module.adapter.LimitTimeBuyAdapter;
import com.bratelix.app.home_module.adapter.MulitEyeAdapter;
import com.bratelix.app.home_module.adapter.MultiEyeScrollAdapter;
import com.bratelix.app.home_module.adapter.MultiPhotoAdapter;
import com.bratelix.app.home_module.adapter.MyBannerAdapter;
import com.bratelix.app.home_module.bean.FreeBean;
import com.bratelix.app.home_module.bean.HorizontalScrollViewBean;
import com.bratelix.app.home_module.bean.HorizontalScrollViewDataBean;
import com.bratelix.app.home_module.bean.HotReportBean;
import com.bratelix.app.home_module.bean.JinGangquBean;
import com.bratelix.app.home_module.bean.LimitGoodListBean;
import com.bratelix.app.home_module.bean.MulitEyeBean;
import com.bratelix.app.home_module.bean.MulitEyeScrollBean;
import com.bratelix.app.home_module.bean.MultiPhotoBean;
import com.bratelix.app.home_module.bean.MyBannerBean;
import com.bratelix.app.home_module.fragment.JinGangQuFragment;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.mine_module.adapter.MineToolBarAdapter;
import com.bratelix.app.mine_module.bean.MineToolBarBean;
import com.bratelix.app.module.adapter.CardSecretModuleAdapter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.base.BaseModel;
import com.bratelix.app.module.bean.CardSecretActivationStatus;
import com.bratelix.app.module.bean.CardSecretModule;
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones;
import com.bratelix.app.module.interfaces.RequestParameter;
import com.bratelix.app.module.prefer.RequestsRegardingPayment;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.MaoSuperketItem;
import com.bratelix.app.shop_module.itemdecoration.XsItemDecoration;
import com.bratelix.app.taobao_module.adapter.CatSupermarketAdapter;
import com.bratelix.app.taobao_module.ui.LimitBuyActivity;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewContainerManager {

    /**
     * Used to inflate every layout, read display metrics, convert dp values, and start
     * LimitBuyActivity.
     */
    private Context context;
    /**
     * A single presenter, created in the constructor, serves every request this manager makes: hot
     * report, limit rounds and goods, and horizontal scroll goods.
     */
    private final HomePresenter presenter;
    /**
     * Serves as the lifecycle owner for banners, supplies the fragment manager for the menu pager,
     * and is the starting point of every JumpUtils navigation.
     */
    private AppCompatActivity activity;
    /**
     * Holds at most one running countdown; addLimitBuyView cancels the old one before it replaces
     * it, so two timers never write to the same text views.
     */
    private TimeCount countDownTimer;
    private List<LimitGoodListBean.DataBean.GoodsListBean> goodsList;
    /**
     * Set by addLimitBuyView and read by initXSDataGood, so goods for any round always load into
     * the grid of the latest limit view.
     */
    private RecyclerView recycleLimit;
    /**
     * These three views are rebound on each addLimitBuyView call, and both TimeCount and the zero
     * fallback write to them.
     */
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private List<Fragment> fragmentList;
    private int timePosition = 0;
    /**
     * The round time most recently requested; it is updated just before every initXSDataGood call,
     * both on first layout and on each tab tap.
     */
    private String roundTime = "";
    /**
     * Index of the highlighted round tab: 0 for tab one, 1 for tab two, 2 for tab three. It is set
     * on first layout and again on every tab tap.
     */
    private int oneClick = 0;

    /**
     * Only stores the two references and creates the presenter; no view is built until an add
     * method is called.
     */
    public ViewContainerManager(Context context, AppCompatActivity activity) {
        this.context = context;
        this.activity = activity;
        presenter = new HomePresenter();
    }

    //添加 大字报
    public synchronized View addHotReportView(int redundantLft, int redundantRit) {
        // Builds the scrolling headline ticker. It renders from the cached "headlines" JSON when
        // that parses with code "1", and falls back to a network request otherwise.
        View view = View.inflate(context, R.layout.head_bobao_layout, null);
        LinearLayout linear_Headlines = view.findViewById(R.id.linear_Headlines);
        ImageView reportIv = view.findViewById(R.id.reportIv);
        ViewFlipper viewFlipper = view.findViewById(R.id.viewFlipper);
        // The cached string is read synchronously, so a valid cache fills the flipper before the
        // view is returned and no request is made.
        HotReportBean headData = GsonUtil.GsonToBean(MyApplication.mmkv.decodeString("headlines"), HotReportBean.class);

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, linear_Headlines, 15, 10);

        // The null check covers a missing or unparseable cache entry. Any other code than "1" also
        // falls through to the network request.
        if (headData != null && headData.getCode().equals("1")) {
            List<HotReportBean.DataBean.DataBean1> data1 = headData.getData().getData();
            // With an empty list, neither the report image nor any ticker row is added, and the
            // flipper stays empty.
            if (data1.size() > 0) {
                GlideUtil.setDataImageView(headData.getData().getImage(), reportIv, context);
                for (int i = 0; i < data1.size(); i++) {
                    View bobao_view = View.inflate(context, R.layout.one_adver, null);
                    TextView noticeTv = bobao_view.findViewById(R.id.tv_bobao_one);
                    HotReportBean.DataBean.DataBean1 data = data1.get(i);
                    //设置样式
                    SpannableString spannableString = new SpannableString(data.getNickname() + data.getTime() + "前获得佣金" + data.getCommission() + "元");
                    // The colored span covers only the commission amount and leaves out the final
                    // unit character. For example, with commission "12.5" and a text of 20
                    // characters, the end is 20 and the start is 20 - 1 - 4 = 15, so the span [15,
                    // 19) colors exactly "12.5".
                    int spanEndIndex = spannableString.length();
                    int spanStartIndex = spanEndIndex - 1 - data.getCommission().length();
                    //设置颜色
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FC423B")),
                            spanStartIndex, spanEndIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    noticeTv.setText(spannableString);
                    // Each row becomes one child of the ViewFlipper, so the ticker cycles through
                    // the entries in list order.
                    viewFlipper.addView(bobao_view);
                }
            }
        } else {
            // Network fallback; it repeats the cached-path rendering inside the callback, so the
            // ticker fills only once the response arrives.
            presenter.getHotReportData(new HomeContract.CallBack() {
                @Override
                public void returnData(String response) {
                    HotReportBean headData = GsonUtil.GsonToBean(response, HotReportBean.class);
                    // The response needs code "1"; otherwise the view is returned with no image
                    // and no rows.
                    if (headData.getCode().equals("1")) {
                        List<HotReportBean.DataBean.DataBean1> data1 = headData.getData().getData();
                        if (data1.size() > 0) {
                            GlideUtil.setDataImageView(headData.getData().getImage(), reportIv, context);
                            for (int i = 0; i < data1.size(); i++) {
                                View bobao_view = View.inflate(context, R.layout.one_adver, null);
                                TextView noticeTv = bobao_view.findViewById(R.id.tv_bobao_one);
                                HotReportBean.DataBean.DataBean1 data = data1.get(i);
                                //设置样式
                                SpannableString spannableString = new SpannableString(data.getNickname() + data.getTime() + "前获得佣金" + data.getCommission() + "元");
                                int spanEndIndex = spannableString.length();
                                int spanStartIndex = spanEndIndex - 1 - data.getCommission().length();
                                //设置颜色
                                spannableString.setSpan(
                                        new ForegroundColorSpan(Color.parseColor("#FC423B")),
                                        spanStartIndex, spanEndIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                noticeTv.setText(spannableString);
                                viewFlipper.addView(bobao_view);
                            }
                        }
                    }
                }
            });
        }

        // Returned at once, whichever path ran; on the network path, rows are added to this same
        // view later.
        return view;
    }

    // 添加菜单模块
    public synchronized View addJinGangQuView(String data, int redundantLft, int redundantRit) {
        // Builds the paged icon menu: one JinGangQuFragment per page of icons, a tab per page, and
        // a pager tall enough for the first page's rows.
        View view = View.inflate(context, R.layout.jingangqu_view, null);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        LinearLayout linear_kingKongView = view.findViewById(R.id.linear_kingKongView);

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, linear_kingKongView, 15, 10);

        // If the JSON does not parse, the bare layout is returned with no pages.
        JinGangquBean jinGangquBean = GsonUtil.GsonToBean(data, JinGangquBean.class);
        if (jinGangquBean != null) {
            List<JinGangquBean.IconBean> icon = jinGangquBean.getIcon();
            ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
            int num;
            // The icon list needs at least one page, because the first page's item count sets the
            // pager height for every page.
            int size = icon.get(0).getList().size();
            // Rows are the ceiling of size / 5, which implies five icons per row. For example, 12
            // icons give 12 % 5 = 2, so num = 3; 10 icons give exactly 2.
            if (size % 5 == 0) {
                num = size / 5;
            } else {
                num = (size / 5) + 1;
            }
            // Each row gets 70dp, so three rows make the pager 210dp tall. Pages with more icons
            // than the first page do not get a taller pager.
            layoutParams.height = DensityUtils.dip2px(context, 70) * num;
            viewPager.setLayoutParams(layoutParams);
            List<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < icon.size(); i++) {
                JinGangQuFragment jinGangQuFragment = new JinGangQuFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its page's icon list under the "list" key. The cast holds
                // because Gson builds List fields as ArrayList, which is Serializable.
                Serializable arraylist = (Serializable) icon.get(i).getList();
                bundle.putSerializable("list", arraylist);
                jinGangQuFragment.setArguments(bundle);
                fragmentList.add(jinGangQuFragment);
            }
            // The adapter also receives the icon pages, so it can supply the tab titles that
            // setupWithViewPager reads.
            viewPager.setAdapter(new JingGangQuAdapter(activity.
                    getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, icon, fragmentList));
            // Keeping every page alive means swiping between menu pages never recreates a
            // fragment.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            // This must come after setAdapter, because TabLayout creates its tabs from the
            // adapter's current pages.
            tabLayout.setupWithViewPager(viewPager);

            // A TabLayout's first child is the LinearLayout strip that holds the tab views, so
            // dividers set here appear between the tabs.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical));
            // The padding trims 14dp from each end of every vertical divider.
            linearLayout.setDividerPadding(DensityUtils.dip2px(context, 14));
        }
        return view;
    }

    //添加轮播图
    public synchronized View addBannerView(String data, int redundantLft, int redundantRit) {
        // Builds the main carousel. Each page change broadcasts that slide's color pair, and each
        // tap navigates through the slide's function data.
        View view = View.inflate(context, R.layout.banner_view, null);
        Banner banner = view.findViewById(R.id.banner);

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, banner, 0, 5);

        // If parsing fails, the returned banner has no adapter.
        MyBannerBean bannerBean = GsonUtil.GsonToBean(data, MyBannerBean.class);
        if (bannerBean != null) {

            List<MyBannerBean.ValueBean> banner_data = bannerBean.getValue();
            MyBannerAdapter bannerAdapter = new MyBannerAdapter(banner_data);

            RelativeLayout parentRelative = view.findViewById(R.id.parentRelative);

            banner.setAdapter(bannerAdapter).addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The position indexes banner_data directly, so it is the real data index
                    // passed by the Banner library.
                    String main_color = banner_data.get(position).getMain_color();
                    String assist_color = banner_data.get(position).getAssist_color();
                    PrimaryAndSecondaryTones primaryAndSecondaryTones = new PrimaryAndSecondaryTones(main_color,assist_color);
                    // Because the event is sticky, a subscriber that registers later still gets
                    // the most recent slide's colors.
                    EventBus.getDefault().postSticky(primaryAndSecondaryTones);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            }).addBannerLifecycleObserver(activity).setIndicator(new RectangleIndicator(context))
                    .setIndicatorSelectedColor(-1).setIndicatorNormalColor(0xffdbdbdb).setOnBannerListener((data1, position) -> {
                // The function object is updated in place with the slide's level limit and title
                // before it goes to JumpUtils, which decides where to go.
                JumpUtils.JumpActivityData jumpActivityData = banner_data.get(position).getFunction();
                banner_data.get(position).getFunction();
                jumpActivityData.setLevel_limit(banner_data.get(position).getLevel_limit());
                jumpActivityData.setTitle(banner_data.get(position).getTitle());
                JumpUtils jumpUtils = new JumpUtils();
                jumpUtils.jumpActivity(activity, jumpActivityData);
            });
        }

        return view;
    }

    /**
     * Builds the same banner layout as addBannerView but fills it through HomePitchersAdapter,
     * with no color events and no margin adjustment.
     */
    public synchronized View addHomeFreeView(String data, int redundantLft, int redundantRit) {
        // Logs the raw module JSON on each build.
        Log.d("测试now", "ViewContainerManageraddHomeFreeView:封存测试区 " + data);
        View view = View.inflate(context, R.layout.banner_view, null);
        Banner banner = view.findViewById(R.id.banner);

        FreeBean freeBean = GsonUtil.GsonToBean(data, FreeBean.class);
        if (freeBean != null) {
            List<FreeBean.ValueBean> free_value = freeBean.getValue();
            banner.setAdapter(new HomePitchersAdapter(free_value)).addBannerLifecycleObserver(activity).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data1, int position) {
                    // The tap path matches the other banners: take the item's function, attach its
                    // level limit and title, then jump.
                    JumpUtils.JumpActivityData jumpActivityData = free_value.get(position).getFunction();
                    jumpActivityData.setLevel_limit(free_value.get(position).getLevel_limit());
                    jumpActivityData.setTitle(free_value.get(position).getTitle());
                    JumpUtils jumpUtils = new JumpUtils();
                    jumpUtils.jumpActivity(activity, jumpActivityData);
                }
            });
        }
        return view;
    }

    public synchronized View addFreeView(String data, int redundantLft, int redundantRit) {
        // Builds a banner through FreeAdapter, with a 15 and 5 inset pair where the main carousel
        // uses 0 and 5.
        View view = View.inflate(context, R.layout.banner_view, null);
        Banner banner = view.findViewById(R.id.banner);

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, banner, 15, 5);

        FreeBean freeBean = GsonUtil.GsonToBean(data, FreeBean.class);
        if (freeBean != null) {
            List<FreeBean.ValueBean> free_value = freeBean.getValue();
            // The position indexes free_value directly, and a tap starts navigation through a new
            // JumpUtils each time.
            banner.setAdapter(new FreeAdapter(free_value)).addBannerLifecycleObserver(activity).setOnBannerListener((data13, position) -> {
                JumpUtils.JumpActivityData jumpActivityData = free_value.get(position).getFunction();
                jumpActivityData.setLevel_limit(free_value.get(position).getLevel_limit());
                jumpActivityData.setTitle(free_value.get(position).getTitle());
                JumpUtils jumpUtils = new JumpUtils();
                jumpUtils.jumpActivity(activity, jumpActivityData);
            });
        }
        return view;
    }

    // 限时购
    public synchronized View addLimitBuyView(int redundantLft, int redundantRit) {
        // Builds the limited-time-buy module. It shows up to three round tabs around the round in
        // progress, a countdown to the time in the response, and a three-column goods grid for the
        // selected round. Tab taps reload the grid for another round.
        View view = View.inflate(context, R.layout.limit_view, null);
        RelativeLayout linear_limitedTimeBuying = view.findViewById(R.id.relative_limitedTimeBuying);
        // These views are kept in fields so that TimeCount and initXSDataGood can reach them after
        // this method returns.
        tvHour = view.findViewById(R.id.tvHour);
        tvMinute = view.findViewById(R.id.tvMinute);
        tvSecond = view.findViewById(R.id.tvSecond);
        TextView tvOneTime = view.findViewById(R.id.tvOneTime);
        TextView tvTwoTime = view.findViewById(R.id.tvTwoTime);
        TextView tvThreeTime = view.findViewById(R.id.tvThreeTime);
        recycleLimit = view.findViewById(R.id.recycleLimit);
        // Items are spaced 10dp apart in a three-column grid.
        recycleLimit.addItemDecoration(new XsItemDecoration(DensityUtils.dip2px(context, 10)));
        recycleLimit.setLayoutManager(new GridLayoutManager(context, 3));

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, linear_limitedTimeBuying, 15, 10);
        // The grid gets the same 15 horizontal inset as the header, but 0 in place of 10.
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, recycleLimit, 15, 0);

        // The response to this first request supplies the round list, the countdown target time
        // and the index of the round in progress; goods for a round come from a second request.
        presenter.getLimitData("", new HomeContract.CallBack() {
            @Override
            public void returnData(String response) {
                LimitGoodListBean limitGoodListBean = GsonUtil.GsonToBean(response, LimitGoodListBean.class);
                // Any other code leaves the module showing, but with no rounds, timer or goods.
                if ("1".equals(limitGoodListBean.getCode())) {
                    LimitGoodListBean.DataBean data = limitGoodListBean.getData();
                    // Any exception from here on, such as a bad index or an unparseable time,
                    // hides the whole module instead of showing it half built.
                    try {
                        List<LimitGoodListBean.DataBean.RoundsListBean> roundsList = data.getRoundsList();

                        // With no rounds, the module is hidden and nothing further is laid out.
                        if (roundsList.size() == 0) {
                            view.setVisibility(View.GONE);
                        }
                        if (roundsList.size() > 0) {
                            // Index of the round in progress within roundsList, or -1 when none
                            // matches.
                            Integer integer = ConstantApiKt.INSTANCE.getTheSubscriptCorrespondingToTheValue(roundsList);
                            // 当前轮次所在的位置：0 中间，1 最后一位，2 第一位
                            int clickMode = -1;
                            // Hiding the view does not stop the steps that follow; any lookup that
                            // then fails is caught below, and the view stays hidden.
                            if (integer == -1) {
                                view.setVisibility(View.GONE);
                            }
                            // This is the case where a round exists after the current one, so the
                            // current round sits in tab two. For example, with five rounds and
                            // index 2, the tabs show round 1 as ended, round 2 as live and round 3
                            // as upcoming. With index 0, tab one is hidden because no earlier
                            // round exists.
                            if ((integer + 1) < roundsList.size()) {  // 索引+1 是否超出数组长度
                                clickMode = 0;
                                if ((integer - 1) >= 0) {  // 索引-1 是否下标小于0
                                    tvOneTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer - 1).getDdqTime())) + "\n已结束");
                                } else {
                                    tvOneTime.setVisibility(View.GONE);
                                }

                                tvTwoTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer).getDdqTime())) + "\n疯抢中");

                                // Tab two is highlighted: it gets the white rounded background and
                                // red text, while the other tabs get white text and no background.
                                oneClick = 1;  // 设置默认点击的是第几位
                                tvOneTime.setBackgroundResource(0);
                                tvOneTime.setTextColor(0xffffffff);

                                tvTwoTime.setTextColor(0xffff4157);
                                tvTwoTime.setBackgroundResource(R.drawable.white_30_shape);

                                tvThreeTime.setTextColor(0xffffffff);
                                tvThreeTime.setBackgroundResource(0);
                                // The outer condition already guarantees that this next-round
                                // lookup exists, so tab three is filled from index + 1.
                                if ((integer + 1) < roundsList.size()) {
                                    tvThreeTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer + 1).getDdqTime())) + "\n即将开始");
                                } else {
                                    tvThreeTime.setVisibility(View.GONE);
                                }

                            } else if (integer == (roundsList.size()-1)) {
                                // This is the case where the current round is the last one, so it
                                // takes tab three and the two rounds before it fill tabs one and
                                // two. For example, with five rounds and index 4, the tabs show
                                // rounds 2, 3 and 4. A single round hides tabs one and two.
                                clickMode = 1;

                                if ((integer - 2) >= 0) {
                                    tvOneTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer - 2).getDdqTime())) + "\n已结束");
                                } else {
                                    tvOneTime.setVisibility(View.GONE);
                                }


                                if ((integer - 1) >= 0) {
                                    tvTwoTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer - 1).getDdqTime())) + "\n已结束");
                                } else {
                                    tvTwoTime.setVisibility(View.GONE);
                                }

                                // The live round is labeled in tab three, and that tab gets the
                                // highlight.
                                tvThreeTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer).getDdqTime())) + "\n疯抢中");

                                oneClick =2;
                                tvOneTime.setBackgroundResource(0);
                                tvOneTime.setTextColor(0xffffffff);

                                tvTwoTime.setTextColor(0xffffffff);
                                tvTwoTime.setBackgroundResource(0);

                                tvThreeTime.setTextColor(0xffff4157);
                                tvThreeTime.setBackgroundResource(R.drawable.white_30_shape);
                            } else if (integer == 0) {
                                // This layout puts the live round in tab one and up to two
                                // following rounds in tabs two and three, labeled as upcoming; any
                                // tab without a round is hidden.
                                clickMode = 2;

                                tvOneTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer).getDdqTime())) + "\n疯抢中");
                                oneClick = 0;
                                tvOneTime.setBackgroundResource(R.drawable.white_30_shape);
                                tvOneTime.setTextColor(0xffff4157);

                                tvTwoTime.setTextColor(0xffffffff);
                                tvTwoTime.setBackgroundResource(0);

                                tvThreeTime.setTextColor(0xffffffff);
                                tvThreeTime.setBackgroundResource(0);

                                if ((integer + 1) < roundsList.size()) {
                                    tvTwoTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer + 1).getDdqTime())) + "\n即将开始");
                                } else {
                                    tvTwoTime.setVisibility(View.GONE);
                                }
                                // Tab three needs two rounds after the current one; with fewer, it
                                // is hidden.
                                if ((integer + 2 < roundsList.size())) {
                                    tvThreeTime.setText(DateUtils.getHourAndMinute(DateUtils.getLongTime(roundsList.get(integer + 2).getDdqTime())) + "\n即将开始");
                                } else {
                                    tvThreeTime.setVisibility(View.GONE);
                                }
                            }

                            // The countdown runs to the response's own time, not to the selected
                            // round. For example, if that time is 90 seconds ahead, the distance
                            // is 90000 ms and the timer ticks about 90 times before it shows
                            // zeros.
                            long currentTime = System.currentTimeMillis();
                            long currentLongTime = DateUtils.getLongTime(data.getDdqTime());

                            long distance = currentLongTime - currentTime;

                            // Cancelling first leaves at most one timer writing to the shared
                            // hour, minute and second fields.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }

                            // A target that is now or already past shows 00:00:00 at once and
                            // starts no timer.
                            if (distance > 0) {
                                countDownTimer = new TimeCount(distance, 1000);
                                countDownTimer.start();
                            } else {
                                tvHour.setText("00");
                                tvMinute.setText("00");
                                tvSecond.setText("00");
                            }
                            // The live round's goods load first, so the grid matches the
                            // highlighted tab when the module appears.
                            roundTime = roundsList.get(integer).getDdqTime();
                            initXSDataGood(roundTime, integer);
                            // clickMode is reassigned in the branches above, so each lambda
                            // captures this effectively final copy of the layout mode.
                            int finalOneClick = clickMode;
                            // Tab one's round depends on the layout mode; selectCurrentRound maps
                            // the mode to an offset from the current index.
                            tvOneTime.setOnClickListener(v -> selectCurrentRound(tvOneTime, tvTwoTime, tvThreeTime, finalOneClick, roundsList, integer, v));
                            // These hide tabs beyond the list size after the mode branches have
                            // run, when the current round is in tab one. One round hides tabs two
                            // and three; two rounds hide tab three.
                            if (clickMode == 2 && roundsList.size() < 2) {
                                tvTwoTime.setVisibility(View.GONE);
                                tvThreeTime.setVisibility(View.GONE);
                            } else if (clickMode == 2 && roundsList.size() < 3) {
                                tvThreeTime.setVisibility(View.GONE);
                            }
                            int finalTwoClick = clickMode;
                            // Tab two loads the round its label shows. In mode 0 that is the
                            // current round, in mode 1 the round before it, and in mode 2 the
                            // round after it.
                            tvTwoTime.setOnClickListener(v -> {
                                oneClick = 1;
                                tvOneTime.setBackgroundResource(0);
                                tvOneTime.setTextColor(0xffffffff);

                                tvTwoTime.setTextColor(0xffff4157);
                                tvTwoTime.setBackgroundResource(R.drawable.white_30_shape);

                                tvThreeTime.setTextColor(0xffffffff);
                                tvThreeTime.setBackgroundResource(0);
                                // Each case also stores the chosen round's time in roundTime, so
                                // the field always names the round whose goods were last
                                // requested.
                                switch (finalTwoClick) {
                                    case 0:
                                        roundTime = roundsList.get(integer).getDdqTime();
                                        initXSDataGood(roundTime, integer);
                                        break;
                                    case 1:
                                        roundTime = roundsList.get(integer - 1).getDdqTime();
                                        initXSDataGood(roundTime, integer - 1);
                                        break;

                                    case 2:
                                        roundTime = roundsList.get(integer + 1).getDdqTime();
                                        initXSDataGood(roundTime, integer + 1);
                                        break;
                                }
                            });
                            int finalThreeClick = clickMode;
                            // Tab three loads the round its label shows. In mode 0 that is the
                            // next round, in mode 1 the current (last) round, and in mode 2 the
                            // round two after the current one.
                            tvThreeTime.setOnClickListener(v -> {
                                oneClick = 2;
                                tvOneTime.setBackgroundResource(0);
                                tvOneTime.setTextColor(0xffffffff);

                                tvTwoTime.setTextColor(0xffffffff);
                                tvTwoTime.setBackgroundResource(0);

                                tvThreeTime.setTextColor(0xffff4157);
                                tvThreeTime.setBackgroundResource(R.drawable.white_30_shape);

                                // A mode of -1, which would mean no branch above ran, matches no
                                // case, so the tap only moves the highlight.
                                switch (finalThreeClick) {
                                    case 0:
                                        roundTime = roundsList.get(integer + 1).getDdqTime();
                                        initXSDataGood(roundTime, integer + 1);
                                        break;
                                    case 1:
                                        roundTime = roundsList.get(integer).getDdqTime();
                                        initXSDataGood(roundTime, integer);
                                        break;
                                    case 2:
                                        roundTime = roundsList.get(integer + 2).getDdqTime();
                                        initXSDataGood(roundTime, integer + 2);
                                        break;
                                }
                            });
                        }
                    } catch (Exception e) {
                        // The view is hidden but the exception is not logged, so a round-list
                        // problem shows up only as a missing module.
                        view.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Returned before the first response arrives; tabs, timer and grid are filled into this
        // same view from the callback.
        return view;
    }

    /**
     * Handles a tap on tab one. It highlights tab one and loads the round that tab shows: index -
     * 1 in mode 0, index - 2 in mode 1, and the current index in mode 2.
     */
    public void selectCurrentRound(TextView tvOneTime, TextView tvTwoTime, TextView tvThreeTime,
                                   int finalOneClick, List<LimitGoodListBean.DataBean.RoundsListBean> roundsList, Integer integer, View v) {
        // Records tab one as selected, matching the highlight the next lines apply.
        oneClick = 0;
        tvOneTime.setBackgroundResource(R.drawable.white_30_shape);
        tvOneTime.setTextColor(0xffff4157);

        tvTwoTime.setTextColor(0xffffffff);
        tvTwoTime.setBackgroundResource(0);

        tvThreeTime.setTextColor(0xffffffff);
        tvThreeTime.setBackgroundResource(0);
        // For example, in mode 1 with index 4, tab one shows round 2, so the goods for
        // roundsList[2] are requested.
        switch (finalOneClick) {
            case 0:
                roundTime = roundsList.get(integer - 1).getDdqTime();
                initXSDataGood(roundTime, integer - 1);
                break;
            case 1:
                roundTime = roundsList.get(integer - 2).getDdqTime();
                initXSDataGood(roundTime, integer - 2);
                break;
            case 2:
                roundTime = roundsList.get(integer).getDdqTime();
                initXSDataGood(roundTime, integer);
                break;
        }
    }

    /* 限时秒杀数据拼接*/
    private void initXSDataGood(String roundTime, int position) {
        // Requests the goods for one round and replaces the grid's adapter with a new one for that
        // round. position is the round index, not a goods item index.
        Log.d("测试now", "initXSDataGood: " + roundTime);
        // Passing a round's time selects that round's goods, while the first call in
        // addLimitBuyView uses the general response.
        presenter.getLimitData(roundTime, new HomeContract.CallBack() {
            @Override
            public void returnData(String response) {
                LimitGoodListBean limitGoodListBean = GsonUtil.GsonToBean(response, LimitGoodListBean.class);
                // Any other code keeps the previous adapter, so the grid goes on showing the last
                // round that loaded.
                if ("1".equals(limitGoodListBean.getCode())) {
                    List<LimitGoodListBean.DataBean.GoodsListBean> goodsList = limitGoodListBean.getData().getGoodsList();
                    // A new adapter on each call drops the earlier round's list and its click
                    // listener together.
                    LimitTimeBuyAdapter limitTimeBuyAdapter = new LimitTimeBuyAdapter(context, goodsList);
                    recycleLimit.setAdapter(limitTimeBuyAdapter);
                    // Any item opens the same screen; the item index position1 is ignored.
                    limitTimeBuyAdapter.setonclicklistener((view, position1) -> {
                        Intent intent = new Intent(context, LimitBuyActivity.class);
                        // The extra carries the round index that this load was started with,
                        // captured from the enclosing method.
                        intent.putExtra("position", position);
                        // This flag is needed because context may not be an Activity, and Android
                        // refuses to start an activity from such a context without a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    });
                }
            }
        });
    }

    // 横向滑动无广告
    public synchronized View addHorizontalScrollViewView(String data, int redundantLft, int redundantRit) {
        // Builds a horizontal goods strip. The module JSON supplies only the plate id; the goods
        // themselves come from a request made here.
        HorizontalScrollViewBean horizontalScrollViewBean = GsonUtil.GsonToBean(data, HorizontalScrollViewBean.class);
        View view = View.inflate(context, R.layout.addhorizontalscrollviewview, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // Items in the strip are spaced 10dp apart.
        recycler.addItemDecoration(new MaoSuperketItem(DensityUtils.dip2px(context, 10)));

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, recycler, 15, 5);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        // The plate id from the module config selects the goods; the "1" argument is passed
        // through as given.
        presenter.getHorScrollViewData(horizontalScrollViewBean.getGoods_plate_id(), "1", new HomeContract.CallBack() {
            @Override
            public void returnData(String response) {
                HorizontalScrollViewDataBean horViewSanQuBean = GsonUtil.GsonToBean(response, HorizontalScrollViewDataBean.class);
                // Any other code leaves the strip empty.
                if (horViewSanQuBean.getCode().equals("1")) {
                    List<HorizontalScrollViewDataBean.DataBean.DataBean1> data = horViewSanQuBean.getData().getData();
                    CatSupermarketAdapter catSupermarketAdapter = new CatSupermarketAdapter(context, data);
                    recycler.setAdapter(catSupermarketAdapter);
                    // A tap opens the goods detail for that item's goods id, with the "0" argument
                    // passed through as given.
                    catSupermarketAdapter.setonclicklistener((view12, position) -> JumpActvityManager.jumpTBGoodDetail(context, data.get(position).getGoodsId(), "0"));
                }
            }
        });
        return view;
    }

    // 多图片
    public View addMultiPhotoView(String data, int redundantLft, int redundantRit) {

        // Builds an image module in one of three layouts chosen by rlModelPtType: "0" is a grid,
        // while "1" and "2" are fixed three-image arrangements whose container height follows one
        // image's aspect ratio.
        MultiPhotoBean multiPhotoBean = GsonUtil.GsonToBean(data, MultiPhotoBean.class);
        View view = View.inflate(context, R.layout.multi_photo_view, null);

        //模式1
        LinearLayout llLeftOne = view.findViewById(R.id.llLeftOne);
        ImageView ivOne = view.findViewById(R.id.ivOne);
        ImageView ivTwo = view.findViewById(R.id.ivTwo);
        ImageView ivThree = view.findViewById(R.id.ivThree);

        //模式0
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);

        //模式2
        LinearLayout llLeftTwo = view.findViewById(R.id.llLeftTwo);
        ImageView ivFour = view.findViewById(R.id.ivFour);
        ImageView ivFive = view.findViewById(R.id.ivFive);
        ImageView ivSix = view.findViewById(R.id.ivSix);

        // Any value other than "0", "1" or "2" leaves all three containers at their layout default
        // visibility, with nothing bound.
        String rlModelPtType = multiPhotoBean.getRlModelPtType();

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, recyclerview, 15, 10);
        // All three containers get the same insets, whichever one ends up visible.
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, llLeftOne, 15, 10);
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, llLeftTwo, 15, 10);

        final List<MultiPhotoBean.ValueBean> value = multiPhotoBean.getValue();
        // In mode "0", the value list must not be empty, because a span count of zero is rejected
        // by GridLayoutManager.
        if (rlModelPtType.equals("0")) {
            recyclerview.setVisibility(View.VISIBLE);
            // Columns are min(size, 5). For example, 3 images give 3 columns in one row, and 8
            // images give 5 columns over two rows.
            recyclerview.setLayoutManager(new GridLayoutManager(context, value.size() <= 5 ? value.size() : 5));
            MultiPhotoAdapter multiPhotoAdapter = new MultiPhotoAdapter(context, value);
            recyclerview.setAdapter(multiPhotoAdapter);
            multiPhotoAdapter.setOnClickListener(new OnItemClick() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    JumpUtils.JumpActivityData function = value.get(position).getFunction();
                    function.setLevel_limit(value.get(position).getLevel_limit());
                    function.setTitle(value.get(position).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });
        } else if (rlModelPtType.equals("1")) {

            // Modes "1" and "2" need at least three values, because items 0, 1 and 2 are read
            // without a size check.
            llLeftOne.setVisibility(View.VISIBLE);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            // Each image column is half the screen width after a 30dp total inset. For example, a
            // 1080px screen where 30dp is 90px gives (1080 - 90) / 2 = 495px.
            int ivWidth = (screenWidth - DensityUtils.dip2px(context, 30)) / 2;

            MultiPhotoBean.ValueBean valueBeanZeroHeight = value.get(0);
            String height = value.get(0).getHeight();

            Double widthDouble = Double.valueOf(valueBeanZeroHeight.getWidth());
            Double heightDouble = Double.valueOf(height);

            // Width and height come as strings, and both must parse as numbers, or Double.valueOf
            // throws.
            Double div = widthDouble / heightDouble;

            // The height keeps the first image's aspect ratio. For example, with a 750x1000 image
            // the ratio is 0.75, so 495 / 0.75 = 660px. A height of zero gives an infinite ratio
            // and a 0px container.
            int ivHeight = (int) (ivWidth / div);

            ViewGroup.LayoutParams layoutParams = llLeftOne.getLayoutParams();
            layoutParams.height = ivHeight;
            llLeftOne.setLayoutParams(layoutParams);
            GlideUtil.setDataImageView(value.get(0).getImage(), ivOne, context);
            GlideUtil.setDataImageView(value.get(1).getImage(), ivTwo, context);
            GlideUtil.setDataImageView(value.get(2).getImage(), ivThree, context);

            // Each image view is bound to a fixed index, so image one always opens item 0's
            // function, image two item 1's, and image three item 2's.
            ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.JumpActivityData function = value.get(0).getFunction();
                    function.setLevel_limit(value.get(0).getLevel_limit());
                    function.setTitle(value.get(0).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });

            ivTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.JumpActivityData function = value.get(1).getFunction();
                            function.setLevel_limit(value.get(1).getLevel_limit());
                            function.setTitle(value.get(1).getTitle());
                            new JumpUtils().jumpActivity(activity, function);
                        }
                    }
            );
            ivThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.JumpActivityData function = value.get(2).getFunction();
                    function.setLevel_limit(value.get(2).getLevel_limit());
                    function.setTitle(value.get(2).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });

        } else if (rlModelPtType.equals("2")) {

            // Same arrangement as mode "1", but in the second container.
            llLeftTwo.setVisibility(View.VISIBLE);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            int ivWidth = (screenWidth - DensityUtils.dip2px(context, 30)) / 2;

            // In this mode the container height follows item 2's aspect ratio, not item 0's.
            MultiPhotoBean.ValueBean valueBeanZeroHeight = value.get(2);
            String height = value.get(2).getHeight();

            Double widthDouble = Double.valueOf(valueBeanZeroHeight.getWidth());
            Double heightDouble = Double.valueOf(height);

            Double div = widthDouble / heightDouble;

            int ivHeight = (int) (ivWidth / div);

            ViewGroup.LayoutParams layoutParams = llLeftTwo.getLayoutParams();
            layoutParams.height = ivHeight;
            llLeftTwo.setLayoutParams(layoutParams);
            GlideUtil.setDataImageView(value.get(0).getImage(), ivFour, context);
            GlideUtil.setDataImageView(value.get(1).getImage(), ivFive, context);
            GlideUtil.setDataImageView(value.get(2).getImage(), ivSix, context);

            ivFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.JumpActivityData function = value.get(0).getFunction();
                    function.setLevel_limit(value.get(0).getLevel_limit());
                    function.setTitle(value.get(0).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });
            ivFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.JumpActivityData function = value.get(1).getFunction();
                    function.setLevel_limit(value.get(1).getLevel_limit());
                    function.setTitle(value.get(1).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });
            ivSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.JumpActivityData function = value.get(2).getFunction();
                    function.setLevel_limit(value.get(2).getLevel_limit());
                    function.setTitle(value.get(2).getTitle());
                    new JumpUtils().jumpActivity(activity, function);
                }
            });
        }
        return view;
    }

    // 多图块
    public View addMultiEyeView(String data) {
        // Builds a grid of image tiles. The column count and image size come from the module JSON,
        // and each tile navigates by its item's function.
        MulitEyeBean mulitEyeBean = GsonUtil.GsonToBean(data, MulitEyeBean.class);
        View view = View.inflate(context, R.layout.mluit_eye_view, null);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        final List<MulitEyeBean.ValueBean> value = mulitEyeBean.getValue();
        // The column count is parsed from a string, so a non-numeric value throws, and a value
        // below one is rejected by GridLayoutManager.
        recyclerview.setLayoutManager(new GridLayoutManager(context, Integer.valueOf(mulitEyeBean.getRlModelTypeColumn())));
        MulitEyeAdapter mulitEyeAdapter = new MulitEyeAdapter(value, context, mulitEyeBean.getImage_size());
        recyclerview.setAdapter(mulitEyeAdapter);
        mulitEyeAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // position indexes value directly, so the adapter's positions must match the list
                // order.
                JumpUtils.JumpActivityData function = value.get(position).getFunction();
                function.setLevel_limit(value.get(position).getLevel_limit());
                function.setTitle(value.get(position).getTitle());
                new JumpUtils().jumpActivity(activity, function);
            }
        });
        return view;
    }

    // 多图片滑动
    public View addMultiEyeScrollView(String data) {

        // Builds a horizontally scrolling image grid with rlModelTypeLine rows, and a SeekBar
        // under it that acts as a scroll position indicator.
        MulitEyeScrollBean mulitEyeScrollBean = GsonUtil.GsonToBean(data, MulitEyeScrollBean.class);
        final List<MulitEyeScrollBean.ValueBean> value = mulitEyeScrollBean.getValue();

        String rlModelTypeLine = mulitEyeScrollBean.getRlModelTypeLine();
        View view = View.inflate(context, R.layout.mluit_eye_scroll_view, null);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview_head);
        SeekBar seekBar = view.findViewById(R.id.seekBar);

        // In a horizontal StaggeredGridLayoutManager the span count is the number of rows, so
        // items fill columns top to bottom and then scroll sideways.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(Integer.valueOf(rlModelTypeLine), StaggeredGridLayoutManager.HORIZONTAL));
        MultiEyeScrollAdapter eyeScrollAdapter = new MultiEyeScrollAdapter(context, value, mulitEyeScrollBean.getImage_size());
        recyclerview.setAdapter(eyeScrollAdapter);

        // The indicator shows only with more than 10 items. INVISIBLE keeps its space in the
        // layout, so the module height does not change with the item count.
        if (value.size() <= 10) {
            seekBar.setVisibility(View.INVISIBLE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
        }
        // Zero padding and thumb offset let the thumb travel the full bar width, so progress maps
        // directly to thumb position.
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);


        //RecycleView滚动监听
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Keeps the SeekBar in step with the horizontal scroll position of the grid.
            @Override
            public void onScrolled(@NonNull RecyclerView rvMain, int dx, int dy) {
                // With 8 or fewer items the indicator is not updated. Lists of 9 or 10 items still
                // skip this return, but their bar stays invisible.
                if (value.size() <= 8) {
                    return;
                }
                //滚动范围
                int scrollRange = rvMain.computeHorizontalScrollRange();

                //可见范围
                int scrollWidth = rvMain.computeHorizontalScrollExtent();

                //水平滚动位置
                int scrollOffset = rvMain.computeHorizontalScrollOffset();

                // The cast requires the SeekBar thumb to be a GradientDrawable, that is, a shape
                // drawable in the layout.
                GradientDrawable drawable = (GradientDrawable) seekBar.getThumb();

                int measuredWidth = seekBar.getMeasuredWidth();

                // The thumb is resized on every scroll to half the bar's measured width and 2dp
                // tall, so it fills half the track.
                drawable.setSize(measuredWidth / 2, DensityUtils.dip2px(context, 2));

                // Max is the scrollable distance. For example, a range of 3000px with a 1000px
                // extent gives a max of 2000, so an offset of 500 puts the thumb a quarter of the
                // way along.
                seekBar.setMax(scrollRange - scrollWidth);

                //水平方向没有滚动时，seekBar回到最左边
                if (dx == 0) {
                    // A callback with no horizontal movement resets the indicator to the start
                    // instead of reading the offset.
                    seekBar.setProgress(0);
                } else {
                    seekBar.setProgress(scrollOffset);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        eyeScrollAdapter.setOnClickListener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The function comes from value, while the level limit and title are read again
                // from the bean's list.
                JumpUtils.JumpActivityData function = value.get(position).getFunction();
                function.setLevel_limit(mulitEyeScrollBean.getValue().get(position).getLevel_limit());
                function.setTitle(mulitEyeScrollBean.getValue().get(position).getTitle());
                new JumpUtils().jumpActivity(activity, function);
            }
        });

        return view;
    }

    // 我的中心
    public View addMineCenterView(String data, int redundantLft, int redundantRit) {

        // Builds a grid of user tool entries, with an optional title and divider line above it,
        // all configured by the module JSON.
        MineToolBarBean mineToolBarBean = GsonUtil.GsonToBean(data, MineToolBarBean.class);

        View view = View.inflate(context, R.layout.mine_tool_bar_view, null);
        LinearLayout linear_myToolbar = view.findViewById(R.id.linear_myToolbar);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        TextView tvMyOrder = view.findViewById(R.id.tv_bobao_one);
        View viewLine = view.findViewById(R.id.viewLine);

        String rlTitleShow = mineToolBarBean.getRlTitleShow();

        //封装用于调整间距的控件
        ConstantApiKt.INSTANCE.encapsulatedMarginController(redundantLft, redundantRit, linear_myToolbar, 15, 10);


        // The title and line appear only when rlTitleShow is exactly "1"; otherwise they keep the
        // layout's default visibility.
        if ("1".equals(rlTitleShow)) {
            tvMyOrder.setText(mineToolBarBean.getTitle());
            tvMyOrder.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }

        String rlModelTypeColumn = mineToolBarBean.getRlModelTypeColumn();
        // The column count is parsed from a string; a non-numeric value throws before the adapter
        // is set.
        recyclerview.setLayoutManager(new GridLayoutManager(context, Integer.valueOf(rlModelTypeColumn)));
        MineToolBarAdapter mineToolBarAdapter = new MineToolBarAdapter(context, mineToolBarBean.getValue());
        recyclerview.setAdapter(mineToolBarAdapter);

        // Each tap reads the item from getValue() again, so it goes by the bean's list at the time
        // of the tap.
        mineToolBarAdapter.setOnClickListener((view1, position) -> {
            JumpUtils.JumpActivityData function = mineToolBarBean.getValue().get(position).getFunction();
            function.setLevel_limit(mineToolBarBean.getValue().get(position).getLevel_limit());
            function.setTitle(mineToolBarBean.getValue().get(position).getTitle());
            JumpUtils jumpUtils = new JumpUtils();
            jumpUtils.jumpActivity(activity, function);
        });

        return view;
    }

    // 卡密激活
    public View addCardSecretModuleView(String data, int marginMode) {

        // Builds the card-code module. It shows either the code entry box or the unlocked grid,
        // depending on an activation check, and switches from the box to the grid after a
        // successful activation.
        CardSecretModule cardSecretModule = GsonUtil.GsonToBean(data, CardSecretModule.class);

        View view = View.inflate(context, R.layout.tool_card_secret_module_view, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        EditText etCardSecretContent = view.findViewById(R.id.et_card_secret_content);
        Button btn = view.findViewById(R.id.btn_card_secret_content);
        RelativeLayout rlContent = view.findViewById(R.id.parentRelative_card_secret);

        RequestsRegardingPayment requestsRegardingPayment = new RequestsRegardingPayment();
        // The check decides which part shows: activate 1 shows the grid, any other value shows the
        // entry box. A response code other than 1 leaves both at their layout default.
        requestsRegardingPayment.verifyThatTheCardPasswordIsActivated(new RequestParameter.CallBack() {
            @Override
            public void returnData(String response) {

                CardSecretActivationStatus cardSecretActivationStatus = GsonUtil.GsonToBean(response, CardSecretActivationStatus.class);

                if (cardSecretActivationStatus.getCode() == 1) {
                    //1是已经激活 0是未激活
                    if (cardSecretActivationStatus.getData().getActivate() == 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        rlContent.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // The cast requires the entry container's background to be a GradientDrawable, so a border
        // can be set on it.
        GradientDrawable drawable = (GradientDrawable) rlContent.getBackground();
        try {
            // The border is 1px wide in the configured color. A malformed color string throws, is
            // caught and printed, and leaves the layout's default border and text color.
            drawable.setStroke(1, Color.parseColor(cardSecretModule.getActivate_before_bg_color()));
            etCardSecretContent.setTextColor(Color.parseColor(cardSecretModule.getActivate_before_font_color()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only mode 1 adds a 15dp left and right gap, and it adds it to both the entry box and the
        // grid.
        if (marginMode == 1) {
            ConstantApiKt.INSTANCE.setTheControlGap(rlContent, DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15), 0);
            ConstantApiKt.INSTANCE.setTheControlGap(recyclerView, DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15), 0);
        }

        // Each tap sends the current text of the entry box. An empty entry is still sent, and the
        // server's message is shown.
        btn.setOnClickListener(view1 -> {
            RequestsRegardingPayment requestsRegardingPayment2 = new RequestsRegardingPayment();
            requestsRegardingPayment2.activateCardPassword(etCardSecretContent.getText().toString(),
                    new RequestParameter.CallBack() {
                        @Override
                        public void returnData(String response) {
                            BaseModel baseModel = GsonUtil.GsonToBean(response, BaseModel.class);

                            String msg = baseModel.getMsg();
                            // Success is judged from the message text, not a status code. A
                            // message containing neither "不正确" nor "请输入" switches the view from
                            // the entry box to the grid.
                            if (!msg.contains("不正确") && !msg.contains("请输入")) {
                                rlContent.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // The message is shown centered whether the activation succeeded or
                            // not.
                            ConstantApiKt.INSTANCE.showTipsTemporarilyCentered(msg.toString());
                        }
                    }
            );
        });

        // The grid is configured right away, so it is ready when the activation check or a
        // successful activation makes it visible.
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                Integer.valueOf(cardSecretModule.getRlModelTypeColumn())));

        // The adapter gets the activity that ConstantApiKt reports as current, not the activity
        // passed to this manager.
        CardSecretModuleAdapter adapter = new CardSecretModuleAdapter(ConstantApiKt.INSTANCE.getCurrentActivity(), cardSecretModule.getValue());
        recyclerView.setAdapter(adapter);

        // Item navigation works the same way as in the other grids: the function with its level
        // limit and title goes to JumpUtils.
        adapter.setOnClickListener((view1, position) -> {
            JumpUtils.JumpActivityData function = cardSecretModule.getValue().get(position).getFunction();
            function.setLevel_limit(cardSecretModule.getValue().get(position).getLevel_limit());
            function.setTitle(cardSecretModule.getValue().get(position).getTitle());

            JumpUtils jumpUtils = new JumpUtils();
            jumpUtils.jumpActivity(activity, function);
        });

        return view;
    }


    /**
     * Drives the limit module's countdown. It is an inner class, so every tick writes to whichever
     * hour, minute and second views the manager's fields hold at that moment.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * On finish, the display shows zeros, matching what addLimitBuyView shows when the target
         * time has already passed.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The remaining milliseconds are split across the three views by DateUtils each
            // second, for the interval given at construction.
            DateUtils.formatTimeForGood(millisUntilFinished, tvHour, tvMinute, tvSecond);
        }
    }

    /**
     * Cancels the limit module's timer, so no further ticks or finish callback write to its text
     * views. A call when no timer was started does nothing.
     */
    public void onDestroyTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
