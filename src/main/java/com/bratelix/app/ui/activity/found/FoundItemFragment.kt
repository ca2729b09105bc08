/*
 * Lists goods for one goods type, with pull-to-refresh and automatic load-more. newInstance stores
 * the type in the arguments bundle. initData reads it back, attaches the adapter to the
 * RecyclerView and starts the first load. The page counter is shared by refresh, load-more and
 * getBrandCircle: each path sets or bumps page before calling getBrandCircle, whose callback
 * replaces the list on page 1, appends on later pages and steps the counter back on failure.
 * Tapping an item opens the detail screen, while the share button sends that row's fields to the
 * poster screen.
 */
package com.bratelix.app.ui.activity.found

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.ui.GoodDetailActivity
import com.bratelix.app.shop_module.ui.SharePosterActivity
import com.bratelix.app.ui.activity.found.adapter.FoundCommAdapter
import com.bratelix.app.ui.activity.found.contract.FoundContract
import com.bratelix.app.ui.activity.found.entity.DataDto
import com.bratelix.app.ui.activity.found.presenter.FoundPresenter
import com.bratelix.app.ui.activity.mine.entity.CommEntity

class FoundItemFragment : BaseFragmentInKotlin() {
    private val mPresenter by lazy { FoundPresenter() }
    /**
     * One lazily created adapter, starting with no data, is shared by the listeners and every
     * load.
     */
    private val mAdapter by lazy { FoundCommAdapter(null) }
    /**
     * 1-based page number of the last page requested.
     */
    private var page = 1
    private var goods_new_type = "0"
    companion object {
        @JvmStatic
        fun newInstance(goods_type: String): FoundItemFragment {
            val fragment = FoundItemFragment()
            val bundle = Bundle()
            // The key must match the one read back in initData.
            bundle.putString("goods_type", goods_type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.layout_recycle_view, container, false)

    }

    override fun initData() {
        // Must be read before onRefresh, since each request sends this type.
        goods_new_type = arguments?.getString("goods_type").toString()
        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter

        }
        // The first load shows the loading layout as the empty view until a response replaces it.
        onRefresh()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(context, GoodDetailActivity::class.java).putExtra("id",mAdapter.data[position].skuId))
        }

        // The share button must be registered as a child click view, or the child listener below
        // never fires for it.
        mAdapter.addChildClickViewIds(R.id.item_found_share_btn)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_found_share_btn -> {
                    val tbDetailEntity = mAdapter.data[position]
                    val intent = Intent(context,SharePosterActivity::class.java)
                    intent.putExtra("title",tbDetailEntity.goodsName)
                    intent.putExtra("oldprice",tbDetailEntity.unitPrice)
                    intent.putExtra("couponprice",tbDetailEntity.price_after)
                    intent.putExtra("couponmoney",tbDetailEntity.discount)
                    intent.putExtra("pics",tbDetailEntity.picurls)
                    intent.putExtra("salenum",tbDetailEntity.inOrderCount)
                    intent.putExtra("couponUrl",tbDetailEntity.couponurl)
                    intent.putExtra("id",tbDetailEntity.skuId)
                    startActivity(intent)
                }
            }
        }


    }

    private fun onRefresh() {
        // Load-more stays off during this first load, so reaching the list end cannot request page
        // 2 before page 1 arrives.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getBrandCircle()
    }
    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Unlike onRefresh, pull-to-refresh keeps the current items on screen until setList
            // replaces them.
            page = 1
            getBrandCircle()
        }
    }
    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // page is bumped before the request, and the failure branch undoes it: if page 3
            // fails, page drops back to 2, so the next load-more asks for 3 again.
            page++
            getBrandCircle()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire when the first page is too short to fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }
    private fun getBrandCircle() {

        mPresenter.getBrandCircle(page, goods_new_type, object : FoundContract.CallBack {
            override fun returnData(data: String?) {
                // The reply can arrive after the view is destroyed, and requireView below would
                // then throw.
                if (view == null) return
                val responseObject = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(responseObject)) {
                    val entity = responseObject.data2Entity(DataDto::class.java)
                    val list: List<CommEntity> = entity.data

                    if (page == 1) {
                        if (list.size == 0) {
                            // An empty first page swaps the loading layout for the empty-goods
                            // layout.
                            mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        }

                        mAdapter.setList(list)
                    } else {
                        mAdapter.addData(list)
                    }
                    // fewer than 10 items means the last page has been reached
                    if (list.size < 10) {
                        // For example, 7 items end paging, while exactly 10 leave load-more open
                        // for page + 1.
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The spinner is cleared on both refresh paths, including the first load,
                    // where it was never shown.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                }else {
                    mAdapter.setEmptyView(R.layout.layout_empty_goods)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    // This re-enables load-more even after onRefresh turned it off, before the
                    // failure is reported.
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    // Page 1 never drops below 1, so a failed refresh retries page 1.
                    if (page > 1) page--
                    mAdapter.loadMoreModule.loadMoreFail()
                    // On failure the payload is read again as a plain response to get its message.
                    val responseString = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseString.msg)
                }

            }

        })
    }

}
