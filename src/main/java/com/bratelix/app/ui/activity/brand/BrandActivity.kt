/*
 * Shows brand categories as tabbed, swipeable pages. setData styles the status bar and header,
 * reads the "from" extra, then asks FoundPresenter for brand types. A successful response fills
 * typeList, builds the ViewPager2 adapter and links it to the TabLayout, while a failed one only
 * toasts the server message.
 */
package com.bratelix.app.ui.activity.brand

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.brand.adapter.ViewPagerBrandAdapter
import com.bratelix.app.ui.activity.found.contract.FoundContract
import com.bratelix.app.ui.activity.found.entity.BrandTypeEntity
import com.bratelix.app.ui.activity.found.presenter.FoundPresenter

class BrandActivity : BaseActivity() {
    /**
     * Assigned only in the success branch of the presenter callback, so reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var typeList: MutableList<BrandTypeEntity>
    private val mPresenter by lazy { FoundPresenter() }

    //表示从哪里跳转过来的
    var from = ""
    var taskId = ""
    override fun getContainerView(): Int {
        return R.layout.activity_brand
    }

    override fun setData() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.public_color_FD5A39)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        setMiddleTitle("品牌")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.public_color_FD5A39))
        setLeftImageView(R.mipmap.img_back_white)

        // The string template turns a missing extra into the text "null", so from is never null
        // and simply fails the "h5" check.
        from = "${intent.getStringExtra("from")}"

        mPresenter.getBrandType(object : FoundContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(response)) {
                    typeList = response.getListEntity(BrandTypeEntity::class.java)
                    val adapter = ViewPagerBrandAdapter(this@BrandActivity, typeList)
                    findViewById<ViewPager2>(R.id.fragment_brand_viewpager).adapter = adapter
                    findViewById<ViewPager2>(R.id.fragment_brand_viewpager).offscreenPageLimit =
                        ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    // Each tab title is the name at the same position in typeList. attach() runs
                    // after the adapter is set, because the mediator needs an adapter to build its
                    // tabs.
                    TabLayoutMediator(
                        findViewById<TabLayout>(R.id.fragment_tab_brand),
                        findViewById<ViewPager2>(R.id.fragment_brand_viewpager),
                        object : TabLayoutMediator.TabConfigurationStrategy {
                            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                                tab.text = typeList.get(position).name
                            }
                        }).attach()

                    if (from == "h5") {
                        // For an "h5" launch without a taskId extra, toString gives the text
                        // "null", which is then passed on.
                        taskId = intent.getStringExtra("taskId").toString()
                        setTimerVisible(taskId)
                    }
                } else {
                    // The same raw data is parsed again in string form to get the error message.
                    val response = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }
}
