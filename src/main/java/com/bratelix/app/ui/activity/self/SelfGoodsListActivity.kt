/*
 * Shows a paged list of goods for the plate id passed in the launching intent, with four sort
 * tabs: default, price, commission price and commission rate. setData sets up the RecyclerView and
 * item clicks, sends the first request, then installs the pull-to-refresh, load-more and tab
 * listeners. Every load goes through onRefresh (which resets page to 1) or the load-more listener
 * (which increments page), and both end in getGoodsList. sortName and sort are shared state read
 * by each request, so each tab sets them before calling onRefresh.
 */
package com.bratelix.app.ui.activity.self

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.itemdecoration.ItemOther
import com.bratelix.app.ui.activity.WebActivity
import com.bratelix.app.ui.activity.self.adapter.SelfGoodsListAdapter
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfGoodsListEntity
import com.bratelix.app.ui.activity.self.presenter.SelfPresenter

import kotlinx.android.synthetic.main.fragment_self_list.*

class SelfGoodsListActivity : BaseActivity() {
    private val mPresenter by lazy { SelfPresenter() }
    private val mAdapter by lazy { SelfGoodsListAdapter(null) }
    // Holds the int extra as text, so a missing "plate_id" extra becomes "-1" rather than an empty
    // string.
    var plateId = ""
    //页码
    private var page = 1
    //价格上下排序
    private var priceUp = true
    //销量上下排序
    private var commisionUp = true
    //佣金上下排序
    private var commissionShareUp = true
    //排序
    private var sortName = ""
    // Either "", "asc" or "desc"; when both sortName and sort are empty, the request asks for the
    // default order.
    private var sort = ""
    override fun setData() {
        setMiddleTitle("商品列表")
        plateId = intent.getIntExtra("plate_id", -1).toString()

        recycler_view.layoutManager = LinearLayoutManager(recycler_view.context)
        recycler_view.adapter = mAdapter
        // The count check keeps a repeated setData call from stacking a second spacing decoration.
        if (recycler_view.itemDecorationCount == 0) {
            recycler_view.addItemDecoration(ItemOther(SizeUtils.dp2px(10f)))
        }
        // The position indexes mAdapter.data, and that item's id is appended to the query of the
        // URL opened in WebActivity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ActivityUtils.startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("h5_url", "http://mall.example/static/h5/zshop/index.html#/pages/index/delite?ids=${mAdapter.data[position].id}")
            )
        }
        // The first request is sent before the load-more listener exists, and onRefresh disables
        // load-more until a response arrives.
        onRefresh()
        initRefreshLayout()
        initLoadMore()
        setOnListener()
    }

    override fun getContainerView(): Int {
        return R.layout.fragment_self_list
    }
    private fun setOnListener() {
        // Clears both sort fields so the next request uses the default order, and resets every
        // other tab to its grey text and neutral icon.
        tv_zonghe.setOnClickListener {
            sortName = ""
            sort = ""
            tv_zonghe.setTextColor(0xFFFF4157.toInt())
            tv_price.setTextColor(0xFF666666.toInt())
            iv_price.setImageResource(R.mipmap.price_normal)
            iv_sale_num.setImageResource(R.mipmap.price_normal)
            iv_money.setImageResource(R.mipmap.price_normal)
            tv_sale_num.setTextColor(0xFF666666.toInt())
            tv_money.setTextColor(0xFF666666.toInt())
            onRefresh()
        }
        ll_price.setOnClickListener {
            sortName = "counter_price"
            // The first click sorts descending. The flag flips only after onRefresh has already
            // passed sort to the request, so clicks alternate desc, asc, desc. Each tab keeps its
            // own flag, so coming back to a tab continues that tab's alternation.
            if (priceUp) {
                sort = "desc"
                iv_price.setImageResource(R.mipmap.price_down)
            } else {
                sort = "asc"
                iv_price.setImageResource(R.mipmap.price_up)
            }
            tv_zonghe.setTextColor(0xFF666666.toInt())
            tv_price.setTextColor(0xFFFF4157.toInt())
            iv_sale_num.setImageResource(R.mipmap.price_normal)
            iv_money.setImageResource(R.mipmap.price_normal)
            tv_sale_num.setTextColor(0xFF666666.toInt())
            tv_money.setTextColor(0xFF666666.toInt())
            onRefresh()
            priceUp = !priceUp
        }
        ll_sale_num.setOnClickListener {
            // Same alternation as the price tab, sorting by "commission_price".
            sortName = "commission_price"
            if (commisionUp) {
                sort = "desc"
                iv_sale_num.setImageResource(R.mipmap.price_down)
            } else {
                sort = "asc"
                iv_sale_num.setImageResource(R.mipmap.price_up)
            }
            tv_zonghe.setTextColor(0xFF666666.toInt())
            tv_price.setTextColor(0xFF666666.toInt())
            iv_price.setImageResource(R.mipmap.price_normal)
            iv_money.setImageResource(R.mipmap.price_normal)
            tv_sale_num.setTextColor(0xFFFF4157.toInt())
            tv_money.setTextColor(0xFF666666.toInt())
            onRefresh()
            commisionUp = !commisionUp
        }
        //点击佣金最高
        ll_money.setOnClickListener {
            // Same alternation again, sorting by "commission_rate".
            sortName = "commission_rate"
            if (commissionShareUp) {
                sort = "desc"
                iv_money.setImageResource(R.mipmap.price_down)
            } else {
                sort = "asc"
                iv_money.setImageResource(R.mipmap.price_up)
            }
            tv_zonghe.setTextColor(0xFF666666.toInt())
            tv_price.setTextColor(0xFF666666.toInt())
            iv_price.setImageResource(R.mipmap.price_normal)
            iv_sale_num.setImageResource(R.mipmap.price_normal)
            tv_sale_num.setTextColor(0xFF666666.toInt())
            tv_money.setTextColor(0xFFFF4157.toInt())
            onRefresh()
            commissionShareUp = !commissionShareUp
        }
    }
    //下拉刷新
    private fun onRefresh() {
        // Load-more stays off while page is reset, so a scroll cannot request page 2 before page 1
        // returns; the loading layout acts as the empty view in the meantime.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getGoodsList()
    }

    private fun initRefreshLayout() {
        refresh_layout.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun initLoadMore() {
        // Clears any spinner left over from a pull-to-refresh.
        refresh_layout.isRefreshing = false
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is bumped before the request; the failure branch rolls it back.
                page++
                getGoodsList()
            }
        })
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * 获取商品列表数据
     */
    private fun getGoodsList() {
        // The page size "10" must match the threshold of 10 used below to detect the last page.
        mPresenter.getPlateGoodsList(
            page.toString(),
            "10",
            plateId, "",
            sortName,
            sort,object :SelfContract.CallBack{
                override fun returnData(data: String?) {
                    val response = SvapiClient.readResponseArray(data)
                    if (SvapiClient.checkSuccess(response)) {
                        val listEntity = response.getListEntity(SelfGoodsListEntity::class.java)
                        // Page 1 replaces the whole list, covering both refresh and re-sort; later
                        // pages are appended.
                        if (page == 1) {
                            if (listEntity.size == 0) {
                                // The empty-goods layout replaces the loading layout only when the
                                // first page comes back empty.
                                mAdapter.setEmptyView(R.layout.layout_empty_goods)
                            }
                            mAdapter.setList(listEntity)
                        } else {
                            mAdapter.addData(listEntity)
                        }
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                        // A short page ends paging. For example, 7 items calls loadMoreEnd, while
                        // exactly 10 asks for another page, which may come back empty and end
                        // paging then.
                        if (listEntity.size < 10) {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                        refresh_layout.isRefreshing = false
                    } else {
                        refresh_layout.isRefreshing = false
                        // Rolling the page back means the retry from loadMoreFail asks for the
                        // same page again; page 1 never drops below 1.
                        if (page > 1) page--
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                        mAdapter.loadMoreModule.loadMoreFail()
                        // The same raw data is parsed again as a string response only to read its
                        // msg for the toast.
                        val response = SvapiClient.readResponseString(data)
                        ToastUtils.showLong(response.msg)
                    }
                }
            }
        )
    }
}
