/*
 * Shows a paged list of messages of one kind, chosen by the "type" argument that onCreate reads
 * and every request sends. initData wires an XRecyclerView whose load-more raises pageNum, and a
 * SwipeRefreshLayout that resets pageNum to 1 after a 1.5 s delay; both then call getData. getData
 * asks HomePresenter for that page and parses the JSON reply. It replaces the rows on page 1,
 * appends them on later pages, and ends the load-more footer. pageNum and list are shared by these
 * callbacks and the adapter.
 */
package com.bratelix.app.shop_module.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;
import com.bratelix.app.base.LazyBaseFragment;
import com.bratelix.app.module.application.MyApplication;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.utils.XRecyclerViewUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the message centre: argument "type" "0" all messages, "1" the user's own, "2" system
 * messages. Paged on scroll, with pull-to-refresh.
 */
public class HomeMsgFragment extends LazyBaseFragment {
    private Context context;
    private String type;
    /**
     * The 1-based page to ask for next. Load-more raises it before the request, a later-page reply
     * with another code lowers it back, and refresh sets it to 1.
     */
    private int pageNum = 1;
    private HomePresenter homePresenter;
    /**
     * Each row is {title, content, time}, read at indexes 0 to 2 by onBindViewHolder.
     */
    private final List<String[]> list = new ArrayList<>();
    private MsgAdapter adapter;
    private SwipeRefreshLayout swiperefre;
    private XRecyclerView xrecyclerview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, type stays null and is passed on as null.
            type = bundle.getString("type");
        }
        homePresenter = new HomePresenter();
    }

    /**
     * The same list layout as PDDFragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.pddfragment;
    }

    @Override
    protected boolean setFragmentTarget() {
        return true;
    }

    @Override
    protected void initData() {
        context = MyApplication.getInstance();
        swiperefre = getView().findViewById(R.id.swiperefre);
        xrecyclerview = getView().findViewById(R.id.xrecyclerview);
        XRecyclerViewUtil.setView(xrecyclerview);
        // XRecyclerView's own pull refresh is off, so refresh comes from the SwipeRefreshLayout
        // instead.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MsgAdapter();
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getData();
            }
        });
        swiperefre.setColorSchemeColors(Color.BLACK);
        swiperefre.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // new Handler() posts on this thread's looper. After 1500 ms it asks for page 1 and hides
        // the spinner as soon as the request is sent, not when its reply arrives.
        swiperefre.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            pageNum = 1;
            getData();
            swiperefre.setRefreshing(false);
        }, 1500));
        getData();
    }

    /**
     * Reply: code "1", data[]{title, content, time}.
     */
    private void getData() {
        homePresenter.getHomeMsgData(String.valueOf(pageNum), type, response -> {
            try {
                JSONObject root = new JSONObject(response);
                // optString turns a numeric code 1 into "1" too, so both the text and the number
                // form pass.
                if ("1".equals(root.optString("code"))) {
                    // getJSONArray throws if data is missing or not an array; the catch then
                    // leaves the list as it was.
                    JSONArray data = root.getJSONArray("data");
                    if (pageNum == 1) {
                        list.clear();
                    }
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject msg = data.getJSONObject(i);
                        // optString yields "" for a missing key, so no row holds null.
                        list.add(new String[]{msg.optString("title"), msg.optString("content"), msg.optString("time")});
                    }
                    adapter.notifyDataSetChanged();
                } else if (pageNum > 1) {
                    // The failed page is asked for again by the next load-more.
                    pageNum--;
                    // Returning here skips the footer release below, so loadMoreComplete runs once
                    // per reply.
                    xrecyclerview.loadMoreComplete();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Page 1 needs no footer release, since it comes from initData or refresh, not from
            // load-more.
            if (pageNum > 1) {
                xrecyclerview.loadMoreComplete();
            }
        });
    }

    private class MsgAdapter extends RecyclerView.Adapter<MsgHolder> {
        @NonNull
        @Override
        public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MsgHolder(LayoutInflater.from(context).inflate(R.layout.homemsgadapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MsgHolder holder, int position) {
            String[] msg = list.get(position);
            holder.tvTitle.setText(msg[0]);
            holder.tvcontent.setText(msg[1]);
            holder.tvtime.setText(msg[2]);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class MsgHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvcontent;
        final TextView tvtime;

        MsgHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvcontent = itemView.findViewById(R.id.tvcontent);
            tvtime = itemView.findViewById(R.id.tvtime);
        }
    }
}
