/*
 * Shows one category's shop page: a plate list and a paged goods list, both loaded through
 * SelfPresenter callbacks. initData reads the category id that newInstance stored, wires the two
 * RecyclerViews and calls onRefresh. onRefresh resets page to 1 and fires both requests, and
 * pull-to-refresh does the same. Load-more raises page before fetching the next goods page. Each
 * callback parses the raw response with SvapiClient, fills or extends its adapter and stops the
 * refresh spinner, or shows the server message on failure. The shared page counter ties refresh,
 * load-more and goods response handling together.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseFragmentInKotlin
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.WebActivity
import com.bratelix.app.ui.activity.self.adapter.SelfGoodsAdapter
import com.bratelix.app.ui.activity.self.adapter.SelfHomeAdapter
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity
import com.bratelix.app.ui.activity.self.entity.SelfPlateEntity
import com.bratelix.app.ui.activity.self.presenter.SelfPresenter

class SelfHomeFragment : BaseFragmentInKotlin() {

    /**
     * Created on first use; one presenter serves both the plate and the goods requests.
     */
    private val mPresenter: SelfPresenter by lazy {
        return@lazy com.bratelix.app.ui.activity.self.presenter.SelfPresenter()
    }
    private val mAdapter: SelfHomeAdapter by lazy {
        return@lazy com.bratelix.app.ui.activity.self.adapter.SelfHomeAdapter(
            activity
        )
    }
    /**
     * Starts with no data; items arrive through setList on page 1 and addData on later pages.
     */
    private val goodsAdapter: SelfGoodsAdapter by lazy {
        return@lazy com.bratelix.app.ui.activity.self.adapter.SelfGoodsAdapter(null)
    }

    var categoryId: String = ""
    var cartSize = 0
    /**
     * Goods page number, starting at 1; onRefresh resets it, load-more raises it, and a failed
     * later page lowers it again.
     */
    private var page: Int = 1

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String): SelfHomeFragment {
            // Stores the category under the same key initData reads back, so the id stays in the
            // fragment's arguments.
            val args = Bundle()
            args.putString("category_id", categoryId)
            val fragment = SelfHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_self_home, container, false)
    }

    override fun initData() {
        // When no id is stored, toString on the null result gives the text "null", and that text
        // is then used as the category.
        categoryId = arguments?.getString("category_id").toString()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.recycle_commend).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = goodsAdapter
        }
        // Builds the detail page URL from the id of the goods item at the tapped position and
        // passes it to WebActivity under the h5_url extra.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(
                Intent(
                    context,
                    WebActivity::class.java
                ).apply {
                    putExtra(
                        "h5_url",
                        "http://shop.example/static/h5/zshop/index.html#/pages/index/delite?ids=${goodsAdapter.data[position].id}"
                    )
                })
        }
        onRefresh()
    }

    private fun onRefresh() {
        // Resetting paging first makes the goods response count as page 1, so it replaces the list
        // instead of appending.
        page = 1
        // Shows the loading layout as the plate list's empty view until getPlateList's response
        // swaps in the empty layout.
        mAdapter.setEmptyView(R.layout.dialog_loading)
        getPlateList()
        getGoodsList()
    }

    override fun initListener() {
    }

    override fun initRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener {
                onRefresh()
            }
        }
    }

    override fun initLoadMore() {
        goodsAdapter.loadMoreModule.apply {
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Advances the page before fetching; if the fetch fails, page steps back so
                    // the next load-more retries the same page.
                    page++
                    getGoodsList()
                }
            })
            isAutoLoadMore = true
            // Lets load-more fire even when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
        }
    }

    private fun getPlateList() {
        mPresenter.getPlateList(object : SelfContract.CallBack {
            override fun returnData(data: String?) {
                // Ignores responses that arrive after the fragment's view is gone, since the
                // requireView calls below would throw.
                if (view == null) return
                // Replaces the loading layout before checking the result, so a failed or empty
                // result still ends up showing the empty layout.
                mAdapter.setEmptyView(R.layout.layout_empty_view)
                val responseData = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(responseData)) {
                    val plateList = responseData.getListEntity(SelfPlateEntity::class.java)
                    mAdapter.setList(plateList)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                        isRefreshing = false
                    }
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                        isRefreshing = false
                    }
                    // On failure the same data is read again as a single-object response to get
                    // the message for the toast.
                    val responseData = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseData.getMsg())
                }
            }
        })
    }

    private fun getGoodsList() {
        // Captures the page this request is for, so the callback can tell whether paging has moved
        // on since.
        val requestPage = page
        mPresenter.getGoodsList(
            page.toString(),
            "10",
            "",
            categoryId.toString(),
            "",
            "",
            "",
            object : SelfContract.CallBack {
                override fun returnData(data: String?) {
                    // Drops stale answers: if page 3 is in flight and a refresh resets page to 1,
                    // the page-3 response sees 3 != 1 and is ignored.
                    if (view == null || requestPage != page) return
                    val responseData = SvapiClient.readResponseArray(data)
                    if (SvapiClient.checkSuccess(responseData)) {
                        val goodsList = responseData.getListEntity(SelfGoodsListEntity::class.java)
                        if (page == 1) {
                            if (goodsList.size == 0) {
                                goodsAdapter.setEmptyView(R.layout.layout_empty_view)
                            }
                            goodsAdapter.setList(goodsList)
                        } else {
                            goodsAdapter.addData(goodsList)
                        }
                        // Ten is the page size requested above, so a short page means nothing is
                        // left: 7 items end load-more, while exactly 10 allow another load.
                        if (goodsList.size < 10) {
                            goodsAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            goodsAdapter.loadMoreModule.loadMoreComplete()
                        }
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                            .apply {
                                isRefreshing = false
                            }
                    } else {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                            .apply {
                                isRefreshing = false
                            }
                        // Page 1 is never decremented; from page 3 the counter returns to 2, so
                        // the next load-more asks for page 3 again.
                        if (page > 1) page--
                        goodsAdapter.loadMoreModule.apply {
                            // Turns load-more back on before marking the failure, so the user can
                            // retry.
                            isEnableLoadMore = true
                            loadMoreFail()
                        }
                        val responseData = SvapiClient.readResponseString(data)
                        ToastUtils.showLong(responseData.getMsg())
                    }
                }
            })
    }
}
