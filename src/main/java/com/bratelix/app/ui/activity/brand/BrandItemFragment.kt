/*
 * Shows one brand category's goods as a paged, pull-to-refresh list, with a horizontal strip of
 * brands as its header. The category id and the full category list arrive as fragment arguments
 * from newInstance. Both presenter calls send the category id and answer through
 * BrandContract.CallBack with a raw string that SvapiClient parses. page is the shared cursor:
 * onRefresh and the swipe listener reset it to 1, load-more advances it, and a failed request
 * steps it back. Tapping a brand opens BrandStoreActivity, while the trailing strip entry opens
 * BrandListActivity with the category list.
 */
package com.bratelix.app.ui.activity.brand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.brand.adapter.BrandGoodsAdapter
import com.bratelix.app.ui.activity.brand.adapter.BrandHeadAdapter
import com.bratelix.app.ui.activity.brand.contract.BrandContract
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity
import com.bratelix.app.ui.activity.brand.entity.BrandGoodsEntity.Data
import com.bratelix.app.ui.activity.brand.presenter.BrandPresenter
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity

class BrandItemFragment : Fragment() {
    private val mPresenter by lazy { BrandPresenter() }
    private val mAdapter by lazy { BrandGoodsAdapter(null) }
    private val headAdapter by lazy { BrandHeadAdapter(null) }
    /**
     * 1-based page number of the goods list, which is requested 10 items per page.
     */
    private var page = 1
    private var brandTypes: ArrayList<BrandTypeEntity>? = null
    /**
     * Category id kept as a string; it is parsed with toInt only when BrandListActivity is opened.
     */
    private var goods_new_type = "0"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_recycle_view,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads back the arguments written by newInstance.
        goods_new_type = arguments?.getString("goods_type").toString()
        brandTypes = arguments?.getParcelableArrayList("brand_type")
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_bg_grad_fd6032)
        onRefresh()
        initRefreshLayout()
        initLoadMore()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            mAdapter.addHeaderView(getHeaderView())
            mAdapter.addChildClickViewIds(R.id.item_brand_goods_more)
            // Only the more button registered just above is listened for; it opens that brand's
            // store page with the brand fields as extras.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.item_brand_goods_more) {
                    val goods = mAdapter.data[position]
                    startActivity(Intent(this@BrandItemFragment.context, BrandStoreActivity::class.java)
                        .putExtra("brand_id", goods.brand_id)
                        .putExtra("brand_img", goods.ico)
                        .putExtra("brand_name", goods.brand_name)
                        .putExtra("brand_history", goods.history)
                    )
                }
            }
        }
    }

    private fun getHeaderView() : View{
        val inflater = layoutInflater.inflate(R.layout.layout_head_brand, requireView().findViewById<RecyclerView>(R.id.recycler_view), false)
        val headRec = inflater.findViewById<RecyclerView>(R.id.brand_head_rec)
        headRec.layoutManager = LinearLayoutManager(headRec.context, RecyclerView.HORIZONTAL,false)
        headRec.adapter = headAdapter
        // The header strip routes by brand_id: a real brand opens its store, and the -1 entry
        // appended in getBrandHead opens the full brand list for this category.
        headAdapter.setOnItemClickListener { adapter, view, position ->  
            val data = headAdapter.data[position]
            if (headAdapter.data[position].brand_id != -1){
                startActivity(Intent(context, BrandStoreActivity::class.java)
                    .putExtra("brand_id", data.brand_id)
                    .putExtra("brand_img", data.ico)
                    .putExtra("brand_name", data.brand_name)
                    .putExtra("brand_history", data.history)
                )
            }else{
                startActivity(Intent(context, BrandListActivity::class.java)
                    .putExtra("brand_type", brandTypes)
                    .putExtra("goods_type", goods_new_type.toInt())
                )
            }
        }
        return inflater
    }

    /** 刷新：禁用加载更多并重新加载第一页 */
    private fun onRefresh() {
        // Load-more is switched off here. setOnLoadMoreListener in initLoadMore and setList for
        // page 1 switch it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // The loading layout shows while the list is empty; it is replaced by the empty-goods
        // layout when page 1 returns nothing.
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getBrandHead()
        getGoodsList()
    }

    /** 初始化下拉刷新 */
    private fun initRefreshLayout() {
        // Pull-to-refresh reloads only the goods from page 1; the header strip keeps its brands.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
                page = 1
                getGoodsList()
            }
    }

    /** 初始化加载更多 */
    private fun initLoadMore() {
        //设置加载家在时回调
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page advances before the request; getGoodsList steps it back if the request
            // fails.
            page++
            getGoodsList()
        }

        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more fires only once the list fills the screen, and auto load triggers it when the
        // end is reached.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun getBrandHead(){
        // Requests the header brands with a fixed first page and the argument "3", independent of
        // the goods page.
        mPresenter.getBrandList(goods_new_type, 1, "3", object : BrandContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(response)) {
                    val data = response.data2Entity(BrandGoodsEntity::class.java).data
                    // An entry filled with -1 and placeholder strings is appended after the real
                    // brands, so on success the strip ends with the tile the click listener treats
                    // as brand_id -1.
                    val data1 = Data(-1, -1, "", null, "null", "null", "null", "null", "null")
                    data.add(data.size, data1)
                    headAdapter.setList(data)
                } else {
                    // On failure the body is read again as a plain response so its message can be
                    // shown.
                    val response = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }

    private fun getGoodsList() {
        mPresenter.getBrandGoods(goods_new_type, page, 10.toString(), "", object : BrandContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseObject(data)
                if (SvapiClient.checkSuccess(response)) {
                    val goodsList = response.data2Entity(BrandGoodsEntity::class.java).data
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        if (goodsList.size == 0){
                            mAdapter.setEmptyView(R.layout.layout_empty_goods)
                        }
                        mAdapter.setList(goodsList)
                    }else 
                        mAdapter.addData(goodsList)
                    
                    // A short page ends paging: for example 7 items on page 3 call loadMoreEnd,
                    // while exactly 10 leave load-more open for page 4.
                    if (goodsList.size < 10){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else
                        mAdapter.loadMoreModule.loadMoreComplete()

                    // The fragment's view can be gone by the time the reply arrives, hence the
                    // null check.
                    if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) 
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                } else {
                    if (view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout) != null) 
                        view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
                    // Undoes the load-more increment so a retry asks for the same page: a failed
                    // page 3 leaves page at 2, and the next load-more asks for 3 again. Page 1
                    // stays 1.
                    if (page > 1) page--
                    mAdapter.loadMoreModule.isEnableLoadMore = true 
                    mAdapter.loadMoreModule.loadMoreFail()
                    val response = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(goods_type : String, brand_type: ArrayList<BrandTypeEntity>): BrandItemFragment {
            val fragment = BrandItemFragment()
            val bundle = Bundle()
            bundle.putString("goods_type", goods_type)
            bundle.putParcelableArrayList("brand_type", brand_type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
