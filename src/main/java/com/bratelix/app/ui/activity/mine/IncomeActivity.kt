/*
 * Shows the user's income screen: a balance summary, order counts and estimated commission for
 * themselves and their team, and a paged list of balance changes. setData builds the tabs, list
 * and click handlers, then getData sends three MinePresenter requests whose callbacks fill the
 * views. The order-income response is kept in entity, and getOrderIncome re-renders the four
 * figures from it whenever the period tab (tabPosition) or the platform picker (selectPick)
 * changes. The balance list is paged by page, which the load-more listener raises and
 * getBalanceList rolls back on failure. The balance text is kept for the withdrawal screen.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.IncomeDetailAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.IncomeListEntity
import com.bratelix.app.ui.activity.mine.entity.MyIncomeEntity
import com.bratelix.app.ui.activity.mine.entity.OrderIncomeEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.view.PickerListener
import com.bratelix.app.view.PickerPopupView

class IncomeActivity : BaseActivity() {
    /**
     * Index of the selected period tab: 0 today, 1 this month, 2 last month, in the order addTab
     * adds them. getOrderIncome reads it to pick the day, month or last-month sub-object.
     */
    private var  tabPosition = 0
    private val mPresenter: MinePresenter by lazy { MinePresenter() }
    /**
     * Platform branch used by getOrderIncome: 1 all, 2 JD, 3 PDD. It starts at 1 and is then set
     * from the entry confirmed in the picker.
     */
    var selectPick = 1
    /**
     * Created with no data; rows arrive only through setList or addData in getBalanceList.
     */
    private val mAdapter:IncomeDetailAdapter by lazy { IncomeDetailAdapter(null) }
    /**
     * One-based page number sent by getBalanceList. The load-more listener raises it before each
     * request, and a failed request lowers it again.
     */
    private var page = 1
    /**
     * Balance text from the last successful getMyIncome response. It is forwarded to
     * WithdrawalsActivity, so before that response arrives the initial value is what gets sent.
     */
    private var balance = ""

    override fun getContainerView(): Int {
        return R.layout.activity_income
    }

    override fun setData() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.purple_500)
            statusBarDarkFont(false)
            //一定要调用init()方法进行初始化
        }.init()
        setMiddleTitle("我的收益")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.purple_500))
        setLeftImageView(R.mipmap.img_back_white)

        // addTab attaches its selection listener only after the three tabs exist, so the first
        // tab's automatic selection does not call getOrderIncome.
        addTab()
        findViewById<RecyclerView>(R.id.recycler_income).adapter = mAdapter
        setOnClick()
        // Starts all three requests. initLoadMore runs afterwards, so the first page is requested
        // here and not by the load-more listener.
        getData()
        initLoadMore()

        findViewById<TextView>(R.id.tv_income_all_order).setOnClickListener{
            // This index order fixes the selectPick mapping below.
            val list = arrayListOf("全部","拼多多","京东")
            val tvPeriod = findViewById<TextView>(R.id.tv_income_all_order).text.toString()
            val areaPopup= PickerPopupView(this,tvPeriod,list).setTimePickerListener(object :
                PickerListener {
                override fun onConfirm(selected: Int) {
                    findViewById<TextView>(R.id.tv_income_all_order).text = list[selected]
                    // Maps picker index to selectPick: index 0 (all) gives 1, index 1 (拼多多) gives
                    // 3, index 2 (京东) gives 2. For example, choosing index 1 sets selectPick to 3,
                    // so getOrderIncome reads the pdd sub-object of the current period.
                    selectPick = intArrayOf(1, 3, 2)[selected]
                    getOrderIncome()
                }
            })
            // Each click builds a new popup, and isDestroyOnDismiss releases it when it closes, so
            // none is reused.
            XPopup.Builder(this).enableDrag(true).isDestroyOnDismiss(true).asCustom(areaPopup).show()
        }

        findViewById<TextView>(R.id.tv_income_withdrawals).setOnClickListener{
            // Passes the balance text as the "balance" extra; its value is whatever getData last
            // stored.
            startActivity(Intent(this,WithdrawalsActivity::class.java).putExtra("balance",balance))
        }
    }

    /**
     * 标签切换监听
     */
    private fun addTab(){
        // The tab order here defines the tabPosition values used in getOrderIncome.
        findViewById<TabLayout>(R.id.tab_revenue).addTab(findViewById<TabLayout>(R.id.tab_revenue).newTab().setText("今日"))
        findViewById<TabLayout>(R.id.tab_revenue).addTab(findViewById<TabLayout>(R.id.tab_revenue).newTab().setText("本月"))
        findViewById<TabLayout>(R.id.tab_revenue).addTab(findViewById<TabLayout>(R.id.tab_revenue).newTab().setText("上月"))
        findViewById<TabLayout>(R.id.tab_revenue).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Only a change of tab re-renders the figures; reselecting the current tab does
            // nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                getOrderIncome()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })
    }

    /**
     * 初始化加载更多
     */
    private fun initLoadMore() {
        // Each load-more event asks for the next page; getBalanceList decides whether more pages
        // may follow.
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page++
                getBalanceList()
            }
        })
        // Loading starts when the list is scrolled to its end, and also when the first page does
        // not fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * 获取数据
     */
    fun getData() {
        // The three requests are independent and their callbacks may arrive in any order; each one
        // writes only its own views.
        mPresenter.getMyIncome(object : MineContract.CallBack {
            override fun returnData(returnStr: String?) {
                // Each failure branch parses the raw string a second time, only to read msg for
                // the toast.
                val mResponse = SvapiClient.readResponseObject(returnStr)
                if (SvapiClient.checkSuccess(mResponse)) {
                    val entity = mResponse.data2Entity(MyIncomeEntity::class.java)
                    // Stored before display because the withdrawal button reads it later.
                    balance = entity.balance
                    findViewById<TextView>(R.id.tv_income_total).text = balance
                    findViewById<TextView>(R.id.tv_income_accrued).text = entity.sumrewandcomm
                    findViewById<TextView>(R.id.tv_income_oneself).text = entity.mysumincome
                } else {
                    val response = SvapiClient.readResponseString(returnStr)
                    ToastUtils.showLong(response.msg)
                }
            }
        })

        mPresenter.getOrderIncome(object : MineContract.CallBack {
            override fun returnData(returnStr: String?) {
                val mResponse = SvapiClient.readResponseObject(returnStr)
                if (SvapiClient.checkSuccess(mResponse)) {
                    // Kept so that tab and picker changes can re-render without a new request. The
                    // lines below write the today/all figures, which match the initial tabPosition
                    // 0 and selectPick 1.
                    entity = mResponse.data2Entity(OrderIncomeEntity::class.java)
                    findViewById<TextView>(R.id.tv_income_my_num).text = entity.dayJsonObject.dayallorder.sumdayordercountme
                    findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.dayJsonObject.dayallorder.sumdaycommisonme
                    findViewById<TextView>(R.id.tv_income_team_num).text = entity.dayJsonObject.dayallorder.sumdayordercountteam
                    findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.dayJsonObject.dayallorder.sumdaycommisonteam
                } else {
                    val response = SvapiClient.readResponseString(returnStr)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
        // Requests the balance list for the current page, which is 1 on first entry.
        getBalanceList()
    }

    /**
     * 获取余额变动列表信息
     */
    private fun getBalanceList(){
        // Page size is 10, the same number the end-of-data check below compares against.
        mPresenter.getBalanceList(page,10,object : MineContract.CallBack{
            override fun returnData(returnStr: String?) {
                val mResponse = SvapiClient.readResponseArray(returnStr)
                if (SvapiClient.checkSuccess(mResponse)) {
                    val list = mResponse.getListEntity(IncomeListEntity::class.java)
                    // Page 1 replaces the list, and an empty first page shows the empty view.
                    // Later pages are appended.
                    if (page == 1){
                        if (list.size == 0){
                            mAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        mAdapter.setList(list)
                    }else{
                        mAdapter.addData(list)
                    }
                    // A short page means no more data. For example, 23 records give pages of 10,
                    // 10 and 3: the first two call loadMoreComplete, and the third calls
                    // loadMoreEnd, which stops further requests.
                    if (list.size < 10){
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }else{
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // Undoes the increment from the load-more listener so the retry asks for the
                    // same page. Page 1 is never lowered below 1.
                    if (page > 1) page--
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    // Re-enables load more first so the failed state lets the user retry.
                    mAdapter.loadMoreModule.loadMoreFail()
                    val response = SvapiClient.readResponseString(returnStr)
                    // The server's message is shown, as on the other error paths.
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }

    /**
     * Each description opens the same dialog layout. Descriptions 3 and 4 reuse the title and
     * content strings of 1 and 2.
     */
    private fun setOnClick(){
        findViewById<TextView>(R.id.tv_income_description_1).setOnClickListener {
            getDialog(getString(R.string.income_number_title),getString(R.string.income_number_content))
        }
        findViewById<TextView>(R.id.tv_income_description_2).setOnClickListener {
            getDialog(getString(R.string.income_estimate_title),getString(R.string.income_estimate_content))
        }
        findViewById<TextView>(R.id.tv_income_description_3).setOnClickListener {
            getDialog(getString(R.string.income_number_title),getString(R.string.income_number_content))
        }
        findViewById<TextView>(R.id.tv_income_description_4).setOnClickListener {
            getDialog(getString(R.string.income_estimate_title),getString(R.string.income_estimate_content))
        }
    }

    /**
     * Set only by the order-income callback in getData; read by getOrderIncome.
     */
    lateinit var entity: OrderIncomeEntity
    /**
     * Re-renders the four order figures from the stored response using tabPosition (period) and
     * selectPick (platform). Values outside 0..2 or 1..3 match no branch and leave the texts
     * unchanged.
     */
    internal fun getOrderIncome(){
        // A tab or picker change that happens before the order-income response arrives does
        // nothing here. The callback in getData then fills in the today/all figures.
        if (!::entity.isInitialized) return
        // The outer choice picks the period object. The inner choice picks the all, JD or PDD
        // sub-object, each holding my and team order counts and commissions.
        when(tabPosition){
            0->{
                when(selectPick){
                    1->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.dayJsonObject.dayallorder.sumdayordercountme
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.dayJsonObject.dayallorder.sumdaycommisonme
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.dayJsonObject.dayallorder.sumdayordercountteam
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.dayJsonObject.dayallorder.sumdaycommisonteam
                    }
                    2->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.dayJsonObject.dayjdorder.dayordercountmejd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.dayJsonObject.dayjdorder.daycommisonmejd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.dayJsonObject.dayjdorder.dayordercountteamjd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.dayJsonObject.dayjdorder.daycommisonteamjd
                    }
                    3->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.dayJsonObject.daypddorder.dayordercountmepdd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.dayJsonObject.daypddorder.daycommisonmepdd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.dayJsonObject.daypddorder.dayordercountteampdd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.dayJsonObject.daypddorder.daycommisonteampdd
                    }
                }
            }
            1->{
                when(selectPick){
                    1->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.monthJsonObject.mouthallorder.summouthordercountme
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.monthJsonObject.mouthallorder.summouthcommisonme
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.monthJsonObject.mouthallorder.summouthordercountteam
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.monthJsonObject.mouthallorder.summouthcommisonteam
                    }
                    2->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.monthJsonObject.mouthjdorder.mouthordercountmejd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.monthJsonObject.mouthjdorder.mouthcommisonmejd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.monthJsonObject.mouthjdorder.mouthordercountteamjd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.monthJsonObject.mouthjdorder.mouthcommisonteamjd
                    }
                    3->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.monthJsonObject.mouthpddorder.mouthordercountmepdd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.monthJsonObject.mouthpddorder.mouthcommisonmepdd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.monthJsonObject.mouthpddorder.mouthordercountteampdd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.monthJsonObject.mouthpddorder.mouthcommisonteampdd
                    }
                }
            }
            2->{
                when(selectPick){
                    1->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.lastMonthJsonObject.lastmouthallorder.sumlastmouthordercountme
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthallorder.sumlastmouthcommisonme
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.lastMonthJsonObject.lastmouthallorder.sumlastmouthordercountteam
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthallorder.sumlastmouthcommisonteam
                    }
                    2->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.lastMonthJsonObject.lastmouthjdorder.lastmouthordercountmejd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthjdorder.lastmouthcommisonmejd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.lastMonthJsonObject.lastmouthjdorder.lastmouthordercountteamjd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthjdorder.lastmouthcommisonteamjd
                    }
                    3->{
                        findViewById<TextView>(R.id.tv_income_my_num).text = entity.lastMonthJsonObject.lastmouthpddorder.lastmouthordercountmepdd
                        findViewById<TextView>(R.id.tv_income_my_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthpddorder.lastmouthcommisonmepdd
                        findViewById<TextView>(R.id.tv_income_team_num).text = entity.lastMonthJsonObject.lastmouthpddorder.lastmouthordercountteampdd
                        findViewById<TextView>(R.id.tv_income_team_estimate).text = "￥"+entity.lastMonthJsonObject.lastmouthpddorder.lastmouthcommisonteampdd
                    }
                }
            }
        }
    }

    /**
     * Shows a one-button dialog with the given title and content, sized to 80% of the screen
     * width.
     */
    private fun getDialog(titleText:String,content:String){
        // Declared first so the button's click lambda can capture it and dismiss the dialog once
        // it is assigned below.
        var dialog: AlertDialog? = null
        val mDialogView: View = layoutInflater.inflate(R.layout.dialog_text_description, null)
        val title = mDialogView.findViewById<TextView>(R.id.dialog_title)
        val tvSubtitle = mDialogView.findViewById<TextView>(R.id.dialog_subtitle)
        val mModify = mDialogView.findViewById<TextView>(R.id.dialog_save)
        title.text = titleText
        // Forces the subtitle visible, because the content is shown in it.
        tvSubtitle.visibility = View.VISIBLE
        tvSubtitle.text = content
        mModify.setOnClickListener { v: View? -> dialog?.dismiss() }
        val mDialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.Dialog)
        mDialog.setView(mDialogView)
        dialog = mDialog.create()
        // The window size is set after show. For example, on a 1080-pixel-wide screen the width
        // becomes 864 and the height wraps the content.
        dialog?.show()
        val dialogWindow = dialog?.window
        dialogWindow?.setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), WRAP_CONTENT)
    }

}
