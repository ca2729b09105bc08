/*
 * Shows the same kind of paged, sortable search list, backed by TbPresenter.TaoBaoSearch and
 * parsed into TaoBaoSearch beans. A single sort string carries both the column and the direction,
 * chosen from two toggling headers. getData, the pull-to-refresh handler and the load-more
 * listener share pageNum and listVersion. Page 1 raises the version and replaces the list, later
 * pages append, and a reply with a stale version is dropped without changing the list or the
 * progress bar. Item clicks open the detail screen with the goods id and a fixed "0".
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
import com.bratelix.app.shop_module.bean.TaoBaoSearch;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.adapter.TBSearchAdapter;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TBSearchFragment extends LazyBaseFragment {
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
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvnodata)
    TextView tvnodata;
    /**
     * One-based page the next request asks for. Refresh and sorting set it to 1, and load more
     * raises it.
     */
    private int pageNum = 1;
    private TbPresenter tbPresenter;
    private String keyword;
    private TBSearchAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged sees the new
     * rows.
     */
    private List<TaoBaoSearch.DataBean> list = new ArrayList<>();
    /**
     * Application context from initData, used for the layout manager, the adapter and detail
     * jumps.
     */
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing argument bundle leaves keyword null for the request.
            keyword = bundle.getString("keyword");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.searchfragment_taobao;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        tbPresenter = new TbPresenter();
        // Needs the fragment's view to exist. The refresh, list and callback code all use the
        // fields bound here.
        ButterKnife.bind(this,getView());
        getData();
        initRefresh();
        initView();
    }

    private void initRefresh(){
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1500 ms, reloads page 1 and hides the spinner right after sending, not
                // when the reply comes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getData();
                        swiperefre.setRefreshing(false);
                    }
                },1500);
            }
        });
    }
    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Turns off the list's own pull refresh, leaving swiperefre in charge of refreshing, so
        // onRefresh below does nothing.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TBSearchAdapter(context,list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Moves to the next page before asking. A failed reply for a page above 1 moves it
                // back.
                pageNum ++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Positions run one ahead of list indices: position 1 maps to list.get(0).
                JumpActvityManager.jumpTBGoodDetail(context,list.get(position-1).getGoods_id(),"0");
            }
        });
    }

    /**
     * One value carries column and direction. Empty asks for the default order chosen by tvzonghe.
     */
    private String sort = "";//price_des price_asc total_sales_des total_sales_asc（排序）
    /**
     * True means the next click sends the "_des" value. The flag flips after each request, so
     * price clicks go des, asc, des, and switching columns does not reset it.
     */
    private boolean priceUp = true;//默认降序
    private boolean saleUp = true;//默认降序
    /**
     * Raised only by page-1 requests. A reply is applied only if its captured version still
     * matches.
     */
    private int listVersion;
    private void getData(){
        if(pageNum == 1){
            listVersion++;
        }
        final int version = listVersion;
        // Captured so the callback judges the reply by the request it belongs to, not by later
        // changes to pageNum.
        final int page = pageNum;
        tbPresenter.TaoBaoSearch(keyword, String.valueOf(page), sort, new TBContract.CallBack() {
            @Override
            public void returnData(String json) {
                // Example: page 2 is sent at version 4, then a refresh moves the version to 5. The
                // page-2 reply is ignored, and only its load-more state is ended.
                if(version != listVersion){
                    if(page > 1){
                        xrecyclerview.loadMoreComplete();
                    }
                    return;
                }
                // Runs after the stale check, so an outdated reply leaves the progress bar as it
                // is.
                progress.setVisibility(View.GONE);
                TaoBaoSearch taoBaoSearch = GsonUtil.GsonToBean(json, TaoBaoSearch.class);
                if(taoBaoSearch.getCode() == 1){
                    List<TaoBaoSearch.DataBean> goodlist = taoBaoSearch.getData();
                    if(page == 1){
                        // Only a first page decides whether the no-data text shows.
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
                    // Uses the captured page. A failed page 3 moves pageNum from 3 to 2, so the
                    // next load more asks for page 3 again.
                    if(page > 1){
                        pageNum--;
                    }
                    // Shown for any failing code, including failed later pages, and the load-more
                    // state is ended.
                    tvnodata.setVisibility(View.VISIBLE);
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }

    @OnClick({R.id.tvzonghe,R.id.llprice,R.id.llsalenum})
    public void OnClick(View view){
        // Each case sets sort, colors the chosen header "#FF4157" and the rest "#666666", then
        // reloads from page 1.
        switch (view.getId()){
            case R.id.tvzonghe:
                sort = "";
                tvzonghe.setTextColor(Color.parseColor("#FF4157"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);//综合
                ivsalenum.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                break;
            case R.id.llprice:
                if(priceUp){
                    sort = "price_des";
                    ivprice.setImageResource(R.mipmap.price_down);//降序
                }else {
                    sort = "price_asc";
                    ivprice.setImageResource(R.mipmap.price_up);//升序
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#FF4157"));
                ivsalenum.setImageResource(R.mipmap.price_normal);//销量
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                // Flipped after getData, so the request just sent matches the arrow icon set
                // above.
                priceUp = !priceUp;
                break;
            case R.id.llsalenum:
                if(saleUp){
                    sort = "total_sales_des";
                    ivsalenum.setImageResource(R.mipmap.price_down);//降序
                }else {
                    sort = "total_sales_asc";
                    ivsalenum.setImageResource(R.mipmap.price_up);//升序
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#FF4157"));
                pageNum = 1;
                getData();
                // Same toggle for the sales column: "total_sales_des" first, then
                // "total_sales_asc".
                saleUp = !saleUp;
                break;
            default:break;
        }
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

}
