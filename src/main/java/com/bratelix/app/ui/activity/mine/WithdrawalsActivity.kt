/*
 * Runs the withdrawal screen: it shows the balance passed in the launching intent, loads the
 * available withdrawal methods through the presenter into a list, and submits an amount with the
 * chosen method. Tapping an entry or its set button updates withdrawType, which the submit request
 * later reads. A text watcher on the amount field enables or disables the submit button, so the
 * button's state depends on the last edit rather than on a check at submit time. Server replies
 * reach the screen as raw strings through callbacks and are parsed with SvapiClient.
 */
package com.bratelix.app.ui.activity.mine

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.adapter.WithdrawEnableAdapter
import com.bratelix.app.ui.activity.mine.contract.MineContract
import com.bratelix.app.ui.activity.mine.entity.WithdrawEnableEntity
import com.bratelix.app.ui.activity.mine.presenter.MinePresenter

import kotlinx.android.synthetic.main.activity_withdrawals.*


class WithdrawalsActivity : BaseActivity() {
    val mPresenter by lazy {
        MinePresenter()
    }

    // Set once in setData; the fill-all button and the amount watcher compare against it, and 10
    // is the smallest balance they accept.
    private var balance = 0.0
    private val mAdapter: WithdrawEnableAdapter by lazy {
        WithdrawEnableAdapter(null)
    }
    /**
     * This value is sent with the withdrawal request and as "band_type". It starts at 1 and
     * follows the entry tapped (its row or its set button).
     */
    var withdrawType = 1
    // Passed to the adapter's selectClick: it is true after the method label is tapped and false
    // after an entry is chosen.
    private var isClick = false
    override fun getContainerView(): Int = R.layout.activity_withdrawals

    override fun setData() {
        setMiddleTitle("提现")
        // A missing or non-numeric "balance" extra means 0.0.
        balance = intent.getStringExtra("balance")?.toDoubleOrNull() ?: 0.0
        tv_withdraw_amount.text = balance.toString()
        tv_withdraw_can_amount.text = "可提现余额${balance}元"
        recycler_enable.layoutManager = LinearLayoutManager(recycler_enable.context)
        recycler_enable.adapter = mAdapter
        // The list starts empty, with null data, and is filled when the method request answers.
        getMethod()
        // Clears every entry's flag before marking the tapped one, so at most one entry is marked
        // after a tap. It then shows the method label again.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until mAdapter.data.size) {
                mAdapter.data[i].isClick = false
            }
            mAdapter.data[position].isClick = true
            withdrawType = mAdapter.data[position].value
            isClick = false
            tv_withdraw_method.visibility = View.VISIBLE
            mAdapter.selectClick(isClick)
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.addChildClickViewIds(R.id.tv_withdraw_set)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_withdraw_set -> {
                    val intent = Intent(this, WithdrawBandActivity::class.java)
                    // The value is 3 when the entry's account renders as non-empty text, in which
                    // case its info is forwarded; otherwise it is 2 and no info is sent.
                    var bandMethod = 2
                    if ("${mAdapter.data[position].info.account}".isNotEmpty()) {
                        bandMethod = 3
                        intent.putExtra(
                            "info",
                            mAdapter.data[position].info
                        )
                    }
                    withdrawType = mAdapter.data[position].value
                    intent.putExtra("band_type", withdrawType)
                    intent.putExtra("band_method", bandMethod)
                    startActivity(intent)
                }
            }
        }
        // Does the reverse of the item click: it sets the flag, hides the label and refreshes the
        // list.
        tv_withdraw_method.setOnClickListener {
            isClick = true
            tv_withdraw_method.visibility = View.GONE
            mAdapter.selectClick(isClick)
            mAdapter.notifyDataSetChanged()
        }

        tv_withdraw_record.setOnClickListener {
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }

        btn_withdraw_clear.setOnClickListener {
            edt_withdraw_amount.setText("")
        }
        // Calling setText here also fires the watcher below, which enables the button because the
        // amount equals the balance.
        tv_withdraw_all.setOnClickListener {
            if (balance >= 10) {
                edt_withdraw_amount.setText(balance.toString())
            } else {
                ToastUtils.showShort("可提现金额不足")
            }
        }
        edt_withdraw_amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty("$s")) {
                    btn_withdraw_clear.visibility = View.VISIBLE
                    // Text that is not a number, such as ".", disables the button and skips the
                    // balance check; the clear button still shows.
                    val amount = "$s".toDoubleOrNull()
                    if (amount == null) {
                        btn_withdrawals.isEnabled = false
                        return
                    }
                    // The button is enabled when the balance is at least 10 and the amount fits it.
                    if (balance >= 10 && amount <= balance) {
                        btn_withdrawals.isEnabled = true
                        btn_withdrawals.background = getDrawable(R.drawable.shape_btn_ff4974_20)
                    } else {
                        ToastUtils.showShort("可提现金额不足")
                        btn_withdrawals.isEnabled = false
                    }
                } else {
                    btn_withdraw_clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        btn_withdrawals.setOnClickListener {
            // Blank input stops here, so no loading popup and no request.
            if (edt_withdraw_amount.text.isNullOrEmpty()) {
                ToastUtils.showShort("请填写提现金额")
                return@setOnClickListener
            }
            // The popup is dismissed only inside the callback.
            showLoadPop()
            mPresenter.withdrawAmount(
                edt_withdraw_amount.text.toString().trim(),
                withdrawType,
                object : MineContract.CallBack {
                    override fun returnData(data: String?) {
                        dismissLoadPop()
                        // Both branches show the server's message as a long toast.
                        if (SvapiClient.checkSuccess(SvapiClient.readResponseString(data))) {
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        } else {
                            ToastUtils.showLong(SvapiClient.readResponseMsg(data))
                        }
                    }
                })
        }
    }

    private fun getMethod() {
        mPresenter.getWithdrawMethod(object : MineContract.CallBack {
            override fun returnData(data: String?) {
                val response = SvapiClient.readResponseArray(data)
                if (SvapiClient.checkSuccess(response)) {
                    val listEntity =
                        response.getListEntity(WithdrawEnableEntity::class.java)
                    // Two or more methods show the selector label and pre-mark the first entry;
                    // one or zero hide it. withdrawType is left unchanged here.
                    if (listEntity.size > 1) {
                        tv_withdraw_method.visibility = View.VISIBLE
                        listEntity[0].isClick = true
                    } else {
                        tv_withdraw_method.visibility = View.GONE
                    }
                    mAdapter.setList(listEntity)
                } else {
                    // On failure the same data is parsed again as a single-object response to read
                    // its message.
                    val response = SvapiClient.readResponseString(data)
                    ToastUtils.showLong(response.msg)
                }
            }
        })
    }
}
