/*
 * Shows one product's detail page. The id from the launching intent is first resolved to a skuId,
 * and the detail for that sku is then loaded. A successful detail response is stored in data and
 * starts the collect-status query, the photo list, the converted purchase link (qrUrl), the
 * recommendation row and the banner. The data field stays null until that response arrives, and
 * the refresh handler and the collect, share, buy and coupon clicks all check it. The buy and
 * coupon clicks show a popup whose confirm callback opens qrUrl through the Kepler web view
 * service, and mOpenAppAction handles the status that service reports back.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.interfaces.jumpPopupCallBack;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.adapter.DetailRecommendAdapter;
import com.bratelix.app.shop_module.adapter.GoodDetailBannerAdapter;
import com.bratelix.app.shop_module.adapter.PhotoAdapter;
import com.bratelix.app.shop_module.bean.DetailPhotoBean;
import com.bratelix.app.shop_module.bean.GoodDetailBean;
import com.bratelix.app.shop_module.bean.ShopBuyToast;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.itemdecoration.RecommendItem;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.Tools;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views below are bound by ButterKnife inside setData, so they are null until that method has
 * run; the layout comes from getContainerView.
 */
public class GoodDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvlingqu)
    TextView tvlingqu;
    @BindView(R.id.tvcouponprice)
    TextView tvcouponprice;
    @BindView(R.id.tvcoupontime)
    TextView tvcoupontime;//优惠券有效期
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.tvgoodname)
    TextView tvgoodname;
    @BindView(R.id.tvprice)
    TextView tvprice;//券后价格
    @BindView(R.id.tvjingdongprice)
    TextView tvjingdongprice;//京东价格
    @BindView(R.id.tvcommentnum)
    TextView tvcommentnum;
    @BindView(R.id.tvshare)
    TextView tvshare;
    @BindView(R.id.tvbuy)
    TextView tvbuy;
    @BindView(R.id.recyclerviewRecommend)
    RecyclerView recyclerviewRecommend;
    @BindView(R.id.recyclerPhoto)
    RecyclerView recyclerPhoto;
    @BindView(R.id.recyclerLook)
    RecyclerView recyclerLook;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.llbuy)
    LinearLayout llbuy;
    @BindView(R.id.llhome)
    LinearLayout llhome;
    @BindView(R.id.ivlike)
    ImageView ivlike;
    @BindView(R.id.relat_coupon)
    RelativeLayout relat_coupon;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    private SuperHotBean lookBean;
    private DetailPhotoBean photoBean;
    private SuperHotBean recommendBean;
    /**
     * Created in setData, so it is tied to the thread that runs setup; it hides the popup row
     * after a delay and runs the Kepler status handling.
     */
    Handler handler;
    /**
     * Holds the whole parsed detail response, including a failed one, because it is assigned
     * before its code is checked.
     */
    private GoodDetailBean bean;
    private Intent intent;
    private String goodId;
    /**
     * The first item of a successful detail response; it is null before that, which is what the
     * refresh handler and the click guards test.
     */
    private GoodDetailBean.DataBean data;

    /**
     * Set to "1" or "0" from the boolean type flag of each collect response; the icon is switched
     * at the same time.
     */
    private String like;
    /**
     * Starts as null and is filled asynchronously by turnChain, so its value depends on whether
     * that request has answered before the user buys.
     */
    private String qrUrl; //转链后的购买链接
    /**
     * Stays false until the first collect response has been parsed, so the initial status query
     * shows no toast while later collect clicks do.
     */
    private boolean firstUse = false;
    private HomePresenter homePresenter;
    /**
     * The task returned when the web view is opened; the status callback either cancels it or
     * drops the reference.
     */
    KelperTask mKelperTask;



    @Override
    public void setData() {
        // Binding has to come first, because every line below touches a bound view.
        ButterKnife.bind(this);
        // Screen width in pixels, e.g. 1080 on a 1080-pixel-wide screen, which gives a 1080 by
        // 1080 banner.
        int width = getResources().getDisplayMetrics().widthPixels;
        setMiddleTitle("商品详情");
        handler = new Handler();
        // The goodId is the "id" extra; the sku lookup and the link conversion both send it.
        goodId = getIntent().getStringExtra("id");
        homePresenter = new HomePresenter();
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams();
        linearParams.height = width;// 轮播图高度与屏幕宽度相同
        banner.setLayoutParams(linearParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewRecommend.setLayoutManager(layoutManager);//线性布局
        // The 10 dp gap is converted to pixels, e.g. 30 px at a density of 3, before it is handed
        // to the decoration.
        recyclerviewRecommend.addItemDecoration(new RecommendItem(DensityUtils.dip2px(getApplicationContext(),10)));


        // The photo list uses a vertical layout manager, while the recommendation row above is
        // horizontal.
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The request starts before the refresh listener is set up; both only touch views that are
        // already bound.
        getData();
        initRefresh();
    }
    /**
     * 初始化刷新控件
     * setColorSchemeColors():设置刷新圈的颜色
     * setProgressBackgroundColorSchemeColor（）:设置刷新圈的背景颜色
     * onRefresh（）：1.5s后重新加载缺失的数据并结束刷新
     */

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1.5 s delay, the detail is requested again while no detail has loaded,
                // also after a response with a code other than 1. The photo list is rebuilt
                // whenever data is set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            getData();
                        }
                        if (data != null) {
                            getPhotoData();
                        }
                        // The spinner is stopped after the fixed delay even though getData only
                        // starts an asynchronous request, so the detail may arrive later.
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    private void getData() {
        // Two chained requests: the first maps goodId to a list of skus, and the skuId of its
        // first element is used to request the detail.
        homePresenter.getGoodDetailSkuData(goodId, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The data array's first element is re-read as a JSON object; an empty array
                    // or a missing skuId throws here, the catch below logs it, and no detail
                    // request is made.
                    String dataSkuId = jsonObject.getJSONArray("data").get(0).toString();
                    JSONObject jsonObject1 = new JSONObject(dataSkuId);
                    long dataSku = jsonObject1.getLong("skuId");
                    homePresenter.getGoodDetailData(String.valueOf(dataSku), new HomeContract.CallBack() {
                        @Override
                        public void returnData(String data) {
                            // bean is assigned before its code is checked.
                            bean = GsonUtil.GsonToBean(data, GoodDetailBean.class);
                            if (bean.getCode() == 1) {
                                // Only the first item of the detail list is shown.
                                GoodDetailActivity.this.data = bean.getData().get(0);
                                // These four calls all read the data field, so they must follow
                                // the assignment above.
                                getCollectStatues();
                                getPhotoData();
                                turnChain();
                                getRecommendData();
                                String picurls = GoodDetailActivity.this.data.getPicurls();
                                if (picurls != null) {
                                    // The picurls string is comma-separated, e.g. "a.jpg,b.jpg"
                                    // gives two banner pages.
                                    String[] result = picurls.split(",");
                                    GoodDetailBannerAdapter adapter = new GoodDetailBannerAdapter(result);
                                    banner.setAdapter(adapter)
                                            .addBannerLifecycleObserver(GoodDetailActivity.this)
                                            .setIndicator(new CircleIndicator(getApplicationContext()))
                                            .setIndicatorSelectedColor(0xFFFF4157)
                                            .setIndicatorNormalColor(0xFFEEEEEE);
                                    // Tapping a banner page opens the full-screen viewer with the
                                    // tapped index and the whole comma-separated string, so that
                                    // viewer can split it again.
                                    adapter.setOnBannerListener(((o, i) -> {
                                        intent = new Intent(getApplicationContext(), NetUrlPhotoActivity.class);
                                        intent.putExtra("position", i);
                                        intent.putExtra("string", picurls);
                                        startActivity(intent);
                                    }));
                                }
                                relat_coupon.setVisibility(View.VISIBLE);
                                tvprice.setText(GoodDetailActivity.this.data.getPrice_after());
                                // setFlags replaces all paint flags, so anti-aliasing is passed
                                // again alongside strike-through for the original price.
                                tvjingdongprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvjingdongprice.setText("¥"+GoodDetailActivity.this.data.getUnit_price());
                                // The discount text is parsed as an integer; a value of 0 swaps in
                                // the no-coupon background and hides the coupon amount, unit,
                                // label, dates and claim button.
                                if (Integer.parseInt(GoodDetailActivity.this.data.getDiscount())==0){
                                    relat_coupon.setBackground(ContextCompat.getDrawable(ConstantApiKt.INSTANCE.getCurrentActivity(),R.mipmap.no_coupons));
                                    findViewById(R.id.tv_price_unit).setVisibility(View.GONE);
                                    findViewById(R.id.tvcouponprice).setVisibility(View.GONE);
                                    findViewById(R.id.coupon).setVisibility(View.GONE);
                                    findViewById(R.id.tvcoupontime).setVisibility(View.GONE);
                                    findViewById(R.id.tvlingqu).setVisibility(View.GONE);
                                }
                                // The share and buy buttons both show the commission amount.
                                tvshare.setText("¥"+GoodDetailActivity.this.data.getCommission());
                                tvbuy.setText("¥"+GoodDetailActivity.this.data.getCommission());
                                tvcouponprice.setText(GoodDetailActivity.this.data.getDiscount());
                                // Begin and end times are in seconds and are multiplied by 1000
                                // for DateUtils, e.g. 1600000000 becomes 1600000000000 ms; the
                                // range is shown only when both times are positive.
                                if (GoodDetailActivity.this.data.getBegin_time()>0&&GoodDetailActivity.this.data.getEnd_time()>0){
                                    tvcoupontime.setText(DateUtils.getTimeType(Long.valueOf((GoodDetailActivity.this.data.getBegin_time()))*1000)+"-"+DateUtils.getTimeType(Long.valueOf(GoodDetailActivity.this.data.getEnd_time())*1000));
                                }
                                IconAndTextGroupUtil.setTextView(getApplicationContext(),shopname,GoodDetailActivity.this.data.getShop_name(),"");
                                IconAndTextGroupUtil.setTextView(getApplicationContext(),tvgoodname,GoodDetailActivity.this.data.getGoods_name(),"jd");
                            }
                          // This runs after every detail response, whatever its code.
                          ConstantApiKt.INSTANCE.shopBuyToast(homePresenter);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a list of purchase messages and cycles through them with a Timer: the first tick comes
     * after 2 s and then one every 1.5 s, each showing one entry's avatar and text in the barrview
     * row.
     */
    private void shopBuyToast(HomePresenter presenter) {
            presenter.shopBuyToast(((data) -> {
                try {
                    JSONObject jsonObject2 = new JSONObject(data);
                    int code = jsonObject2.getInt("code");
                    if (code==1){
                        String data1 = jsonObject2.getString("data");
                        JSONObject jsonObject3=new JSONObject(data1);
                        String list = jsonObject3.getString("list");
                        final List<ShopBuyToast> dataList = GsonUtil.jsonToList(list, ShopBuyToast.class);
                            Timer timer=new Timer();
                            // A one-element array serves as the counter because the anonymous
                            // TimerTask can only capture effectively final locals.
                            final int[] num = {0};
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Wraps back to the start, so with 3 entries the indexes shown
                                    // are 0, 1, 2, 0, 1 and so on.
                                    if (num[0]>=dataList.size())num[0] =0;
                                    // 记下本次要显示的下标，UI线程执行时计数可能已经递增
                                    final int index = num[0];
                                    // Timer ticks run on a background thread, so view changes are
                                    // posted to the UI thread.
                                    runOnUiThread(()->{
                                        LinearLayout barrview = findViewById(R.id.barrview);
                                        RoundedImageView view = findViewById(R.id.iv_img);
                                        Glide.with(getContext()).asBitmap().load(dataList.get(index).getAvatar()).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                view.setImageBitmap(resource);
                                            }
                                        });
                                       TextView iv_context=findViewById(R.id.iv_context);
                                       iv_context.setText(dataList.get(index).getSmoke());
                                        if (barrview.getVisibility()==View.GONE)barrview.setVisibility(View.VISIBLE);
                                        // The row is hidden 1 s after it appears, before the next
                                        // tick at 1.5 s, so each message shows briefly and then
                                        // disappears.
                                        handler.postDelayed(()->barrview.setVisibility(View.GONE),1000);
                                    });
                                    ++num[0];
                                }
                            },2000,1500);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }));
    }

    private void turnChain() {
        // Sends goodId together with the item's coupon URL and receives the converted link.
        homePresenter.turnChainJD(goodId, data.getCouponurl(), new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The link is nested three levels deep, in data, then result, then link,
                        // and each level is parsed from a string; a code other than 1 leaves qrUrl
                        // unchanged.
                        String data1 = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);
                        String result = jsonObject1.getString("result");
                        JSONObject jsonObject2 = new JSONObject(result);
                        qrUrl = jsonObject2.getString("link");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //为你推荐: 相关商品，点击打开其详情
    private void getRecommendData() {
        // Each tap in the recommendation row opens the detail page for that entry's skuId.
        homePresenter.getDetailGoodRecommendData(data.getGoods_id(), new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                recommendBean = GsonUtil.GsonToBean(data, SuperHotBean.class);
                List<SuperHotBean.DataDTO> list = recommendBean.getData();
                DetailRecommendAdapter adapter = new DetailRecommendAdapter(GoodDetailActivity.this, list);
                adapter.setOnClickListener((view, position) -> JumpActvityManager.jumpToGoodDetail(getApplicationContext(), list.get(position).getSkuId()));
                recyclerviewRecommend.setAdapter(adapter);
            }
        });
    }

    private void getPhotoData() {
        // Called only after data is set; a detail without picurls leaves the photo list as it is,
        // as it leaves the banner.
        if (data.getPicurls() == null) {
            return;
        }
        // Arrays.asList wraps the split array in a fixed-size list for the adapter; each
        // comma-separated URL becomes one row.
        PhotoAdapter photoAdapter = new PhotoAdapter(getApplicationContext(), Arrays.asList(data.getPicurls().split(",")));
        recyclerPhoto.setAdapter(photoAdapter);
    }

    private void getCollectStatues() {
        // Queries the current collect state; this and setLikeData both pass their response to
        // analyzeTheCollectionFunction, which updates like and the icon.
        homePresenter.setGoodLikeData(data.getGoods_id(), 2,
                new HomeContract.CallBack() {
                    @Override
                    public void returnData(String data) {
                        analyzeTheCollectionFunction(data);
                    }
                });
    }

    private void setLikeData() {
        // Sent on each collect click; the response carries the new state and a message.
        homePresenter.setMerchandiseCollection(2,(data.getGoods_id()),new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                analyzeTheCollectionFunction(data);
            }
        });
    }

    private void analyzeTheCollectionFunction(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // msg and data are read before the state is applied, so a response missing either one
            // throws into the catch, and neither the icon nor firstUse changes.
            String msg = jsonObject.getString("msg");
            String s = jsonObject.getString("data");
            JSONObject jsonObject1 = new JSONObject(s);
            // A type of true means collected and shows the red icon; false shows the plain icon.
            if (jsonObject1.getBoolean("type")) {
                like = "1";
                ivlike.setImageResource(R.mipmap.collect_red);
            } else{
                like = "0";
                ivlike.setImageResource(R.mipmap.good_collect);
            }
            if (firstUse) {
                ToastUtils.showShort(msg);
            }
            firstUse = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.llCollect, R.id.llShare, R.id.llbuy, R.id.tvlingqu, R.id.llhome})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llCollect://收藏
                // Collect, share, buy and coupon need the loaded detail, but the home button does
                // not.
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                    return;
                }
                setLikeData();
                break;
            case R.id.llShare://分享
                // Collect, share, buy and coupon all stop here until the detail has loaded.
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                    return;
                }
                // The poster screen receives every value it needs as extras, copied from the
                // loaded detail.
                intent = new Intent(getApplicationContext(), SharePosterActivity.class);
                intent.putExtra("title", data.getGoods_name());
                intent.putExtra("oldprice", data.getUnit_price());
                intent.putExtra("couponprice", data.getPrice_after());
                intent.putExtra("couponmoney", data.getDiscount());
                intent.putExtra("pics", data.getPicurls());
                intent.putExtra("salenum", data.getIn_order_count());
                intent.putExtra("couponUrl", data.getCouponurl());
                intent.putExtra("id", data.getGoods_id());
                intent.putExtra("commission", data.getCommission());
                startActivity(intent);
                break;
            case R.id.llbuy://购买
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                    return;
                }
                jumpJDData();
                break;

            case R.id.llhome://返回首页
                // Opens the main screen with position 0 and finishes this page.
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.tvlingqu://领券
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                    return;
                }
                // The coupon button takes the same path as buy, through the popup and then the web
                // view.
                jumpJDData();
                break;
            default:
                break;
        }
    }

    private void jumpJDData() {
        // The total shown is commission plus the parsed discount, e.g. a commission of 2.5 and a
        // discount of "10" give 12.5.
        double total = data.getCommission() + Double.parseDouble(data.getDiscount());
        ConstantApiKt.INSTANCE.jumpPopup(R.drawable.icon_tk_jd_big, data.getCommission(), data.getDiscount(), total, new jumpPopupCallBack() {
            @Override
            public void dork() {
                // Runs from the popup's confirm callback and keeps the returned task so that the
                // status handler can cancel it.
                mKelperTask = KeplerApiManager.getWebViewService().
                        openAppWebViewPage(getApplicationContext(), qrUrl,
                                mKeplerAttachParameter, mOpenAppAction);
            }
        });
    }

    /**
     * An attach parameter with default values, passed with every web view request.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            // The status is handled on handler's thread, the one that created it in setData,
            // before any views or activities are touched.
            handler.post(() -> {
                // The branching below happens only when the package checked here is installed;
                // otherwise the user gets a toast and the task is left as it is.
                if (Tools.isAppAvilible(GoodDetailActivity.this, "com.jingdong.app.mall")) {
                    // With status 1 the pending task is cancelled but still referenced, and with
                    // any other status the reference is dropped first.
                    if (status == 1) {
                        if (mKelperTask != null) {
                            mKelperTask.setCancel(true);
                        }
                    } else {
                        mKelperTask = null;
                    }
                    // Status 3 opens the in-app web view with the converted link and a fixed
                    // title.
                    if (status == 3) {
                        intent = new Intent(getApplicationContext(), NoJDClientWebViewActivity.class);
                        intent.putExtra("url", qrUrl);
                        intent.putExtra("title", "京东");
                        startActivity(intent);
                    } else if (status == 0) {
                        if (mKelperTask != null) {
                            mKelperTask.setCancel(true);
                            mKelperTask = null;
                        }
                    }

                } else {
                    ToastUtils.showShort("京东APP不存在");
                }
            });

        }
    };

    @Override
    public int getContainerView() {
        // Supplies the layout to BaseActivity; the ids bound above must exist in it.
        return R.layout.gooddetailactivity;
    }
}
