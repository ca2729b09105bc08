/*
 * Shows one category of brands as a three-column grid that pages through the server list ten
 * entries at a time. The first load and pull-to-refresh reset page to 1 and replace the adapter
 * contents, while the load-more listener increments page and appends. Both paths go through
 * getBrandList, whose callback parses the reply and updates the adapter, the load-more state and
 * the refresh spinner. Tapping a brand opens BrandStoreActivity with that brand's fields as intent
 * extras.
 */
package com.bratelix.app.ui.activity.brand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.brand.adapter.BrandListAdapter
import com.bratelix.app.ui.activity.brand.contract.BrandContract
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity
import com.bratelix.app.ui.activity.brand.presenter.BrandPresenter

import kotlin.jvm.JvmStatic

/**
 * 品牌列表
 */
class BrandListFragment : Fragment() {

    private val mPresenter by lazy { BrandPresenter() }
    private val mAdapter by lazy { BrandListAdapter(null) }
    /**
     * Current page, shared by the refresh and load-more paths; 1 means the next reply replaces the
     * list rather than appending to it.
     */
    private var page = 1
    /**
     * Category sent with each request; overwritten in onActivityCreated by the goods_type
     * argument.
     */
    private var goods_new_type = "0"
    companion object{
        @JvmStatic
        fun newInstance(goods_type:String):BrandListFragment{
            val fragment = BrandListFragment()
            val bundle = Bundle()
            // Kept in the fragment arguments, which the framework restores when it recreates the
            // fragment, so onActivityCreated can still read the category.
            bundle.putString("goods_type",goods_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_recycle_view,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        goods_new_type = arguments?.getString("goods_type").toString()
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context,3)
        mRecyclerView.adapter = mAdapter

        // These extra keys must match those read in BrandStoreActivity.setData; brand_id is read
        // there with getIntExtra, so it falls back to -1 unless it is sent as an Int.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity = mAdapter.data[position]
            val intent = Intent(context,BrandStoreActivity::class.java)
                .putExtra("brand_id",entity.brand_id)
                .putExtra("brand_img",entity.ico)
                .putExtra("brand_name",entity.brand_name)
                .putExtra("brand_history",entity.history)
            startActivity(intent)
        }
        // The first request starts before the listeners are attached; onRefresh also shows the
        // loading layout as the empty view and turns load-more off.
        onRefresh()
        initRefreshLayout()
        initLoadMore()
    }

    /**
     * 获取品牌列表
     */
    private fun getBrandList(){
        mPresenter.getBrandList(goods_new_type,page,10.toString(),object :BrandContract.CallBack{
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(response)){
                    val list = response.data2Entity(BrandGoodsEntity::class.java).data
                    // Page 1 replaces the data, so a refresh drops the pages loaded earlier; later
                    // pages append.
                    if (page == 1){
                        if (list.size==0) mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        mAdapter.setList(list)
                    }else{
                        mAdapter.addData(list)
                    }
                    // The request asks for 10 items per page, so a short page ends paging: 7 items
                    // means there are no more, while exactly 10 lets the next scroll request
                    // page+1.
                    if (list.size<10){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The reply can arrive after the view is gone, so this lookup is null-safe
                    // instead of using requireView.
                    val mRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    mRefreshLayout?.isRefreshing = false
                }else{
                    // Steps page back so the next load-more retries the page that failed; page 1
                    // stays at 1.
                    if (page > 1) page--
                    val mRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    mRefreshLayout?.isRefreshing = false
                    mAdapter.loadMoreModule.isEnableLoadMore = true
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
        getBrandList()
    }

    private fun initRefreshLayout(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            page=1
            getBrandList()
        }
    }

    private fun initLoadMore(){
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getBrandList()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }
}
