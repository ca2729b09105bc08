/*
 * Shows search results for the keyword passed in the arguments, with sort tabs, paging and
 * pull-to-refresh. Every fetch goes through getData, which first asks HomePresenter for an
 * authority check. If the reply's data.type is true, getData requests the current page of results
 * with sortName and sort. Otherwise it opens data.mobile_url, either through a view intent or in
 * NoPddClientWebViewActivity, depending on whether a given app is installed. A sort tab click sets
 * the sort fields and tab colours, resets pageNum to 1 and fetches again; load-more raises
 * pageNum, and a pull resets it to 1.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import com.ali.auth.third.core.context.KernelContext;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.bean.PddSearch;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.manage.ThridAPPCheck;
import com.bratelix.app.shop_module.ui.NoPddClientWebViewActivity;
import com.bratelix.app.taobao_module.adapter.PddSearchAdapter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PDDSearchFragment extends LazyBaseFragment {

    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    /**
     * Search text from the "keyword" argument; null when no arguments are given.
     */
    private String keyword;
    @BindView(R.id.tvzonghe)
    TextView tvzonghe;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.ivprice)
    ImageView ivprice;
    @BindView(R.id.llprice)
    LinearLayout llprice;
    @BindView(R.id.ivsalenum)
    ImageView ivsalenum;
    @BindView(R.id.llsalenum)
    LinearLayout llsalenum;
    @BindView(R.id.tvsalenum)
    TextView tvsalenum;
    @BindView(R.id.llmoney)
    LinearLayout llmoney;
    @BindView(R.id.tvmoney)
    TextView tvmoney;
    @BindView(R.id.ivviewtype)
    ImageView ivviewtype;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Page sent with the next search: 1 replaces the list and shows or hides tvnodata, and higher
     * values append.
     */
    private int pageNum = 1;
    private String type = "2";
    private HomePresenter homePresenter;
    @BindView(R.id.tvnodata)
    TextView tvnodata;
    private PddSearchAdapter adapter;
    /**
     * Rows shown by the adapter; only cleared and appended in place, never reassigned.
     */
    private List<PddSearch.DataBean> list = new ArrayList<>();
    @BindView(R.id.ivmoney)
    ImageView ivmoney;
    /**
     * Direction flags for the three sort tabs. With true, the next click sorts "desc" and then the
     * flag flips, so repeated clicks go desc, asc, desc.
     */
    private boolean priceUp = true;
    private boolean commisionUp = true;//默认都给true,点击按钮时都取反
    private boolean commissionShareUp = true;
    /**
     * Both fields start empty, and the tvzonghe tab sets them back to empty; every search request
     * sends them as they are.
     */
    private String sortName = "";
    private String sort = "";
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
    }

    @Override
    protected void initData() {
        // Views are bound before initRefresh and initView touch them, and the presenter is created
        // before getData uses it.
        context = MyApplication.getInstance();
        ButterKnife.bind(this, getView());
        homePresenter = new HomePresenter();
        initRefresh();
        initView();
        getData();
    }




    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);

        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 1500 ms, and the spinner is then stopped without waiting for
                // the reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        getData();
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }


    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // The list's header refresh is off; pulling is handled by swiperefre.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PddSearchAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised before getData, which reads pageNum when it builds the request; for
                // example 1 → 2.
                pageNum++;
                getData();
            }
        });

        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View v, int positin) {
                // positin is one above the list index: position 1 reads list.get(0).
                PddSearch.DataBean dataBean = list.get(positin - 1);
                JumpActvityManager.jumpToPddDetail(context, dataBean.getGoods_sign());


            }
        });
    }

    private void getData() {
        // Each search first goes through this authority check, and nothing is shown until its
        // reply arrives.
        homePresenter.getPddAuthorityData(new HomeContract.CallBack() {
            @Override
            public void returnData(String response) {
                Log.i("拼多多查询备案", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here code is a string, so only the exact text "1" passes; any other value
                    // shows the server's msg as a toast.
                    String code = jsonObject.getString("code");
                    if (code.equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A missing or non-boolean "type" throws JSONException, and the catch
                        // below only prints it.
                        Boolean aBoolean = data.getBoolean("type");
                        if (aBoolean) {
                            // pageNum, sortName and sort are read at this point, when the
                            // authority reply arrives, not when getData was called.
                            homePresenter.getpddsearchdata(keyword, String.valueOf(pageNum), sortName, sort, new HomeContract.CallBack() {
                                @Override
                                public void returnData(String response) {
                                    // The loading bar is hidden on the first search reply of any
                                    // kind and is not shown again by this class.
                                    progress.setVisibility(View.GONE);
                                    System.out.println(response);
                                    PddSearch pddSearch = GsonUtil.GsonToBean(response, PddSearch.class);
                                    // Unlike the authority reply, this code is an int compared
                                    // with 1.
                                    int code = pddSearch.getCode();
                                    if (code == 1) {
                                        List<PddSearch.DataBean> pddSearchData = pddSearch.getData();
                                        if (pageNum == 1) {
                                            // An empty first page shows tvnodata, and any rows
                                            // hide it again.
                                            if (pddSearchData.size() == 0) {
                                                tvnodata.setVisibility(View.VISIBLE);
                                            } else {
                                                tvnodata.setVisibility(View.GONE);
                                            }
                                            list.clear();
                                            list.addAll(pddSearchData);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            list.addAll(pddSearchData);
                                            adapter.notifyDataSetChanged();
                                            xrecyclerview.loadMoreComplete();
                                        }
                                    } else {
                                        // A failed later page steps pageNum back, for example 3 →
                                        // 2, so the next load-more asks for 3 again. tvnodata is
                                        // shown even if earlier rows stay in the list.
                                        if (pageNum > 1) {
                                            pageNum--;
                                        }
                                        tvnodata.setVisibility(View.VISIBLE);
                                        xrecyclerview.loadMoreComplete();
                                    }
                                }
                            });
                        } else {
                            // When type is false, data.mobile_url is opened instead of searching,
                            // and an empty url does nothing.
                            JSONObject DataObject = jsonObject.getJSONObject("data");
                            String mobile_url = DataObject.getString("mobile_url");
                            if (!TextUtils.isEmpty(mobile_url)) {
                                // If the app with the package name given here is installed, the
                                // url goes to an ACTION_VIEW intent. Otherwise it goes to the
                                // in-app web screen, with the url and a title as extras.
                                boolean type = ThridAPPCheck.checkAppInstalledStatus(getActivity(), "com.xunmeng.pinduoduo");
                                if (type) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mobile_url));
                                    startActivity(intent);
                                } else {
                                    Intent intent2 = new Intent(KernelContext.getApplicationContext(), NoPddClientWebViewActivity.class);
                                    intent2.putExtra("url", mobile_url);
                                    intent2.putExtra("title", "拼多多");
                                    startActivity(intent2);
                                }

                            }

                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed with printStackTrace, and the screen is left
                    // as it was.
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.searchfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }


    @OnClick({R.id.tvzonghe, R.id.llprice, R.id.llsalenum, R.id.llmoney, R.id.ivviewtype})
    public void OnClick(View view) {
        // Each tab click sets the sort fields, highlights the clicked tab in 0xFFFF4157 and greys
        // the rest in 0xFF666666, then resets to page 1 and fetches.
        switch (view.getId()) {
            case R.id.tvzonghe:
                // The combined tab clears both sort fields and sets every arrow back to
                // price_normal.
                sortName = "";
                sort = "";
                tvzonghe.setTextColor(0xFFFF4157);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFF666666);
                pageNum = 1;
                getData();
                break;
            case R.id.llprice:
                sortName = "price";
                // For example, the first click with priceUp true sends price/desc and shows
                // price_down. priceUp is then false, so the next click sends price/asc and shows
                // price_up.
                if (priceUp) {
                    sort = "desc";
                    ivprice.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivprice.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFFFF4157);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFF666666);
                pageNum = 1;
                getData();
                // Flipped only after the request for this click has been started with the
                // direction chosen above.
                priceUp = !priceUp;//priceUp都是默认true,
                break;
            case R.id.llsalenum:
                // Sorts on "commission" with its own flag, so its direction does not depend on the
                // price tab.
                sortName = "commission";
                if (commisionUp) {
                    sort = "desc";
                    ivsalenum.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivsalenum.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivmoney.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFFFF4157);
                tvmoney.setTextColor(0xFF666666);
                pageNum = 1;
                getData();
                commisionUp = !commisionUp;
                break;
            case R.id.llmoney:
                // Sorts on "commissionShare" with its own flag, commissionShareUp.
                sortName = "commissionShare";
                if (commissionShareUp) {
                    sort = "desc";
                    ivmoney.setImageResource(R.mipmap.price_down);
                } else {
                    sort = "asc";
                    ivmoney.setImageResource(R.mipmap.price_up);
                }
                tvzonghe.setTextColor(0xFF666666);
                tvprice.setTextColor(0xFF666666);
                ivprice.setImageResource(R.mipmap.price_normal);
                ivsalenum.setImageResource(R.mipmap.price_normal);
                tvsalenum.setTextColor(0xFF666666);
                tvmoney.setTextColor(0xFFFF4157);
                pageNum = 1;
                getData();
                commissionShareUp = !commissionShareUp;

                break;

            default:
                break;
        }
    }
}
