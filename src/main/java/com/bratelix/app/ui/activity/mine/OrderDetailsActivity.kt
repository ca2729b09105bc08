/*
 * Shows one order's details, driving the screen from the order id passed in the intent.
 * getOrderDetail asks MinePresenter for the order, then isOrderState turns the returned status
 * into the status label and the two buttons, and fills in the goods, prices, address and, when a
 * shipment number exists, the logistics list. The button handlers read orderState, may change
 * orderState or deleted, and call editOrderState. On success, editOrderState either finishes the
 * screen after a delete or reloads the details. All presenter callbacks write straight into the
 * views.
 */
package com.bratelix.app.ui.activity.mine

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.LogisticsAdapter
import com.bratelix.app.ui.activity.mine.adapter.OrderGoodsAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.LogisticsEntity
import com.bratelix.app.ui.activity.mine.entity.OrderSelfDetailEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.NiceDialogUtil
import com.bratelix.app.utils.PublicUtils
import kotlinx.android.synthetic.main.activity_order_details.*

class OrderDetailsActivity: BaseActivity() {

    private val mPresenter: MinePresenter by lazy { MinePresenter()}
    private val mAdapter: LogisticsAdapter by lazy { LogisticsAdapter(null)}
    private val goodsAdapter: OrderGoodsAdapter by lazy { OrderGoodsAdapter(null) }
    // Order id read from the "order_id" extra, with -1 when the extra is absent. It is sent with
    // every detail and state-change request.
    private var id = -1

    // Status code from the last detail load. The cancel branch sets it to 5 before the request
    // goes out, so the new status is what gets sent.
    private var orderState = 0

    // Set to true only once, when the logistics "more" link is tapped. After that the adapter is
    // told to show every entry.
    private var isClick = false

    // Sent with each state change: 1 asks for a delete, 0 for a status change. Only the delete
    // branch sets it, and nothing here resets it to 0.
    private var deleted = 0


    override fun getContainerView(): Int {
        return R.layout.activity_order_details
    }

    override fun setData() {
        setMiddleTitle("订单详情")
        id = intent.getIntExtra("order_id", -1)
        recycle_order_logistics.layoutManager = LinearLayoutManager(this)
        recycle_order_logistics.adapter = mAdapter
        // Disabling nested scrolling keeps the logistics list from scrolling by itself inside the
        // page.
        recycle_order_logistics.isNestedScrollingEnabled = false

        recycle_goods.layoutManager = LinearLayoutManager(recycle_goods.context)
        recycle_goods.adapter = goodsAdapter

        getOrderDetail()

        // Left button. In status 0 it cancels the order: status 5 is sent with deleted still 0. In
        // statuses 1–4 and 6 it opens a dialog with the fixed contact number. Status 5 has no
        // branch because isOrderState hides this button there.
        btn__order_details_start.setOnClickListener {
            when(orderState){
                0 -> {
                    orderState = 5
                    editOrderState()
                }
                1, 2, 3, 4, 6 -> NiceDialogUtil.showDialog("提示","退款售后请与商家联系，联系方式","10000000000",
                    "复制号码", 0, false, this, object : NiceDialogUtil.OnSlideListener{
                        // Confirming the dialog copies the same fixed number string to the
                        // clipboard and shows a short toast.
                        override fun onNext(edtText: String) {
                            ToastUtils.showShort("复制成功")
                            PublicUtils.copyText("10000000000")
                        }
                    })
            }
        }
        // Right button. In status 0 it only shows a "coming soon" toast. In statuses 3–6 it
        // requests deletion with deleted = 1 and the current status unchanged. Statuses 1 and 2
        // hide this button.
        btn_order_details_end.setOnClickListener {
            when(orderState){
                0 -> {
                    ToastUtils.showShort("功能开发中,敬请期待~")
                }
                3, 4, 5, 6 ->{
                    deleted = 1
                    editOrderState()
                }

            }
        }

        // Expands the logistics list once. The link hides itself, and the adapter redraws fully
        // because its display mode changed.
        tv_order_details_more.setOnClickListener {
            isClick = true
            tv_order_details_more.visibility = View.GONE
            mAdapter.selectClick(isClick)
            mAdapter.notifyDataSetChanged()
        }
    }

    // Sends id, orderState and deleted to the presenter behind a loading popup. A successful
    // delete returns RESULT_OK and closes the screen. Any other success shows the server message
    // and reloads, so the labels follow the new status.
    private fun editOrderState(){
        showLoadPop()
        mPresenter.changOrderState(id, orderState, deleted, object : MineContract.CallBack{
            override fun returnData(result: String?) {
                // Inside this block `it` is the raw result string, used for the message text,
                // while response is the parsed form used for the success check.
                result.let {
                    val response = SvapiClient.readResponseString(result)
                    // Dismissed before branching, so the popup closes whether the request succeeds
                    // or fails.
                    dismissLoadPop()
                    if (SvapiClient.checkSuccess(response)) {
                        if (deleted == 1){
                            ToastUtils.showLong("删除成功")
                            setResult(RESULT_OK)
                            finish()
                        }else{
                            ToastUtils.showLong(SvapiClient.readResponseMsg(it))
                            getOrderDetail()
                        }
                    } else {
                        // Only a cancel request is sent with deleted = 0; on failure the order is still pending.
                        if (deleted == 0) orderState = 0
                        ToastUtils.showLong(SvapiClient.readResponseMsg(it))
                    }
                }
            }
        })
    }


    // Loads the order and fills the whole screen in a fixed order: status first, then goods,
    // amounts, shipment and address. A failed load only shows the server message and leaves the
    // views as they were.
    private fun getOrderDetail(){
        mPresenter.getSelfOrderDetails(id, object : MineContract.CallBack{
            override fun returnData(result: String?) {
                val response = result.let { SvapiClient.readResponseObject(it) }
                if (SvapiClient.checkSuccess(response)){
                    val detailBean = response.data2Entity(OrderSelfDetailEntity::class.java)
                    //状态处理
                    isOrderState(detailBean)

                    //商品
                    if (detailBean.goodsProduct.isNotEmpty()){
                        // An empty goods list leaves the adapter's previous contents in place.
                        goodsAdapter.setList(detailBean.goodsProduct)
                    }
                    //订单
                    tv_order_details_number.text = detailBean.zgoodsorder.orderNumber
                    // Amounts are shown as returned, prefixed with the yuan sign, for example
                    // orderPrice 12.5 shows as "￥12.5".
                    tv_order_details_amount.text = "￥${detailBean.zgoodsorder.orderPrice}"
                    tv_order_details_shipping.text = "￥${detailBean.zgoodsorder.freightPrice}"
                    tv_order_details_pay_amout.text = "￥${detailBean.zgoodsorder.actualPrice}"
                    tv_order_details_remark.text = detailBean.zgoodsorder.remark
                    // No shipment number means no logistics section. Otherwise the shipment number
                    // and carrier code go to getLogisticsInfo. Kotlin's toString turns a null
                    // shipCode into the text "null".
                    if (detailBean.zgoodsorder.shipSn == null) {
                        linear_order_logis.visibility = View.GONE
                    } else {
                        getLogisticsInfo(detailBean.zgoodsorder.shipSn.toString(), detailBean.zgoodsorder.shipCode.toString())
                        linear_order_logis.visibility = View.VISIBLE
                        tv_order_details_shipsn.text = "${detailBean.zgoodsorder.shipChannel} ${detailBean.zgoodsorder.shipSn}"
                    }

                    //地址
                    tv_order_details_user.text = "${detailBean.address?.userName} ${detailBean.address?.tel}"
                    tv_order_details_address.text = "${detailBean.address?.province}${detailBean.address?.city}${detailBean.address?.county}${detailBean.address?.addressDetail}"
                }else{
                    ToastUtils.showLong(SvapiClient.readResponseMsg(result))
                }
            }
        })
    }

    // Fetches tracking entries for a shipment. A non-success response changes nothing on screen.
    private fun getLogisticsInfo(shipsn: String, shipcode: String){
        mPresenter.getLogisticsInfo(shipsn, shipcode, object : MineContract.CallBack{
            override fun returnData(result: String?) {
                val response = result.let { SvapiClient.readResponseObject(it)}
                if (SvapiClient.checkSuccess(response)){
                    val logisBean = response.data2Entity(LogisticsEntity::class.java)
                    // Only the message "ok" counts as valid tracking data. Any other message is
                    // shown in place of the list.
                    if (logisBean.message == "ok"){
                        tv_order_details_result.visibility = View.GONE
                        // The "more" link appears only when there are more than two entries, for
                        // example with 3 entries but not with 2.
                        if (logisBean.data.size > 2){
                            tv_order_details_more.visibility = View.VISIBLE
                        }
                        // The state is set before the list, so the rows are bound using the
                        // current shipment state.
                        mAdapter.setState(logisBean.state)
                        mAdapter.setList(logisBean.data)
                    }else{
                        tv_order_details_result.visibility = View.VISIBLE
                        tv_order_details_result.text = logisBean.message
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun isOrderState(bean: OrderSelfDetailEntity){
        orderState = bean.zgoodsorder.orderStatus
        when(orderState){
            0 -> {
                tv_order_details_state.text = "待付款"
                val drawable = ContextCompat.getDrawable(this, R.mipmap.img_state_wait)!!
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon would have no size and would not show.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_order_details_state.setCompoundDrawables(drawable, null, null, null)
                linear_pay_time.visibility = View.GONE
                btn_order_details_end.text = "立即支付"
                btn_order_details_end.background = ContextCompat.getDrawable(this, R.drawable.shape_c4c4c4_line_20)
                btn__order_details_start.text = "取消订单"
            }
            2,1 -> {
                tv_order_details_state.text = if (orderState == 1) "待发货" else "待收货"

                val drawable = ContextCompat.getDrawable(this, R.mipmap.img_state_wait)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_order_details_state.setCompoundDrawables(drawable, null, null, null)
                linear_pay_time.visibility = View.VISIBLE
                tv_order_details_pay_time.text = bean.zgoodsorder.payTime
                btn__order_details_start.text = "退款/售后"
                // In statuses 1 and 2 only the refund/after-sales button stays visible.
                btn_order_details_end.visibility = View.GONE
            }
            3, 4, 6 -> {
                tv_order_details_state.text = if (orderState == 6) "售后处理中" else "已完成"

                val drawable = ContextCompat.getDrawable(this, R.mipmap.img_state_ok)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_order_details_state.setCompoundDrawables(drawable, null, null, null)
                linear_pay_time.visibility = View.VISIBLE
                tv_order_details_pay_time.text = bean.zgoodsorder.payTime
                btn__order_details_start.text = "退款/售后"
                btn_order_details_end.text = "删除订单"
            }
            5 -> {
                tv_order_details_state.text = "已取消"
                // Only the cancelled status changes the label's text and background colours. No
                // other branch sets them back.
                tv_order_details_state.setTextColor(getColor(this, R.color.public_color_999999))
                tv_order_details_state.setBackgroundColor(getColor(this, R.color.public_color_999999_A10))
                val drawable = ContextCompat.getDrawable(this, R.mipmap.img_state_cancle)!!
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_order_details_state.setCompoundDrawables(drawable, null, null, null)
                linear_pay_time.visibility = View.GONE
                // Hiding the left button means the click handler never has to handle status 5.
                btn__order_details_start.visibility = View.GONE
                btn_order_details_end.text = "删除订单"
            }
        }
    }


}
