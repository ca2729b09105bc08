/*
 * Shows a two-pane category browser, with top-level categories in a vertical list on the left and
 * the children of the selected one in a three-column grid on the right. setData binds the views,
 * creates the presenter and layout managers, and then calls getdata. A successful getdata response
 * fills the left list, selects its first entry and calls getRightData for that entry's id. The
 * field id holds the selected category and is shared by the left click handler and getRightData.
 * Tapping a right-hand item opens TaoBaoOtherBigClassifyActivity with that child's id and cname.
 */
package com.bratelix.app.taobao_module.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.adapter.TBClassifyLeftAdapter;
import com.bratelix.app.taobao_module.adapter.TBClassifyRightAdapter;
import com.bratelix.app.taobao_module.bean.TBHeadBean;
import com.bratelix.app.taobao_module.bean.TaoLayoutBean;
import com.bratelix.app.taobao_module.presenter.TBContract;
import com.bratelix.app.taobao_module.presenter.TbPresenter;
import com.bratelix.app.utils.GsonUtil;

import java.util.List;

public class TaobaoBigClassifyActivity extends BaseActivity {

    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.recyclerLeft)
    RecyclerView recyclerLeft;
    @BindView(R.id.recyclerRight)
    RecyclerView recyclerRight;
    private TbPresenter tbPresenter;
    /**
     * Holds the last parsed left-list response. It stays non-null only after a reply with code
     * "1", and the refresh handler checks it to decide whether to request again.
     */
    private TaoLayoutBean taoLayoutBean;
    /**
     * Id of the selected left category. getRightData reads it when a request starts and compares
     * against it again when the reply arrives.
     */
    private String id;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvname)
    TextView tvname;

    @Override
    public void setData() {
        // Binding must happen first, because the bound fields such as recyclerLeft are still null
        // until this call fills them.
        ButterKnife.bind(this);
        setMiddleTitle("分类");
        tbPresenter = new TbPresenter();
        recyclerLeft.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerRight.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        getdata();
        initRefresh();
    }


    @Override
    public int getContainerView() {
        return R.layout.tbbigclassifyactivity;
    }


    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays up for 1.5 s before it is hidden. The request repeats only
                // while no successful layout response has been kept, so once taoLayoutBean is set,
                // a pull just shows the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (taoLayoutBean == null) {
                            getdata();
                        }
                        swiperefre.setRefreshing(false);
                    }
                }, 1500);
            }
        });


    }


    private void getdata() {
        tbPresenter.getTbTablayoutData(new TBContract.CallBack() {
            @Override
            public void returnData(String data) {
                // The progress bar is hidden on every reply, including replies whose code marks a
                // failure.
                progress.setVisibility(View.GONE);
                taoLayoutBean = GsonUtil.GsonToBean(data, TaoLayoutBean.class);
                // Only code "1" counts as success. Any other code resets taoLayoutBean to null, so
                // a later pull-to-refresh sends the request again.
                if (taoLayoutBean.getCode().equals("1")) {
                    //左侧
                    List<TaoLayoutBean.DataDTO> dataDTOList = taoLayoutBean.getData();
                    // The first category starts selected, and its id and name drive both the
                    // header text and the first right-hand load.
                    dataDTOList.get(0).setSelect(true);
                    TBClassifyLeftAdapter leftAdapter = new TBClassifyLeftAdapter(getApplicationContext(), dataDTOList);
                    recyclerLeft.setAdapter(leftAdapter);
                    id = dataDTOList.get(0).getId();
                    tvname.setText("－ "+dataDTOList.get(0).getCname()+" －");
                    //右侧数据
                    getRightData();
                    leftAdapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View v, int postion) {
                            // Every flag is cleared before the tapped one is set, so exactly one
                            // item is marked. For example, tapping position 2 while 0 was selected
                            // unflags 0 and flags 2, and notifyDataSetChanged redraws both rows.
                            for (TaoLayoutBean.DataDTO dto : dataDTOList) {
                                dto.setSelect(false);
                            }
                            dataDTOList.get(postion).setSelect(true);
                            leftAdapter.notifyDataSetChanged();
                            tvname.setText("－ "+dataDTOList.get(postion).getCname()+" －");
                            // id is updated before getRightData, so the new request captures the
                            // new id and any reply still in flight for the old id is dropped.
                            id = dataDTOList.get(postion).getId();
                            getRightData();
                        }
                    });

                } else {
                    taoLayoutBean = null;
                }
            }
        });
    }


    /**
     * Loads children for the current id, and each response replaces the right adapter outright.
     * Responses for an id that is no longer selected are ignored.
     */
    private void getRightData() {
        // The id is captured per request. If A is tapped and then B, A's reply arrives while id is
        // already B, so it returns early. TextUtils.equals also treats two nulls as equal.
        final String requestId = id;
        tbPresenter.getTBHeadData(requestId, new TBContract.CallBack() {
            @Override
            public void returnData(String data) {
                if (!TextUtils.equals(requestId, id)) {
                    return;
                }
                TBHeadBean bean = GsonUtil.GsonToBean(data, TBHeadBean.class);
                // Only code "1" replaces the adapter. With any other code the previous grid stays
                // on screen.
                if (bean.getCode().equals("1")) {
                    List<TBHeadBean.DataDTO> dataDTOList = bean.getData();
                    TBClassifyRightAdapter adapter = new TBClassifyRightAdapter(getApplicationContext(), dataDTOList);
                    recyclerRight.setAdapter(adapter);
                    adapter.setonclicklistener(new OnItemClick() {
                        @Override
                        public void OnItemClickListener(View v, int postion) {
                            // This local id shadows the field, so opening a child never changes
                            // the selected left category.
                            String id = dataDTOList.get(postion).getId();
                            String cname = dataDTOList.get(postion).getCname();
                            Intent intent = new Intent(getApplicationContext(), TaoBaoOtherBigClassifyActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("cname",cname);
                            startActivity(intent);

                        }
                    });
                }
            }
        });
    }


}
