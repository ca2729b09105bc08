/*
 * Builds a shopping home screen: a banner, a paged icon grid, a scrolling news ticker, a timed
 * flash-sale strip with a countdown, a hot-goods list, a flash-buy grid and a four-tab bottom area
 * that swaps child fragments. initData binds the views, configures each RecyclerView, then fires
 * one request per section through HomePresenter or TbPresenter; each callback parses the JSON with
 * GsonUtil and fills its views only when the response code signals success. The flash-sale state
 * (timeList, timePosition, oneClick, roundTime) is shared between the sale request, the round-tab
 * clicks and the goods request, so a round must be chosen before its goods are loaded.
 * Pull-to-refresh re-runs the requests after a delay, and onDestroyView stops the countdown.
 */
package com.bratelix.app.taobao_module.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.BannerAdapter;
import com.bratelix.app.shop_module.adapter.TablayoutClassifyAdapter;
import com.bratelix.app.shop_module.bean.HomeBannerBean;
import com.bratelix.app.shop_module.bean.HomeNewsBean;
import com.bratelix.app.shop_module.bean.IconAboveBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.fragment.IconBelowFragment;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.MaoSuperketItem;
import com.bratelix.app.shop_module.itemdecoration.XsItemDecoration;
import com.bratelix.app.shop_module.itemdecoration.ZeroItem;
import com.bratelix.app.shop_module.ui.BannerToListActivity;
import com.bratelix.app.shop_module.ui.InnerWebViewActivity;
import com.bratelix.app.shop_module.ui.OutWebViewActivity;
import com.bratelix.app.taobao_module.GoodBuyActivity;
import com.bratelix.app.taobao_module.adapter.BMHWAdapter;
import com.bratelix.app.taobao_module.adapter.BottomClassifyAdapter;
import com.bratelix.app.taobao_module.adapter.ItemImageAdapter;
import com.bratelix.app.taobao_module.adapter.TimeLimitHomeAdapter;
import com.bratelix.app.taobao_module.adapter.ZeroAdapter;
import com.bratelix.app.taobao_module.bean.BMHWBean;
import com.bratelix.app.taobao_module.bean.BottomBigClassifyBean;
import com.bratelix.app.taobao_module.bean.LimitTimeBean;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.taobao_module.bean.ZeroBuyBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.taobao_module.ui.LimitBuyActivity;
import com.bratelix.app.taobao_module.ui.MaoAndGuoJiActivity;
import com.bratelix.app.taobao_module.ui.ZeroBuyActivity;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoMainFragment extends LazyBaseFragment {

    private Context context;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tablayoutJ)
    TabLayout tablayoutJ;
    @BindView(R.id.viewpagerJ)
    ViewPager viewpagerJ;
    @BindView(R.id.sxrecycler)
    RecyclerView sxrecycler;
    @BindView(R.id.tvnum)
    TextView tvnum;
    //热销产品
    @BindView(R.id.recyclerview_head_one)
    RecyclerView recyclerview_head_one;
    //爆款好物
    @BindView(R.id.recyclerviewBmhw)
    RecyclerView recyclerviewBmhw;
    @BindView(R.id.recyclerviewBottom)
    RecyclerView recyclerviewBottom;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tvonetime)
    TextView tvonetime;
    @BindView(R.id.tvtwotime)
    TextView tvtwotime;
    @BindView(R.id.tvthreetime)
    TextView tvthreetime;
    @BindView(R.id.tvhour)
    TextView tvhour;
    @BindView(R.id.tvminute)
    TextView tvminute;
    @BindView(R.id.tvsecond)
    TextView tvsecond;
    @BindView(R.id.tvmorehot)
    TextView tvmorehot;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    //淘宝闪购
    @BindView(R.id.recyclerviewZero)
    RecyclerView recyclerviewZero;
    @BindView(R.id.rezero)
    RelativeLayout rezero;
    //猫超
    @BindView(R.id.recyclerMao)
    RecyclerView recyclerMao;
    //国际
    @BindView(R.id.recyclerGuoji)
    RecyclerView recyclerGuoji;
    private HomePresenter presenter;

    //广告
    private HomeBannerBean bannerBean;
    //图标
    private IconAboveBean iconAboveBean;
    //底部大分类
    private String[] bottomAbove = {"精选", "淘宝", "京东", "拼多多"};
    /**
     * Parallel to bottomAbove: index i of both arrays forms one bottom tab, and that same index
     * selects the child fragment in replaceFragment, so the order of all three must stay aligned.
     */
    private String[] bottomBelow = {"猜你喜欢", "品牌好货", "如你所愿", "实时热销"};
    /**
     * Filled once by initBottomClassifyData; the check flag on each bean drives which tab the
     * adapter shows as selected.
     */
    private List<BottomBigClassifyBean> bottomBigClassifyBeans = new ArrayList<>();
    //fragment-page
    private Fragment currentFragment;
    //新闻跑马灯
    private HomeNewsBean newsBean;
    //限时秒杀
    private int oneClick=0,timePosition=0;
    private List<LimitTimeBean.DataDTO> timeList;
    private TimeCount countDownTimer;
    private TbPresenter tbPresenter;
    /**
     * ddqTime of the selected round, set just before each initXSDataGood call, which sends it with
     * the goods request.
     */
    private String roundTime="";
    //爆款好物
    private BMHWBean bmhwBean;
    //猫超
    private TaobaoBrandBean maobean;
    //国际
    private TaobaoBrandBean guoBean;
    /**
     * Screen width minus 20dp, computed in onCreate and used to scale the flash-buy area.
     */
    private int width;

    /**
     * Flash-buy area height derived from width in initData; also handed to ZeroAdapter so its
     * cells can size to it.
     */
    private int height;
    /**
     * Reused by every navigation path; each path creates a fresh Intent before filling extras.
     */
    private Intent intent;
    @Override
    protected int getLayoutId() {
        return R.layout.taobaomainfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, so adapters and intents built in async callbacks do not hold on to
        // the hosting activity.
        context = MyApplication.getInstance();
        presenter = new HomePresenter();
        tbPresenter = new TbPresenter();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px-wide screen at a density where 20dp is 60px gives width = 1020.
        width = widthPixels - DensityUtils.dip2px(context, 20);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // Must run before any @BindView field is touched; every later step in this method uses the
        // bound views.
        ButterKnife.bind(this, getView());
        // Limited-sale goods show in a three-column grid with 10dp gaps.
        sxrecycler.addItemDecoration(new XsItemDecoration(DensityUtils.dip2px(context, 10)));
        sxrecycler.setLayoutManager(new GridLayoutManager(context, 3));

        recyclerMao.addItemDecoration(new MaoSuperketItem(DensityUtils.dip2px(context, 10)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMao.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerGuoji.addItemDecoration(new MaoSuperketItem(DensityUtils.dip2px(context, 10)));
        recyclerGuoji.setLayoutManager(linearLayoutManager3);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Stack from end makes the row fill from the right side, so with few items they hug the
        // right edge.
        linearLayoutManager2.setStackFromEnd(true);
        recyclerview_head_one.setLayoutManager(linearLayoutManager2);
        //闪购区域高度，按 1059x360 的比例随宽度缩放
        height = (int) (1.0 * 360 / (float) (1059f / (width *1.0)));
        ViewGroup.LayoutParams layoutParams = rezero.getLayoutParams();
        layoutParams.height = height;
        rezero.setLayoutParams(layoutParams);
        recyclerviewZero.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerviewZero.addItemDecoration(new ZeroItem(DensityUtils.dip2px(context, 5)));
        //解决滚动事件处理
        recyclerviewZero.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Routes a finger lift inside the grid to the same handler as tapping the
                    // container, which opens ZeroBuyActivity.
                    rezero.performClick();
                }
                // Returning false leaves the event unconsumed so the RecyclerView still handles it
                // normally.
                return false;
            }
        });
        //banner数据
        initBanner();
        //图标数据
        initClassify();
        //请求新闻
        initMsgScroll();
        //限时秒杀数据
        initXSData();
        //爆款好物
        initBMHW();
        //底部大分类-数据
        initBottomClassifyData();
        //默认页面
        replaceFragment(0);
        //初始化刷新函数
        initRefresh();
        //猫超今日
        getTainMaoChaoshiData();
        //国际
        initGuoJiData();
        //淘宝闪购
        getZeroBuyData();
    }

    private void getZeroBuyData() {
        // Requests page "1" with size "3"; the grid is three columns, so one full row.
        presenter.getZeroBuyData("1", "3", new HomeContract.CallBack() {
            @Override
            public void returnData(String json) {
                ZeroBuyBean zeroBuyBean = GsonUtil.GsonToBean(json, ZeroBuyBean.class);
                // This endpoint signals success with "200", unlike the "1" the other home requests
                // check for.
                if (zeroBuyBean.getCode().equals("200")) {
                    List<ZeroBuyBean.DataDTO> data = zeroBuyBean.getData();
                    ZeroAdapter zeroAdapter = new ZeroAdapter(context, data,height);
                    recyclerviewZero.setAdapter(zeroAdapter);
                }
            }
        });
    }

    //刷新
    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefre.setRefreshing(false);
                        //限时数据
                        initXSData();
                        //爆款好物
                        if(bmhwBean==null) {
                            initBMHW();
                        }
                        //banner数据
                        initBanner();
                        //图标数据
                        initClassify();
                        //猫超今日
                        if(maobean==null) {
                            getTainMaoChaoshiData();
                        }
                        //国际
                        if(guoBean==null) {
                            initGuoJiData();
                        }
                        //请求新闻
                        if(newsBean==null) {
                            initMsgScroll();
                        }
                        //淘宝闪购
                        getZeroBuyData();

                    }
                }, 1500);
            }
        });
    }

    //猫超今日
    private void getTainMaoChaoshiData() {
    }

    //国际
    private void initGuoJiData() {
    }

    //底部大分类-数据
    private void initBottomClassifyData() {
        // Fixed at four, the length of bottomAbove and bottomBelow.
        for (int i = 0; i < 4; i++) {
            BottomBigClassifyBean bottomBigClassifyBean = new BottomBigClassifyBean();
            bottomBigClassifyBean.setName1(bottomAbove[i]);
            bottomBigClassifyBean.setName2(bottomBelow[i]);
            bottomBigClassifyBeans.add(bottomBigClassifyBean);
        }

        // Horizontal scrolling is disabled so the four tabs stay fixed in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerviewBottom.setLayoutManager(linearLayoutManager);
        // Pre-selects the first tab to match the fragment shown by replaceFragment(0) in initData.
        bottomBigClassifyBeans.get(0).setCheck(true);
        BottomClassifyAdapter adapter = new BottomClassifyAdapter(context, bottomBigClassifyBeans);
        recyclerviewBottom.setAdapter(adapter);
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Single selection: clear every flag, then set only the tapped one before
                // redrawing.
                for (BottomBigClassifyBean bean : bottomBigClassifyBeans
                ) {
                    bean.setCheck(false);
                }
                bottomBigClassifyBeans.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                // The tapped index maps directly onto the switch cases in replaceFragment.
                replaceFragment(position);
            }
        });
    }

    //banner数据与监听
    private void initBanner() {
        //banner广告
        presenter.getHomeBannerData(new HomeContract.CallBack() {
            @Override
            public void returnData(String json) {
                bannerBean = GsonUtil.GsonToBean(json, HomeBannerBean.class);
                // Success code here is "1"; any other code leaves the banner as it was.
                if (bannerBean.getCode().equals("1")) {
                    List<HomeBannerBean.DataDTO> bannerList = bannerBean.getData();
                    BannerAdapter bannerAdapter = new BannerAdapter(bannerList);
                    // The lifecycle observer ties banner auto-play to the hosting activity's
                    // lifecycle.
                    banner.setAdapter(bannerAdapter)
                            .addBannerLifecycleObserver(getActivity())
                            .setIndicator(new RectangleIndicator(context))//指示器选择
                            .setIndicatorSelectedColor(Color.WHITE)
                            .setIndicatorNormalColor(0xffdbdbdb)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // Uses the list captured when this adapter was built, so
                                    // positions match what the banner shows.
                                    String linkUrl = bannerList.get(position).getLinkUrl();
                                    String outLink = bannerList.get(position).getOutLink();
                                    // A non-empty link opens a web page: outLink "1" chooses
                                    // OutWebViewActivity, any other value InnerWebViewActivity; an
                                    // empty link opens BannerToListActivity keyed by eliteId
                                    // instead.
                                    if (!TextUtils.isEmpty(linkUrl)) {
                                        if ("1".equals(outLink)) {
                                            intent = new Intent(context, OutWebViewActivity.class);
                                        } else {
                                            intent = new Intent(context, InnerWebViewActivity.class);
                                        }
                                        intent.putExtra("url", bannerList.get(position).getLinkUrl());
                                    } else {
                                        intent = new Intent(context, BannerToListActivity.class);
                                        intent.putExtra("eliteId", bannerList.get(position).getEliteId());
                                    }
                                    // Every branch gets the banner name as its title.
                                    intent.putExtra("title", bannerList.get(position).getName());
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
    }

    //图标数据
    private void initClassify() {
        presenter.getHomeClassifyData(new HomeContract.CallBack() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void returnData(String json) {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                iconAboveBean = GsonUtil.GsonToBean(json, IconAboveBean.class);
                if (iconAboveBean.getCode().equals("1")) {
                    List<IconAboveBean.DataDTO> iconList = iconAboveBean.getData();
                    if (iconList.size() > 0) {
                        // Finds the largest rowsNumber among all pages; e.g. pages with 1, 2 and 2
                        // rows give 2.
                        int rows = iconList.get(0).getRowsNumber();
                        for (int i = 0; i < iconList.size(); i++) {
                            if (rows < iconList.get(i).getRowsNumber()) {
                                rows = iconList.get(i).getRowsNumber();
                            }
                        }
                        //按最大行数设置viewpager高度
                        ViewGroup.LayoutParams layoutParams = viewpagerJ.getLayoutParams();
                        // Every page gets the tallest page's height so the pager never clips; at 2
                        // rows that is 160dp.
                        int dip2px = DensityUtils.dip2px(context, 80) * rows;
                        layoutParams.height = dip2px;
                        viewpagerJ.setLayoutParams(layoutParams);

                        List<Fragment> fragments = new ArrayList<>();
                        for (int i = 0; i < iconList.size(); i++) {
                            // One page fragment per icon group, told which group to load through
                            // the "id" argument.
                            IconBelowFragment iconBelowFragment = new IconBelowFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", iconList.get(i).getId());
                            iconBelowFragment.setArguments(bundle);
                            fragments.add(iconBelowFragment);
                        }

                        TablayoutClassifyAdapter tablayoutClassifyAdapter2 = new TablayoutClassifyAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, iconList, fragments);
                        viewpagerJ.setAdapter(tablayoutClassifyAdapter2);
                        // Keeps every page alive, so swiping between them never rebuilds a page.
                        viewpagerJ.setOffscreenPageLimit(fragments.size());
                        tablayoutJ.setupWithViewPager(viewpagerJ);
                        Drawable divider = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical);
                        // The first child of the TabLayout is the row holding the tab views, so
                        // dividers set on it appear between tabs.
                        LinearLayout linearLayout = (LinearLayout) tablayoutJ.getChildAt(0);
                        //分割线显示的位置
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        //设置分割线的样式
                        linearLayout.setDividerDrawable(divider);
                        //设置分割线间隔
                        linearLayout.setDividerPadding(DensityUtils.dip2px(context, 14));
                    }
                }
            }
        });
    }

    //请求新闻，跑马灯
    private void initMsgScroll() {
        presenter.getHomeNewsData(new HomeContract.CallBack() {
            @Override
            public void returnData(String json) {
                newsBean = GsonUtil.GsonToBean(json, HomeNewsBean.class);
                if (newsBean.getCode().equals("1")) {
                    // Each entry becomes one line in the ticker and one image in the horizontal
                    // list above it.
                    List<HomeNewsBean.DataDTO.ServantdataListDTO> serList = newsBean.getData().getServantdataList();
                    if (serList.size() > 0) {
                        // Shows the nowBuy value from the response, only when the entry list is
                        // non-empty.
                        tvnum.setText(newsBean.getData().getNowBuy());
                        ItemImageAdapter itemImageAdapter = new ItemImageAdapter(context, serList);
                        recyclerview_head_one.setAdapter(itemImageAdapter);
                        for (int i = 0; i < serList.size(); i++) {
                            View view = View.inflate(context, R.layout.one_adver, null);
                            TextView tvTitle = view.findViewById(R.id.tvTitle);
                            HomeNewsBean.DataDTO.ServantdataListDTO message = serList.get(i);
                            // Text is name, countdown minutes, a fixed six-character phrase ending
                            // in the currency sign, the money, then a fixed two-character suffix.
                            SpannableString spannableString = new SpannableString(message.getName() + message.getCountdownTime() + "分钟前获得¥" + message.getMoney() + "佣金");
                            int length = spannableString.length();
                            int length1 = message.getMoney().length();
                            // Colours from the countdown start through the phrase, stopping before
                            // the currency sign; e.g. name "AB", countdown "5", money "12" gives
                            // length 13, span 2 to 8. The second span colours the last two
                            // characters, the suffix. Name, sign and money keep the layout colour.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), length - length1 - 8 - message.getCountdownTime().length(), length - 3 - length1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), length - 2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvTitle.setText(spannableString);
                            // Each line becomes its own child of the flipper, which cycles through
                            // them.
                            viewFlipper.addView(view);
                        }
                    }

                }
            }
        });
    }

    //限时
    private void initXSData() {
        tbPresenter.getLimitTimeData(new TBContract.CallBack() {
            @Override
            public void returnData(String json) {
                LimitTimeBean limitTimeBean = GsonUtil.GsonToBean(json, LimitTimeBean.class);
                if (limitTimeBean.getCode().equals("1")) {
                    // Kept in a field so round-tab clicks can read the rounds later; those clicks
                    // do nothing while it is null.
                    timeList = limitTimeBean.getData();
                    if (timeList.size() > 0) {
                        // Picks the first round with status 1 as the running one; if none has it,
                        // timePosition keeps its previous value (0 before any load).
                        for (int i = 0; i < timeList.size(); i++) {
                            if (timeList.get(i).getStatus() == 1) {
                                timePosition = i;
                                break;
                            }
                        }
                        // The three tabs show the running round and the next two, each round's
                        // ddqTime turned into epoch milliseconds and then into hour:minute text.
                        String time1 = DateUtils.getHourAndMinute(DateUtils.getLongTime(timeList.get(timePosition).getDdqTime()));
                        tvonetime.setText(time1 + "\n疯抢中");
                        String time2 = DateUtils.getHourAndMinute(DateUtils.getLongTime(timeList.get(timePosition + 1).getDdqTime()));
                        tvtwotime.setText(time2 + "\n即将开始");
                        String time3 = DateUtils.getHourAndMinute(DateUtils.getLongTime(timeList.get(timePosition + 2).getDdqTime()));
                        tvthreetime.setText(time3 + "\n即将开始");

                        //倒计时
                        if(countDownTimer!=null) {
                            countDownTimer.cancel();
                        }
                        // Counts down to the start of the next round; e.g. next round at 14:00 and
                        // now 13:58:30 gives 90000 ms.
                        long millisInFuture=DateUtils.getLongTime(timeList.get(timePosition + 1).getDdqTime())-System.currentTimeMillis();
                        if(millisInFuture>0) {
                            countDownTimer = new TimeCount(millisInFuture, 1000);
                            countDownTimer.start();
                        }else{
                            // If the next round has already started, the countdown shows zeros
                            // rather than starting a timer.
                            tvhour.setText("00");
                            tvminute.setText("00");
                            tvsecond.setText("00");
                        }
                        //加载所选场次的商品
                        roundTime=timeList.get(timePosition + oneClick).getDdqTime();
                        initXSDataGood();
                    }
                }
            }
        });
    }

    //限时组
    private void initXSDataGood() {
        // Page "1", size "3": three goods for the chosen round, filling one row of the
        // three-column grid.
        tbPresenter.getLimitBuyData("1", "3",roundTime, new TBContract.CallBack() {
            @Override
            public void returnData(String json) {
                TaobaoBrandBean limitBuyData = GsonUtil.GsonToBean(json, TaobaoBrandBean.class);
                if (limitBuyData.getCode().equals("1")) {
                    List<TaobaoBrandBean.DataDTO> data = limitBuyData.getData();
                    TimeLimitHomeAdapter limitHomeAdapter = new TimeLimitHomeAdapter(context, data);
                    sxrecycler.setAdapter(limitHomeAdapter);
                    limitHomeAdapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            intent = new Intent(context, LimitBuyActivity.class);
                            // Passes the absolute index of the chosen round, timePosition +
                            // oneClick, so the detail screen opens on the same round.
                            switch (oneClick) {
                                case 0:
                                    intent.putExtra("position", timePosition);
                                    break;
                                case 1:
                                    intent.putExtra("position", timePosition + 1);
                                    break;
                                case 2:
                                    intent.putExtra("position", timePosition + 2);
                                    break;
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    //爆款好物
    private void initBMHW() {
        // Set on each call, including refresh retries, before the request goes out.
        recyclerviewBmhw.setLayoutManager(new LinearLayoutManager(context));
        // Requests page "1" with up to ten items.
        tbPresenter.getBMHWData("1","10",new TBContract.CallBack() {
            @Override
            public void returnData(String json) {
                bmhwBean = GsonUtil.GsonToBean(json, BMHWBean.class);
                if (bmhwBean.getCode().equals("1")) {
                    List<BMHWBean.DataDTO> data = bmhwBean.getData();
                    BMHWAdapter bMHWAdapter = new BMHWAdapter(context, data);
                    recyclerviewBmhw.setAdapter(bMHWAdapter);
                    bMHWAdapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            //淘宝
                            JumpActvityManager.jumpTBGoodDetail(context, data.get(position).getGoodsId(),"0");
                        }
                    });
                }
            }
        });
    }

    //底部大分类-页面加载
    private void replaceFragment(int position) {
        if (currentFragment != null) {
            getChildFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
        // The tag lookup finds a fragment added on an earlier switch, or one restored by the
        // fragment manager.
        currentFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(position));
        if (currentFragment == null) {
            // Indexes 0 to 3 follow the order of bottomAbove and bottomBelow.
            switch (position) {
                case 0:
                    currentFragment = new TaobaoJingxuanFragment();
                    break;
                case 1:
                    currentFragment = new TaobaoBrandFragment();
                    break;
                case 2:
                    currentFragment = new JDWishFragment();
                    break;
                case 3:
                    currentFragment = new PDDHotFragment();
                    break;
            }
            // commitAllowingStateLoss lets the switch go through even when called after state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(R.id.framelayout, currentFragment, String.valueOf(position)).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Round tabs, "more" links and the flash-buy container share one handler, split by view id.
     */
    @OnClick({R.id.tvonetime, R.id.tvtwotime, R.id.tvthreetime, R.id.tvmorehot, R.id.tvmaomore, R.id.tvguomore,R.id.rezero})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rezero:
                // Opens the flash-buy screen with a fixed page address in the "h5_url" extra.
                intent = new Intent(context, ZeroBuyActivity.class);
                intent.putExtra("h5_url", "http://h5.example/static/h5/xinrentejia/index.html#/pages/index/xinrentejia");
                startActivity(intent);
                break;
            case R.id.tvonetime:
                // Round tabs do nothing until the first sale response has filled timeList.
                if (timeList == null) break;
                // Records the offset used by later refreshes and goods clicks, then highlights
                // this tab and plain-styles the other two.
                oneClick = 0;
                tvonetime.setBackgroundResource(R.drawable.white_30_shape);
                tvonetime.setTextColor(0xFFFF4157);
                tvtwotime.setTextColor(0xffffffff);
                tvtwotime.setBackgroundResource(0);
                tvthreetime.setTextColor(0xffffffff);
                tvthreetime.setBackgroundResource(0);

                // Loads goods for the running round; the second and third tabs below use the
                // rounds one and two after it.
                roundTime=timeList.get(timePosition).getDdqTime();
                initXSDataGood();
                break;
            case R.id.tvtwotime:
                if (timeList == null) break;
                oneClick = 1;
                tvonetime.setBackgroundResource(0);
                tvonetime.setTextColor(0xffffffff);

                tvtwotime.setTextColor(0xFFFF4157);
                tvtwotime.setBackgroundResource(R.drawable.white_30_shape);
                tvthreetime.setTextColor(0xffffffff);
                tvthreetime.setBackgroundResource(0);

                roundTime=timeList.get(timePosition+1).getDdqTime();
                initXSDataGood();
                break;
            case R.id.tvthreetime:
                if (timeList == null) break;
                oneClick = 2;
                tvonetime.setBackgroundResource(0);
                tvonetime.setTextColor(0xffffffff);
                tvtwotime.setTextColor(0xffffffff);
                tvtwotime.setBackgroundResource(0);
                tvthreetime.setTextColor(0xFFFF4157);
                tvthreetime.setBackgroundResource(R.drawable.white_30_shape);

                roundTime=timeList.get(timePosition+2).getDdqTime();
                initXSDataGood();
                break;
            case R.id.tvmorehot:
                intent = new Intent(context, GoodBuyActivity.class);
                startActivity(intent);
                break;
            case R.id.tvmaomore:
                intent = new Intent(context, MaoAndGuoJiActivity.class);
                // Both "more" links open MaoAndGuoJiActivity; the "id" extra tells it which list,
                // "1" here and "2" for the link below.
                intent.putExtra("name", "猫超精选");
                intent.putExtra("id", "1");
                startActivity(intent);
                break;
            case R.id.tvguomore:
                intent = new Intent(context, MaoAndGuoJiActivity.class);
                intent.putExtra("name", "国际精选");
                intent.putExtra("id", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks so the timer no longer writes into views that were just torn down.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Countdown to the next sale round; each tick writes the remaining hours, minutes and seconds
     * into the three timer views.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs about once per second, the interval given when the timer was created in
            // initXSData.
            DateUtils.formatTimeForGood(millisUntilFinished, tvhour, tvminute, tvsecond);
        }

        @Override
        public void onFinish() {
            // Matches the zeros shown when the next round has already started.
            tvhour.setText("00");
            tvminute.setText("00");
            tvsecond.setText("00");
        }
    }
}
