/*
 * Declares the presenter requests for brand types and paged brand-circle data. Both answer through
 * one string callback.
 */
package com.bratelix.app.ui.activity.found.contract

interface FoundContract {

    //普通数据返回
    interface CallBack {
        fun returnData(data: String?)

    }

    interface Presenter {
        fun getBrandType(callBack: FoundContract.CallBack)
        fun getBrandCircle(page: Int, goods_new_type: String, callBack: FoundContract.CallBack)
    }
}
