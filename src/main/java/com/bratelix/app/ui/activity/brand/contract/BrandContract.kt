/*
 * Declares the brand screen's presenter requests for brand lists, brand goods and per-brand goods
 * lists, each answering through a CallBack with a nullable raw string.
 */
package com.bratelix.app.ui.activity.brand.contract

interface BrandContract {

    interface Presenter{
        fun getBrandList(goods_new_type: String,page:Int,pagesize:String,callBack: CallBack)
        fun getBrandGoods(goods_new_type: String,page:Int,pagesize:String,brand_id: String,callBack: CallBack)
        fun getBrandGoodsList(page:Int,pagesize:String,brand_id: String,callBack: CallBack)

    }

    interface  CallBack{
        fun returnData(data:String?)
    }
}
