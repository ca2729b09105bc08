/*
 * Shows a paged, sortable list of SelfGoodsListEntity search results for a keyword taken from the
 * fragment arguments. initData binds the views, creates the SelfPresenter, sets up swipe refresh
 * and the list, then requests page 1. getData asks for ten items of pageNum with the current
 * sortName and sort, and its callback either replaces the list (page 1) or appends to it.
 * Pull-down refresh and the sort tabs in OnClick reset pageNum to 1, and reaching the end of the
 * list increments it. listGeneration lets the callback drop responses from requests overtaken by a
 * newer page 1 request.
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
import com.bratelix.app.http.svapi.SvapiClient;
import com.bratelix.app.http.svapi.SvapiResponse;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.adapter.SearchZYAdapter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.ui.activity.self.contract.SelfContract;
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity;
import com.bratelix.app.ui.activity.self.presenter.SelfPresenter;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ZYSearchFragment extends LazyBaseFragment {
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
     * Application context from MyApplication, used for the layout manager and the adapter.
     */
    private Context context;
    /**
     * One-based page to request next; a failed load-more steps it back so the same page is
     * retried.
     */
    private int pageNum = 1;
    private String type = "2";
    /**
     * Handed to the adapter at construction; it is only cleared and appended to, never reassigned.
     */
    private List<SelfGoodsListEntity> list=new ArrayList<>();
    private SearchZYAdapter adapter;
    private String keyword;
    /**
     * True means the next tap on that tab sorts descending; each tap flips the flag.
     */
    private boolean priceUp = true;
    private boolean commisionUp = true;
    private boolean commissionShareUp=true;
    /**
     * Both stay empty until a sort tab is tapped and are set back to empty by tvzonghe;
     * getGoodsList receives them unchanged.
     */
    private String sortName = "";
    private String sort = "";
    private SelfPresenter selfPresenter;
    /**
     * Incremented on every page 1 request. Responses to requests made before it are ignored.
     */
    private int listGeneration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle  arguments = getArguments();
        if(arguments!=null){
            // Without arguments, keyword stays null and is passed as-is to every request.
            keyword = arguments.getString("keyword");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.searchfragment;
    }
    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
        context= MyApplication.getInstance();
        // Must run before the calls below, because each of them uses fields that this call assigns
        // from the fragment's view.
        ButterKnife.bind(this,getView());
        selfPresenter = new SelfPresenter();
        initRefresh();
        initView();
        // getData's callback uses the adapter, so it must come after initView.
        getData();
    }
    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed 1500 ms, and the spinner stops as soon as the request is
                // sent, not when its response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 also bumps listGeneration in getData, so any
                        // load-more still in flight is discarded.
                        pageNum=1;
                        getData();
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The surrounding SwipeRefreshLayout handles pull-to-refresh, so the list's own is turned
        // off and its onRefresh stays empty.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchZYAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // The page moves forward before the request; a failed response steps it back.
                pageNum++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
            }
        });
    }

    private void getData() {
        // The page is copied so the callback knows which page it belongs to, even if pageNum
        // changes before the response arrives.
        final int page = pageNum;
        if (page == 1) {
            // Only a page 1 request starts a new generation; later pages share the generation of
            // the page 1 they extend.
            listGeneration++;
        }
        final int generation = listGeneration;
        selfPresenter.getGoodsList(String.valueOf(page), String.valueOf(10), keyword,
                "", "", sortName, sort, new SelfContract.CallBack() {
                    @Override
                    public void returnData(String res) {
                        // The progress bar is hidden on every response, stale ones included.
                        progress.setVisibility(View.GONE);
                        // Example: generation 3 has a page 2 request pending when the price tab is
                        // tapped, which creates generation 4. The page 2 reply sees 3 != 4, only
                        // ends the load-more footer and leaves the list untouched.
                        if (generation != listGeneration) {
                            if (page > 1) {
                                xrecyclerview.loadMoreComplete();
                            }
                            return;
                        }
                        SvapiResponse response = SvapiClient.readResponseArray(res);
                        if (SvapiClient.checkSuccess(response)) {
                            List<SelfGoodsListEntity> datas = response.getListEntity(SelfGoodsListEntity.class);
                            // Page 1 refills the list in place and shows tvnodata only when no
                            // items came back; later pages append and end the load-more footer.
                            if (page == 1) {
                                if (datas.size() == 0) {
                                    tvnodata.setVisibility(View.VISIBLE);
                                } else {
                                    tvnodata.setVisibility(View.GONE);
                                }
                                list.clear();
                                list.addAll(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(datas);
                                adapter.notifyDataSetChanged();
                                xrecyclerview.loadMoreComplete();
                            }
                        } else {
                            // A failed request on any page shows tvnodata.
                            tvnodata.setVisibility(View.VISIBLE);
                            if (page > 1) {
                                // Example: a request for page 3 fails, pageNum goes back to 2, and
                                // the next onLoadMore asks for page 3 again.
                                pageNum--;
                            }
                            xrecyclerview.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * All tabs share this handler. Each sort tab sets sortName, picks a direction, highlights its
     * own label or icon, resets the others to the grey colour and the normal icon, and reloads
     * from page 1.
     */
    @OnClick({R.id.llmoney, R.id.llprice, R.id.llsalenum, R.id.tvzonghe, R.id.ivviewtype})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Clears the sort fields but leaves the three direction flags unchanged, so a later
            // tap on a sort tab continues its own alternation.
            case R.id.tvzonghe:
                sortName = "";
                sort = "";
                tvzonghe.setTextColor(Color.parseColor("#ff4157"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                break;
            case R.id.llprice:
                sortName = "counter_price";
                if (priceUp) {
                    sort = "desc";
                    ivprice.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivprice.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#ff4157"));
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                // getData has already read sort, so flipping here only affects the next tap: the
                // first tap gives desc, the second asc, the third desc.
                priceUp = !priceUp;
                break;
            case R.id.llsalenum:
                sortName = "commission_price";
                if (commisionUp) {
                    sort = "desc";
                    ivsalenum.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivsalenum.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#ff4157"));
                tvmoney.setTextColor(Color.parseColor("#666666"));
                pageNum = 1;
                getData();
                commisionUp = !commisionUp;
                break;
            case R.id.llmoney:
                sortName = "commission_rate";
                if (commissionShareUp) {
                    sort = "desc";
                    ivmoney.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivmoney.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(Color.parseColor("#666666"));
                tvprice.setTextColor(Color.parseColor("#666666"));
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(Color.parseColor("#666666"));
                tvmoney.setTextColor(Color.parseColor("#ff4157"));
                pageNum = 1;
                getData();
                commissionShareUp = !commissionShareUp;
                break;
            // Bound for clicks, but a tap on it changes nothing.
            case R.id.ivviewtype:
                break;
        }
    }


}
