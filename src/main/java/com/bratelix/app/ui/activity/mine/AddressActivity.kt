/*
 * Shows the user's delivery addresses in a swipe-to-refresh list, fetched through MinePresenter
 * and parsed with SvapiClient. Tapping a row asks the presenter to make it the default. When the
 * screen was opened with "from" set to "h5", the chosen entity is posted on EventBus and the
 * screen closes; otherwise the list reloads. The edit icon and the add button both open
 * AddressAddEditActivity with request code 200, and an OK result reloads the list.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.AddressAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.AddressEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import org.greenrobot.eventbus.EventBus

class AddressActivity : BaseActivity() {


    override fun getContainerView(): Int {
        return R.layout.activity_address
    }

    private val mPresenter by lazy {
        MinePresenter()
    }

    private val mAdapter by lazy {
        AddressAdapter(null)
    }

    /**
     * Filled from the launching intent. The string template turns a missing extra into the text
     * "null", so the value is never null and only "h5" changes the tap behaviour.
     */
    var from = ""
    override fun setData() {
        setMiddleTitle("收货地址")
        from = "${intent.getStringExtra("from")}"
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // The first load starts before the swipe listener is attached, so the loading view shows
        // right away without any gesture.
        onRefresh()
        initRefreshLayout()
        // Tapping an address makes it the default one
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.data[position]
            mPresenter.changeDefault(entity.id, 1, object : MineContract.CallBack {
                override fun returnData(res: String?) {
                    if (SvapiClient.checkSuccess(SvapiClient.readResponseString(res))) {
                        if (from == "h5") {
                            // The caller that opened this screen with "h5" receives the tapped
                            // AddressEntity itself, not a reply string.
                            EventBus.getDefault().post(entity)
                            finish()
                        } else {
                            onRefresh()
                        }
                        // Clears any spinner left running by a swipe made while the default-change
                        // request was pending.
                        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                        ToastUtils.showLong(SvapiClient.readResponseMsg(res))
                    }
                }
            })
        }
        mAdapter.addChildClickViewIds(R.id.item_edt_address)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_edt_address -> {
                    val t = mAdapter.data[position]
                    // The row's entity is passed whole under "address_detail", and "edit" tells
                    // the shared add/edit screen to start pre-filled.
                    startActivityForResult(
                        Intent(this, AddressAddEditActivity::class.java).putExtra(
                            "address_detail",
                            t
                        ).putExtra(
                            "from", "edit"
                        ), 200
                    )
                }
            }
        }
        findViewById<TextView>(R.id.btn_add_address).setOnClickListener {
            startActivityForResult(
                Intent(this, AddressAddEditActivity::class.java).putExtra(
                    "from",
                    "add"
                ), 200
            )

        }
    }

    private fun getAddressList() {
        mPresenter.getAddressList(object : MineContract.CallBack {
            override fun returnData(res: String?) {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                val response = SvapiClient.readResponseArray(res)
                if (SvapiClient.checkSuccess(response)) {
                    val listEntity = response.getListEntity(AddressEntity::class.java)
                    // setList with an empty list would otherwise leave the loading layout from
                    // onRefresh as the empty view.
                    if (listEntity.size == 0) {
                        mAdapter.setEmptyView(R.layout.layout_empty_view)
                    }
                    mAdapter.setList(listEntity)
                } else {
                    mAdapter.setEmptyView(R.layout.layout_empty_view)
                    // On failure the message is read from the raw response for the toast.
                    ToastUtils.showLong(SvapiClient.readResponseMsg(res))
                }
            }
        })
    }

    fun onRefresh() {
        // Load-more stays off because the whole list comes back from a single request.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // The loading layout stands in as the empty view until the response replaces it with rows
        // or the empty layout.
        mAdapter.setEmptyView(R.layout.dialog_loading)
        getAddressList()
    }

    private fun initRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            onRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Calls getAddressList directly rather than onRefresh, so the current rows stay
            // visible until the new response replaces them.
            getAddressList()
        }
    }
}
