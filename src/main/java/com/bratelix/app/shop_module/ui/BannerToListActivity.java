/*
 * Lists products for a banner, using the title and eliteId passed in the launching intent. Each
 * load calls HomePresenter.getHomeSuperData with the page number, a fixed type, a sort field and a
 * direction. Page 1 replaces the list and later pages append to it. Scrolling for more increments
 * pageNum, a swipe refresh resets it after a delay, and tapping a sort header sets sortName and
 * sort and reloads from page 1. A request counter makes sure only the newest request can change
 * the list.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.adapter.BannerToListAdapter;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerToListActivity extends BaseActivity {
    @BindView(R.id.tvzonghe)
    TextView tvzonghe;
    @BindView(R.id.llprice)
    LinearLayout llprice;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.ivprice)
    ImageView ivprice;
    @BindView(R.id.llsalenum)
    LinearLayout llsalenum;
    @BindView(R.id.tvsalenum)
    TextView tvsalenum;
    @BindView(R.id.ivsalenum)
    ImageView ivsalenum;
    @BindView(R.id.llmoney)
    LinearLayout llmoney;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.ivmoney)
    ImageView ivmoney;
    @BindView(R.id.ivviewtype)
    ImageView ivviewtype;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    private Intent intent;
    private HomePresenter homePresenter;
    /**
     * The page to request next. It is incremented before a load-more and rolled back when that
     * page fails.
     */
    private int pageNum=1;
    /**
     * The same type value is sent with every request.
     */
    private String type="2";
    private BannerToListAdapter adapter;
    private List<SuperHotBean.DataDTO> list=new ArrayList<>();
    /**
     * Each flag decides the direction of the next tap on its header: true sends "desc", and then
     * it flips. For example, price taps go desc, then asc, then desc.
     */
    private boolean priceUp=true;
    private boolean commisionUp=true;
    private boolean commissionShareUp=true;
    /**
     * Both are empty strings until a sort header is tapped, and tvzonghe resets them to empty.
     */
    private String sortName="";
    private String sort="";
    private String eliteId;
    /**
     * Incremented for each request; a reply compares it with the value it captured to detect that
     * it is stale.
     */
    private int requestSeq=0;
    @Override
    public void setData() {
      intent=getIntent();
      String title =intent.getStringExtra("title");
      eliteId=intent.getStringExtra("eliteId");
      setMiddleTitle(title);
        homePresenter = new HomePresenter();
      // Binding must come before initView, which uses xrecyclerview and the other bound fields.
      ButterKnife.bind(this);
      initView();
      initData();
      initRefresh();
    }

    private void initRefresh() {
      //第一个参数代表刷新icon颜色
        swiperefre.setColorSchemeColors(Color.BLACK);
        //设置背景
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays for 1000 ms, then hides, and the list reloads from page 1 with
                // the current sort.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //通知刷新完成
                        swiperefre.setRefreshing(false);
                        pageNum=1;
                        //重新刷新
                        initData();
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // The page and sequence are captured because pageNum and requestSeq can change before the
        // reply arrives.
        final int reqPage=pageNum;
        final int seq=++requestSeq;
        homePresenter.getHomeSuperData(String.valueOf(reqPage), type, sortName, sort, eliteId,new HomeContract.CallBack() {
            @Override
            public void returnData(String obj) {
                // This is a stale reply. For example, if page 3 is loading as seq 5 and the user
                // taps price, the request becomes seq 6, so the page 3 reply is dropped and only
                // the load-more footer is stopped.
                if(seq!=requestSeq){
                    if(reqPage>1){
                        xrecyclerview.loadMoreComplete();
                    }
                    return;
                }
                Log.i("banner的跳转数据",obj);
                SuperHotBean homeSuperBean = GsonUtil.GsonToBean(obj, SuperHotBean.class);
                // Only code "1" changes the list; a page-1 success replaces everything, and a
                // later page appends.
                if(homeSuperBean.getCode().equals("1")){
                    List<SuperHotBean.DataDTO> lists=homeSuperBean.getData();
                    if(reqPage==1){
                        list.clear();
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                    }else{
                        list.addAll(lists);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }

                }else{
                    // When a later page fails, pageNum is rolled back. For example, page 3 fails,
                    // pageNum returns to 2, and the next scroll asks for page 3 again. Because the
                    // sequence matched, pageNum still equals reqPage here.
                    if(reqPage>1){
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull-to-refresh in XRecyclerView is off, so the empty onRefresh below never matters;
        // SwipeRefreshLayout handles refreshing.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter=new BannerToListAdapter(getApplicationContext(),list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Advances the page before loading; initData rolls it back if that page fails.
                pageNum++;
                initData();
            }
        });

        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int i) {
                /**
                 * 本身布局有一个头部，所以当前位置自动加一
                 */
                JumpActvityManager.jumpToGoodDetail(getApplicationContext(),list.get(i-1).getSkuId());
            }
        });
    }

    @Override
    public int getContainerView() {
        return R.layout.bannertolistactivity;
    }

    /**
     * Taps on ivviewtype match no case and change nothing.
     */
    @OnClick({R.id.tvzonghe, R.id.llprice, R.id.llsalenum, R.id.llmoney, R.id.ivviewtype})
    public void OnClick(View view) {
         switch (view.getId())
         {
             case R.id.tvzonghe:
                 sortName= "";
                 sort="";
                 // The tapped header's text gets 0xffff4157 and the others get 0xff666666, with
                 // every arrow icon reset to the neutral one.
                 tvzonghe.setTextColor(0xffff4157);
                 tvprice.setTextColor(0xff666666);
                 ivprice.setImageResource(R.mipmap.price_normal);
                 ivsalenum.setImageResource(R.mipmap.price_normal);
                 ivmoney.setImageResource(R.mipmap.price_normal);
                 tvsalenum.setTextColor(0xff666666);
                 tvmoney.setTextColor(0xff666666);
                 pageNum=1;
                 initData();
                 break;
             case R.id.llprice:
                 // Price, commission and commissionShare each send their own field name, and only
                 // the tapped header's arrow shows the direction.
                 sortName= "price";
                 if(priceUp) {
                     sort="desc";
                     ivprice.setImageResource(R.mipmap.price_down);
                 }else{
                     sort="asc";
                     ivprice.setImageResource(R.mipmap.price_up);
                 }
                 tvzonghe.setTextColor(0xff666666);
                 tvprice.setTextColor(0xffff4157);
                 ivsalenum.setImageResource(R.mipmap.price_normal);
                 ivmoney.setImageResource(R.mipmap.price_normal);
                 tvsalenum.setTextColor(0xff666666);
                 tvmoney.setTextColor(0xff666666);
                 pageNum=1;
                 initData();
                 // The flag flips after initData has sent the current sort, so it only affects the
                 // next tap.
                 priceUp=!priceUp;
                 break;
             case R.id.llsalenum:
                 sortName= "commission";
                 if(commisionUp) {
                     sort="desc";
                     ivsalenum.setImageResource(R.mipmap.price_down);
                 }else{
                     sort="asc";
                     ivsalenum.setImageResource(R.mipmap.price_up);
                 }
                 tvzonghe.setTextColor(0xff666666);
                 tvprice.setTextColor(0xff666666);
                 ivprice.setImageResource(R.mipmap.price_normal);
                 ivmoney.setImageResource(R.mipmap.price_normal);
                 tvsalenum.setTextColor(0xffff4157);
                 tvmoney.setTextColor(0xff666666);
                 pageNum=1;
                 initData();
                 commisionUp=!commisionUp;
                 break;
             case R.id.llmoney:
                 sortName= "commissionShare";
                 if(commissionShareUp) {
                     sort="desc";
                     ivmoney.setImageResource(R.mipmap.price_down);
                 }else{
                     sort="asc";
                     ivmoney.setImageResource(R.mipmap.price_up);
                 }
                 tvzonghe.setTextColor(0xff666666);
                 tvprice.setTextColor(0xff666666);
                 ivprice.setImageResource(R.mipmap.price_normal);
                 ivsalenum.setImageResource(R.mipmap.price_normal);
                 tvsalenum.setTextColor(0xff666666);
                 tvmoney.setTextColor(0xffff4157);
                 pageNum=1;
                 initData();
                 commissionShareUp=!commissionShareUp;
                 break;
             default:
                 break;
         }
    }
}
