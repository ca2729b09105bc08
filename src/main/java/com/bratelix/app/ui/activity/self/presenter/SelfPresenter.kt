/*
 * Calls the shop's HTTP endpoints for categories, plates, goods and the cart on behalf of the
 * SelfContract presenter methods. Each method builds a URL or a form map, sends one GET or POST
 * through OkHttpUtils, and gives the outcome to the caller's CallBack.returnData as a string. On
 * success that string is the raw response body, which the caller must parse. On failure it is the
 * exception's message. The presenter holds no state between calls.
 */
package com.bratelix.app.ui.activity.self.presenter

import com.blankj.utilcode.util.LogUtils
import com.bratelix.app.http.svapi.OkHttpUtils
import com.bratelix.app.ui.activity.self.contract.SelfContract

class SelfPresenter:SelfContract.Presenter  {

    override fun getSelfType(callBack: SelfContract.CallBack) {
        // The map stays empty, so this POST carries no form fields.
        var params: LinkedHashMap<String, Any> = LinkedHashMap()
        OkHttpUtils.post(
            "http://shop-api.example/zyshop/zcat/getAllList",
            object : OkHttpUtils.ResultCallback<String>() {
                override fun onSuccess(response: String) {
                    // Only a NullPointerException thrown from returnData is caught and logged
                    // here; any other exception type is not caught in this block.
                    try {
                        callBack.returnData(response)
                    } catch (e: NullPointerException) {
                        LogUtils.d(e.message)
                    }
                }

                override fun onFailure(e: Exception) {
                    // e.message may be null, so the callback can receive null instead of error
                    // text, and nothing here catches an exception thrown by returnData.
                    callBack.returnData(e.message)
                }
            },
            params
        )
    }

    override fun getPlateList(callBack: SelfContract.CallBack) {
        // The grade query value is fixed at 1 by filling the positional %1$s placeholder.
        OkHttpUtils.get(String.format("http://shop-api.example/zyshop/plate/plateList?grade=%1\$s", 1), object : OkHttpUtils.ResultCallback<String>() {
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
        })


    }

    override fun getPlateGoodsList(
        current: String,
        size: String,
        plateId: String,
        keyword: String,
        sortName: String,
        sort: String,
        callBack: SelfContract.CallBack
    ) {
        // current and size are always sent, while each of the four filters below is appended only
        // when its string is non-empty; for example current="1", size="10", plateId="5" and the
        // rest empty give goodsListByPlateId?current=1&size=10&plateId=5.
        var url:String = String.format(
            "http://shop-api.example/zyshop/plate/goodsListByPlateId?current=%1\$s&size=%2\$s",
            current, size
        )
        // An empty string leaves the parameter out of the URL entirely, so the server never sees
        // an empty value for it.
        if (plateId.length > 0) {
            url = url + "&plateId=" + plateId
        }
        if (keyword.length > 0) {
            url = url + "&keyword=" + keyword
        }
        if (sortName.length > 0) {
            url = url + "&sortName=" + sortName
        }
        if (sort.length > 0) {
            url = url + "&sort=" + sort
        }
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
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
        })
    }

    override fun getGoodsList(
        current: String,
        size: String,
        keyword: String,
        categoryId: String,
        isHot: String,
        sortName: String,
        sort: String,
        callBack: SelfContract.CallBack
    ) {
        // This follows the same scheme with five optional filters; for example current="2",
        // size="20", isHot="1" and the rest empty give goodsList?current=2&size=20&isHot=1.
        var url:String = String.format(
            "http://shop-api.example/zyshop/goods/goodsList?current=%1\$s&size=%2\$s",
            current, size
        )

        if (keyword.length > 0) {
            url = url + "&keyword=" + keyword
        }
        if (categoryId.length > 0) {
            url = url + "&categoryId=" + categoryId
        }
        if (isHot.length > 0) {
            url = url + "&isHot=" + isHot
        }
        if (sortName.length > 0) {
            url = url + "&sortName=" + sortName
        }
        if (sort.length > 0) {
            url = url + "&sort=" + sort
        }
        OkHttpUtils.get(url, object :OkHttpUtils.ResultCallback<String>(){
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
        })


    }

    /**
     * productId and number go as form fields, and the LinkedHashMap iterates them in the order
     * they are put.
     */
    override fun addCart(productId: Int, number: Int, callBack: SelfContract.CallBack) {
        var params: LinkedHashMap<String, Any> = LinkedHashMap()
        params.put("productId",productId)
        params.put("number",number)
        OkHttpUtils.post("http://shop-api.example/zyshop/cart/addCart",object :OkHttpUtils.ResultCallback<String>(){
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
        },params)
    }

    /**
     * Every value other than -1 asks for a page of ten items; for example current=3 gives
     * cartList?current=3&size=10, and zero or other negative numbers are sent unchanged.
     */
    override fun getCartList(current: Int, callBack: SelfContract.CallBack) {
        // The empty starting value is always replaced by one of the two branches below before the
        // request is made.
        var url:String = ""
        // -1 requests the cart without paging
        when(current){
            -1 -> {
                url = "http://shop-api.example/zyshop/cart/cartList"
            }
            else ->{
                url = "http://shop-api.example/zyshop/cart/cartList?current=" + current + "&size=10"
            }

        }
        // The cart response is passed on unparsed, so the caller must tell a JSON body from an
        // exception message.
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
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
        })
    }
}
