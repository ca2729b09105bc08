/*
 * Implements the presenter by POSTing form parameters through OkHttpUtils and passing the raw
 * response text to the caller's callback. Success and failure both go to returnData. Success
 * passes the body, and failure passes the exception message, which may be null. Callers therefore
 * cannot tell an error from data by the callback alone.
 */
package com.bratelix.app.ui.activity.found.presenter

import com.blankj.utilcode.util.LogUtils
import com.bratelix.app.http.svapi.OkHttpUtils
import com.bratelix.app.ui.activity.found.contract.FoundContract

class FoundPresenter : FoundContract.Presenter {
    override fun getBrandType(callBack: FoundContract.CallBack) {
        // This request takes no parameters, so an empty map is posted.
        val map = linkedMapOf<String, String>()
        OkHttpUtils.post("http://api.example/selelbrary/getBrandType", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    // A NullPointerException thrown by the caller's callback is caught and logged
                    // here instead of propagating.
                    callBack.returnData(response)
                } catch (e: NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }

        }, map)
    }

    override fun getBrandCircle(
        page: Int,
        goods_new_type: String,
        callBack: FoundContract.CallBack
    ) {
        val map = linkedMapOf<String, String>()
        map["page"] = page.toString()
        // Every request asks for 10 items, and page is sent exactly as given.
        map["pagesize"] = 10.toString()
        map["goods_new_type"] = goods_new_type
        OkHttpUtils.post("http://api.example/selelbrary/getCircle", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }

        }, map)
    }
}
