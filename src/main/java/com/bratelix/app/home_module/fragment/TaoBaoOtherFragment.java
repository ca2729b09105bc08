/*
 * Shows one category's products in a two-column grid that loads page by page through
 * HomePresenter. The grid's header holds a horizontally scrolling sub-category strip and a sort
 * bar (general, sales, price). Once the grid is scrolled far enough, a second copy of that sort
 * bar from the fragment layout (lltop) is shown. Both bars call the same setters, which update
 * sort, colorId and pageNum and then call getData. getData stamps each request with requestSeq, so
 * only the newest response changes the list; page 1 replaces the list and later pages append to
 * it. The view is inflated and wired once, then reused.
 */
package com.bratelix.app.home_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.home_module.bean.HomeOtherHeadBean;
import com.bratelix.app.home_module.presenter.HomeContract;
import com.bratelix.app.home_module.presenter.HomePresenter;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.HomeOtherItem;
import com.bratelix.app.taobao_module.adapter.TaoBaoOtherHeadAdapter;
import com.bratelix.app.taobao_module.adapter.TaobaoBrandAdapter;
import com.bratelix.app.taobao_module.bean.TaobaoBrandBean;
import com.bratelix.app.taobao_module.ui.TaoBaoOtherBigClassifyActivity;
import com.bratelix.app.taobao_module.view.MyRecyclerView;
import com.bratelix.app.utils.DensityUtils;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoOtherFragment extends Fragment {
    /**
     * The next page to request. Every sort change and every swipe refresh reset it to 1, and each
     * load-more adds one.
     */
    int pageNum = 1;
    /**
     * Incremented by each getData call; a response is applied only if its captured value still
     * matches. For example, with requests 3 and 4 both in flight, the reply to 3 is dropped.
     */
    private int requestSeq = 0;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.lltop)
    LinearLayout lltop;
    private Context context;
    private View view;
    private MyRecyclerView recyclerview_head;
    private TaobaoBrandAdapter adapter;
    private TaoBaoOtherHeadAdapter headAdapter;
    private HomePresenter presenter;
    /**
     * Both are read from the fragment arguments and stay null when there are none. cat_code
     * filters the list request, and id selects the header data.
     */
    private String cat_code, id;
    private List<TaobaoBrandBean.DataDTO> list = new ArrayList<>();
    private List<HomeOtherHeadBean.DataBean> headList = new ArrayList<>();
    /**
     * The sort key sent with each list request: "0" is general, "2" is sales, and "5" and "6" are
     * the two price orders, which show the price_down and price_up icons.
     */
    private String sort = "0";
    /**
     * The list scroll listener reads this to recolour the sticky bar each time it is shown.
     */
    private int colorId = 1;//1是默认，2是销量，3是价格
    @BindView(R.id.to_top)
    ImageView to_top;
    private TextView headZH;
    private TextView HeadSale;
    private LinearLayout headllPrice;
    private ImageView headIvprice;
    private TextView headTvprice;
    @BindView(R.id.tvzonghe)
    TextView tvzonghe;
    @BindView(R.id.tvsalenum)
    TextView tvsalenum;
    @BindView(R.id.llprice)
    LinearLayout llprice;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.ivprice)
    ImageView ivprice;
    /**
     * The scroll indicator under the header strip; it is visible only when there are more than 8
     * header items.
     */
    private SeekBar seekBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cat_code = bundle.getString("cat_code");
            id = bundle.getString("id");
        }
        // The application context, not the activity, is used for the adapters, the inflation and
        // the intents below.
        context = MyApplication.getInstance();
        presenter = new HomePresenter();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated hierarchy is cached in a field. When the fragment's view is recreated, the
        // same view is returned, so binding, listeners and the first loads run only once.
        if (view == null) {
            view = inflater.inflate(R.layout.taobaootherfragment, container, false);
            ButterKnife.bind(this, view);
            // initView has to run before the loads because it creates adapter and headAdapter,
            // which the load callbacks notify.
            initView();
            getData();
            initRefresh();
            getHeadData();
        }
        return view;
    }

    /**
     * Loads the header sub-categories for id. On code "1" it replaces headList and hides the seek
     * bar at 8 or fewer items, the same threshold the strip's scroll listener uses. Any other code
     * leaves headList unchanged.
     */
    final void getHeadData() {
        presenter.getHomeOtherHeadData(id, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                HomeOtherHeadBean otherHeadBean = GsonUtil.GsonToBean(data, HomeOtherHeadBean.class);
                if (otherHeadBean.getCode().equals("1")) {
                    List<HomeOtherHeadBean.DataBean> list = otherHeadBean.getData();
                    headList.clear();
                    headList.addAll(list);
                    headAdapter.notifyDataSetChanged();
                    if (headList.size() <= 8) {
                        if (seekBar != null) seekBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (seekBar != null) seekBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * After a pull, waits 1500 ms, then reloads page 1 of the list and the header. The spinner is
     * stopped right away, before either response arrives.
     */
    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(() -> {
            //刷新回调
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    getData();
                    getHeadData();
                    swiperefre.setRefreshing(false);
                }
            }, 1500);

        });

    }

    /**
     * Requests page pageNum with a page size of "10". page and seq are captured so the callback
     * uses the values of this request, not fields that have changed since.
     */
    final void getData() {
        final int page = pageNum;
        final int seq = ++requestSeq;
        presenter.getHomeOtherListData(String.valueOf(page), "10", sort, cat_code, new HomeContract.CallBack() {
            @Override
            public void returnData(String data) {
                Log.i("列表", data);
                progress.setVisibility(View.GONE);
                // A response superseded by a newer request is dropped.
                if (seq != requestSeq) {
                    // Even when the data is discarded, a superseded load-more still closes the
                    // footer's loading state.
                    if (page != 1) xrecyclerview.loadMoreComplete();
                    return;
                }
                TaobaoBrandBean bean = GsonUtil.GsonToBean(data, TaobaoBrandBean.class);
                if (bean.getCode().equals("1")) {
                    List<TaobaoBrandBean.DataDTO> lis = bean.getData();
                    // Page 1, after a sort change or a refresh, replaces the list. Later pages
                    // append and close the load-more footer.
                    if (page == 1) {
                        list.clear();
                        list.addAll(lis);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(lis);
                        adapter.notifyDataSetChanged();
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    // Any code other than "1" ends the load-more state and leaves the list
                    // unchanged.
                    xrecyclerview.loadMoreComplete();
                }
            }
        });
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        xrecyclerview.setPullRefreshEnabled(false);//禁用下拉刷新
        xrecyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        xrecyclerview.addItemDecoration(new HomeOtherItem(DensityUtils.dip2px(context, 4)));
        adapter = new TaobaoBrandAdapter(context, list);
        xrecyclerview.setAdapter(adapter);
        // The header is inflated with no parent and added to the grid, so the strip and its sort
        // bar scroll away with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.taobao_other_head, null);//头部
        xrecyclerview.addHeaderView(headView);

        recyclerview_head = headView.findViewById(R.id.recyclerview_head);
        seekBar = headView.findViewById(R.id.seekBar);
        // These lookups run on headView and so reach the header's copies of tvzonghe, tvsalenum,
        // llprice, tvprice and ivprice. The @BindView fields hold the sticky bar's views, bound
        // from the fragment layout before this header existed.
        headZH = headView.findViewById(R.id.tvzonghe);
        HeadSale = headView.findViewById(R.id.tvsalenum);
        headllPrice = headView.findViewById(R.id.llprice);
        headIvprice = headView.findViewById(R.id.ivprice);
        headTvprice = headView.findViewById(R.id.tvprice);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; getData appends it because page is no longer 1.
                pageNum++;
                getData();
            }
        });
        // The strip lays its items out in two rows that scroll horizontally.
        recyclerview_head.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));
        headAdapter = new TaoBaoOtherHeadAdapter(context, headList);
        recyclerview_head.setAdapter(headAdapter);

        seekBar.setPadding(0, 0, 0, 0);//去除内边距
        seekBar.setThumbOffset(0);//滑块不偏移
        recyclerview_head.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // With 8 or fewer items the seek bar is hidden, so no update is done.
                if (headList.size() <= 8) return;
                // 获取横向滑动的可见范围，单位px
                int range = recyclerView.computeHorizontalScrollExtent();

                // 获取横向滑动的总范围，单位px
                int rangeAll = recyclerView.computeHorizontalScrollRange();

                // 获取当前滑动的位置
                int offset = recyclerView.computeHorizontalScrollOffset();
                // The thumb must be a GradientDrawable for this cast. On every scroll it is
                // resized to half the bar's width and 2 dp high.
                GradientDrawable thumb = (GradientDrawable) seekBar.getThumb();
                thumb.setSize(seekBar.getMeasuredWidth() / 2, DensityUtils.dip2px(context, 2));
                //seekbar进度最大值设置为 总范围-可见范围
                seekBar.setMax(rangeAll - range);
                // Since max is total minus visible, offset maps straight onto progress. For
                // example, rangeAll 2000 px and range 1000 px give max 1000, and an offset of 500
                // puts the thumb halfway. A callback with dx 0, which RecyclerView sends after
                // layout, resets progress to 0.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else {
                    seekBar.setProgress(offset);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        /**
         *    距离顶部多少时要显示
         */
        int sc = DensityUtils.dip2px(context, 175);
        int yy = DensityUtils.dip2px(context, 220);
        xrecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int index = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(index);
                if (view == null) return;
                // Estimates the scroll distance from the first visible child's height, treating
                // all earlier items as that tall. For example, index 4, height 300 px and top -100
                // give 1200 + 100 = 1300 px, and yy is subtracted from that.
                int itemsHeight = index * view.getHeight();
                int top = view.getTop();
                int y = itemsHeight - top - yy;
                // On showing, the sticky bar's colours follow colorId so that it matches the
                // header bar. Case 3 leaves ivprice alone because setPriceColor already set it.
                if (y >= sc) {
                    lltop.setVisibility(View.VISIBLE);
                    switch (colorId) {
                        case 1:
                            tvzonghe.setTextColor(0xffff4157);
                            tvsalenum.setTextColor(0xff000000);
                            tvprice.setTextColor(0xff000000);
                            ivprice.setImageResource(R.mipmap.price_normal);
                            break;
                        case 2:
                            tvzonghe.setTextColor(0xff000000);
                            tvsalenum.setTextColor(0xffff4157);
                            tvprice.setTextColor(0xff000000);
                            ivprice.setImageResource(R.mipmap.price_normal);
                            break;
                        case 3:
                            tvzonghe.setTextColor(0xff000000);
                            tvsalenum.setTextColor(0xff000000);
                            tvprice.setTextColor(0xffff4157);
                            break;
                    }
                } else lltop.setVisibility(View.GONE);

                // The back-to-top button shows once the vertical offset passes 1200 px.
                if (recyclerView.computeVerticalScrollOffset() > 1200) {//距离顶部多少显示置顶键
                    to_top.setVisibility(View.VISIBLE);
                } else to_top.setVisibility(View.GONE);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        headZH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewColor();
            }
        });

        HeadSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setXiaoliangColor();
            }
        });

        headllPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any sort other than "6" switches to "6" with the up icon, and "6" switches to
                // "5" with the down icon.
                if (sort.equals("6")) {
                    headIvprice.setImageResource(R.mipmap.price_down);
                    setPriceColor("5");
                } else {
                    headIvprice.setImageResource(R.mipmap.price_up);
                    setPriceColor("6");
                }

            }
        });
        // Opens TaoBaoOtherBigClassifyActivity for the tapped sub-category, passing its id, its
        // title as "cname", and its cat_code; position indexes headList directly.
        headAdapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                String id = headList.get(position).getId();
                String cname = headList.get(position).getTitle();
                String cat_code = headList.get(position).getCat_code();
                Intent intent = new Intent(context, TaoBaoOtherBigClassifyActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("cname", cname);
                intent.putExtra("cat_code", cat_code);
                startActivity(intent);
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // position is used directly as an index into list.
                String goodsId = list.get(position).getGoodsId();
                JumpActvityManager.jumpTBGoodDetail(context, goodsId, "0");
            }
        });
    }

    /**
     * Handles the sticky bar's sort views and the back-to-top button; the generated binding class
     * routes their clicks here.
     */
    @OnClick({R.id.tvzonghe, R.id.tvsalenum, R.id.llprice, R.id.to_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llprice:
                // Here the test is on "5": "5" switches to "6", and any other sort switches to
                // "5".
                if (sort.equals("5")) {
                    ivprice.setImageResource(R.mipmap.price_up);
                    setPriceColor("6");
                } else {
                    ivprice.setImageResource(R.mipmap.price_down);
                    setPriceColor("5");
                }
                break;
            case R.id.tvsalenum:
                setXiaoliangColor();
                break;
            case R.id.tvzonghe:
                setNewColor();
                break;
            case R.id.to_top:
                xrecyclerview.scrollToPosition(0);
                break;
        }
    }

    /**
     * Selects general sort "0" and colours the header bar to match. The sticky bar picks up
     * colorId on its next scroll callback.
     */
    private void setNewColor() {
        sort = "0";
        colorId = 1;
        //恢复已经选中的颜色
        headZH.setTextColor(0xffff4157);
        HeadSale.setTextColor(0xff666666);
        headTvprice.setTextColor(0xff666666);
        headIvprice.setImageResource(R.mipmap.price_normal);
        // Resetting pageNum before getData makes the response replace the list rather than append
        // to it.
        pageNum = 1;
        getData();
        xrecyclerview.scrollToPosition(0);
    }

    /**
     * Selects sales sort "2", colours the header bar, and reloads from page 1 at the top.
     */
    private void setXiaoliangColor() {
        sort = "2";
        colorId = 2;
        //恢复已经选中的颜色
        headZH.setTextColor(0xff666666);
        HeadSale.setTextColor(0xffff4157);
        headTvprice.setTextColor(0xff666666);
        headIvprice.setImageResource(R.mipmap.price_normal);
        pageNum = 1;
        getData();
        xrecyclerview.scrollToPosition(0);
    }

    /**
     * Sets both price icons from s, so the two bars agree whichever bar was tapped, then reloads
     * from page 1.
     */
    private void setPriceColor(String s) {
        sort = s;
        colorId = 3;
        //恢复已经选中的颜色
        headZH.setTextColor(0xff666666);
        HeadSale.setTextColor(0xff666666);
        headTvprice.setTextColor(0xffff4157);
        if (sort.equals("5")) {
            ivprice.setImageResource(R.mipmap.price_down);
        } else {
            ivprice.setImageResource(R.mipmap.price_up);
        }
        if (sort.equals("5")) {
            headIvprice.setImageResource(R.mipmap.price_down);
        } else {
            headIvprice.setImageResource(R.mipmap.price_up);
        }
        pageNum = 1;
        getData();
        xrecyclerview.scrollToPosition(0);
    }
}
