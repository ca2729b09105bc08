/*
 * Shows one brand's header and a vertical list of its goods, fetched ten at a time by brand id.
 * The brand's id, image, name and history come from the extras that BrandListFragment puts on the
 * intent, and setData reads them, fills the header and starts the first request. Refresh resets
 * page to 1 and replaces the list, while load-more increments page and appends. Both run through
 * getGoodsList, whose callback updates the adapter, the paging state and the refresh spinner.
 */
package com.bratelix.app.ui.activity.brand

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.brand.adapter.BrandStoreAdapter
import com.bratelix.app.ui.activity.brand.contract.BrandContract
import com.bratelix.app.ui.activity.brand.entity.HasGoodEntity
import com.bratelix.app.ui.activity.brand.presenter.BrandPresenter
import com.bratelix.app.utils.GlideUtil

/**
 * 品牌专区
 */
class BrandStoreActivity : BaseActivity(){

    private val mPresenter by lazy { BrandPresenter() }
    private var page = 1
    private val mAdapter by lazy { BrandStoreAdapter(null) }
    /**
     * Brand fields from the launching intent; brandId is -1 when the extra is absent or not an
     * Int, and it is sent as text with each request.
     */
    private var brandId = -1;private var brandImg = "";private var brandName = ""
    private var brandHistory = ""

    override fun getContainerView(): Int {
        return R.layout.activity_brand_store
    }

    override fun setData() {
        // Colors the status bar to match the header and keeps its icons light, since
        // statusBarDarkFont is false.
        val immerger = ImmersionBar.with(this)
        immerger.statusBarColor(R.color.public_color_FD5A39)
        immerger.statusBarDarkFont(false)
        immerger.init()
        setMiddleTitle("品牌专区")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.public_color_FD5A39))
        setLeftImageView(R.mipmap.img_back_white)
        val mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter

        brandId = intent.getIntExtra("brand_id",-1)
        brandImg = intent.getStringExtra("brand_img").toString()
        brandName = intent.getStringExtra("brand_name").toString()
        brandHistory = intent.getStringExtra("brand_history").toString()

        GlideUtil.setRoundImageView(10,brandImg,findViewById(R.id.brand_store_img),this)
        findViewById<TextView>(R.id.brand_store_name).text = brandName
        findViewById<TextView>(R.id.brand_store_description).text = brandHistory

        // Posted so it runs after the TextView has been laid out; before that its layout can be
        // null and its line count is not known.
        findViewById<TextView>(R.id.brand_store_description).post {
            val layout = findViewById<TextView>(R.id.brand_store_description).layout
            // The more button shows only when the last displayed line was cut with an ellipsis,
            // meaning the history is longer than the lines the view allows.
            if (layout != null && layout.getEllipsisCount(layout.lineCount - 1) > 0){
                findViewById<TextView>(R.id.brand_store_des_more).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.brand_store_des_more).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.brand_store_des_more).setOnClickListener {
            findViewById<TextView>(R.id.brand_store_des_more).visibility = View.GONE
            // Lifting the line limit shows the whole history, and the button is hidden because
            // nothing is truncated any more.
            findViewById<TextView>(R.id.brand_store_description).maxLines = Integer.MAX_VALUE
        }

        onRefresh()
        initRefreshLayout()
        initLoadMore()
    }

    private fun getGoodsList(){
        mPresenter.getBrandGoodsList(page, 10.toString(), brandId.toString(), object :BrandContract.CallBack{
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObjectArray(data)
                if (SvapiClient.checkSuccess(response)){
                    // Items are parsed from an array reply here, unlike the object reply in
                    // BrandListFragment.
                    val list = response.getListEntity(HasGoodEntity::class.java)
                    if (page == 1){
                        if (list.size==0) mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        mAdapter.setList(list)
                    }else{
                        mAdapter.addData(list)
                    }
                    // The request asks for 10 items per page, so 4 items ends paging, while 10
                    // items allows another page.
                    if (list.size<10){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The activity's own view hierarchy is searched here, so the lookup is not
                    // null-checked as it is in the fragment.
                    val mRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    mRefreshLayout.isRefreshing = false
                }else{
                    val mRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    mRefreshLayout.isRefreshing = false
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                    val responseString = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(responseString.msg)
                }
            }
        })
    }

    /**
     * 刷新
     */
    private fun onRefresh(){
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getGoodsList()
    }

    private fun initRefreshLayout(){
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            page=1
            getGoodsList()
        }
    }

    private fun initLoadMore(){
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getGoodsList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Set to false here, while BrandListFragment sets it to true, so the two lists differ in
        // whether load-more may fire when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

}
