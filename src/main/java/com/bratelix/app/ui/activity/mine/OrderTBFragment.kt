/*
 * Shows one page at a time of an order list filtered by platform, type and status, with
 * pull-to-refresh and scroll-to-load-more. newInstance stores the filters as arguments, onCreate
 * copies them into fields, and initData builds the list and asks for page 1. Refresh resets page
 * to 1 and load-more increments it; both call getOrderList. Its callback replaces the list on page
 * 1 and appends on later pages. On failure it steps page back so that the same page is requested
 * again.
 */
package com.bratelix.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.common.JumpActvityManager
import com.bratelix.app.ui.activity.mine.adapter.OrderTBAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.OrderTBEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

class OrderTBFragment : BaseFragmentInKotlin() {

    private val mPresenter: MinePresenter by lazy { MinePresenter() }
    private val mAdapter: OrderTBAdapter by lazy { OrderTBAdapter(null) }
    /**
     * One-based page number sent with each request. onLoadMore raises it before the request goes
     * out.
     */
    private var page = 1

     private var orderPlatform = ""
     private var orderStatus = ""
     private var orderType = ""

     /**
      * Holds the last page parsed by a successful response. It is assigned only there, so reading
      * it before the first success throws.
      */
     lateinit var mutableList: List<OrderTBEntity>

     companion object {
         @JvmStatic
         fun newInstance(platform: String, type: String, position: Int): OrderTBFragment =
                 OrderTBFragment().apply {
                     arguments = Bundle().apply {
                         // Tab position picks the status code. Any other position, such as 0,
                         // stores an empty string.
                         val status = when (position) {
                             1 -> {
                                 "12"
                             }
                             2 -> {
                                 "14"
                             }
                             3 -> {
                                 "3"
                             }
                             else -> {
                                 ""
                             }
                         }
                         // These keys must match the ones read back in onCreate.
                         putString("order_platform", platform)
                         putString("order_type", type)
                         putString("order_status", status)
                     }
                 }
     }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val root = inflater.inflate(R.layout.layout_recycle_view, container, false)
        return root;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives a null String, and toString() turns null into the text "null",
            // not an empty string.
            orderPlatform = it.getString("order_platform").toString()
            orderStatus = it.getString("order_status").toString()
            orderType = it.getString("order_type").toString()
        }
    }

    override fun initData() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Load more starts off. setOnLoadMoreListener in initLoadMore and setList on page 1 switch
        // it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // The loading layout is shown until the first response either fills the list or swaps in
        // the empty layout.
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getOrderList()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped row's numIid opens the detail screen.
                val goodsDetailEntity = mAdapter.data[position]
                JumpActvityManager.jumpTBGoodDetail(context, goodsDetailEntity.numIid,"0")
            }
        })
    }

    private fun getOrderList(){
        // Page size is 10. The same number is checked in the callback to decide whether more pages
        // remain.
        mPresenter.getOrderList(page.toString(), 10.toString(), orderPlatform, orderStatus, orderType, object : MineContract.CallBack {
            override fun returnData(data: String?) {
                // The response can arrive after the view is destroyed. Returning here keeps
                // requireView() below from throwing.
                if (view == null) return
                var listData = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(listData)){
                    mutableList = listData.getListEntity(OrderTBEntity::class.java)
                    // Page 1 (first load or refresh) replaces the whole list, and later pages are
                    // appended.
                    if (page == 1) {
                        // The empty layout is set before setList, so an empty first page shows it
                        // instead of the loading layout.
                        if (mutableList.size == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        }
                        mAdapter.setList(mutableList)
                    } else {
                        mAdapter.addData(mutableList)
                    }
                    // A full page means more may follow. For example, 10 rows marks loading
                    // complete and the next scroll asks for page 2, while 7 rows ends load-more.
                    if (mutableList.size >= 10) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                    // Stops the refresh spinner on success as well as on failure.
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing=false
                    }
                }else{
                    // On failure the empty layout replaces the loading layout.
                    mAdapter.setEmptyView(R.layout.layout_empty_goods)
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing=false
                    }
                    // Undoes the increment from onLoadMore. If page 3 fails, page drops back to 2,
                    // so the next load-more asks for 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                    // Load-more is switched on so that the fail state can show even when the first
                    // page failed.
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    mAdapter.loadMoreModule.loadMoreFail()
                    var errorData = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(errorData.msg)
                }
            }
        })
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Refresh always restarts from page 1, so its response replaces the list.
                page = 1
                getOrderList()
            }
        })
    }

    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                page++
                getOrderList()
            }
        })
        // Loads the next page automatically on reaching the end. This does not happen while the
        // first page is too short to fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
}
