/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and
 * scroll-to-load-more. setData attaches the adapter to the RecyclerView, starts the first load,
 * then installs the refresh and load-more listeners. The first load and both listeners go through
 * getWithdrawData, which requests the current page and then either replaces or appends the
 * adapter's data. The page counter is shared state: refresh resets it to 1, load-more increments
 * it, and a failed request steps it back.
 */
package com.bratelix.app.ui.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.WithdrawRecordAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.WithdrawRecordEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

class WithdrawRecordActivity : BaseActivity() {

    //适配器
    private val mAdapter by lazy { WithdrawRecordAdapter(null) }

    //P层
    private val mPresenter by lazy { MinePresenter() }

    /**
     * Holds only the most recently received page and is reassigned on each successful response;
     * reading it before the first success throws, because it is lateinit.
     */
    lateinit var mutableList: MutableList<WithdrawRecordEntity>
    /**
     * One-based page number sent to the presenter.
     */
    private var page: Int = 1

    override fun getContainerView(): Int {
        return R.layout.layout_recycle_view
    }

    override fun setData() {
        setMiddleTitle("提现记录")
        //初始化mRecyclerView
        findViewById<RecyclerView>(R.id.recycler_view).let {
            //布局管理器
            it.layoutManager = LinearLayoutManager(it.context)
            //Adapter
            it.adapter = mAdapter
        }
        //加载数据
        onRefresh()
        //设置下拉刷新
        initRefreshLayout()
        //设置上拉加载
        initLoadMore()
    }

    //获取数据
    private fun getWithdrawData() {
        // The page size of 10 must match the size check below, which decides whether more pages
        // exist.
        mPresenter.getWithdrawList(page, 10, object : MineContract.CallBack {
            override fun returnData(data: String?) {
                val resultObj = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(resultObj)) {
                    mutableList = resultObj.getListEntity(WithdrawRecordEntity::class.java)
                    // Page 1 replaces the list, so a refresh drops earlier pages; later pages are
                    // appended.
                    if (page == 1) {
                        //如果是第一页，重新设置Adapter
                        if (mutableList.size == 0) mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        mAdapter.setList(mutableList)
                    } else {
                        //如果不是第一页，要加载更多
                        mAdapter.addData(mutableList)
                    }
                    // A short page marks the end: with 7 items load-more ends, while with exactly
                    // 10 it completes and the next scroll requests page + 1.
                    if (mutableList.size < 10) {
                        //结束loadMore
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        //完成loadMore
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    //关闭刷新
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                } else {
                    mAdapter.setEmptyView(R.layout.layout_empty_goods)
                    //关闭刷新
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    // Load-more is re-enabled after a failure so the user can retry, even when the
                    // first load had disabled it.
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    mAdapter.loadMoreModule.loadMoreFail()
                    // Undoes the increment from onLoadMore so a retry asks for the same page: if
                    // page 3 fails, page becomes 2 and the next load-more requests 3 again.
                    if (page > 1) page -= 1
                    val message = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(message.msg)
                }
            }
        })
    }

    //首次加载
    private fun onRefresh() {
        //等待数据加载完时候，禁止加载更多
        mAdapter.loadMoreModule.isEnableLoadMore = false
        //等待数据加载完时候，设置加载视图
        mAdapter.setEmptyView(R.layout.dialog_loading)
        //获取数据
        getWithdrawData()
    }

    //设置下拉刷新
    private fun initRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                //获取数据
                getWithdrawData()
            }
        })
    }

    //设置上拉加载
    private fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page += 1
                getWithdrawData()
            }
        })
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire while the first page doesn't fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
}
