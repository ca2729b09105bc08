/*
 * Builds a parameter map for each of three brand and goods list queries, posts it through
 * OkHttpUtils.post to that query's own endpoint, and reports the outcome to the caller's
 * BrandContract.CallBack. On success the raw response string goes to returnData, and on failure
 * the exception's message, which may be null, goes to that same returnData. The caller therefore
 * gets payloads and error text through one channel and must tell them apart by content.
 */
package com.bratelix.app.ui.activity.brand.presenter

import com.blankj.utilcode.util.LogUtils
import com.bratelix.app.http.svapi.OkHttpUtils
import com.bratelix.app.ui.activity.brand.contract.BrandContract

class BrandPresenter : BrandContract.Presenter {
    /**
     * page is the only non-string parameter and is sent as text, so page 2 with pagesize "10"
     * becomes {goods_new_type, page="2", pagesize="10"}.
     */
    override fun getBrandList(goods_new_type: String, page: Int, pagesize: String, callBack: BrandContract.CallBack) {
        val map = mutableMapOf<String, String>()
        map["goods_new_type"] = goods_new_type
        map["page"] = page.toString()
        map["pagesize"] = pagesize

        OkHttpUtils.post("http://app.example/selelbrary/getList", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                // The try covers only the callback, so a NullPointerException raised inside
                // returnData is logged at debug level instead of escaping into OkHttpUtils.
                try {
                    callBack.returnData(response)
                } catch (e: NullPointerException) {
                    LogUtils.d(e.message)
                }

            }

            // The failure path calls the same returnData as the success path, so the callback
            // cannot tell from the call alone that the request failed.
            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getBrandGoods(
        goods_new_type: String,
        page: Int,
        pagesize: String,
        brand_id: String,
        callBack: BrandContract.CallBack
    ) {
        val map = mutableMapOf<String, String>()
        map["goods_new_type"] = goods_new_type
        map["page"] = page.toString()
        map["pagesize"] = pagesize
        // brand_id is optional here: an empty string leaves the key out entirely instead of
        // sending an empty value.
        if (brand_id.isNotEmpty()) {
            map["brand_id"] = brand_id
        }

        OkHttpUtils.post("http://app.example/selelbrary/getBrandGoodsList", object : OkHttpUtils.ResultCallback<String>() {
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

    override fun getBrandGoodsList(
        page: Int,
        pagesize: String,
        brand_id: String,
        callBack: BrandContract.CallBack
    ) {
        val map = mutableMapOf<String, String>()
        map["page"] = page.toString()
        map["pagesize"] = pagesize
        // Unlike getBrandGoods, brand_id is always sent here, even when empty, and no
        // goods_new_type is included.
        map["brand_id"] = brand_id

        OkHttpUtils.post("http://app.example/selelbrary/getGoodsList2", object : OkHttpUtils.ResultCallback<String>() {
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
