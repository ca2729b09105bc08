/*
 * Shows a paged list of 必买好物 products in a RecyclerView inside a SmartRefreshLayout. setData loads
 * the first page, and it wires pull-to-refresh to reset page to 1 and load-more to increase it.
 * Both then call getBmList, which asks for 10 items of the current page. A successful page 1
 * replaces the list, and later pages are appended. A page with fewer than 10 items marks the end
 * of the data. On failure, both gestures finish as failed, the page number is stepped back, and
 * the server message is shown as a toast. Tapping an item opens the Taobao detail view with its
 * goodsId.
 */
package com.bratelix.app.taobao_module

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.shop_module.common.JumpActvityManager
import com.bratelix.app.taobao_module.adapter.BmhwAdapter
import com.bratelix.app.taobao_module.bean.HdkEntity
import com.bratelix.app.taobao_module.presenter.TBContract
import com.bratelix.app.taobao_module.presenter.TbPresenter

class GoodBuyActivity : BaseActivity() {

    //商品列表接口对象
    private val mPresenter: TbPresenter by lazy { TbPresenter() }
    //商品列表适配器
    private val mAdapter: BmhwAdapter by lazy { BmhwAdapter(null) }
    //页码
    private var page: Int = 1

    override fun getContainerView(): Int {
        return R.layout.layout_refresh_recycler
    }

    override fun setData() {
        setMiddleTitle("必买好物")
        //获取商品数据
        getBmList()
        //绑定商品列表
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Going back to 1 makes the callback replace the list instead of appending to it.
            this.page = 1
            getBmList()
        }
        //上拉加载更多
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page is increased before the request; the failure branch decreases it again so
            // the same page can be retried.
            this.page++
            getBmList()
        }
        // The position indexes mAdapter.data, the merged list from every page loaded so far.
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpActvityManager.jumpTBGoodDetail(
                applicationContext,
                mAdapter.data.get(position).goodsId,
                "0"
            )
        }
    }

    private fun getBmList() {
        // The page size 10 must match the threshold of 10 used below for detecting the last page.
        mPresenter.getTBHWList(page, 10, object : TBContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(response)) {
                    val mList = response.getListEntity(HdkEntity::class.java)
                    if (page == 1) {
                        if (mList.size == 0) {
                            // The empty view is only set when the first page is empty; an empty
                            // later page just stops loading.
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.setList(mList)
                    } else {
                        mAdapter.addData(mList)
                    }
                    // For example, 7 items on page 3 is less than 10, so no further load-more is
                    // offered.
                    if (mList.size < 10) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                    }
                    // Both finish calls run because this callback serves both refresh and
                    // load-more, whichever one started it.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                    // Page 1 is never decreased, so a failed refresh keeps page at 1.
                    if (page > 1) page--
                    val response = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }

}
