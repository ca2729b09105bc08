/*
 * Builds a shopping home page inside a fragment by sending several presenter requests and filling
 * views from their replies. Each callback turns the JSON string into a bean with GsonUtil and acts
 * only when the bean's code is "1". The config reply stores section ids in fields, starts two more
 * product requests, and supplies the ids that the click handler later puts into intents.
 * Pull-to-refresh waits 1500 ms, posts an EventBus event, always reloads the promoter count, and
 * reloads only the sections whose bean is still null. The app bar offset and the swipe direction
 * on the icon pager both decide whether pull-to-refresh is enabled.
 */
package com.bratelix.app.shop_module.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.BannerAdapter;
import com.bratelix.app.shop_module.adapter.HotCateAdapter;
import com.bratelix.app.shop_module.adapter.JXBannerAdapter;
import com.bratelix.app.shop_module.adapter.TabFragmentAdapter;
import com.bratelix.app.shop_module.adapter.TablayoutClassifyAdapter;
import com.bratelix.app.shop_module.bean.HomeBannerBean;
import com.bratelix.app.shop_module.bean.HomeConfigBean;
import com.bratelix.app.shop_module.bean.HomeNewsBean;
import com.bratelix.app.shop_module.bean.HomePersonNumbean;
import com.bratelix.app.shop_module.bean.HomeSecondNavigationBean;
import com.bratelix.app.shop_module.bean.IconAboveBean;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.custom_view.VpSwipeRefreshLayout;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.ui.BannerToListActivity;
import com.bratelix.app.shop_module.ui.InnerWebViewActivity;
import com.bratelix.app.shop_module.ui.OutWebViewActivity;
import com.bratelix.app.shop_module.ui.SuperHotGoodListActivity;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.view.GradientColorTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout is inflated and bound once per fragment instance. Every bean field doubles as a
 * "loaded" flag that the refresh logic checks.
 */
public class HomeRecommendFragment extends Fragment {

    /**
     * Holds the application instance, not the activity. It is used for intents, adapters and
     * indicators, while startActivity goes through the fragment itself.
     */
    private Context context;
    /**
     * Set in onActivityCreated and passed to both banners as their lifecycle owner.
     */
    private FragmentActivity activity;
    @BindView(R.id.swiperefre)
    VpSwipeRefreshLayout swiperefre;
    /**
     * Cached root view. Returning it on later onCreateView calls skips reinflating, rebinding and
     * repeating every request.
     */
    private View view;

    @BindView(R.id.banner)
    Banner banner;
    private HomeBannerBean bannerBean;
    private HomePresenter homePresenter;
    private IconAboveBean iconAboveBean;
    @BindView(R.id.magicIndicatorIcon)
    MagicIndicator magicIndicatorIcon;

    @BindView(R.id.viewpagerIcon)
    ViewPager viewpagerIcon;

    @BindView(R.id.tvrecommendNum)
    TextView tvrecommendNum;

    @BindView(R.id.tvlabel)
    TextView tvlabel;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.ivczbk)
    ImageView ivczbk;

    @BindView(R.id.gtone)
    GradientColorTextView gtone;

    @BindView(R.id.gttwo)
    GradientColorTextView gttwo;

    @BindView(R.id.gtthree)
    GradientColorTextView gtthree;

    @BindView(R.id.gtfour)
    GradientColorTextView gtfour;

    @BindView(R.id.ivclickmore)
    ImageView ivclickmore;

    @BindView(R.id.hotRecyclerview)
    RecyclerView hotRecyclerview;

    /**
     * Each two-int array is a pair of packed ARGB colors handed to one gradient text view in
     * onCreateView. colorTwo to colorFour below follow the same pattern.
     */
    private int[] colorOne = {-116158, -968504};

    private int[] colorTwo = {-10039042, -13860357};

    private int[] colorThree = {-12529471, -9588483};

    private int[] colorFour = {-163529, -966338};

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Pages of the bottom tab pager. initView rebuilds this list on every call.
     */
    private List<Fragment> fragments;
    private HomeSecondNavigationBean homeSecondNavigationBean;
    /**
     * Reassigned to a new Bundle on each loop pass in initView, so no two pages share an arguments
     * object.
     */
    private Bundle bundle;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;

    @BindView(R.id.rejX)
    RelativeLayout rejX;
    @BindView(R.id.bannerJX)
    Banner bannerJX;
    /**
     * Assigned as soon as any config reply is parsed, whatever its code. The refresh handler
     * repeats the config request only while this is null.
     */
    private HomeConfigBean configBean;

    @BindView(R.id.ivjxmcicon)
    ImageView ivjxmcicon;

    /**
     * Section id from config. It feeds getJXMCData and the ivjxmcicon click.
     */
    private String jxmc;
    /**
     * Section id from config. It feeds initHotView and the ivclickmore click.
     */
    private String cjbk;

    @BindView(R.id.lljdzy)
    LinearLayout lljdzy;

    @BindView(R.id.lltuijian)
    LinearLayout lltuijian;

    @BindView(R.id.llhqsp)
    LinearLayout llhqsp;

    @BindView(R.id.iv9)
    ImageView iv9;

    @BindView(R.id.iv6)
    ImageView iv6;

    private HomeNewsBean newsBean;
    private Intent intent;
    /**
     * These ids stay null until the config reply succeeds. A tile tapped before then sends a null
     * extra.
     */
    private String czbk;
    private String wntj;
    private String jdzy;
    private String hjsp;
    private String cz99Section;
    private String fq69Section;
    /**
     * Adapter of the hot product list, replaced every time initHotView gets a successful reply.
     */
    private HotCateAdapter adapter;
    /**
     * Screen width in pixels, read once in onCreateView and used to size rejX and bannerJX.
     */
    private int widthPixels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this fragment, so callbacks that arrive late still have
        // a context to use.
        context = MyApplication.getInstance();
        // One presenter serves every request this fragment makes, including those repeated on
        // refresh.
        homePresenter = new HomePresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call builds the view. Later calls return the cached tree with its data
        // already loaded.
        if (view == null) {
            view = inflater.inflate(R.layout.homerecommendfragment, container, false);
            // Binding must come before any @BindView field is touched, and every init call below
            // depends on those fields.
            ButterKnife.bind(this, view);
            widthPixels = getResources().getDisplayMetrics().widthPixels;
            gtone.setColor(colorOne);
            gttwo.setColor(colorTwo);
            gtthree.setColor(colorThree);
            gtfour.setColor(colorFour);
            // Scales a height of 455 on a 1125-px-wide design to the real width. For 1080 px,
            // 1125/1080 ≈ 1.0417, and 455/1.0417 ≈ 436.8, which truncates to 436.
            int height = (int) (455.0 / (float) (1125.0 / (widthPixels * 1.0)));

            ViewGroup.LayoutParams layoutParams = rejX.getLayoutParams();
            layoutParams.height = height;
            rejX.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = bannerJX.getLayoutParams();
            // Integer math gives two thirds of the width, so 1080 px becomes 720 px.
            layoutParams1.width = widthPixels * 2 / 3;
            bannerJX.setLayoutParams(layoutParams1);

            SpannableString spannableString = new SpannableString("有券快报");
            // The span runs from index 1 inclusive to index 2 exclusive, so only the second
            // character is recolored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4157")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvlabel.setText(spannableString);
            // The listeners are set up first. The four data methods each hand a callback to the
            // presenter, and the views are filled inside those callbacks rather than here.
            initRefresh();
            initBanner();
            initClassify();
            getHomeBaseConfigData();
            getHomeCommendNunData();
            initView();
        }
        return view;
    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler built without arguments uses the current thread's Looper. The reload
                // therefore runs on the same thread as the refresh listener, 1500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted as a plain String on the default bus. Any String subscriber
                        // receives it and can compare the value.
                        EventBus.getDefault().post("homesecondrefre");
                        // Sections whose bean is non-null are kept as they are. Only sections that
                        // never got a reply are requested again.
                        if (bannerBean == null) {
                            initBanner();
                        }
                        if (iconAboveBean == null) {
                            initClassify();
                        }

                        // The count is the only section reloaded on every refresh.
                        getHomeCommendNunData();

                        if (configBean == null) {
                            getHomeBaseConfigData();
                        }

                        if (homeSecondNavigationBean == null) {
                            initView();
                        }
                        // Stops the spinner right after the requests are started, without waiting
                        // for their replies.
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });

        // The offset is 0 when the bar is fully expanded and negative while it collapses. Refresh
        // is allowed only at 0, so a downward pull on a collapsed bar expands it instead of
        // starting a refresh.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Saved so the icon pager's touch listener can restore the same enabled state when
                // a gesture ends.
                appBarOffset = i;
                swiperefre.setEnabled(i >= 0);
            }
        });
    }

    /**
     * Loads the top banner. On success it sets the adapter, indicator colors and a click handler
     * that picks a target screen for each slide.
     */
    private void initBanner() {
        homePresenter.getHomeBannerData(new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("banner数据", data);
                bannerBean = GsonUtil.GsonToBean(data, HomeBannerBean.class);

                // Any code other than "1" leaves the banner untouched and shows no message.
                if (bannerBean.getCode().equals("1")) {
                    List<HomeBannerBean.DataDTO> bannerList = bannerBean.getData();
                    BannerAdapter adapter = new BannerAdapter(bannerList);
                    banner.setAdapter(adapter).addBannerLifecycleObserver(activity).setIndicator(new RectangleIndicator(context)).
                            setIndicatorSelectedColor(Color.WHITE).
                            setIndicatorNormalColor(0xFFDBDBDB).
                            setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // The position indexes the same list the adapter shows, and
                                    // the closure captures that list.
                                    String linkUrl = bannerList.get(position).getLinkUrl();
                                    String outLink = bannerList.get(position).getOutLink();

                                    // With a link, an outLink of "1" opens OutWebViewActivity and
                                    // any other value, including null, opens InnerWebViewActivity.
                                    // With an empty link, the slide's eliteId opens
                                    // BannerToListActivity instead.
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
                                    // Each of the three targets receives the slide name as its
                                    // title.
                                    intent.putExtra("title", bannerList.get(position).getName());
                                    startActivity(intent);
                                }
                            });
                }
            }
        });
    }

    /**
     * Loads the icon categories and builds a ViewPager with one icon page per category, along with
     * a tab indicator.
     */
    private void initClassify() {

        homePresenter.getHomeClassifyData(new HomeContract.CallBack() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void returnData(String data) {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                iconAboveBean = GsonUtil.GsonToBean(data, IconAboveBean.class);
                if (iconAboveBean.getCode().equals("1")) {
                    List<IconAboveBean.DataDTO> listAbove = iconAboveBean.getData();
                    if (listAbove.size() > 0) {
                        // Finds the largest rowsNumber across all categories. For rows 2, 3 and 1
                        // it ends at 3.
                        int rowsNumber = listAbove.get(0).getRowsNumber();
                        for (int i = 0; i < listAbove.size(); i++) {
                            if (rowsNumber < listAbove.get(i).getRowsNumber()) {
                                rowsNumber = listAbove.get(i).getRowsNumber();
                            }
                        }
                        ViewGroup.LayoutParams layoutParams = viewpagerIcon.getLayoutParams();
                        // Every page gets the height of the tallest one, at 70 dp per row. For 3
                        // rows that is 210 dp, converted to pixels.
                        layoutParams.height = DensityUtils.dip2px(context, 70) * rowsNumber;
                        viewpagerIcon.setLayoutParams(layoutParams);
                        List<Fragment> listBelow = new ArrayList<>();
                        for (int i = 0; i < listAbove.size(); i++) {
                            // Each page learns its category only through the "id" argument.
                            IconBelowFragment belowFragment = new IconBelowFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", listAbove.get(i).getId());
                            belowFragment.setArguments(bundle);
                            listBelow.add(belowFragment);
                        }
                        CommonNavigator commonNavigator = new CommonNavigator(context);
                        // Adjust mode spreads the titles over the full width of the indicator
                        // instead of letting them scroll.
                        commonNavigator.setAdjustMode(true);
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return listAbove == null ? 0 : listAbove.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, int index) {
                                SimplePagerTitleView scaleTransitionPagerTitleView = new SimplePagerTitleView(context);
                                scaleTransitionPagerTitleView.setText(listAbove.get(index).getName());
                                scaleTransitionPagerTitleView.setTextSize(12);
                                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                                scaleTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The index is captured per title, so tapping a title
                                        // jumps the pager to that title's page.
                                        viewpagerIcon.setCurrentItem(index);
                                    }
                                });
                                return scaleTransitionPagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                                wrapPagerIndicator.setVerticalPadding(DensityUtils.dip2px(context, 5));
                                wrapPagerIndicator.setHorizontalPadding(DensityUtils.dip2px(context, 15));
                                wrapPagerIndicator.setFillColor(Color.parseColor("#FDDC3C"));
                                return wrapPagerIndicator;
                            }
                        });
                        magicIndicatorIcon.setNavigator(commonNavigator);
                        viewpagerIcon.setCurrentItem(0);
                        // Child fragments are managed by this fragment's child manager. That is
                        // why the callback returns early when the fragment is detached.
                        TablayoutClassifyAdapter adapter = new TablayoutClassifyAdapter(getChildFragmentManager(), 0, listAbove, listBelow);
                        viewpagerIcon.setAdapter(adapter);
                        // A limit equal to the page count keeps every category page alive instead
                        // of recreating it during swipes.
                        viewpagerIcon.setOffscreenPageLimit(listBelow.size());
                        // Disable pull-to-refresh while the icon pager is swiped horizontally
                        viewpagerIcon.setOnTouchListener((v, event) -> {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    // The gesture's start point is recorded on ACTION_DOWN and
                                    // reused by each later ACTION_MOVE.
                                    startY = event.getY();
                                    startX = event.getX();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    float moveX = event.getX();
                                    float moveY = event.getY();
                                    // Refresh is turned off once the horizontal distance exceeds
                                    // the vertical one. For example, dx 30 and dy 10 disables it,
                                    // while dx 10 and dy 30 leaves it as it was.
                                    if (Math.abs(moveX - startX) > Math.abs(moveY - startY)) {
                                        swiperefre.setEnabled(false);
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    // When the gesture ends, refresh follows the same rule as the
                                    // app bar listener: enabled only when the offset is 0 or more.
                                    swiperefre.setEnabled(appBarOffset >= 0);
                                    break;
                            }
                            // Returning false leaves the event unconsumed, so the ViewPager still
                            // scrolls normally.
                            return false;
                        });

                        // Binding links the indicator to the pager's scroll and page-selection
                        // events, so the highlight follows swipes as well as title taps.
                        ViewPagerHelper.bind(magicIndicatorIcon, viewpagerIcon);

                    }
                }
            }
        });
    }

    /**
     * Touch start coordinates shared between the ACTION_DOWN and ACTION_MOVE cases of the icon
     * pager listener.
     */
    private float startY;

    private float startX;

    /**
     * Last vertical offset reported by the app bar, 0 when fully expanded.
     */
    private int appBarOffset;

    /**
     * Shows the promoter count with a fixed suffix. An empty value leaves the previous text in
     * place.
     */
    private void getHomeCommendNunData() {
        homePresenter.getHomePersonNumData(new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                HomePersonNumbean personNumbean = GsonUtil.GsonToBean(data, HomePersonNumbean.class);
                if (personNumbean.getCode().equals("1")) {
                    String data1 = personNumbean.getData();
                    if (!TextUtils.isEmpty(data1)) {
                        tvrecommendNum.setText(data1 + "人在推广");
                    }
                }
            }
        });
    }

    private void getHomeBaseConfigData() {
        homePresenter.getHomeBaseConfigData(new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                // The field is set before the code check, so a failed reply still counts as loaded
                // for the refresh logic.
                configBean = GsonUtil.GsonToBean(data, HomeConfigBean.class);
                if (configBean.getCode().equals("1")) {
                    HomeConfigBean.DataDTO data1 = configBean.getData();
                    if (configBean != null) {
                        // Copies every section id into fields, where OnClick reads them later.
                        jxmc = data1.getJxmc();
                        cjbk = data1.getCjbk();
                        czbk = data1.getCzbk();
                        wntj = data1.getWntj();
                        jdzy = data1.getJdzy();
                        hjsp = data1.getHjsp();
                        cz99Section = data1.getCz99Section();
                        fq69Section = data1.getFq69Section();
                        // Each follow-up request starts only when its id is non-empty. Otherwise
                        // that section stays empty.
                        if (!TextUtils.isEmpty(jxmc)) {
                            getJXMCData(jxmc);
                        }

                        if (!TextUtils.isEmpty(cjbk)) {
                            initHotView(cjbk);
                        }
                    }
                } else {
                    // A failed config reply shows the server's message as a short toast.
                    ToastUtils.showShort(configBean.getMsg());
                }
            }
        });
    }

    /**
     * Fills the small jxmc banner. It uses the same presenter call and fixed arguments as
     * initHotView, and only the id differs.
     */
    private void getJXMCData(String id) {
        homePresenter.getHomeSuperData("1", "1", "", "", id, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("精选", data);
                SuperHotBean gsonBean = GsonUtil.GsonToBean(data, SuperHotBean.class);

                if (gsonBean.getCode().equals("1")) {
                    List<SuperHotBean.DataDTO> dataDTOS = gsonBean.getData();
                    JXBannerAdapter jxBannerAdapter = new JXBannerAdapter(dataDTOS, context);
                    bannerJX.setAdapter(jxBannerAdapter).addBannerLifecycleObserver(activity).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // A tap opens the detail screen for the skuId of the tapped slide.
                            JumpActvityManager.jumpToGoodDetail(context,
                                    dataDTOS.get(position).getSkuId());
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the hot product list for the given id. The layout manager is set before the request so
     * it is in place when the adapter arrives.
     */
    private void initHotView(String id) {
        hotRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        homePresenter.getHomeSuperData("1", "1", "", "", id, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                SuperHotBean gsonBean = GsonUtil.GsonToBean(data, SuperHotBean.class);
                if (gsonBean.getCode().equals("1")) {
                    List<SuperHotBean.DataDTO> dataDTOS = gsonBean.getData();
                    adapter = new HotCateAdapter(context, dataDTOS);
                    hotRecyclerview.setAdapter(adapter);

                    adapter.setOnClickListener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View view, int position) {
                            // A tap on a row opens the detail screen for that row's skuId, taken
                            // from the list captured with the adapter.
                            JumpActvityManager.jumpToGoodDetail(context,
                                    dataDTOS.get(position).getSkuId());
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the second-level navigation and builds the bottom tab pager, with one
     * HomeSecondFragment per entry.
     */
    private void initView() {
        fragments = new ArrayList<>();
        homePresenter.getHomeSecondNavigationData(new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                // Detached (the screen is gone): there is no child fragment manager to build on.
                if (getActivity() == null) {
                    return;
                }
                Log.i("2级", data);
                homeSecondNavigationBean = GsonUtil.GsonToBean(data, HomeSecondNavigationBean.class);

                if (homeSecondNavigationBean.getCode().equals("1")) {
                    List<HomeSecondNavigationBean.DataDTO> list = homeSecondNavigationBean.getData();
                    // An empty list leaves the pager without an adapter, yet the bean is non-null,
                    // so refresh will not ask again.
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            HomeSecondFragment homeSecondFragment = new HomeSecondFragment();
                            bundle = new Bundle();
                            // Each page learns its section only through the "eliteId" argument.
                            bundle.putString("eliteId", list.get(i).getEliteId());
                            homeSecondFragment.setArguments(bundle);
                            fragments.add(homeSecondFragment);
                        }

                        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), 0, fragments, list);
                        viewpager.setAdapter(fragmentAdapter);
                        // Keeps every tab page alive, as the icon pager does.
                        viewpager.setOffscreenPageLimit(fragments.size());
                        // Must follow setAdapter, because the TabLayout builds its tabs from the
                        // adapter already attached to the pager.
                        tablayout.setupWithViewPager(viewpager);
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes eight views to this one handler. Each case opens a list screen with a
     * fixed title and a section id from config. BannerToListActivity receives it as "eliteId", and
     * SuperHotGoodListActivity receives it as "id".
     */
    @OnClick({R.id.iv9, R.id.iv6, R.id.ivjxmcicon, R.id.ivczbk, R.id.ivclickmore, R.id.lljdzy, R.id.lltuijian, R.id.llhqsp})

    public void OnClick(View view) {
        // Each case creates a new Intent in the shared field. No extras carry over from an earlier
        // tap.
        switch (view.getId()) {
            case R.id.iv9:
                intent = new Intent(context, BannerToListActivity.class);
                intent.putExtra("title", "9.9超值");
                intent.putExtra("eliteId", cz99Section);
                startActivity(intent);
                break;
            case R.id.iv6:
                intent = new Intent(context, BannerToListActivity.class);
                intent.putExtra("title", "6.9疯抢");
                intent.putExtra("eliteId", fq69Section);
                startActivity(intent);
                break;
            case R.id.ivjxmcicon:
                intent = new Intent(context, SuperHotGoodListActivity.class);
                intent.putExtra("id", jxmc);
                intent.putExtra("title", "精选卖场");
                startActivity(intent);
                break;
            case R.id.ivczbk:
                intent = new Intent(context, SuperHotGoodListActivity.class);
                intent.putExtra("id", czbk);
                intent.putExtra("title", "超值爆款");
                startActivity(intent);
                break;
            case R.id.ivclickmore:
                intent = new Intent(context, SuperHotGoodListActivity.class);
                intent.putExtra("id", cjbk);
                intent.putExtra("title", "超级爆款");
                startActivity(intent);
                break;
            case R.id.lljdzy:
                intent = new Intent(context, BannerToListActivity.class);
                intent.putExtra("title", "京东自营");
                intent.putExtra("eliteId", jdzy);
                startActivity(intent);
                break;
            case R.id.lltuijian:
                intent = new Intent(context, BannerToListActivity.class);
                intent.putExtra("title", "为你推荐");
                intent.putExtra("eliteId", wntj);
                startActivity(intent);
                break;
            case R.id.llhqsp:
                intent = new Intent(context, BannerToListActivity.class);
                intent.putExtra("title", "好券商品");
                intent.putExtra("eliteId", hjsp);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
