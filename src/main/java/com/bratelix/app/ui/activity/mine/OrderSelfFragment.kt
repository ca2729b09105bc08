/*
 * Shows one tab of the user's own orders as a paged list with pull-to-refresh, filtered by a
 * status derived from the order_type argument that newInstance puts in the bundle. initData
 * requests page 1 through MinePresenter, and each reply is parsed with SvapiClient: page 1
 * replaces the adapter list, later pages are appended, and load-more moves the page forward. Item
 * buttons branch on each order's own status string to change its state or delete it
 * (editOrderState), fetch WeChat payment data (orderPay), or copy text. A successful state change
 * or an OK result from the details screen resets to page 1 and reloads. The shared fields page,
 * orderStat and deleted must be set before the request that reads them.
 */
package com.bratelix.app.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.pay.WeiXinPayHelper
import com.bratelix.app.ui.activity.mine.adapter.OrderSelfAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.OrderSelfEntity
import com.bratelix.app.ui.activity.mine.entity.WxPayEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.NiceDialogUtil
import com.bratelix.app.utils.PublicUtils

class OrderSelfFragment : BaseFragmentInKotlin() {

    /**
     * Holds only the most recent page received, not the whole list, and is overwritten on every
     * successful reply; being lateinit, reading it before the first success throws.
     */
    lateinit var mutableList: MutableList<OrderSelfEntity>
    var loadingPopupView: LoadingPopupView? = null
    /**
     * Target state sent by editOrderState; the only assignment sets it to 5, so the delete path
     * sends whatever an earlier click left here, or 0.
     */
    private var orderStat: Int = 0
    /**
     * The int argument stored as text; without a bundle it stays "" and falls to the empty filter.
     */
    private var orderType: String = ""
    private var orderStatus: String = ""
    private val mPresenter: MinePresenter by lazy { MinePresenter() }
    private val mAdapter: OrderSelfAdapter by lazy {
        OrderSelfAdapter(null)
    }
    /**
     * 1-based page index shared by refresh, load-more and the list request.
     */
    private var page: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // getInt yields 0 when the key is absent, giving "0", which the mapping below treats
            // like any unknown type.
            orderType = (arguments?.getInt(order_type)).toString()
        }

        // Maps the tab's order_type to the server status filter, e.g. type 2 requests status "2".
        // Any other type, including 0, sends "" as the filter.
        orderStatus = when (orderType) {
            "1" -> {
                "0"
            }
            "2" -> {
                "2"
            }
            "3" -> {
                "3"
            }
            "4" -> {
                "5"
            }
            else -> ""
        }

    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.layout_recycle_view, container, false)
    }

    override fun initData() {
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycler_view)

        recycleView.layoutManager = LinearLayoutManager(recycleView.context)
        recycleView.adapter = mAdapter
        // Built once here and used only by editOrderState; until initData runs it is null, so the
        // ?. calls there do nothing.
        loadingPopupView = XPopup.Builder(context).asLoading("加载中...")
        // Shown while the first request is pending; replaced by layout_empty_goods when page 1
        // comes back empty or a request fails.
        mAdapter.setEmptyView(R.layout.dialog_loading)

        getSelfOrderList()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

                // Request code 200 is the one onActivityResult checks before reloading.
                startActivityForResult(
                    Intent(context, OrderDetailsActivity::class.java)
                        .putExtra("order_id", mAdapter.getItem(position).id), 200
                )
            }

        })
        // Only these three child views are routed to the child-click listener below.
        mAdapter.addChildClickViewIds(
            R.id.btn_item_self_start,
            R.id.btn_item_self_end,
            R.id.tv_item_self_number
        )
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Shadows the tab filter field of the same name; this is the clicked order's own
                // status.
                var orderStatus: String = mAdapter.getItem(position).orderStatus
                if (view.id == R.id.btn_item_self_start) {
                    when (orderStatus) {
                        "0" -> {
                            // For a status "0" order the start button sends state 5 with deleted
                            // 0.
                            orderStat = 5
                            // Must be reset because the delete path sets the shared flag to 1 and
                            // it persists between clicks.
                            deleted = 0
                            editOrderState(mAdapter.getItem(position).id)
                        }
                        "1", "2", "3", "4", "6" -> {

                            // Statuses 1 to 4 and 6 make no request and only open a contact dialog
                            // whose confirm copies the number; status 5 on this button does
                            // nothing.
                            NiceDialogUtil.showDialog(
                                "提示",
                                "退款售后请与商家联系，联系方式",
                                "13000000000",
                                "复制号码",
                                0,
                                false, context as FragmentActivity,
                                object : NiceDialogUtil.OnSlideListener {
                                    override fun onNext(edtText: String) {
                                        ToastUtils.showShort("复制成功")
                                        PublicUtils.copyText("13000000000")
                                    }
                                })
                        }
                    }
                } else if (view.id == R.id.btn_item_self_end) {
                    when (orderStatus) {
                        "0" -> {
                            // Only status "0" orders are paid from this button.
                            orderPay(mAdapter.getItem(position).id)
                        }
                        "3", "4", "5", "6" -> {
                            // Statuses 3 to 6 delete the order, sending deleted 1 together with
                            // the current orderStat.
                            deleted = 1
                            editOrderState(mAdapter.getItem(position).id)
                        }
                    }

                } else if (view.id == R.id.tv_item_self_number) {
                    ToastUtils.showShort("复制成功")
                    PublicUtils.copyText(mAdapter.getItem(position).orderNumber)
                }
            }

        })
    }

    private fun getSelfOrderList() {


        mPresenter.getSelfOrderList(page, orderStatus, object : MineContract.CallBack {
            override fun returnData(data: String?) {
                // The reply can arrive after the view is destroyed; returning here keeps
                // requireView below from throwing.
                if (view == null) return
                val responseArray = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(responseArray)) {
                    mutableList = responseArray.getListEntity(OrderSelfEntity::class.java)
                    if (page == 1) {
                        if (mutableList.size == 0) {
                            mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        }
                        mAdapter.setList(mutableList)
                    } else {
                        mAdapter.addData(mutableList)
                    }
                    // A page shorter than 10 counts as the last, e.g. 7 items ends loading;
                    // exactly 10 keeps load-more on, so a final full page costs one more request
                    // that returns fewer items.
                    if (mutableList.size < 10) {
                        mAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing =
                        false
                } else {
                    // Set even when earlier pages are on screen; the empty view only appears once
                    // the list is empty.
                    mAdapter.setEmptyView(R.layout.layout_empty_goods)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing =
                        false
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    // Undoes the increment from onLoadMore so a retry asks for the same page, e.g.
                    // failing page 3 returns to 2 and the retry goes to 3 again; page 1 is never
                    // lowered.
                    if (page > 1) page--
                    mAdapter.loadMoreModule.loadMoreFail()
                    /******************通用异常返回msg**************************/

                    val responseString = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseString.msg)
                    /******************通用异常返回msg**************************/
                }

            }
        })
    }

    /**
     * Read by editOrderState and again inside its callback, so its value when the reply arrives
     * picks the success message.
     */
    private var deleted = 0

    private fun editOrderState(orderId: Int) {
        // Shown for the request and dismissed inside the callback before success is checked, so it
        // closes either way.
        loadingPopupView?.show()

        mPresenter.changOrderState(orderId, orderStat, deleted, object : MineContract.CallBack {
            override fun returnData(data: String?) {

                val response = SvapiClient.readResponseString(data)
                loadingPopupView?.dismiss()
                if (SvapiClient.checkSuccess(response)) {
                    //联网成功

                    /******************通用正确返回msg**************************/
                    if (deleted == 1) {
                        ToastUtils.showLong("删除成功")
                    } else {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                    }

                    /******************通用正确返回msg**************************/
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing =
                        true
                    onRefresh()
                } else {
                    /******************通用异常返回msg**************************/
                    ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                    /******************通用异常返回msg**************************/
                }

            }
        })
    }

    private fun orderPay(orderId: Int) {
        mPresenter.orderPay(orderId, object : MineContract.CallBack {
            override fun returnData(data: String?) {
                // Payment replies are parsed as a single object, unlike the array used for the
                // list.
                val responseJson = SvapiClient.readResponseObject(data)

                if (SvapiClient.checkSuccess(responseJson)) {
                    val wxPayEntity = responseJson.data2Entity(WxPayEntity::class.java)
                    // Payment data goes straight to WeiXinPayHelper.toPay; this fragment does not
                    // reload after paying.
                    WeiXinPayHelper.toPay(context, wxPayEntity)
                } else {
                    /******************通用异常返回msg**************************/

                    val responseString = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseString.msg)
                    /******************通用异常返回msg**************************/
                }

            }
        })
    }

    companion object {

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        const val order_type = "order_type"

        @JvmStatic
        fun newInstance(orderType: Int): OrderSelfFragment {
            val fragment = OrderSelfFragment()
            val args = Bundle()
            args.putInt(order_type, orderType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Load-more is switched off while page 1 reloads so scrolling cannot raise page mid-refresh;
     * the failure branch of getSelfOrderList switches it back on.
     */
    private fun onRefresh() {
        mAdapter.loadMoreModule.isEnableLoadMore = false
        page = 1


        getSelfOrderList()
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    this@OrderSelfFragment.onRefresh()
                }

            })
    }

    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // page is advanced before the request and is rolled back when the request
                // fails.
                page++
                getSelfOrderList()
            }

        })
        // Auto load fires when the list is scrolled to its end; with the next setting off, a first
        // page shorter than the screen does not trigger it.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads from page 1 only when the details screen opened with code 200 returns RESULT_OK.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing =
                true
            onRefresh()
        }
    }
}
