/*
 * Shows one category's goods as a paged list, loaded ten at a time through SelfPresenter.
 * newInstance puts the category id in the fragment arguments, and initData reads it back, wires
 * the adapter and starts the first load. Pull-to-refresh resets page to 1 and load-more increments
 * it, and both end up in getGoodsList. Its callback either replaces or appends rows, then ends,
 * completes or fails the load-more state. The shared page counter is rolled back after a failed
 * load, so a retry asks for the same page.
 */
package com.bratelix.app.ui.activity.self

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.WebActivity
import com.bratelix.app.ui.activity.self.adapter.SelfGoodsAdapter
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity
import com.bratelix.app.ui.activity.self.presenter.SelfPresenter

class SelfCategoryFragment : BaseFragmentInKotlin() {

    private val mPresenter by lazy { SelfPresenter() }
    private val mAdapter by lazy { SelfGoodsAdapter(null) }
    /**
     * Filled from the arguments in initData and sent with every list request.
     */
    var categoryId = ""
    /**
     * Page to request next; 1 means a fresh load that replaces the whole list.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String): SelfCategoryFragment {
            val catFragment = SelfCategoryFragment()
            val bundle = Bundle()
            bundle.putString("category_id", categoryId)
            catFragment.arguments = bundle
            return catFragment
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.layout_recycle_view, container, false)
    }

    override fun initData() {
        // A missing argument becomes the text "null" here, because toString is called on the
        // nullable result.
        categoryId = arguments?.getString("category_id").toString()

        // requireView throws unless the view built in initView already exists.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // Opens the tapped item in WebActivity, with the item's id appended to the h5_url query.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(
                Intent(this.context, WebActivity::class.java)
                    .putExtra("h5_url", "http://shop.example/static/h5/zshop/index.html#/pages/index/delite?ids=" + mAdapter.data[position].id)
            )
        }
        onRefresh()
    }

    // Shows the loading view and reloads the list from the first page
    private fun onRefresh() {
        page = 1
        mAdapter.setEmptyView(R.layout.dialog_loading)
        getGoodsList()
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            onRefresh()
        }
    }

    override fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getGoodsList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    private fun getGoodsList() {
        // Requests the current page with a page size of "10"; the short-page check in the callback
        // depends on that size.
        mPresenter.getGoodsList(
            page.toString(),
            "10",
            "",
            categoryId,
            "",
            "",
            "",
            object : SelfContract.CallBack {
                override fun returnData(data: String?) {
                    val response = SvapiClient.readResponseArray(data)
                    if (SvapiClient.checkSuccess(response)) {

                        val entity = response.getListEntity(SelfGoodsListEntity::class.java)

                        // The first page replaces all rows and shows the empty-goods view when
                        // nothing comes back; later pages append.
                        if (page == 1) {
                            if (entity.size == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_goods)
                            }
                            mAdapter.setList(entity)
                        } else {
                            mAdapter.addData(entity)
                        }

                        // A short page means there is no more data. If page 3 returns 4 items,
                        // loadMoreEnd is called; if it returns 10, another load is allowed.
                        if (entity.size < 10) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // view may be null by the time the callback runs, so the spinner is
                        // stopped only if the view still exists.
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false

                    } else {
                        // Undoes the load-more increment, so if page 3 fails the next attempt
                        // requests page 3 again; a failed first page stays at 1.
                        if (page > 1) page--
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                        mAdapter.loadMoreModule.loadMoreFail()
                        // The same data is parsed again with readResponseString to get the msg
                        // shown in the toast.
                        val responseS = SvapiClient.readResponseString(data)
                        ToastUtils.showLong(responseS.msg)
                    }
                }
            })
    }

    override fun initListener() {
    }
}
