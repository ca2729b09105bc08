/*
 * Shows a paged list of material items in an XRecyclerView, with load-more at the end of the list
 * and swipe-down refresh of the first page. onViewCreated requests page 1, gives the header views
 * a gradient background and wires the list to MaterialAdapter. getData sends the request through
 * RequestsRegardingPayment, and its callback changes the shared `list` in place before notifying
 * the adapter. The `page` field is the cursor shared by the load-more listener and getData.
 * ImmersionBar is set up again each time the fragment is shown.
 */
package com.bratelix.app.module.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bratelix.app.R
import com.bratelix.app.base.BaseImmersionFragment
import com.bratelix.app.module.adapter.MaterialAdapter
import com.bratelix.app.module.bean.BaseClassDisplayedAsMaterial
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones
import com.bratelix.app.module.interfaces.RequestParameter
import com.bratelix.app.module.interfaces.dorkCall
import com.bratelix.app.module.prefer.RequestsRegardingPayment
import com.bratelix.app.module.unique.ConstantApiKt
import com.bratelix.app.module.view.SpacesItemDecoration
import com.bratelix.app.utils.DensityUtils
import com.bratelix.app.utils.XRecyclerViewUtil
import kotlinx.android.synthetic.main.fragment_material.view.*
import org.json.JSONException
import org.json.JSONObject

class MaterialFragment : BaseImmersionFragment() {

    /**
     * The adapter gets this list by reference, so getData clears and appends to this same instance
     * instead of replacing it. A new instance would never reach the adapter.
     */
    private var list =mutableListOf<BaseClassDisplayedAsMaterial.DataDTO>()
    private lateinit var materialAdapter: MaterialAdapter
    /**
     * The page most recently requested. onLoadMore increments it, and getData overwrites it with
     * whatever page it is asked for.
     */
    private var page = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the first page as soon as the view exists. `page` is still 1 at this point.
        getData(page)
        //状态栏区域
        ConstantApiKt.statusBarAreaAtTheTopOfTheFragment(requireView().viewHeight)
        //状态栏背景色
        requireView().viewHeight.background = ConstantApiKt.gradualChange(PrimaryAndSecondaryTones("#fffe4e51","#ffff8b5e"), -1)
        //线性布局背景色
        requireView().linearLayout.background = ConstantApiKt.gradualChange(PrimaryAndSecondaryTones("#fffe4e51","#ffff8b5e"), -1)

        XRecyclerViewUtil.setView(requireView().xRecyclerView)
        // The XRecyclerView's own pull refresh is turned off because refresh goes through the
        // swipe_refresh container instead.
        requireView().xRecyclerView.setPullRefreshEnabled(false)
        requireView().xRecyclerView.layoutManager = LinearLayoutManager(context)
        // Converts 11 dp to pixels for the gap between list items.
        requireView().xRecyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(context,11)))
        materialAdapter = MaterialAdapter(requireContext(), list)
        requireView().xRecyclerView.adapter = materialAdapter

        // Only load-more matters here. onRefresh stays empty because pull refresh is disabled
        // above.
        requireView().xRecyclerView.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onRefresh() {}
            override fun onLoadMore() {
                // Once page 1 has loaded, the first scroll to the end asks for page 2 and the next
                // asks for page 3.
                page += 1
                getData(page)
            }
        })

        // After 500 ms, reloads page 1, which resets page so the next load-more asks for page 2.
        // The spinner is hidden once the request is sent, not when it answers.
        requireView().swipe_refresh.setOnRefreshListener {
            ConstantApiKt.delayMethod(object : dorkCall {
                override fun dork() {
                    getData(1)
                    view?.swipe_refresh?.isRefreshing=false
                }
            },500)
        }
    }


    /**
     * Records pageNum as the current page and requests it. On code 1 the "data" string is parsed
     * into BaseClassDisplayedAsMaterial. Page 1 replaces the list, and any other page is appended
     * and then ends the load-more spinner. If the code is not 1, or the JSON cannot be read, the
     * only effect is closing the load-more state for pages above 1.
     */
    fun getData(pageNum: Int) {
        page = pageNum
        RequestsRegardingPayment().requestMaterial(page, object : RequestParameter.CallBack {
            override fun returnData(response: String?) {
                try {
                    // A null or malformed response makes JSONObject throw JSONException, which the
                    // catch below handles.
                    val dataJson = JSONObject(response)
                    val code = dataJson.getInt("code")
                    val data = dataJson.getString("data")
                    if (code == 1) {
                        val bean = JSON.parseObject(data, BaseClassDisplayedAsMaterial::class.java)
                        // This local shadows the field, so the field is reached through
                        // this@MaterialFragment.
                        val list = bean.data
                        // Branches on the captured pageNum, not the `page` field, because a later
                        // load-more may already have changed the field by the time this response
                        // arrives.
                        if (pageNum == 1) {
                            this@MaterialFragment.list.clear()
                            this@MaterialFragment.list.addAll(list)
                            materialAdapter.notifyDataSetChanged()

                        }else{
                            this@MaterialFragment.list.addAll(list)
                            materialAdapter.notifyDataSetChanged()
                            // Only the load-more path needs loadMoreComplete. The swipe refresh
                            // hides its own spinner.
                            view?.xRecyclerView?.loadMoreComplete()
                        }

                        // `view` is null once the fragment's view is gone, so the safe calls skip
                        // UI updates for late responses.
                        view?.xRecyclerView?.visibility = View.VISIBLE
                    } else if (pageNum != 1) {
                        view?.xRecyclerView?.loadMoreComplete()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    if (pageNum != 1) view?.xRecyclerView?.loadMoreComplete()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_material
    }

    /**
     * Reapplies the same status bar setup whenever the fragment goes from hidden to shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this)
                .barEnable(true)
                .keyboardEnable(true)
                .reset()
                .init()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .barEnable(true)
            .keyboardEnable(true)
            .reset()
            .init()
    }

}
