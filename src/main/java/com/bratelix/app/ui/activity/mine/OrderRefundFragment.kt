/*
 * Shows a paged, searchable list of refund orders in a RecyclerView and lets the user act on each
 * row. The tab index from newInstance is mapped in onCreate to a refund status filter. onRefresh
 * resets to page 1, and getRefundList then picks the unfiltered or by-status presenter call. Its
 * string reply goes through getReturnData, which replaces or appends adapter rows.
 * Pull-to-refresh, the search key, load-more and a successful return from the detail screen all
 * lead into onRefresh or the next page, and page is the shared cursor that a failure rolls back.
 */
package com.bratelix.app.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.OrderRefundAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.RefundListEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.NiceDialogUtil
import com.bratelix.app.utils.PublicUtils
import com.bratelix.app.view.ClearEditText


class OrderRefundFragment : BaseFragmentInKotlin() {
    /**
     * Tab index from the arguments, kept as a string and read only to choose refundStatus.
     */
    private var rPosition = ""
    /**
     * Status filter sent to the server; when it is empty, getRefundList calls the unfiltered list
     * endpoint instead.
     */
    private var refundStatus = ""
    var loadingPopupView: LoadingPopupView? = null
    /**
     * Holds the last page parsed in getReturnData; it is lateinit, so it is set only after a
     * successful reply.
     */
    lateinit var mutableList: MutableList<RefundListEntity>

    private val mPresenter: MinePresenter by lazy {
        MinePresenter()
    }

    private val mAdapter: OrderRefundAdapter by lazy {
        OrderRefundAdapter(null)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_order_refund, container, false)
    }

    companion object {
        /**
         * Argument key under which newInstance stores the tab index.
         */
        const val position = "position"

        @JvmStatic
        fun newInstance(type: Int) =
                OrderRefundFragment().apply {
                    arguments = Bundle().apply {
                        putInt(position, type)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle lacks the key, getInt returns 0, so rPosition becomes "0".
            rPosition = it.getInt(position).toString()
        }
        // Shifts the tab index down by one: tab 1 filters status "0", tab 2 gives "1", tab 3 gives
        // "2", and tab 0 or any other value falls through to the empty filter.
        refundStatus = when (rPosition) {
            "1" -> {
                "0"
            }
            "2" -> {
                "1"
            }
            "3" -> {
                "2"
            }
            else -> {
                ""
            }
        }
    }

    override fun initData() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        loadingPopupView = XPopup.Builder(context).asLoading("加载中...")

        // Loads the first page as soon as the list is wired to the adapter.
        onRefresh()
    }

    override fun initListener() {
        requireView().findViewById<ClearEditText>(R.id.order_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action reloads; returning false leaves the key to its
                // default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh()
                }
                return false
            }
        })
        // Opens the order detail with request code 200, which onActivityResult matches to reload
        // the list when the detail returns RESULT_OK.
        mAdapter.setOnItemClickListener { _, _, position ->
            //退款详情
            startActivityForResult(Intent(context, OrderDetailsActivity::class.java)
                    .putExtra("order_id", mAdapter.data[position].orderId), 200)
        }

        // Child clicks are delivered only for these three view ids.
        mAdapter.addChildClickViewIds(R.id.btn_item_self_start, R.id.btn_item_self_end, R.id.tv_item_self_number)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val stateRefund = mAdapter.data[position].refundStatus
            when (view.id) {
                R.id.btn_item_self_start -> {
                    // The contact dialog appears for every refund status except 1, and its confirm
                    // action copies the service number to the clipboard.
                    if (stateRefund != 1) {
                        NiceDialogUtil.showDialog(
                                "联系商家",
                                "退款售后请与商家联系",
                                "客服电话12300000000",
                                "确认",
                                0,
                                false,
                                context as FragmentActivity,
                                object : NiceDialogUtil.OnSlideListener {
                                    override fun onNext(edtText: String) {
                                        ToastUtils.showShort("复制成功")
                                        PublicUtils.copyText("12300000000")
                                    }
                                })
                    }
                }
                R.id.btn_item_self_end -> {
                    // For status 0, a non-null refundId of the row is passed to cancelRefund; any
                    // status other than 0 and 1 opens RefundApplyActivity with the whole row
                    // entity.
                    when (stateRefund) {
                        0 -> {
                            mAdapter.data[position].refundId?.let {
                                mPresenter.cancelRefund(it, object : MineContract.CallBack {
                                    override fun returnData(body: String?) {

                                    }
                                })
                            }
                        }
                        1 -> {

                        }
                        else -> {
                            startActivity(Intent(context, RefundApplyActivity::class.java)
                                    .putExtra("refund_info", mAdapter.data[position]))
                        }
                    }
                }
                R.id.tv_item_self_number -> {
                    ToastUtils.showShort("复制成功")
                    // Copies the refund code of the tapped row.
                    PublicUtils.copyText(mAdapter.data[position].refundCode)
                }
            }
        }
    }

    /**
     * One-based page cursor shared by onRefresh, the load-more listener and getReturnData.
     */
    private var page = 1

    private fun getRefundList() {
        // An empty refundStatus uses the unfiltered endpoint; both calls ask for 10 items and pass
        // the trimmed search text.
        if (refundStatus == "") {
            mPresenter.refundOrderList(page, 10, requireView().findViewById<ClearEditText>(R.id.order_search).text.toString().trim(), object : MineContract.CallBack {
                override fun returnData(body: String?) {
                    getReturnData(body)
                }
            })
        } else {
            mPresenter.refundStateList(page, 10, refundStatus, requireView().findViewById<ClearEditText>(R.id.order_search).text.toString().trim(), object : MineContract.CallBack {
                override fun returnData(body: String?) {
                    getReturnData(body)
                }
            })
        }
    }

    private fun getReturnData(body: String?) {
        // The reply can arrive after the fragment's view is gone, and without this check
        // requireView below would throw.
        if (view == null) return
        val result = SvapiClient.readResponseArray(body)
        if (SvapiClient.checkSuccess(result)) {
            mutableList = result.getListEntity(RefundListEntity::class.java)!!
            // Page 1 replaces the rows and shows the empty layout when nothing came back; later
            // pages are appended.
            if (page == 1) {
                if (mutableList.size == 0) {
                    mAdapter.setEmptyView(R.layout.layout_empty_goods)
                }
                mAdapter.setList(mutableList)
            } else {
                mAdapter.addData(mutableList)
            }
            // A page shorter than the request size of 10 marks the end: 7 rows call loadMoreEnd,
            // while exactly 10 keep load-more open for the next page.
            if (mutableList.size < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }

            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false

        } else {
            mAdapter.setEmptyView(R.layout.layout_empty_goods)
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // Undoes the increment made by the load-more listener, so a retry asks for the same
            // page; page 1 is never lowered.
            if (page > 1) {
                page--
            }
            mAdapter.loadMoreModule.loadMoreFail()
            // The failure body is parsed again as a plain response to read the message for the
            // toast.
            val message = SvapiClient.readResponseString(body)
            ToastUtils.showLong(message.msg)
        }
    }

    private fun onRefresh() {
        // Turns off load-more and shows the loading layout as the empty view before resetting to
        // page 1.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getRefundList()
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Advances the cursor before fetching; getReturnData steps it back if the request
            // fails.
            page++
            getRefundList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // With this false, load-more does not fire while the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> if (resultCode == Activity.RESULT_OK) {
                // The spinner is shown by hand because this refresh is not started by a swipe;
                // getReturnData clears it.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
                onRefresh()
            }
        }
    }

}
