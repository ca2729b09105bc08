/*
 * Shows a paginated two-column grid of goods for one plate, with a header image, background color
 * and title taken from the plate. setData, the base activity hook, reads the plate id, sets up the
 * grid and refresh layout and starts the first request. Pull-to-refresh resets pageNum to 1, and
 * load-more increments it, before either calls getData. The callback parses the JSON by hand into
 * MaoChaoBean items, replaces list on page 1 or appends to it otherwise, and ends the matching
 * refresh or load-more state. onLoadFailed ends that state as failed and steps pageNum back after
 * a failed load-more.
 */
package com.bratelix.app.taobao_module.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.shop_module.itemdecoration.MaoItem;
import com.bratelix.app.taobao_module.adapter.MaoChaoAdapter;
import com.bratelix.app.taobao_module.bean.MaoChaoBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class MaoAndGuoJiActivity extends BaseActivity
{
    @BindView(R.id.swiperefre)
    SmartRefreshLayout swiperefre;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TbPresenter presenter;
    /**
     * Plate id from the "id" string extra, sent with every page request.
     */
    private int plate_id;
    /**
     * 1-based page number for the next request; page 1 means the response replaces the list.
     */
    private int pageNum=1;
    private MaoChaoAdapter adapter;
    /**
     * Shared with the adapter and changed in place before each notify, so it must stay the same
     * instance.
     */
    private List<MaoChaoBean> list=new ArrayList<>();
    @Override
    public void setData()
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int basewidth = displayMetrics.widthPixels;
        ButterKnife.bind(this);
        presenter = new TbPresenter();
        // The "id" extra must be a decimal integer string; if it is missing or not numeric,
        // parseInt throws and the screen fails to start.
        plate_id = Integer.parseInt(getIntent().getStringExtra("id"));
        getData();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.addItemDecoration(new MaoItem(DensityUtils.dip2px(getApplicationContext(),4)));
        initRefreshView();
        adapter = new MaoChaoAdapter(getApplicationContext(), list);
        recyclerview.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        // header image keeps a 1125:450 aspect ratio at screen width
        layoutParams.height= (int) (450.0/(float)(1125/(1.0*basewidth)));
        iv.setLayoutParams(layoutParams);
        adapter.setonclicklistener(new OnItemClick()
        {
            @Override
            public void OnItemClickListener(View view, int position)
            {
                // position indexes list directly, the same list the adapter displays.
                JumpActvityManager.jumpTBGoodDetail(getApplicationContext(),list.get(position).getGoodsId(), "0");
            }
        });
    }
    private void initRefreshView() {
        swiperefre.setRefreshHeader(new ClassicsHeader(this));
        swiperefre.setRefreshFooter(new ClassicsFooter(this));
        swiperefre.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // A refresh restarts at page 1, whose response replaces list rather than appending
                // to it.
                pageNum = 1;
                getData();
            }
        });
        swiperefre.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is incremented before the request; onLoadFailed undoes this if the load
                // fails.
                pageNum++;
                getData();
            }
        });
    }

    private void getData()
    {
        presenter.getMaoChaoAndGuojiJingXuanData(plate_id, pageNum,new TBContract.CallBack()
        { @Override
            public void returnData(String string)
            {
                try
                {

                    // Malformed JSON or any missing key below throws JSONException, which is
                    // caught at the end and handled as a failed load.
                    JSONObject jsonObject = new JSONObject(string);

                    int code = jsonObject.getInt("code");
                    // "data" is read as text and parsed again below; on Android, getString turns a
                    // nested object into its JSON text.
                    String data = jsonObject.getString("data");
                    List<MaoChaoBean> maoChaoList = new ArrayList<>();

                    // "plate" is read before code is checked, so a response without it fails
                    // through the JSONException path even when code is not 1.
                    String plate = new JSONObject(data).getString("plate");

                    JSONObject allData = new JSONObject(data);

                    if (code == 1) {
                        JSONArray array = allData.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mCOutData = array.getJSONObject(i);

                            // Every field is read with getString, so an item missing any one key
                            // aborts the whole page rather than skipping that item.
                            MaoChaoBean maoChaoBean = new MaoChaoBean(
                                    mCOutData.getString("id"),
                                    mCOutData.getString("goodsId"),
                                    mCOutData.getString("itemLink"),
                                    mCOutData.getString("title"),
                                    mCOutData.getString("dtitle"),
                                    mCOutData.getString("desc"),
                                    mCOutData.getString("mainPic"),
                                    mCOutData.getString("marketingMainPic"),
                                    mCOutData.getString("video"),
                                    mCOutData.getString("originalPrice"),
                                    mCOutData.getString("actualPrice"),
                                    mCOutData.getString("commissionRate"),
                                    mCOutData.getString("couponLink"),
                                    mCOutData.getString("couponTotalNum"),
                                    mCOutData.getString("couponReceiveNum"),
                                    mCOutData.getString("couponStartTime"),
                                    mCOutData.getString("couponEndTime"),
                                    mCOutData.getString("couponPrice"),
                                    mCOutData.getString("couponConditions"),
                                    mCOutData.getString("monthSales"),
                                    mCOutData.getString("twoHoursSales"),
                                    mCOutData.getString("dailySales"),
                                    mCOutData.getString("sellerId"),
                                    mCOutData.getString("shopName"),
                                    mCOutData.getString("shopLogo"),
                                    mCOutData.getString("discounts"),
                                    mCOutData.getString("shopType"),
                                    mCOutData.getString("commission"));
                            maoChaoList.add(maoChaoBean);
                        }
                  JSONObject pl=new JSONObject(plate);
                        String title = pl.getString("title");
                        String imageUrl = pl.getString("plate_diyimage");
                        String colors = pl.getString("theme_color");



                        // The header image loads asynchronously and is set as the header's
                        // background once ready, apart from the list update below.
                        Glide.with(MaoAndGuoJiActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>()
                        {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                            {
                                iv.setBackground(new BitmapDrawable(resource));

                            }
                        });
                        // Color.parseColor throws on a string it cannot parse; the catch falls
                        // back to a fixed color so the page still loads.
                        try{
                            recyclerview.setBackgroundColor(Color.parseColor(colors));
                        }catch (Exception e){
                            recyclerview.setBackgroundColor(Color.parseColor("#de7af7"));
                        }

                        setMiddleTitle(title);
                        // Page 1 replaces the list and ends the refresh; later pages append and
                        // end the load-more, matching the gesture that started the request.
                        if(pageNum==1){
                            list.clear();
                            list.addAll(maoChaoList);
                            adapter.notifyDataSetChanged();
                            swiperefre.finishRefresh();
                        }else{
                            list.addAll(maoChaoList);
                            adapter.notifyDataSetChanged();
                            swiperefre.finishLoadMore();

                        }



                    } else {
                        // A response code other than 1 is handled the same as a parse error.
                        onLoadFailed();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    onLoadFailed();
                }

            }

        });
    }
    /**
     * Ends whichever loading state is active as failed. After a failed load-more, pageNum steps
     * back so the next pull asks for the same page: a failed page 3 leaves pageNum at 2, and the
     * next load-more requests 3 again.
     */
    private void onLoadFailed()
    {
        if (pageNum == 1) {
            swiperefre.finishRefresh(false);
        } else {
            pageNum--;
            swiperefre.finishLoadMore(false);
        }
    }
    @Override
    public int getContainerView()
    {
        return R.layout.maoandguojiactivity;
    }
}
