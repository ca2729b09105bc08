/*
 * Shows a Taobao product detail page and hands the buy and share actions to the Alibc trade SDK or
 * a share screen. onCreate reads the product id from the launching intent, sizes the banner and
 * title bar, then fires independent async requests for user info, product detail, the first
 * comment and the collection state. The detail callback stores the product in the shared field
 * data, fills every price, coupon, shop and text view, and then requests operator levels that may
 * reveal an upgrade strip. The click handlers that need the product check data for null, because
 * the detail response may not have arrived yet. Buying and sharing both go through
 * whetherBindingTaobao, which either opens an authorization dialog or requests a converted coupon
 * link first.
 */
package com.bratelix.app.taobao_module.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;
import com.bratelix.app.base.OriginalActivity;
import com.bratelix.app.interfaces.jumpPopupCallBack;
import com.bratelix.app.login_register.bean.UserInfoBean;
import com.bratelix.app.login_register.manager.UserSaveUtil;
import com.bratelix.app.mine_module.presenter.MinePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.module.unique.ConstantApiKt;
import com.bratelix.app.shop_module.adapter.PddDetailBannerAdapter;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.itemdecoration.LikeItem;
import com.bratelix.app.shop_module.manage.SuperSearchHistoryUtil;
import com.bratelix.app.shop_module.ui.InnerWebViewActivity;
import com.bratelix.app.shop_module.ui.PddPhotoLookActivity;
import com.bratelix.app.taobao_module.adapter.TbPhotoAdapter;
import com.bratelix.app.taobao_module.bean.CommentBean;
import com.bratelix.app.taobao_module.bean.TaoBaoDetailBean;
import com.bratelix.app.taobao_module.bean.TaobaoBeianBean;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.taobao_module.bean.TbDetail;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.ui.activity.MainActivity;
import com.bratelix.app.utils.DateUtils;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.IconAndTextGroupUtil;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.utils.navigation_bar_util.PhoneTopStyleUtil;
import com.bratelix.app.utils.navigation_bar_util.StatusBarUtils;
import com.bratelix.app.web_view.WebView34;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TabBaoGoodDetailActivity extends OriginalActivity {
    @BindView(R.id.iv_yuanxing_back)
    ImageView iv_yuanxing_back;
    @BindView(R.id.reSonParent)
    RelativeLayout reSonParent;
    @BindView(R.id.tvbasetitle)
    TextView tvbasetitle;
    @BindView(R.id.viewHeight)
    View viewHeight;
    @BindView(R.id.ivback)
    ImageView ivBack;
    @BindView(R.id.reTitleChange)
    RelativeLayout reTitleChange;
    @BindView(R.id.ivlike)
    ImageView ivlike;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvsalenum)
    TextView tvsalenum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.shop_pf1_text)
    TextView shopPf1Text;
    @BindView(R.id.shop_pf2_text)
    TextView shopPf2Text;
    @BindView(R.id.shop_pf3_text)
    TextView shopPf3Text;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.shopiv)
    RoundedImageView shopiv;
    @BindView(R.id.recyclerviewdetail)
    RecyclerView recyclerviewdetail;
    @BindView(R.id.tvlookdetail)
    TextView tvlookdetail;
    @BindView(R.id.tvcouponprice)
    TextView tvcouponprice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.recyclerviewLike)
    RecyclerView recyclerviewLike;
    @BindView(R.id.recyclerviewComment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.commentIv)
    ImageView commentIv;
    @BindView(R.id.commentname)
    TextView commentname;
    @BindView(R.id.commentTime)
    TextView commentTime;
    @BindView(R.id.commentcontent)
    TextView commentcontent;
    @BindView(R.id.tvlingqu)
    TextView tvlingqu;
    @BindView(R.id.llhome)
    LinearLayout llhome;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.llbuy)
    LinearLayout llbuy;
    @BindView(R.id.tvshare)
    TextView tvshare;
    @BindView(R.id.tvbuy)
    TextView tvbuy;
    @BindView(R.id.commentNum)
    TextView commentNum;
    @BindView(R.id.recommentall)
    RelativeLayout recommentall;
    @BindView(R.id.tvtujianyu)
    TextView tvtujianyu;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.ivToTop)
    ImageView ivToTop;
    @BindView(R.id.tvzuigaofan)
    TextView tvzuigaofan;
    @BindView(R.id.llcommentparent)
    LinearLayout llcommentparent;
    @BindView(R.id.tvxiadanfan)
    TextView tvxiadanfan;
    @BindView(R.id.reupgrade)
    RelativeLayout reupgrade;
    @BindView(R.id.llgooddetail)
    LinearLayout llgooddetail;


    /**
     * Used for the collection status, collection toggling and the purchase toast, while presenter
     * serves all Taobao-specific requests.
     */
    private HomePresenter homePresenter;
    /**
     * Shared and reassigned by every navigation path, so it holds only the most recently built
     * intent; it is never read after startActivity.
     */
    Intent intent;
    /**
     * Product id taken from the launching intent; the detail, comment, collection and toggle
     * requests all key on it.
     */
    private String id;
    private String activeType;
    private int statusBarHeight, widthPixels;
    /**
     * Filled once per successful detail response with the main picture followed by each extra
     * image, then passed to the banner and the photo viewer.
     */
    private List<String> listBanner = new ArrayList<>();
    private TbPresenter presenter;
    /**
     * Stays null until a detail response has been parsed; the pull-to-refresh handler uses this to
     * decide whether to request again.
     */
    private TaoBaoDetailBean taoBaoDetailBean;
    /**
     * Raw JSON array text of detail images, parsed again by initPhotoDetail.
     */
    private String detailPics;
    /**
     * Null until a comment response is parsed; the comment entry refuses to open while it or its
     * data is null.
     */
    private CommentBean commentBean;
    private AlibcShowParams alibcShowParams;
    /**
     * Copied from the detail response; the upgrade text reads data.getCommission directly instead.
     */
    private Double commission = 0.00;
    /**
     * Product payload from the last successful detail response; null until then, which is what the
     * buy, share and copy handlers check.
     */
    TaoBaoDetailBean.DataBean data;

    private TaobaoBrandBean likeBean;
    /**
     * Collection state as "1" or "0" from the last parsed collection response; empty until the
     * first one arrives, which blocks toggling.
     */
    private String like;

    /**
     * Order matters here: the transparent status bar and its height are set up before the layout,
     * ButterKnife binds after setContentView so the bound views exist, and every layout change
     * below uses those bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(TabBaoGoodDetailActivity.this);
        statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        widthPixels = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.tabbaogooddetailactivity);
        presenter = new TbPresenter();
        homePresenter = new HomePresenter();
        ButterKnife.bind(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        activeType = intent.getStringExtra("activeType");
        // Makes the banner square: its height equals the screen width in pixels, e.g. 1080 wide
        // gives a 1080 pixel high banner.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = widthPixels;
        banner.setLayoutParams(layoutParams);
        recyclerviewdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The spacer view takes the status bar height so the fading bar covers the area behind the
        // transparent status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHeight.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = statusBarHeight;
        viewHeight.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        // The floating title row is pushed down by the same height so it sits below the status bar
        // instead of under it.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) reTitleChange.getLayoutParams();
        relativeLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        reTitleChange.setLayoutParams(relativeLayoutParams);
        // Two-column grid with a 4dp item spacing converted to pixels for the current density.
        recyclerviewLike.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        int space = DensityUtils.dip2px(getApplicationContext(), 4);
        recyclerviewLike.addItemDecoration(new LikeItem(space));

        // Trade pages opened by jumpToTaobao reuse these display parameters.
        alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("alisdk://");
        // These calls run asynchronously and their callbacks may arrive in any order; the detail
        // callback re-applies the collection icon so it stays correct whichever response lands
        // first.
        getDetailData();
        getCommentData();
        initRefresh();
        initNestedScrollView();
        getCollectStatues();
    }

    /**
     * Pull-to-refresh waits 1.5 seconds and then re-requests only what has not been parsed yet;
     * fields that already hold a response are kept, and the spinner is stopped in either case.
     */
    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (taoBaoDetailBean == null) {
                            getDetailData();
                        }
                        if (commentBean == null) {
                            getCommentData();
                        }
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });

    }

    /**
     * Fades the top bar in as the page scrolls and controls the back-to-top button.
     */
    private void initNestedScrollView() {
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the transparent floating title row is shown and the solid bar is
                // hidden.
                if (scrollY <= 0) {
                    reTitleChange.setVisibility(View.VISIBLE);
                    viewHeight.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    reSonParent.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivBack.setVisibility(View.GONE);
                    tvbasetitle.setVisibility(View.GONE);
                } else if ((scrollY > 0) && (scrollY <= 600)) {
                    reTitleChange.setVisibility(View.GONE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvbasetitle.setVisibility(View.VISIBLE);
                    float scale = (float) scrollY / 600;//算出滑动距离比例
                    float alpha = (255 * scale);
                    viewHeight.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    reSonParent.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                }
                // The back-to-top button appears only after scrolling more than 1300 pixels.
                if (scrollY > 1300) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler for all bound clickable views; the switch picks the action by view id.
     */
    @OnClick({R.id.tvtujianyu, R.id.iv_yuanxing_back, R.id.ivback, R.id.ivToTop, R.id.llhome, R.id.llCollect, R.id.tvlookdetail, R.id.recommentall, R.id.tvlingqu, R.id.llbuy, R.id.llShare,R.id.reupgrade})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Copies the recommendation description to the clipboard and also records it as a
            // search history entry.
            case R.id.tvtujianyu:
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "数据暂未获取，请联网刷新再试");
                    break;
                }
                //获取剪贴板管理器：
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", data.getDesc());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(data.getDesc());
                MyToast.showBackgroudCenterToast(getApplicationContext(), "推荐语复制成功");


                break;
            // Both back icons close the page.
            case R.id.iv_yuanxing_back:
            case R.id.ivback:
                finish();
                break;
            case R.id.reupgrade:
                intent = new Intent(getApplicationContext(), WebView34.class);
                startActivity(intent);
                break;
            case R.id.ivToTop:
                nestedscrollview.scrollTo(0, 0);
                break;
            // Toggling is possible only after a collection response has set like; before that the
            // tap does nothing.
            case R.id.llCollect:
                if (!TextUtils.isEmpty(like)) {
                    setLikeData();
                }
                break;
            // Buying and claiming the coupon share one path, tag 0, which needs the product loaded
            // first.
            case R.id.llbuy:
            case R.id.tvlingqu:
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "数据暂未获取，请联网刷新再试");
                    break;
                }
                whetherBindingTaobao(0);

                break;
            // Opens the comment page address from the comment response in the in-app web view;
            // return here ends the handler just as break would.
            case R.id.recommentall:
                if (commentBean == null || commentBean.getData() == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "数据暂未获取，请联网刷新再试");
                    return;
                }

                intent = new Intent(getApplicationContext(), InnerWebViewActivity.class);
                intent.putExtra("url",commentBean.getData().getH5_link());
                intent.putExtra("title","商品评论");
                startActivity(intent);

                break;
            // Reveals the detail image list and hides the button that revealed it.
            case R.id.tvlookdetail:
                recyclerviewdetail.setVisibility(View.VISIBLE);
                tvlookdetail.setVisibility(View.GONE);
                break;
            // Returns to the main screen at position 0 and closes this page.
            case R.id.llhome:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                finish();

                break;
            // Sharing uses tag 1 and also needs the loaded product.
            case R.id.llShare:
                if (data == null) {
                    MyToast.showBackgroudCenterToast(getApplicationContext(), "数据暂未获取，请联网刷新再试");
                    break;
                }
                whetherBindingTaobao(1);
                break;
        }

    }

    //获取商品收藏状态
    private void getCollectStatues() {
        // Requests the current collection state for this product; the response is parsed by the
        // same function as a toggle.
        homePresenter.setGoodLikeData(id, 1, new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                analyzeTheCollectionFunction(result);
            }
        });
    }

    /**
     * False until the first collection response is parsed, so the initial status query shows no
     * toast while later toggles show the server message.
     */
    private boolean firstUse = false;


    private void setLikeData() {
        // Toggles the collection on the server; the response carries the resulting state, which
        // updates like and the icon.
        homePresenter.setMerchandiseCollection(1, id, result -> {
            analyzeTheCollectionFunction(result);
        });
    }

    private void analyzeTheCollectionFunction(String result) {
        try {
            // Expects an object with msg and a data member that itself parses as an object holding
            // a boolean type; getString returns nested objects as text, so data may be an object
            // or a string.
            JSONObject jsonObject = new JSONObject(result);
            String da = jsonObject.getString("data");
            String msg = jsonObject.getString("msg");
            JSONObject jsonObject1 = new JSONObject(da);
            // type true means collected, stored as "1" with the red icon; false stores "0" with
            // the plain icon.
            if (jsonObject1.getBoolean("type")) {
                like = "1";
                ivlike.setImageResource(R.mipmap.collect_red);

            } else {
                like = "0";
                ivlike.setImageResource(R.mipmap.good_collect);
            }
            // firstUse is set after the toast check, so the first successful parse stays silent; a
            // failed parse throws before this point and leaves it unchanged.
            if (firstUse == true) {
                ToastUtils.showShort(msg);
            }
            firstUse = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clipboard manager shared by the description copy and the title long-press copy; fetched
     * again on each use.
     */
    ClipboardManager cm;

    //判断是否淘宝授权
    public void whetherBindingTaobao(int tag) {
        // A missing or empty stored tb_rid means the user has not authorized Taobao yet, so a
        // dialog offers authorization instead of continuing. Otherwise tag 0 requests the buy link
        // and tag 1 the share link; any other tag does nothing.
        if (PreferUtils.getString(getApplicationContext(), "tb_rid") == null || PreferUtils.getString(getApplicationContext(), "tb_rid").equals("")) {

            // The dialog is centred, wraps its content and is 70dp narrower than the screen.
            Dialog dialog = new Dialog(this, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_beian_tip);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            wl.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this, 70);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            ImageView iv_plate =  dialog.findViewById(R.id.iv_plate);
            TextView tv_lable =  dialog.findViewById(R.id.tv_lable);
            TextView tv_tb_tip =  dialog.findViewById(R.id.tv_tb_tip);
            TextView tv_action =  dialog.findViewById(R.id.tv_action);
            iv_plate.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_tb_auth));
            tv_lable.setText("申请淘宝授权");
            tv_tb_tip.setText("应淘宝要求，获得返佣前请先进行官方授权！");
            tv_action.setText("前往淘宝授权");
            tv_action.setBackground(ContextCompat.getDrawable(this, R.drawable.taobao_gradient));

            dialog.show();
            AlibcTradeSDK.setChannel("0", null);

            AlibcLogin alibcLogin = AlibcLogin.getInstance();

            // Tapping the action starts the Alibc login and dismisses the dialog at once, without
            // waiting for the result; only a successful login continues to the authorization page,
            // and a failure is ignored.
            tv_action.setOnClickListener(v -> {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    //通过实现AlibcLoginCallback 的 onsuccess() 和 onFailure()方法处理授权逻辑。
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        intent = new Intent(getApplicationContext(), TaoBaoAuthActivity.class);
                        intent.putExtra("data", "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&redirect_uri=http://www.redirect-host.example/error&state=1212&view=wap");
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
                dialog.dismiss();
            });

        } else {
            // Already authorized: go straight to link conversion for the chosen action.
            if (tag == 0) {
                taobaoTransferUrl("buy");
            } else if (tag == 1) {
               taobaoTransferUrl("share");
            }
        }
    }

    private void taobaoTransferUrl(String type){
        // A one-element array so the lambda below can store the message while the variable itself
        // stays effectively final.
        final String[] jsonResponse = {null};
        // Requests a converted link for the product; a code of 1 means success and data holds
        // couponClickUrl, used by both actions.
        presenter.getTBtransferData(data.getGoodsId(), "", s -> {
            Log.i("转连", s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                jsonResponse[0] = jsonObject.getString("msg");
                if (code == 1) {
                    String da = jsonObject.getString("data");
                    jsonObject = new JSONObject(da);
                    String shortUrl = jsonObject.getString("couponClickUrl");
                    if (type.equals("buy")){
                        // Before opening Taobao, shows a popup with commission, discount and their
                        // sum, e.g. discount "5.00" with commission 1.2 gives 6.2. A discount that
                        // is not numeric makes parseDouble throw, the catch below swallows it and
                        // no popup appears.
                        ConstantApiKt.INSTANCE.jumpPopup(R.drawable.icon_tk_taobao_big, data.getCommission(), data.getDiscounts(), Double.parseDouble(data.getDiscounts()) + data.getCommission(), new jumpPopupCallBack() {
                            @Override
                            public void dork() {
                                // The trade page opens only when the popup reports confirmation
                                // through dork.
                                jumpToTaobao(shortUrl);
                            }
                        });
                    }else if (type.equals("share")){
                        // Sharing sends everything the share screen needs, including the converted
                        // link and commission, instead of a product id to look up again.
                        intent = new Intent(getApplicationContext(), TaoBaoShareActivity.class);
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("originalPrice", data.getOriginalPrice());
                        intent.putExtra("actualPrice", data.getActualPrice());
                        intent.putExtra("couponPrice", data.getCouponPrice());
                        intent.putExtra("mainPic", data.getMainPic());
                        intent.putExtra("imgs", data.getImgs());
                        intent.putExtra("sales", data.getMonthSales());
                        intent.putExtra("shortUrl", shortUrl);
                        intent.putExtra("goodId", data.getGoodsId());
                        intent.putExtra("commission", data.getCommission());
                        startActivity(intent);
                    }
                } else {
                    // Any code other than 1 shows the server message and goes no further.
                    ToastUtils.showShort(jsonResponse[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    final void jumpToTaobao(String shortUrl) {
        //打开电商组件
        Map<String, String> exParams = new HashMap<String, String>();
        // Opens the converted link through the Alibc SDK with the native display parameters built
        // in onCreate; both trade callbacks are empty, so success and failure produce no visible
        // result here.
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "阿里巴巴");//自定义参数部分
        //调用百川sdk唤起页面接口
        AlibcTrade.openByUrl(this, "", shortUrl, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, null, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                //交易成功回调
            }

            @Override
            public void onFailure(int i, String s) {
                //交易失败回调
            }
        });

    }


    private void getDetailData() {
        // Refreshes the saved user info alongside the product; it is saved only when the response
        // code is "1".
        new MinePresenter().getMineInfoData(result -> {
            UserInfoBean userInfoBean = GsonUtil.GsonToBean(result, UserInfoBean.class);
            if("1".equals(userInfoBean.getCode())){
                UserSaveUtil.saveData2(this,userInfoBean.getData().getUserinfo());
            }
        });
        // Product detail; only code "1" fills the page, any other code leaves the views and data
        // as they were.
        presenter.getTBDetailData(id, s -> {
            taoBaoDetailBean = GsonUtil.GsonToBean(s, TaoBaoDetailBean.class);
            if (taoBaoDetailBean.getCode().equals("1")) {
                data = taoBaoDetailBean.getData();
                detailPics = taoBaoDetailBean.getData().getDetailPics();
                commission = data.getCommission();
                // Operator levels are requested only after data is set, because the upgrade text
                // reads the product commission.
                getTAgentOperatorsList();
                String mainPic = data.getMainPic();
                // Builds the banner list as the main picture followed by each comma-separated
                // image, e.g. imgs "a,b" gives [main, a, b].
                String[] split = data.getImgs().split(",");
                listBanner.add(mainPic);
                for (int i = 0; i < split.length; i++) {
                    listBanner.add(split[i]);
                }

                initbanner();
                // Detail images are shown only when the JSON array is present and non-empty; an
                // empty array hides the section, and an empty or null field leaves it as laid out.
                if (!"".equals(data.getDetailPics()) && data.getDetailPics() != null) {
                    JSONArray array = JSON.parseArray(data.getDetailPics());
                    int size = array.size();
                    if (size == 0) {
                        llgooddetail.setVisibility(View.GONE);
                    } else {
                        llgooddetail.setVisibility(View.VISIBLE);
                        initPhotoDetail();
                    }
                }

                tvSalePrice.setText(data.getActualPrice().toString());
                tvOldPrice.setText("¥" + data.getOriginalPrice());
                // The original price is drawn struck through with antialiasing.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
                tvsalenum.setText(data.getMonthSales() + "件");
                IconAndTextGroupUtil.setTextView(getApplicationContext(), tvTitle, data.getTitle(), "taobao");
                // The coupon block is made visible first and is reskinned with its coupon views
                // hidden when the coupon price is 0. couponPrice must parse as an int here, or
                // parseInt throws inside this callback.
                findViewById(R.id.relat_coupon).setVisibility(View.VISIBLE);

                if (Integer.parseInt(data.getCouponPrice()) == 0) {
                    findViewById(R.id.relat_coupon).setBackground(ContextCompat.getDrawable(ConstantApiKt.INSTANCE.getCurrentActivity(), R.mipmap.no_coupons));
                    findViewById(R.id.tv_price_unit).setVisibility(View.GONE);
                    findViewById(R.id.tvcouponprice).setVisibility(View.GONE);
                    findViewById(R.id.coupon).setVisibility(View.GONE);
                    findViewById(R.id.tvcoupontime).setVisibility(View.GONE);
                    findViewById(R.id.tvlingqu).setVisibility(View.GONE);
                }

                // Coupon value and validity range are set even when the coupon views were hidden
                // above.
                tvcouponprice.setText(String.valueOf(data.getCouponPrice()));
                tvTime.setText(DateUtils.getTimeType(DateUtils.getLongTime(data.getCouponStartTime())) + "-" + DateUtils.getTimeType(DateUtils.getLongTime(data.getCouponEndTime())));
                shopPf1Text.setText(data.getDsrScore());
                shopPf2Text.setText(data.getShipScore());
                shopPf3Text.setText(data.getServiceScore());
                tvshare.setText("¥" + data.getCommission());
                tvbuy.setText("¥" + data.getCommission());
                GlideUtil.setDataImageView(data.getShopLogo(), shopiv, getApplicationContext());
                IconAndTextGroupUtil.setTextView(getApplicationContext(), shopname, data.getShopName(), "taobao");
                // Recommendation text falls back from description to short title to full title,
                // taking the first that is not an empty string.
                if (!"".equals(data.getDesc())) {
                    tvtujianyu.setText(data.getDesc());
                } else if (!"".equals(data.getDtitle())) {
                    tvtujianyu.setText(data.getDtitle());
                } else {
                    tvtujianyu.setText(data.getTitle());
                }

                // Keeps the collection icon in line with like if the status response came first;
                // with like still empty the plain icon is shown.
                if (!TextUtils.isEmpty(like)) {
                    if (like.equals("1")) {
                        ivlike.setImageResource(R.mipmap.collect_red);
                    } else {
                        ivlike.setImageResource(R.mipmap.good_collect);
                    }
                } else {
                    ivlike.setImageResource(R.mipmap.good_collect);
                }
                ConstantApiKt.INSTANCE.shopBuyToast(homePresenter);
                // Long-pressing the title copies it to the clipboard, adds it to search history,
                // and consumes the event by returning true.
                tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //获取剪贴板管理器：
                        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm.hasPrimaryClip()) {
                            cm.getPrimaryClip().getItemAt(0).getText();
                        }
// 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", data.getTitle());
// 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        SuperSearchHistoryUtil.getInstance(getApplicationContext()).putNewSearch(data.getTitle());
                        MyToast.showBackgroudCenterToast(getApplicationContext(), "标题复制成功");
                        return true;
                    }
                });


            }
        });
    }

    /**
     * Parses detailPics into TbDetail items and shows them in the detail list; it relies on
     * detailPics having been set by the detail callback.
     */
    private void initPhotoDetail() {
        GsonUtil gsonUtil = new GsonUtil();
        List<TbDetail> list = gsonUtil.jsonToList(detailPics, TbDetail.class);
        TbPhotoAdapter tbPhotoAdapter = new TbPhotoAdapter(getApplicationContext(), list);
        recyclerviewdetail.setAdapter(tbPhotoAdapter);

    }

    /**
     * Banner tied to this activity's lifecycle with a circle indicator; the cast below holds
     * because listBanner is created as an ArrayList.
     */
    private void initbanner() {
        PddDetailBannerAdapter detailBannerAdapter = new PddDetailBannerAdapter(listBanner);
        banner.setAdapter(detailBannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getApplicationContext()))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(0xffdbdbdb)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A tap opens the photo viewer at the tapped index with the full list of
                        // banner addresses.
                        intent = new Intent(getApplicationContext(), PddPhotoLookActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) listBanner);
                        startActivity(intent);
                    }
                });
    }

    //获取转连商品备案地址
    private void setJuDaoData(String juDId, String type, String tag) {
        presenter.getTaoBaoBeianData(juDId, type, tag, new TBContract.CallBack() {
            @Override
            public void returnData(String s) {
                Log.i("转连备案地址", s);
                TaobaoBeianBean taobaoBeianBean = GsonUtil.GsonToBean(s, TaobaoBeianBean.class);
                if (taobaoBeianBean.getCode().equals("1")) {
                    String data = taobaoBeianBean.getData();
                    intent = new Intent(getApplicationContext(), TaoBaoAuthActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);

                }

            }
        });
    }


    private void getCommentData() {
        // Requests comments for this product; only the first entry and the total count are shown.
        presenter.getCommentData("1", "1", id, new TBContract.CallBack() {
            @Override
            public void returnData(String s) {
                commentBean = GsonUtil.GsonToBean(s, CommentBean.class);
                if (commentBean.getCode().equals("1")) {
                    CommentBean.DataDTO data = commentBean.getData();
                    List<CommentBean.DataDTO.CommentListDTO> commentList = data.getCommentList();
                    // An empty list hides the whole comment block; a non-empty one shows it with
                    // the first comment's avatar, nickname, date and text.
                    if (commentList.size() > 0) {
                        llcommentparent.setVisibility(View.VISIBLE);
                        CommentBean.DataDTO.CommentListDTO commentListDTO = commentList.get(0);
                        commentNum.setText("商品评论(" + data.getCommentCount() + ")");
                        GlideUtil.setCircleImageView(commentListDTO.getHeadPicUrl(), commentIv, getApplicationContext());
                        commentname.setText(commentListDTO.getUserNick());
                        commentTime.setText(commentListDTO.getCommentDate());
                        commentcontent.setText(commentListDTO.getCommentContent());
                    } else {
                        llcommentparent.setVisibility(View.GONE);
                    }


                }

            }
        });
    }

    //获取运营商信息
    private void getTAgentOperatorsList() {
        // Reads the operator levels map from data and decides, from stored preferences, whether to
        // show the upgrade hint for this product.
        presenter.getTAgentOperatorsData(new TBContract.CallBack() {
            @Override
            public void returnData(String result) {
                Map map = com.alibaba.fastjson.JSONObject.parseObject(result);
                Object dataObject = map.get("data");
                Map listData = GsonUtil.GsonToMaps(dataObject.toString());
                // The hint is considered only when goodsdetails_upgrade is "2" and the upgrade
                // setting is not "0".
                if (PreferUtils.getString(getApplicationContext(), "goodsdetails_upgrade").equals("2")) {//判断去购买页面是否显示
                    String goodsdetails_upgrade = PreferUtils.getString(getApplicationContext(), "goodsdetails_upgrade");
                    String goodsdetails_upgrade_set = PreferUtils.getString(getApplicationContext(), "goodsdetails_upgrade_set");
                    String goodsdetails_upgrade_text = PreferUtils.getString(getApplicationContext(), "goodsdetails_upgrade_text");
                    String agent_id = PreferUtils.getString(getApplicationContext(), "agent_id");
                    String operator_id = PreferUtils.getString(getApplicationContext(), "operator_id");
                    PreferUtils.getString(getApplicationContext(), "grade");

                    // goodsdetails_upgrade_set has the form kind-level, split on the dash into
                    // set[0] and set[1].
                    if ("2".equals(goodsdetails_upgrade) && !"0".equals(goodsdetails_upgrade_set)) {//显示代理条件
                        String[] set = goodsdetails_upgrade_set.split("-");
                        // Because && binds tighter than ||, this reads as (kind 1 and operator_id
                        // "0" and agent_id below the level) or (kind 2 and operator_id below the
                        // level). For "1-3", an agent at level 2 with operator_id "0" qualifies;
                        // agent_id and operator_id must parse as ints.
                        if (("1".equals(set[0]) && "0".equals(operator_id) && Integer.parseInt(agent_id) < Integer.parseInt(set[1])) || "2".equals(set[0]) && Integer.parseInt(operator_id) < Integer.parseInt(set[1])) {//直接提示 去升级
                            // The levels map is keyed by the whole setting string, e.g. "1-3", and
                            // the entry's name fills the level placeholder.
                            Map setdata = GsonUtil.GsonToMaps(listData.get(goodsdetails_upgrade_set).toString());
                            String suggest = goodsdetails_upgrade_text;
                            if (suggest.indexOf("#等级#") != -1) {//等级赋值出来
                                suggest = suggest.replace("#等级#", setdata.get("name").toString());
                            }
                            // The commission placeholder gets the value derived from the product
                            // commission and the stored highest commission rate.
                            if (suggest.indexOf("#佣金#") != -1) {//佣金赋值出来
                                DecimalFormat df = new DecimalFormat("0.00");
                                suggest = suggest.replace("#佣金#", ConstantApiKt.getTheHighestCommissionValue(String.valueOf(data.getCommission()), MyApplication.mmkv.decodeString("highest_commission_rate_bili")));
                            }
                            // The strip is shown only for a nonzero commission, but its text is
                            // set in either case.
                            if (data.getCommission() != 0) {
                                reupgrade.setVisibility(View.VISIBLE);
                            }
                            tvxiadanfan.setText(suggest);
                        }
                    }
                }
            }
        });
    }
}
