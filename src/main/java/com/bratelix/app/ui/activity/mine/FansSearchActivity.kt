/*
 * Searches the user's fans by the typed text and shows the results in a paged list with
 * pull-to-refresh and load-more. The page field is shared state. The search button and the pull
 * listener reset it to 1, load-more raises it, and getFansList reads it both for the request and
 * to choose between replacing and appending results. Each request asks for 10 items, and a shorter
 * answer ends load-more. The timeType read from the "type" extra is passed unchanged to every
 * request.
 */
package com.bratelix.app.ui.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.MyFansAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.UserEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

import kotlinx.android.synthetic.main.activity_fans_search.*

/**
 * 粉丝搜索页面
 */
class FansSearchActivity : BaseActivity() {

    private val mPresenter: MinePresenter by lazy { MinePresenter() }


    // 1-based page number; a failed request rolls it back by one but never below 1.
    private var page = 1
    // Starts with no data; setList and addData fill it as responses arrive.
    private val mAdapter: MyFansAdapter by lazy {
        MyFansAdapter(list = null)
    }

    override fun getContainerView(): Int {
        return R.layout.activity_fans_search
    }
    // Defaults to 1 when the intent has no "type" extra.
    private var timeType = 1
    override  fun setData() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter

        setMiddleTitle("我的粉丝")
        timeType = intent.getIntExtra("type", 1)
        initRefreshLayout()
        initLoadMore()
        // 搜索按钮
        btn_fans_search.setOnClickListener {
            // Going through onRefresh, unlike a pull, also disables load-more and shows the
            // loading layout before the first page is requested.
            onRefresh()
        }
    }

    //获取粉丝列表
    private fun getFansList( ) {
        // Surrounding spaces are trimmed, and an empty box is still sent as an empty keyword.
        val trim = edt_fans_search.text.toString().trim()
        mPresenter.getSearchFans(timeType,trim,page,10,object :MineContract.CallBack{
            override fun returnData(response: String?) {
                val result = SvapiClient.readResponseArray(response)
                if (SvapiClient.checkSuccess(result)){
                    val listEntity = result.getListEntity(UserEntity::class.java)
                    // Page 1 replaces the whole list, so a new search never mixes with earlier
                    // results.
                    if (page == 1){
                        if (listEntity.size == 0){
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.setList(listEntity)
                    }else{
                        mAdapter.addData(listEntity)
                    }
                    // A short page means no more data: with 23 matching fans the pages hold 10, 10
                    // and 3, and the third calls loadMoreEnd while the first two allow another
                    // load.
                    if (listEntity.size < 10){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    refresh_layout.isRefreshing = false
                }else{
                    refresh_layout.isRefreshing = false
                    // Undoing the increment made by the load-more listener lets the next attempt
                    // request the same page again.
                    if (page > 1) {
                        page--
                    }
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                    // Load-more is switched back on so the fail state can be shown even after
                    // onRefresh disabled it.
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    mAdapter.loadMoreModule.loadMoreFail()
                    // The error message is read by parsing the same response again as a plain
                    // object.
                    val responseString = SvapiClient.readResponseString(response)
                    ToastUtils.showLong(responseString.msg)
                }
            }
        })
    }


    private fun onRefresh() {
        // Load-more is off while page 1 is loading so a load-more trigger cannot raise page during
        // the refresh.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getFansList()
    }

    /**
     * 下拉刷新监听
     */
    private fun initRefreshLayout() {
        refresh_layout.setOnRefreshListener {
            // A pull keeps the current list and empty view and only restarts from page 1.
            page = 1
            getFansList()
        }
    }

    /**
     * 上拉加载监听
     */
    private fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request; the failure branch of getFansList lowers it
            // again.
            page++

            getFansList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // 当设置为 false 的时候,当铺满屏幕时允许加载更多
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

}
