/*
 * Shows the user's collected goods as a paged list and opens the matching detail screen when an
 * item is tapped. setData binds the views, creates the presenter, requests page 1 and then wires
 * the refresh control and the list. getData fetches page pageNum and parses the JSON reply. Page 1
 * replaces the shared list and later pages append to it; the adapter holds that same list, so
 * notifyDataSetChanged redraws it. Swipe refresh resets pageNum to 1, and load-more raises it by
 * one, an increase that getData undoes when the server answers with a non-success code.
 */
package com.bratelix.app.ui.activity.mine;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.bean.MyCoollection;
import com.bratelix.app.shop_module.common.JumpActvityManager;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.taobao_module.adapter.MyCollectLikeAdapter;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.XRecyclerViewUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeListActivity extends BaseActivity {
    @BindView(R.id.swiperefre)
    SwipeRefreshLayout swiperefre;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.nodata)
    ImageView nodata;
    private List<MyCoollection> list = new ArrayList<>();
    private MyCollectLikeAdapter adapter;
    private HomePresenter homePresenter;
    /**
     * One-based page number sent to the presenter; 1 means the reply replaces the list, and any
     * higher value appends to it.
     */
    private int pageNum = 1;
    /**
     * Cleared on each swipe refresh.
     */
    private LinkedHashMap<Integer, Integer> choose_poition = new LinkedHashMap();

    @Override
    public void setData() {
        ButterKnife.bind(this);
        setMiddleTitle("我的收藏");
        homePresenter = new HomePresenter();
        getData();
        initRefresh();
        initView();
    }

    private void initView() {
        XRecyclerViewUtil.setView(xrecyclerview);
        // Refresh comes from the surrounding SwipeRefreshLayout, so the list's own pull refresh is
        // off and only its load-more footer is used.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectLikeAdapter(this, list);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request because getData reads it to choose the page
                // and lowers it again if the reply fails.
                pageNum++;
                getData();
            }
        });
        adapter.setonclicklistener(new OnItemClick() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The click position is one ahead of the list index, so position 1 reads element
                // 0; status_data values "1", "2" and "3" each pick a detail screen, and any other
                // value does nothing.
                switch (list.get(position - 1).getStatus_data()) {
                    case "1":
                        JumpActvityManager.jumpTBGoodDetail(LikeListActivity.this,list.get(position-1).getGoods_id(),"0");
                        break;
                    case "2":
                        JumpActvityManager.jumpToGoodDetail(LikeListActivity.this,list.get(position-1).getGoods_id());
                        break;
                    case "3":
                        JumpActvityManager.jumpToPddDetail(LikeListActivity.this,list.get(position-1).getGoods_id());
                        break;
                }
            }
        });
    }

    private void initRefresh() {
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swiperefre.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the spinner is stopped, pageNum is reset to 1 and page
                // 1 is requested again, which replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swiperefre.setRefreshing(false);
                        pageNum = 1;
                        getData();
                        choose_poition.clear();
                    }
                }, 1000);
            }
        });
    }

    private void getData() {
        homePresenter.getGoodLikeData(String.valueOf(pageNum), (s) -> {
            try {
                System.out.println(s);
                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                // Only code 1 is handled as data; any other code falls to the rollback branch
                // below.
                if (code == 1) {

                    List<MyCoollection> date = GsonUtil.jsonToList(jsonObject.getString("data"), MyCoollection.class);

                    // Clearing only on page 1 makes a refresh replace the list; for example, a
                    // 10-item page 1 followed by a 10-item page 2 leaves 20 items.
                    if (pageNum == 1) list.clear();
                    list.addAll(date);
                    // The empty-state image is shown or hidden only from a first-page reply, when
                    // the whole list is that page.
                    if (pageNum == 1) {
                        if (list.size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        // Later pages end the load-more footer's loading state once the new items
                        // are in the adapter.
                        xrecyclerview.loadMoreComplete();
                    }
                } else {
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // for example, a failed page 3 sets pageNum back to 2, and the next scroll
                    // requests 3 again, while page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    xrecyclerview.loadMoreComplete();
                }
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getContainerView() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.likelistactivity;
    }
}
