/*
 * Shows one product's detail page for the sign passed in the launching intent. setData binds the
 * views, sizes the banner and requests the detail. A successful response fills the banner, prices,
 * coupon area and photo list, then asks for the favourite state. The fields data and goods_details
 * stay null until that success, so the share, buy, coupon and favourite actions check data first.
 * Share and buy first request an authorization status. When it is granted, a popup leads to
 * jumpPDDData, which reads the jumpType set by the click to open the product link or start
 * PddShareActivity. When it is not granted, a dialog sends the user to the authorization URL.
 */
package com.bratelix.app.shop_module.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.interfaces.jumpPopupCallBack;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.adapter.PddDetailBannerAdapter;
import com.bratelix.app.shop_module.adapter.PhotoAdapter;
import com.bratelix.app.shop_module.bean.PddDetailBean;
import com.bratelix.app.shop_module.bean.PddRelateBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.manage.ThridAPPCheck;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MoneyFormatUtil;
import com.bratelix.app.utils.MyToast;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PddDetailActivity extends BaseActivity {
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.tvgoodname)
    TextView tvgoodname;
    @BindView(R.id.tvcommentnum)
    TextView tvcommentnum;
    @BindView(R.id.tvcouponprice)
    TextView tvcouponprice;
    @BindView(R.id.tvcoupontime)
    TextView tvcoupontime;
    @BindView(R.id.tvlingqu)
    TextView tvlingqu;
    @BindView(R.id.recyclerPhoto)
    RecyclerView recyclerPhoto;
    @BindView(R.id.llCollect)
    LinearLayout llcollect;
    @BindView(R.id.ivcollect)
    ImageView ivcollect;
    @BindView(R.id.llhome)
    LinearLayout llhome;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.tvshare)
    TextView tvshare;
    @BindView(R.id.llbuy)
    LinearLayout llbuy;
    @BindView(R.id.tvbuy)
    TextView tvbuy;
    @BindView(R.id.relative_coupon)
    RelativeLayout relativeCoupon;
    /**
     * Product identifier from the "sign" intent extra; it is the only argument getGoodDetail sends
     * with the detail request.
     */
    private String sign;
    /**
     * bean, data and goods_details are assigned together in the success branch of getGoodDetail,
     * so a non-null data also means goods_details is set.
     */
    private PddDetailBean bean;
    private PddDetailBean.DataBean data;
    private PddRelateBean pddRelateBean;
    private PddDetailBean.DataBean.GoodsDetailsBean goods_details;

    private String searchId;
    /**
     * Holds "1" when the last favourite reply reported type true and "0" when it reported false;
     * it is only written, in analyzeTheCollectionFunction.
     */
    private String like;
    private HomePresenter homePresenter;
    /**
     * One Intent field is shared by every navigation path, and each path builds a new Intent here
     * before calling startActivity.
     */
    private Intent intent;
    /**
     * OnClick writes this just before calling pddBeiAnData, and jumpPDDData reads it later from
     * the popup callback: "buy" opens the product link and any other value opens the share screen.
     */
    private String jumpType = "buy";
    /**
     * False until the first favourite reply has been parsed. The status query sent after loading
     * therefore updates the icon without a toast, and every later reply also toasts its msg.
     */
    private boolean firstUse = false;

    @Override
    public int getContainerView() {
        return R.layout.pdddetailactivity;
    }

    @Override
    public void setData() {
        //获取屏幕宽度
        int width = getResources().getDisplayMetrics().widthPixels;
        // Must run before any bound view is touched; the banner sizing below and the detail
        // callback both use fields filled by the binding.
        ButterKnife.bind(this);
        setMiddleTitle("商品详情");
        homePresenter = new HomePresenter();
        sign = getIntent().getStringExtra("sign");
        getGoodDetail();
        //设置顶部轮播图高度
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height equal to screen width makes the banner square, e.g. 1080 px wide gives a 1080 x
        // 1080 px banner.
        layoutParams.height = width;
        banner.setLayoutParams(layoutParams);
        recyclerPhoto.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initRefresh();

        // Tapping favourite toggles it through setLikeData, which does nothing until a detail has
        // loaded.
        llcollect.setOnClickListener(v->{
            setLikeData();
        });
    }

    private void initRefresh() {
        //加载时显示的颜色
        swiperefre.setColorSchemeColors(Color.BLACK);
        //设置背景色
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        //设置刷新事件 触发刷新时
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh refetches only while no detail has loaded. The spinner
                        // stops after 1500 ms whether or not the request has returned.
                        if (data == null){
                            getGoodDetail();
                        }
                        swiperefre.setRefreshing(false);
                    }
                },1500);
            }
        });

    }
    //判断登录的用户是否已经收藏了此商品
    private void getCollectStatues(){
        // Queries the favourite state with type 3 and the goods sign. This needs data to be set,
        // and it is only called from the success branch of getGoodDetail.
        homePresenter.setGoodLikeData(String.valueOf(data.getGoods_details().getGoods_sign()), 3, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                analyzeTheCollectionFunction(data);

            }
        });

    }

    //提交 取消收藏功能
    private void setLikeData() {
        if (data == null) {
            return;
        }
        // Sends the toggle for this goods sign; the icon follows the server's reply, not a local
        // flip.
        homePresenter.setMerchandiseCollection(3,String.valueOf(data.getGoods_details().getGoods_sign())
                , new HomeContract.CallBack() {
                    @Override
                    public void returnData(String data) {
                        analyzeTheCollectionFunction(data);

                    }
                });
    }

    //解析收藏功能
    private void analyzeTheCollectionFunction(String data) {
        // Expects an object with a "msg" string and a "data" entry holding an object with boolean
        // "type". getString returns that inner object as text, which is parsed again. A missing
        // key or malformed text lands in the catch, which leaves the icon, like and firstUse
        // unchanged.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String data1 = jsonObject.getString("data");
            String msg = jsonObject.getString("msg");
            JSONObject jsono = new JSONObject(data1);
            boolean type = jsono.getBoolean("type");
            if (type){
                like = "1";
                ivcollect.setImageResource(R.mipmap.collect_red);
            }else{
                like = "0";
                ivcollect.setImageResource(R.mipmap.good_collect);
            }
            // The first reply handled here is silent. Later replies, such as the result of a
            // toggle, show the server message.
            if (firstUse){
                ToastUtils.showShort(msg);
            }
            firstUse = true;

        } catch (  Exception e) {
            e.printStackTrace();
        }
    }

    //获取商品详情数据
    private void getGoodDetail() {
        // Requests the detail for sign. On a success code, it stores the parsed beans, starts the
        // favourite query and fills every product view from goods_details.
        homePresenter.getPddDetailData(sign, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("详情",data);
                bean = JSON.parseObject(data,PddDetailBean.class);
                // Only the exact code "1" passes: "10" starts with 1 but has length 2, so it is
                // skipped, the views stay empty and data remains null.
                if (bean.getCode().startsWith("1") && bean.getCode().length() ==1) {
                    // Inside this callback, data is the response String parameter, so the activity
                    // field must be named through PddDetailActivity.this.
                    PddDetailActivity.this.data = bean.getData();
                    //获取用户登录状态下在APP端是否收藏了此商品
                    getCollectStatues();
                    //此处为设置商品详情图片轮播
                    List<String> imgs = PddDetailActivity.this.data.getGoods_details().getGoods_gallery_urls();
                    PddDetailBannerAdapter adapter = new PddDetailBannerAdapter(imgs);
                    banner.setAdapter(adapter).addBannerLifecycleObserver(PddDetailActivity.this)
                            .setIndicator(new RectangleIndicator(getApplicationContext()))
                            .setIndicatorSelectedColor(Color.WHITE).setIndicatorNormalColor(0xffdbdbdb);
                    //轮播图单击跳转查看大图
                    adapter.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            intent = new Intent(getApplicationContext(), PddPhotoLookActivity.class);
                            intent.putExtra("position", position);
                            // The cast needs the parsed gallery list to be an ArrayList; otherwise
                            // it throws ClassCastException when the banner is tapped.
                            intent.putStringArrayListExtra("urls", (ArrayList<String>) imgs);
                            startActivity(intent);
                        }
                    });
                    //商品详情 可变数据 赋值
                    goods_details = PddDetailActivity.this.data.getGoods_details();
                    // The group price is turned into a String and formatted with the currency unit
                    // by MoneyFormatUtil.
                    tvprice.setText(MoneyFormatUtil.StringFormatWithYuan(String.valueOf((PddDetailActivity.this.data.getGoods_details()).getMin_group_price())));
                    IconAndTextGroupUtil.setTextView(getApplicationContext(),tvgoodname,PddDetailActivity.this.data.getGoods_details().getGoods_name(),"pdd");
                    tvcouponprice.setText(String.valueOf(goods_details.getCoupon_discount()));
                    // The coupon block is shown first and then partly hidden when there is no
                    // discount.
                    relativeCoupon.setVisibility(View.VISIBLE);
                    // With a discount of 0, the background switches to the no-coupon image and the
                    // amount, unit, label, time and claim views are removed from layout, so the
                    // claim button cannot be tapped.
                    if (goods_details.getCoupon_discount() == 0){
                        relativeCoupon.setBackground(ContextCompat.getDrawable(ConstantApiKt.INSTANCE.getCurrentActivity(),R.mipmap.no_coupons));
                        findViewById(R.id.tv_price_unit).setVisibility(View.GONE);
                        findViewById(R.id.tvcouponprice).setVisibility(View.GONE);
                        findViewById(R.id.coupon).setVisibility(View.GONE);
                        findViewById(R.id.tvcoupontime).setVisibility(View.GONE);
                        findViewById(R.id.tvlingqu).setVisibility(View.GONE);
                    }
                    // Both times must be positive, and each is multiplied by 1000 before
                    // formatting, e.g. a start of 1700000000 is passed as 1700000000000. Otherwise
                    // the time view keeps its layout text.
                    if (goods_details.getCoupon_start_time() > 0 && goods_details.getCoupon_end_time() > 0) {
                        String coupontime = DateUtils.getTimeType(Long.valueOf(goods_details.getCoupon_start_time()) * 1000) + "-" + DateUtils.getTimeType(Long.valueOf(goods_details.getCoupon_end_time()) * 1000);
                        tvcoupontime.setText(coupontime);
                    }
                    tvcommentnum.setText("单买 ¥ " + goods_details.getMin_normal_price());
                    // The commission is shown on both the share and the buy button.
                    tvshare.setText("¥" + goods_details.getCommission());
                    tvbuy.setText("¥" + goods_details.getCommission());
                    //获取描述图片
                    PhotoAdapter photoAdapter = new PhotoAdapter(getApplicationContext(), imgs);
                    recyclerPhoto.setAdapter(photoAdapter);
                    //显示已购买吐司
                    ConstantApiKt.INSTANCE.shopBuyToast(homePresenter);
                }
            }
        });


    }

    /**
     * ButterKnife routes the four views here through debounced listeners; each action that needs
     * data shows a toast instead when data is still null.
     */
    @OnClick({R.id.llhome, R.id.llShare, R.id.llbuy, R.id.tvlingqu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llhome:
                // Opens MainActivity with position 0 and finishes this page.
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("position",0);
                startActivity(intent);
                finish();
                break;
            case R.id.llShare:
                // Share, buy and the coupon button are all gated on data.
                if (data == null){
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                }else{
                    // jumpType has to be written before pddBeiAnData, because the popup callback
                    // reads it only when the user confirms.
                    jumpType = "share";
                    pddBeiAnData();
                }
                break;
            case R.id.llbuy:
                if (data == null){
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                }else{
                    jumpType = "buy";
                    pddBeiAnData();
                }
                break;
            case R.id.tvlingqu:
                if (data == null){
                    MyToast.showBackgroudCenterToast(getApplicationContext(),"数据暂未获取，联网刷新试试");
                }else{
                    // The claim-coupon button follows the same path as buy.
                    jumpType = "buy";
                    pddBeiAnData();
                }
                break;
        }

    }

    //查询拼多多备案
    private void pddBeiAnData() {
        // Requests the authorization status. With code "1" and type true, it shows the jump popup;
        // with code "1" and type false, it shows the authorization dialog; any other code toasts
        // msg.
        homePresenter.getPddAuthorityData(new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("拼多多查询备案",data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("code").equals("1")){
                        Boolean type = jsonObject.getJSONObject("data").getBoolean("type");
                        if (type){
                            //调用界面跳转逻辑
                            ConstantApiKt.INSTANCE.jumpPopup(R.drawable.icon_tk_pdd_big, PddDetailActivity.this.data.getGoods_details().getCommission(), PddDetailActivity.this.data.getGoods_details().getCoupon_discount(), Double.parseDouble(PddDetailActivity.this.data.getGoods_details().getCommission()) + PddDetailActivity.this.data.getGoods_details().getCoupon_discount(), new jumpPopupCallBack() {
                                @Override
                                public void dork() {
                                    jumpPDDData();
                                }
                            });

                        }else{
                            final Dialog dialog = new Dialog(PddDetailActivity.this, R.style.Dialog);
                            dialog.setContentView(R.layout.dialog_beian_tip);
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.gravity = Gravity.CENTER;
                            // Dialog width is the screen width less 70 dp as converted by
                            // DensityUtils.dip2px, e.g. 1080 px minus 210 px gives 870 px if 70 dp
                            // maps to 210 px.
                            params.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(PddDetailActivity.this,70);
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(params);
                            ImageView iv_plate = (ImageView) dialog.findViewById(R.id.iv_plate);
                            TextView tv_title_beian = (TextView) dialog.findViewById(R.id.tv_title_beian);
                            TextView tv_tb_tip = (TextView) dialog.findViewById(R.id.tv_tb_tip);
                            TextView tv_action = (TextView) dialog.findViewById(R.id.tv_action);
                            iv_plate.setBackground(getResources().getDrawable(R.mipmap.ic_circle_pdd));
                            tv_title_beian.setText("申请拼多多授权");
                            tv_tb_tip.setText("应拼多多要求获得返佣前，请先进行官方授权");
                            tv_action.setText("前往拼多多授权");
                            tv_action.setBackground(getResources().getDrawable(R.drawable.red_shape_30));
                            dialog.show();
                            //确定跳转正常流程拼多多授权
                            tv_action.setOnClickListener(v->{
                               try{
                                   // mobile_url is read from the captured response when the button
                                   // is tapped. If it is empty, nothing happens and the dialog
                                   // stays open.
                                   String mobile_url = jsonObject.getJSONObject("data").getString("mobile_url");
                                   if (!TextUtils.isEmpty(mobile_url)){
                                       // With the app installed, the URL is opened by an
                                       // ACTION_VIEW intent; otherwise it loads in
                                       // NoPddClientWebViewActivity with a fixed title.
                                       boolean b = ThridAPPCheck.checkAppInstalledStatus(getApplicationContext(), "com.xunmeng.pinduoduo");
                                       if (b){
                                           intent = new Intent("android.intent.action.VIEW", Uri.parse(mobile_url));
                                       }else{
                                           intent = new Intent(getApplicationContext(), NoPddClientWebViewActivity.class);
                                           intent.putExtra("url", mobile_url);
                                           intent.putExtra("title", "拼多多");
                                       }
                                       // The dialog is dismissed before the next screen starts.
                                       dialog.dismiss();
                                       startActivity(intent);
                                   }




                               }catch (JSONException e){
                                   e.printStackTrace();
                               }
                            });

                        }
                    }else{
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }


                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        });
    }
    //拼多多购买或分享界面的跳转
    private void jumpPDDData() {
        // goods_details must be non-null here. Callers only reach this after the data check in
        // OnClick, and data and goods_details are assigned in the same success branch.
        String schema_url = goods_details.getSchema_url();
        goods_details.getUrl_list();
        // Any jumpType other than "buy" takes the share branch.
        if (jumpType.equals("buy")) {
            boolean b = ThridAPPCheck.checkAppInstalledStatus(getApplicationContext(), "com.xunmeng.pinduoduo");
            if (b) {
                schema_url.split("goods_id");
                // The schema URL goes in an ACTION_VIEW intent for whichever installed app handles
                // it.
                intent = new Intent("android.intent.action.VIEW", Uri.parse(goods_details.getSchema_url()));
                startActivity(intent);
            } else {
                // Without the app, the same schema URL is loaded in the in-app web view.
                intent = new Intent(getApplicationContext(), NoPddClientWebViewActivity.class);
                intent.putExtra("url",schema_url);
                intent.putExtra("title","拼多多");
                startActivity(intent);
            }
        } else {
            try {
                Log.d("TAG", "jumpPDDData: " + goods_details.getCoupon_discount());
                // The share screen receives the name, prices, discount, gallery, sales tip,
                // identifiers, link list and commission as extras.
                intent = new Intent(getApplicationContext(), PddShareActivity.class);
                intent.putExtra("title", goods_details.getGoods_name());
                intent.putExtra("oldprice", goods_details.getMin_normal_price());
                intent.putExtra("couponprice", goods_details.getMin_group_price());
                intent.putExtra("couponmoney", goods_details.getCoupon_discount());
                intent.putStringArrayListExtra("pics", (ArrayList<String>) goods_details.getGoods_gallery_urls());
                intent.putExtra("salenum", goods_details.getSales_tip());
                intent.putExtra("goods_sign", goods_details.getGoods_sign());
                intent.putExtra("goods_id", goods_details.getGoods_id());
                intent.putExtra("coupon_url", goods_details.getUrl_list());
                intent.putExtra("commission",goods_details.getCommission());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
