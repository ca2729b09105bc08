/*
 * Drives the product search entry screen: it shows saved history tags, hot keywords fetched
 * through HomePresenter, live suggestions requested on every edit of the search box, and a row of
 * platform tabs. Every way of searching (the keyboard search action, a history tag, a hot tag or a
 * suggestion row) ends in jumpSearchResult, which opens SearchResultActivity with the keyword and
 * the selected tab index. tabPosition is the shared state: it is seeded from the launching intent,
 * applied to the tabs once, and then updated by the tab listener. Keyboard searches and suggestion
 * clicks also write the keyword into HistorySearchUtil and redraw the history list.
 */
package com.bratelix.app.shop_module.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;
import com.bratelix.app.base.BaseActivity;
import com.bratelix.app.shop_module.adapter.FuzzyAdater;
import com.bratelix.app.shop_module.bean.FuzzyBean;
import com.bratelix.app.shop_module.bean.HotSerachBean;
import com.bratelix.app.shop_module.home_presenter.HomeContract;
import com.bratelix.app.shop_module.home_presenter.HomePresenter;
import com.bratelix.app.shop_module.home_presenter.OnItemClick;
import com.bratelix.app.utils.GlideUtil;
import com.bratelix.app.utils.GsonUtil;
import com.bratelix.app.utils.HistorySearchUtil;
import com.bratelix.app.utils.JumpUtils;
import com.bratelix.app.utils.MyToast;
import com.bratelix.app.utils.ParamUtil;
import com.bratelix.app.utils.PreferUtils;
import com.bratelix.app.view.FlowLayout;
import com.bratelix.app.view.FlowLayoutSecond;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchKeyWordsActivity extends BaseActivity {

    @BindView(R.id.ivcleanhistory)
    ImageView ivcleanhistory;
    @BindView(R.id.edsearch)
    EditText edsearch;
    @BindView(R.id.ivcancelinpout)
    ImageView ivcancelinpout;
    @BindView(R.id.recyclerHot)
    FlowLayoutSecond recyclerHot;
    @BindView(R.id.recyclerHistory)
    FlowLayout recyclerHistory;
    @BindView(R.id.recyclerGuide)
    RecyclerView recyclerGuide;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.parentRelative)  //顶部功能图标
            ImageView parentRelative;
    @BindView(R.id.rehistory)
    RelativeLayout rehistory;
    /**
     * Tab labels. Their index is what tabPosition holds and what is sent to SearchResultActivity,
     * which builds its pages in the same order, so reordering them here changes which platform a
     * search opens on.
     */
    private String[] titles = {"淘宝", "京东", "拼多多"};
    /**
     * Selected tab index, first from the launching intent's "poisition" extra (default 0), then
     * from the tab listener; jumpSearchResult reads it at the moment a search starts.
     */
    private int tabPosition;
    private HomePresenter homePresenter;

    @Override
    public int getContainerView() {
        return R.layout.searchkeywordsactivity;
    }

    @Override
    public void setData() {
        // Must exist before getHotSearchData below and before the text watcher's suggestion
        // lookups, since both call into it.
        homePresenter=new HomePresenter();
        setMiddleTitle("搜索优选");
        // Binding must come before every step below, because each of them touches a bound view.
        ButterKnife.bind(this);
         // Expected to be 0, 1 or 2, an index into titles, because initTablayout selects the tab
         // at this index once the tabs exist.
         tabPosition = getIntent().getIntExtra("poisition", 0);
        setEditWatch();
        recyclerGuide.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getHistoryList();
        getHotSearchData();
        initTablayout();
    }

    private void initTablayout() {
        //顶部功能图标，"2" 时显示自定义图片
        String function = PreferUtils.getString(getContext(), "search_top_function_open");
        // Only the stored value "2" turns on the custom icon. Its image URL and jump config are
        // read once here, and the config JSON is parsed into JumpActivityData on each click. Any
        // other value leaves the icon as the layout defines it, with no click handler.
        if (function.equals("2")) {
            String selfimg = PreferUtils.getString(getContext(), "search_top_self_img");
            String jumpconfig = PreferUtils.getString(getContext(), "search_top_jump");
            GlideUtil.setImageView(selfimg,parentRelative,getContext());
            parentRelative.setOnClickListener(v ->{
                JumpUtils jumpUtils=new JumpUtils();
                jumpUtils.jumpActivity(getContext(), GsonUtil.GsonToBean(jumpconfig, JumpUtils.JumpActivityData.class));
            });
        }
        // One tab is added per title in array order, so tab positions match titles indices.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tablayout.newTab();
            tablayout.addTab(tab.setText(titles[i]));
        }
        // The initial tab is selected before the listener is added, so that selection is not
        // reported. tabPosition already holds it.
        tablayout.getTabAt(tabPosition).select();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the index is tracked. Switching tabs does not rerun a search; it only sets
                // the platform for the next jumpSearchResult.
                tabPosition = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setEditWatch() {
        edsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change that leaves non-empty text sends a new suggestion request and shows
                // the clear icon. Emptying the box hides the suggestion list and the icon.
                if (!TextUtils.isEmpty(editable.toString())) {
                    getFuzzyData(editable.toString());
                    ivcancelinpout.setVisibility(View.VISIBLE);

                } else {
                    recyclerGuide.setVisibility(View.GONE);
                    ivcancelinpout.setVisibility(View.GONE);
                }
            }
        });
        edsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed by returning true.
                // Returning false for other actions leaves them to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = edsearch.getText().toString().trim();
                    // The text is trimmed first, so input of only spaces counts as empty and just
                    // shows a toast.
                    if (TextUtils.isEmpty(keywords)) {
                        MyToast.showBackgroudCenterToast(getApplicationContext(), "请先输入搜索关键字");
                    } else {
                        // The keyword is saved and the history list redrawn before leaving, so the
                        // new tag is already shown on return.
                        HistorySearchUtil.getInstance(getApplicationContext()).putNewSearch(keywords);
                        getHistoryList();
                        jumpSearchResult(keywords);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void getHotSearchData() {
        homePresenter.getHotSearchData(new HomeContract.CallBack() {
            @Override
            public void returnData(String result) {
                Log.i("热门", result);
                HotSerachBean bean = GsonUtil.GsonToBean(result, HotSerachBean.class);
                // Only a response code of "1" with at least one entry fills the hot tags;
                // otherwise the view is left as it was.
                if (bean.getCode().equals("1")) {
                    List<HotSerachBean.DataDTO> lables = bean.getData();
                    if (lables.size() > 0) {
                        recyclerHot.setLables(lables, false);
                        // The click handler is set only when tags were loaded. A tapped hot tag
                        // opens results directly without being added to history.
                        recyclerHot.setOnClickListener(new FlowLayoutSecond.OnItem() {
                            @Override
                            public void OnItemClick(String keyword) {
                                jumpSearchResult(keyword);
                            }
                        });
                    }
                }
            }
        });

    }

    private void getHistoryList() {

        List<String> lables = HistorySearchUtil.getInstance(getApplicationContext()).queryHistorySearchList();
        // Reversed in place, so the entry the utility returns last is shown first.
        Collections.reverse(lables);
        // An empty history hides both the tag layout and its rehistory row.
        if (lables.size()>0) {
            recyclerHistory.setVisibility(View.VISIBLE);
            rehistory.setVisibility(View.VISIBLE);
        } else {
            recyclerHistory.setVisibility(View.GONE);
            rehistory.setVisibility(View.GONE);
        }
        // Tags are reset even when the list is empty, so clearing history also removes the old
        // tags from the layout.
        recyclerHistory.setLables(lables, false);
        recyclerHistory.setOnClickListener(new FlowLayout.OnItem() {
            @Override
            public void OnItemClick(String keyword) {
                jumpSearchResult(keyword);
            }
        });
    }

    private void getFuzzyData(String keywords) {
        HashMap<String, String> map = new HashMap<>();
        // The query is sent as parameter q, with code set to utf-8; ParamUtil turns the map into
        // the string passed to the presenter.
        map.put("q", keywords);
        map.put("code", "utf-8");
        String p = ParamUtil.getMapParam(map);
        homePresenter.getFuzzySearchData(p, new HomeContract.CallBack() {
            @Override
            public void returnData(String json) {
                Log.i("模糊", json);
                FuzzyBean bean = GsonUtil.GsonToBean(json, FuzzyBean.class);
                // A null parse result or an empty result list hides the suggestion list.
                if (bean != null) {
                    List<List<String>> result = bean.getResult();
                    if (result.size() > 0) {
                        recyclerGuide.setVisibility(View.VISIBLE);
                        // A new adapter is built for every response. Each result row is a list of
                        // strings.
                        FuzzyAdater fuzzyAdater = new FuzzyAdater(getApplicationContext(), result);
                        recyclerGuide.setAdapter(fuzzyAdater);
                        fuzzyAdater.setonclicklistener(new OnItemClick() {
                            @Override
                            public void OnItemClickListener(View view, int position) {
                                // The first string of the tapped row is the keyword: a row ["phone
                                // case", …] saves and searches "phone case". History is redrawn
                                // after the result screen is started.
                                HistorySearchUtil.getInstance(getApplicationContext()).putNewSearch(result.get(position).get(0));
                                jumpSearchResult(result.get(position).get(0));
                                getHistoryList();
                            }
                        });

                    } else {
                        recyclerGuide.setVisibility(View.GONE);
                    }
                } else {
                    recyclerGuide.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick({R.id.ivcleanhistory, R.id.ivcancelinpout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivcancelinpout:
                // Setting empty text also fires afterTextChanged, which hides the suggestions as
                // well.
                if (!TextUtils.isEmpty(edsearch.getText().toString())) {
                    edsearch.setText("");
                    ivcancelinpout.setVisibility(View.GONE);
                }
                break;
            case R.id.ivcleanhistory:
                // Deletes the stored history, then rereads it, so the section hides once nothing
                // is left.
                HistorySearchUtil.getInstance(getApplicationContext()).deleteAllHistorySearch();
                getHistoryList();
                break;
        }
    }

    //跳转搜索结果页
    private void jumpSearchResult(String keywords) {
        // Puts the keyword under "keyword" and the tab index under "position", the keys
        // SearchResultActivity reads, and starts it with request code 1.
        Intent searchresult = new Intent(getApplicationContext(), SearchResultActivity.class);
        searchresult.putExtra("keyword", keywords);
        searchresult.putExtra("position", tabPosition);
        startActivityForResult(searchresult, 1);
    }
}
