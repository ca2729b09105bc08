/*
 * Shows one order item passed in the "refund_info" extra and collects an after-sale request for
 * it. The user must pick one of five fixed reasons and may type a description. Submitting sends
 * the item id, type, price, reason and trimmed description through MinePresenter. The activity
 * closes only when the server reports success.
 */
package com.bratelix.app.ui.activity.mine

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.module.constant.Config
import com.bratelix.app.ui.activity.mine.adapter.RefundReasonAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.RefundListEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

class RefundApplyActivity : BaseActivity() {

    private val mPresenter: MinePresenter by lazy { MinePresenter() }

    /**
     * Sent as the request type; it stays 0 in the code shown here.
     */
    var applyType = 0

    private var refundInfo: RefundListEntity? = null

    private val refundReasonList = ArrayList<String>()
    private val mAdapter: RefundReasonAdapter by lazy { RefundReasonAdapter(null) }

    /**
     * Stays -1 when the extra is missing or its orderGoodsId is null.
     */
    var orderGoodsId = -1
    var applyPrice = ""
    var applyReason = ""

    override fun getContainerView(): Int {
        return R.layout.activity_refund_apply
    }

    override fun setData() {
        setMiddleTitle("申请售后服务")
        // The nullable cast lets a missing extra become null instead of throwing.
        refundInfo = intent.getSerializableExtra("refund_info") as RefundListEntity?
        orderGoodsId = refundInfo?.orderGoodsId ?: -1
        // The image URL is the server prefix plus picUrl. With no refundInfo, the appended text is
        // "null".
        GlideUtil.setRoundImageView(5, Config.SERVER_IMG_URL + refundInfo?.picUrl,findViewById<ImageView>(R.id.iv_refund_img), this)
        findViewById<TextView>(R.id.tv_refund_name).text = refundInfo?.goodsName
        findViewById<TextView>(R.id.tv_refund_specif).text = PublicUtils.replaceStr(refundInfo?.specifications)
        findViewById<TextView>(R.id.tv_refund_num).text = "X" + refundInfo?.number
        // The price is sent as text. A missing refundInfo gives the text "null".
        applyPrice = refundInfo?.price.toString()

        // The list indices match adapter positions, so the click handler can read the chosen
        // reason with the same position.
        refundReasonList.add(0, "不喜欢/不想要")
        refundReasonList.add(1, "订单信息拍错（规格/尺码/颜色等）")
        refundReasonList.add(2, "地址/电话信息填写错误")
        refundReasonList.add(3, "没用/少用优惠")
        refundReasonList.add(4, "缺货")

        val recyclerView: RecyclerView = findViewById(R.id.recycle_refund_reason)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        mAdapter.setList(refundReasonList)

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Marks the tapped row as selected, then redraws every row so the selection
                // display updates.
                mAdapter.selectClick(true, position)
                mAdapter.notifyDataSetChanged()
                applyReason = refundReasonList[position]
            }
        })
        setListener()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.btn_refund_sure).setOnClickListener {
            addOrderRefund()
        }
    }

    private fun addOrderRefund() {
        // applyReason is filled only by tapping a reason row, so submitting without one shows a
        // toast and sends nothing.
        if (applyReason.isEmpty()) {
            ToastUtils.showShort("请选择退款原因")
            return
        } else {
            // The fifth argument is always an empty string, and the description is trimmed before
            // sending.
            mPresenter.refundOrderAdd(orderGoodsId, applyType, applyPrice, applyReason, "",
                findViewById<EditText>(R.id.edt_refund_describe).text.toString().trim(), object : MineContract.CallBack{
                    // The server's msg is shown; an accepted request closes the form.
                    override fun returnData(data: String?) {
                        ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        // The response is parsed again, this time for the success check.
                        if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))) {
                            finish()
                        }
                    }
                })
        }
    }
}
