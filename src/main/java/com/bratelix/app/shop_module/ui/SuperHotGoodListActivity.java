/*
 * Shows a paged, sortable list of goods for the category id passed in the Intent and opens a
 * good's detail page when a row is tapped. setData binds the views, then sets up the list and
 * adapter, loads the first page and sets up refresh, in that order. Paging, sort and refresh all
 * share pageNum, sortName, sort and list, and each ends in initData, which asks HomePresenter for
 * a page. The reply callback replaces list on page 1 and appends to it otherwise, then tells the
 * adapter to redraw.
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
import com.bratelix.app.shop_module.adapter.NormalAdapter;
import com.bratelix.app.shop_module.bean.SuperHotBean;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SuperHotGoodListActivity extends BaseActivity {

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
    /**
     * Created in setData and used by every initData call, so no data request can run before
     * setData.
     */
    private HomePresenter homePresenter;
    /**
     * One-based page number of the next request. It is reset to 1 by refresh and by each sort tap,
     * raised by load-more, and lowered again when a request fails.
     */
    private int pageNum = 1;
    /**
     * Category id read from the Intent and sent with every request; it is null when the extra is
     * absent.
     */
    private String id;
    /**
     * Fixed value sent as the request's type parameter on every page.
     */
    private String type = "2";

    @Override
    public void setData() {
        homePresenter = new HomePresenter();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String title = intent.getStringExtra("title");
        setMiddleTitle(title);
        ButterKnife.bind(this);
        initView();
        initData();
        initRefresh();
    }

    private void initRefresh() {
        // The spinner is drawn in black on a white disc.
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After one second, the spinner is stopped and page 1 is reloaded with the current
                // sort. The Handler posts to the looper of the thread that built it, here the UI
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefre.setRefreshing(false);
                        pageNum = 1;
                        initData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Each call sends the current pageNum, type, sortName, sort and id, so sort changes must be
     * made before calling it.
     */
    private void initData() {
        // The page this request was for is captured so a late reply can be recognised.
        final int requestPage = pageNum;
        homePresenter.getHomeSuperData(String.valueOf(pageNum), type,sortName,sort,id,new HomeContract.CallBack() {
            @Override
            public void returnData(String t) {
                Log.i("爆款数据", t);
                // A reply is dropped if pageNum moved on while it was in flight. Example:
                // load-more sends page 2, then a sort tap resets pageNum to 1; page 2's reply
                // finds 2 != 1, only ends the footer, and leaves the list to the page 1 reply.
                if (requestPage != pageNum) {
                    xrecyclerview.loadMoreComplete();
                    return;
                }
                SuperHotBean superHotBean = GsonUtil.GsonToBean(t, SuperHotBean.class);
                // Only code "1" changes the list. Any other code ends the load-more footer and
                // steps back to the previous page.
                if (superHotBean.getCode().equals("1")){
                    List<SuperHotBean.DataDTO> data = superHotBean.getData();
                    // Page 1 replaces the whole list, so a refresh or a new sort never mixes with
                    // the old rows.
                    if (pageNum==1){
                        list.clear();
                        list.addAll(data);
                        normalAdapter.notifyDataSetChanged();
                    }else {
                        list.addAll(data);
                        normalAdapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                }else {
                    // Stepping back makes the next load-more ask for the same page again. Example:
                    // page 3 fails, pageNum goes back to 2, and the next scroll raises it to 3
                    // again. Page 1 is never lowered below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Created in initView over the same list that initData fills; each change to list is followed
     * by notifyDataSetChanged.
     */
    private NormalAdapter normalAdapter;

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Pull refresh here is off because the SwipeRefreshLayout handles refresh, which leaves
        // this onRefresh with nothing to do.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        normalAdapter = new NormalAdapter(getApplicationContext(), list);
        xrecyclerview.setAdapter(normalAdapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // The page is raised before the request; a failed reply lowers it again.
                pageNum++;
                initData();
            }
        });
        normalAdapter.setonclicklistener(new OnItemClick() {

            @Override
            public void OnItemClickListener(View view, int po) {
                // po is lowered by one before indexing list, so a po of 1 opens the first good; a
                // po of 0 would throw.
                JumpActvityManager.jumpToGoodDetail(getApplicationContext(),list.get(po-1).getSkuId());
            }
        });
    }

    @OnClick({R.id.tvzonghe,R.id.llprice,R.id.llsalenum,R.id.llmoney,R.id.ivviewtype})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ivviewtype:
                break;
            case R.id.tvzonghe:
                // Empty sort name and order select the default ordering; every column's highlight
                // and arrow is reset.
                sortName = "";
                sort = "";
                tvzonghe.setTextColor(0xFFFF4157);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFF666666);
                pageNum=1;
                initData();
                break;
            case R.id.llprice:
                sortName = "price";
                 // The flag is true before the first tap, so the first tap sorts descending; it is
                 // flipped only after initData has read sort, so the next tap sends the other
                 // order.
                 if (priceUp){
                     sort = "desc";
                     ivprice.setImageResource(R.mipmap.price_down);
                 }else {
                     sort = "asc";
                     ivprice.setImageResource(R.mipmap.price_up);
                 }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFFFF4157);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFF666666);
                pageNum=1;
                initData();
                priceUp = !priceUp;
                break;
            case R.id.llsalenum:
                // Same toggle as price, with its own flag, so each column keeps its own direction
                // when the user switches between columns.
                sortName = "commission";
                if (commisionUp){
                    sort = "desc";
                    ivsalenum.setImageResource(R.mipmap.price_down);
                }else {
                    sort = "asc";
                    ivsalenum.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFFFF4157);
                tvmoney.setTextColor(0xFF666666);
                pageNum=1;
                initData();
                commisionUp = !commisionUp;
                break;
            case R.id.llmoney:
                // Same toggle again, with its own flag commissionShareUp.
                sortName = "commissionShare";
                if (commissionShareUp){
                    sort = "desc";
                    ivmoney.setImageResource(R.mipmap.price_down);
                }else {
                    sort = "asc";
                    ivmoney.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFFFF4157);
                pageNum=1;
                initData();
                commissionShareUp = !commissionShareUp;
                break;
        }
    }

    /**
     * True means the next price tap sends "desc".
     */
    private boolean priceUp = true;

    /**
     * Rows shown by the adapter; cleared and refilled on page 1, appended to on later pages.
     */
    private List<SuperHotBean.DataDTO> list = new ArrayList<>();


    private boolean commisionUp = true;

    private boolean commissionShareUp = true;

    /**
     * Empty string means no sort field; set by the header taps and read by initData.
     */
    private String sortName = "";

    private String sort = "";

    @Override
    public int getContainerView() {
        // Layout that must provide all the ids bound above.
        return R.layout.superhotgoodlistactivity;
    }
}
