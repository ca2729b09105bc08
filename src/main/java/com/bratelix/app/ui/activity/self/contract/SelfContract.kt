/*
 * Declares the presenter calls for plates, plate goods, the cart, types and goods lists. Every
 * call returns its result through the single CallBack as a nullable String. Paging is passed as
 * Strings in the two goods-list calls but as an Int in getCartList.
 */
package com.bratelix.app.ui.activity.self.contract

interface SelfContract {

    interface Presenter {
        fun getPlateList(callBack: CallBack)

        fun getPlateGoodsList(
            current: String,
            size: String,
            plateId: String,
            keyword: String,
            sortName: String,
            sort: String,
            callBack: CallBack
        )

        fun getCartList(current: Int, callBack: CallBack)

        fun addCart(productId: Int, number: Int, callBack: CallBack)

        fun getSelfType(callBack: CallBack)

        fun getGoodsList(
            current: String,
            size: String,
            keyword: String,
            categoryId: String,
            isHot: String,
            sortName: String,
            sort: String,
            callBack: CallBack
        )
    }

    interface CallBack {
        fun returnData(data: String?)
    }
}
