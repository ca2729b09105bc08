/*
 * Lists one platform's orders page by page in a RecyclerView, using MinePresenter with platform,
 * type and status filters from the fragment arguments. newInstance turns a tab position into a
 * status code string before storing it, and onCreate copies the three strings into fields.
 * getOrderList is the one loading path: initData and pull-to-refresh call it with page 1, and
 * load-more calls it after raising page. Its callback sets or appends rows, ends paging when a
 * page comes back short, stops the refresh spinner, and on failure shows the message and moves
 * page back.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.common.JumpActvityManager
import com.bratelix.app.ui.activity.mine.adapter.OrderPDDAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.OrderPDDEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

class OrderPDDFragment : BaseFragmentInKotlin() {

    private val mPresenter: MinePresenter by lazy {
        MinePresenter()
    }

    private val mAdapter: OrderPDDAdapter by lazy {
        OrderPDDAdapter(null)
    }

    private var orderPlatform: String = ""
    private var orderStatus: String = ""
    private var orderType: String = ""

    /**
     * One-based page number; reset to 1 for first load and refresh, raised before each load-more
     * request.
     */
    private var page: Int = 1

    /**
     * Only the rows from the latest successful page; it is assigned solely in the success branch.
     */
    lateinit var mutableList: MutableList<OrderPDDEntity>

    companion object {
        @JvmStatic
        fun newInstance(platform: String, type: String, position: Int) =
            OrderPDDFragment().apply {
                // Map the tab position to the order status code sent to the server
                val status = when (position) {
                    // Positions 1 to 4 each pick a code; position 0 or any other value falls to
                    // else and sends an empty status.
                    1 -> {
                        "-1"
                    }
                    2 -> {
                        "0"
                    }
                    3 -> {
                        "2"
                    }
                    4 -> {
                        "5"
                    }
                    else -> {
                        ""
                    }
                }
                arguments = Bundle().apply {
                    putString("order_platform", platform)
                    putString("order_type", type)
                    putString("order_status", status)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderPlatform = "${it.getString("order_platform")}"
            orderStatus = "${it.getString("order_status")}"
            orderType = "${it.getString("order_type")}"
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.layout_recycle_view, container, false)
    }

    override fun initData() {
        with(view!!.findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Load-more is switched off until a response has arrived for page 1.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // A loading layout fills the empty list until the first response arrives.
        mAdapter.setEmptyView(R.layout.dialog_loading)

        page = 1
        getOrderList()
    }

    override fun initListener() {
        // A tap opens the detail screen for that row, identified by its goods_sign.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            JumpActvityManager.jumpToPddDetail(
                context,
                mAdapter.data[position].goods_sign
            )
        }
    }

    private fun getOrderList() {
        mPresenter.getOrderList(
            page.toString(),
            10.toString(),
            orderPlatform,
            orderStatus,
            orderType,
            object : MineContract.CallBack {
                override fun returnData(data: String?) {
                    // Skips the update when the view is already gone, since the code below calls
                    // view!! and fills the adapter.
                    if (view == null) return
                    val result = SvapiClient.readResponseArray(data)
                    if (SvapiClient.checkSuccess(result)) {
                        mutableList = result.getListEntity(OrderPDDEntity::class.java)
                        // On page 1 the rows replace whatever is shown, which is how a refresh
                        // clears older pages; other pages are added at the end.
                        if (page == 1) {
                            if (mutableList.size == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_goods)
                            }
                            mAdapter.setList(mutableList)
                        } else {
                            mAdapter.addData(mutableList)
                        }
                        // Ten rows per page are requested, so a shorter page means no more data: 4
                        // rows ends paging, 10 rows keeps it open.
                        if (mutableList.size < 10) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }

                        // The spinner is stopped only if the inflated layout has a refresh_layout.
                        if (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                                .isRefreshing = false
                        }
                    } else {
                        if (view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) {
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                                .isRefreshing = false
                        }
                        // Load-more is turned on after a failure so loading can be tried again.
                        mAdapter.loadMoreModule.isEnableLoadMore = true

                        mAdapter.loadMoreModule.loadMoreFail()
                        // A failed first page shows the empty layout; a failed later page lowers
                        // page again, so after page 2 fails the next load-more requests page 2
                        // rather than 3.
                        if (page == 1) {
                            mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        } else {
                            page--
                        }
                        // The same body is parsed again as a plain response to reach its msg for
                        // the toast.
                        val message = SvapiClient.readResponseString(data)
                        ToastUtils.showLong(message.msg)
                    }
                }
            })
    }

    override fun initRefreshLayout() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Refresh starts from page 1, so the callback replaces the list instead of
                    // appending.
                    page = 1
                    getOrderList()
                }
            })
    }

    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // page is raised before the request; the failure branch lowers it back.
                page++
                getOrderList()
            }
        })
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more runs automatically near the list end, but not when the rows do not fill the
        // screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
}
