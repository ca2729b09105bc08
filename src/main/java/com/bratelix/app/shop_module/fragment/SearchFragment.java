/*
 * Shows search results for a keyword from the fragment arguments as a paged list that can be
 * sorted. getData asks HomePresenter for one page using the current keyword, pageNum, sortName and
 * sort. On page 1 it replaces the contents of the list the adapter shares; on later pages it
 * appends to it. Pull-to-refresh and every sort click reset pageNum to 1 before calling getData,
 * and scrolling to the end advances it. listVersion ties each response to the page-1 request it
 * followed, so replies from an older listing are dropped.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.SearchResultAdapter;
import com.bratelix.app.shop_module.bean.GoodDetailBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends LazyBaseFragment {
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
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvnodata)
    TextView tvnodata;
    /**
     * Application context set in initData and used for the layout manager, the adapter and detail
     * jumps, so it is not the hosting Activity.
     */
    private Context context;
    /**
     * One-based number of the page the next getData call asks for.
     */
    private int pageNum = 1;
    private HomePresenter homePresenter;
    private String keyword;
    private String type = "2";
    private SearchResultAdapter adapter;
    /**
     * The one list instance handed to the adapter. getData only clears and fills it in place,
     * because a new list object would not be seen by the adapter.
     */
    private List<GoodDetailBean.DataBean> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keyword stays null and is passed to the presenter as is.
        Bundle bundle = getArguments();
        if(bundle != null){
            keyword = bundle.getString("keyword");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.searchfragment;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        // Binding needs getView() to be non-null, and every later step in initData uses the bound
        // fields, so this must come first.
        ButterKnife.bind(this,getView());
        homePresenter = new HomePresenter();
        initRefresh();
        initView();
        // Called last so the adapter and listeners already exist when the first response is
        // handled.
        getData();
    }

    private void initRefresh(){
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the list restarts at page 1. The spinner is cleared as soon
                // as the request is sent, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getData();
                        swiperefre.setRefreshing(false);
                    }
                },500);
            }
        });
    }
    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The list's own pull refresh is off, so swiperefre is the only refresh gesture, and the
        // onRefresh below is left empty.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchResultAdapter(context,list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The page counter moves forward before the request goes out. A response with a
                // code other than 1 steps it back.
                pageNum ++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Click positions are one ahead of list indices, so position 1 opens list.get(0).
                JumpActvityManager.jumpToGoodDetail(context,list.get(position-1).getGoods_id());
            }
        });
    }

    /**
     * An empty sortName together with an empty sort asks for the default order set by tvzonghe.
     */
    private String sortName = "";//commission commissionShare price(排序主分类名字)
    private String sort = "";//desc asc（顺序）
    /**
     * True means the next click on that column sends "desc". The flag flips after the request, so
     * clicks on price send desc, asc, desc. Flags of other columns are not reset, so price, sales,
     * price sends desc, desc, asc.
     */
    private boolean priceUp = true;//默认降序
    private boolean commisionUp = true;//默认降序
    private boolean commissionShareUp = true;//默认降序
    /**
     * Counts page-1 requests. A response is applied only if no newer page-1 request has started
     * since it was sent.
     */
    private int listVersion;
    private void getData(){
        if(pageNum == 1){
            listVersion++;
        }
        // Copies taken now, because pageNum and listVersion may change before the callback runs.
        final int version = listVersion;
        final int page = pageNum;
        homePresenter.getSearchResultData(keyword, String.valueOf(page), "10", sortName, sort, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                progress.setVisibility(View.GONE);
                // Example: page 3 is requested at version 2, then a sort click raises the version
                // to 3. The page-3 reply sees 2 != 3 and is ignored. Its load-more state is still
                // ended so the footer does not keep spinning.
                if(version != listVersion){
                    if(page > 1){
                        xrecyclerview.loadMoreComplete();
                    }
                    return;
                }
                GoodDetailBean goodDetailBean = GsonUtil.GsonToBean(data, GoodDetailBean.class);
                if(goodDetailBean.getCode() == 1){
                    List<GoodDetailBean.DataBean> goodlist = goodDetailBean.getData();
                    if(page == 1){
                        // The no-data text is decided only by page 1. An empty later page just
                        // appends nothing.
                        if(goodlist.size() == 0){
                            tvnodata.setVisibility(View.VISIBLE);
                        }else {
                            tvnodata.setVisibility(View.GONE);
                        }
                        list.clear();
                        list.addAll(goodlist);
                        adapter.notifyDataSetChanged();
                    }else {
                        list.addAll(goodlist);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                }else {
                    // Any code other than 1 shows the no-data text and ends the load-more state,
                    // whatever page was asked for.
                    if(pageNum > 1){
                        pageNum--;
                    }
                    tvnodata.setVisibility(View.VISIBLE);
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }

    @OnClick({R.id.tvzonghe,R.id.llprice,R.id.llsalenum,R.id.llmoney,R.id.ivviewtype})
    public void OnClick(View view){
        // Each sort case sets the request parameters, colors the chosen header "#FF4157" and the
        // others "#666666", then reloads from page 1.
        switch (view.getId()){
            case R.id.tvzonghe:
                sortName = "";
                sort = "";
                tvzonghe.setTextColor(Color.parseColor("#FF4157"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);//综合
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                break;
            case R.id.llprice:
                sortName = "price";
                if(priceUp){
                    sort = "desc";
                    ivprice.setImageResource(R.mipmap.price_down);//降序
                }else {
                    sort = "asc";
                    ivprice.setImageResource(R.mipmap.price_up);//升序
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#FF4157"));
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                // Toggled after getData, so the request just sent used the direction shown by the
                // arrow icon.
                priceUp = !priceUp;
                break;
            case R.id.llsalenum:
                sortName = "commission";
                if(commisionUp){
                    sort = "desc";
                    ivsalenum.setImageResource(R.mipmap.price_down);//降序
                }else {
                    sort = "asc";
                    ivsalenum.setImageResource(R.mipmap.price_up);//升序
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#FF4157"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                // Same toggle pattern as price, for the "commission" column bound to llsalenum.
                commisionUp = !commisionUp;
                break;
            case R.id.llmoney:
                sortName = "commissionShare";
                if(commissionShareUp){
                    sort = "desc";
                    ivmoney.setImageResource(R.mipmap.price_down);//降序
                }else {
                    sort = "asc";
                    ivmoney.setImageResource(R.mipmap.price_up);//升序
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#FF4157"));
                pageNum = 1;
                getData();
                // Same toggle pattern for the "commissionShare" column bound to llmoney.
                commissionShareUp = !commissionShareUp;
                break;
            case R.id.ivviewtype:

                break;
            default:break;
        }
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

}
