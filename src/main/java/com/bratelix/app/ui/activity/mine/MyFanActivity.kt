/*
 * Shows the user's fan counts taken from the intent, two tabs that switch between fan lists, and a
 * paged list loaded through MinePresenter ten rows at a time. setData reads the extras, builds the
 * tabs, attaches the adapter and starts the first load. Tab selection and the adapter's load-more
 * callback both end in getFansList, sharing page and timeType with it. onRefresh resets page to 1
 * so the response replaces the list instead of appending. A WeChat-number dialog sends the edited
 * text through PublicPresenter and reports the result by toast.
 */
package com.bratelix.app.ui.activity.mine

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.PublicContract
import com.bratelix.app.ui.activity.PublicPresenter
import com.bratelix.app.ui.activity.mine.adapter.MyFansAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.UserEntity
import com.bratelix.app.ui.activity.mine.entity.VipCenterEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.NiceDialogUtil
import kotlinx.android.synthetic.main.activity_my_fan.*

class MyFanActivity : BaseActivity() {

    // Stays null when the "fans_info" extra is missing, because the cast in setData accepts null;
    // every ?. read below then yields null.
    private var subordinateInfo: VipCenterEntity.SubordinateInfo? = null
    private var nickName = ""
    private var avatar = ""
    private var wxCode = ""
    // Pre-fills the dialog input in setOnListener; a successful save in the dialog does not write
    // the new value back here.
    var wechatnumber = ""
    private var authCode = ""

    private val mPresenter by lazy { MinePresenter() }

    private val pPresenter by lazy { PublicPresenter() }

    // Number of the page last requested: onRefresh sets it to 1, load-more increments it before
    // requesting, and a failed response decrements it.
    private var page = 1
    // Created with no rows; getFansList replaces rows through setList on page 1 and appends
    // through addData on later pages.
    private val mAdapter by lazy { MyFansAdapter(null) }

    //1直属2间接
    private var timeType = 1

    override fun getContainerView(): Int {
        return R.layout.activity_my_fan
    }

    override fun setData() {
        setMiddleTitle("我的粉丝")
        nickName = intent.getStringExtra("nick_name").toString()
        avatar = intent.getStringExtra("avatar").toString()
        wxCode = intent.getStringExtra("wx_code").toString()
        wechatnumber = intent.getStringExtra("wechatnumber").toString()
        subordinateInfo = intent.getSerializableExtra("fans_info") as VipCenterEntity.SubordinateInfo?
        authCode = intent.getStringExtra("auth_code").toString()

        tv_fans_total_num.text = subordinateInfo?.sumuser
        tv_fans_add_num.text = "今日新增 ${subordinateInfo?.dayuser}"
        addTab()
        // Attached before onRefresh, which puts the loading layout on this adapter as its empty
        // view.
        findViewById<RecyclerView>(R.id.recycler_fans).adapter = mAdapter
        onRefresh()
        initRefreshLayout()
        initLoadMore()

        setOnListener()
    }

    private fun setOnListener() {
        tv_fans_set.setOnClickListener {
            NiceDialogUtil.showDialog(
                "填写微信号",
                "请填写正确的微信号",
                wechatnumber,
                "保存",
                0,
                false,
                this@MyFanActivity,
                object : NiceDialogUtil.OnSlideListener{
                    override fun onNext(edtText: String) {
                        showLoadPop()
                        // The loading popup is closed in both branches; on failure the server
                        // message read by readResponseString is shown instead of the fixed success
                        // text.
                        pPresenter.setWxCode(edtText, object : PublicContract.CallBack {
                            override fun returnData(data: String?) {
                                val readResponseObject = SvapiClient.readResponseObject(data)
                                if (SvapiClient.checkSuccess(readResponseObject)) {
                                    ToastUtils.showLong("微信号保存成功")
                                    dismissLoadPop()
                                }else{
                                    val readResponseString = SvapiClient.readResponseString(data)
                                    ToastUtils.showLong(readResponseString.msg)
                                    dismissLoadPop()
                                }

                            }
                        })
                    }

                }
            )

        }
    }


    private fun addTab() {

        tab_fans.addTab(tab_fans.newTab().setText("直属粉丝 \n ${subordinateInfo?.puser}"))
        tab_fans.addTab(tab_fans.newTab().setText("间接粉丝 \n ${subordinateInfo?.p2user}"))
        tab_fans.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position 0 gives timeType 1 and position 1 gives timeType 2; each selection
                // restarts from page 1 through onRefresh.
                timeType = tab.position + 1
                onRefresh()
                initRefreshLayout()
                initLoadMore()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    // Requests the current page of the current timeType with a page size of 10. The callback uses
    // page to choose between replacing and appending, and uses the row count to decide whether
    // more pages exist.
    private fun getFansList() {
        mPresenter.getFansList(
            timeType,
            page,
            10,
            object : MineContract.CallBack {
                override fun returnData(data: String?) {
                    val response = SvapiClient.readResponseArray(data)
                    if (SvapiClient.checkSuccess(response)) {
                        val listEntity = response.getListEntity(UserEntity::class.java)
                        if (page == 1) {
                            // An empty first page still replaces the list, which removes rows left
                            // from the other tab, and then swaps the loading view for the empty
                            // view.
                            if (listEntity.size == 0) {
                                listEntity.clear()
                                mAdapter.setList(listEntity)
                                mAdapter.setEmptyView(R.layout.layout_empty_view)
                            } else {
                                mAdapter.setList(listEntity)
                            }
                        } else {
                            mAdapter.addData(listEntity)
                        }
                        // A page shorter than 10 rows is treated as the last one; for example, 7
                        // rows ends paging, while exactly 10 lets the next scroll request page +
                        // 1.
                        if (listEntity.size < 10) {
                            mAdapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        // page-- undoes the increment made by load-more, so a retry asks for the
                        // same page; after a failed refresh page drops to 0, and the next
                        // load-more asks for page 1 again.
                        mAdapter.setEmptyView(R.layout.layout_empty_view)
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                        page--
                        mAdapter.loadMoreModule.loadMoreFail()
                        val readResponseString = SvapiClient.readResponseString(data)
                        ToastUtils.showLong(readResponseString.msg)
                    }
                }
            })
    }

    private fun onRefresh() {
        // Load-more is switched off while page 1 loads, and the loading layout serves as the empty
        // view until the callback replaces the rows.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mAdapter.setEmptyView(R.layout.dialog_loading)
        page = 1
        getFansList()
    }

    private fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getFansList()
        }
        // Loading starts automatically when the list reaches its end, but not while the rows are
        // too few to fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun initRefreshLayout() {

    }

}
