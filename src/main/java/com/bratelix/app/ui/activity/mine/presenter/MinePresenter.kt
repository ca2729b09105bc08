/*
 * Wraps the server calls of the account area (income, balance and withdrawals, orders, addresses,
 * refunds, fans, payments) behind MineContract.Presenter. Each request method builds its
 * parameters either as a mutable map or as a formatted query string, hands them to
 * OkHttpUtils.post or OkHttpUtils.get with an anonymous ResultCallback, and forwards whatever
 * comes back to the single MineContract.CallBack.returnData. Success and failure both arrive
 * through that one method, so the caller gets the raw response text on success and the exception
 * message on failure, and must tell them apart by content. The class keeps no state, so the
 * methods can be called in any order and each request stands on its own. The success and failure
 * handlers are copied into every request method, so a change to error handling has to be repeated
 * in each copy.
 */
package com.bratelix.app.ui.activity.mine.presenter

import com.blankj.utilcode.util.LogUtils
import com.bratelix.app.http.svapi.OkHttpUtils
import com.bratelix.app.ui.activity.mine.contract.MineContract

/**
 * Declares no fields, so nothing carries over between calls and overlapping requests do not share
 * data inside this class.
 */
class MinePresenter : MineContract.Presenter {
    override fun getMyIncome(callBack: MineContract.CallBack) {
        // The map stays empty and is still passed to post, so the request carries no parameters
        // from this side.
        val map = mutableMapOf<String, Any>()
        OkHttpUtils.post("http://app.example/shop/xcxuser/myincome", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    // The response string is passed on unparsed; decoding it is left to whoever
                    // implements the callback.
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    // Only a NullPointerException thrown from inside returnData is caught here; it
                    // is logged at debug level and swallowed, so the caller gets no second
                    // notification, while any other exception from returnData is not caught here.
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                // The failure path reuses returnData with the exception message, which can be null
                // for exceptions created without a message, so the callback receives no separate
                // error flag.
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getOrderIncome(callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Same pattern as getMyIncome: an empty map, a different endpoint, and the raw response or
        // exception message forwarded to returnData.
        OkHttpUtils.post("http://app.example/shop/xcxuser/orderincome", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getBalanceList(current: Int, size: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Paging values go into the map as Int, so post receives numbers rather than text for
        // current and size; they are sent exactly as given, with no range check or default.
        map["current"] = current
        map["size"] = size
        OkHttpUtils.post("http://app.example/reb/balancerecord/list", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * Unlike the other paged calls, all paging and filter values arrive here as String and are
     * placed in the map unchanged.
     */
    override fun getOrderList(
        current: String,
        size: String,
        orderPlatform: String,
        orderStatus: String,
        ordertype: String,
        callBack: MineContract.CallBack
    ) {
        // The platform string picks the endpoint by exact, case-sensitive match: "PDD" goes to the
        // pdd order query, "JD" to the jd order list, and anything else, for example "TB" or
        // lowercase "pdd", falls through to the tb order query.
        val url: String = when (orderPlatform) {
            "PDD" -> "http://app.example/pdd/orderdetailtp/queryPddroderistXcx"
            "JD" -> "http://app.example/shop/jdorderdetailtp/list/queryJdorderListXcx"
            else -> "http://app.example/tb/tbordertp/queryTbroderistXcx"
        }
        // Every platform gets the same four keys, so a filter one endpoint ignores is still sent.
        val map = mutableMapOf<String, Any>()
        map["current"] = current
        map["size"] = size
        map["orderStatus"] = orderStatus
        map["ordertype"] = ordertype
        OkHttpUtils.post(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getSelfOrderList(current: Int, orderstatus: String, callBack: MineContract.CallBack) {
        // The numbered placeholders fill current, orderstatus and a fixed page size of 10 in that
        // order; for example current 2 and orderstatus "1" give ?current=2&orderStatus=1&size=10.
        // String.format inserts the values verbatim without URL encoding, so the caller must pass
        // values that are already valid in a query string.
        val url: String = String.format(
            "http://app.example/zyshop/zgoodsorder/zyOrderList?current=%1\$s&orderStatus=%2\$s&size=%3\$s",
            current, orderstatus, 10
        )
        // This is a GET with every parameter in the URL, so no map is passed; the GET callbacks
        // declare a nullable response and forward it unchanged.
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String?) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        })
    }

    override fun getSelfOrderDetails(id: Int, callBack: MineContract.CallBack) {
        // The order id becomes the only query parameter; for example id 57 yields get?id=57.
        val url: String = String.format("http://app.example/zyshop/zgoodsorder/get?id=%1\$s", id)
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String?) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        })
    }

    override fun getAddressList(callBack: MineContract.CallBack) {
        // Takes no input; the address list is fetched with a bare GET and the result goes to
        // returnData.
        OkHttpUtils.get("http://app.example/zyshop/address/list", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String?) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        })
    }

    /**
     * One method serves both creating and editing an address; the from argument decides which
     * endpoint is hit and whether id is sent.
     */
    override fun AddEditAddress(
        id: Int,
        userName: String,
        tel: String,
        province: String,
        city: String,
        county: String,
        addressDetail: String,
        postalCode: String,
        isDefault: Int,
        from: String,
        callBack: MineContract.CallBack
    ) {
        // The eight address fields are always sent, whichever endpoint is chosen below, and
        // isDefault is sent as an Int.
        val map = mutableMapOf<String, Any>()
        map["userName"] = userName
        map["tel"] = tel
        map["province"] = province
        map["city"] = city
        map["county"] = county
        map["addressDetail"] = addressDetail
        map["postalCode"] = postalCode
        map["isDefault"] = isDefault
        // Only the exact string "add" selects the add endpoint without an id; any other value,
        // such as "edit", adds id to the map as a side effect inside this if branch and posts to
        // the edit endpoint instead.
        val url: String = if (from != "add") {
            map["id"] = id
            "http://app.example/zyshop/address/edit"
        } else {
            "http://app.example/zyshop/address/add"
        }
        OkHttpUtils.post(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * Posts to the same edit endpoint as AddEditAddress but sends only id and isDefault, so this
     * request touches the default flag alone.
     */
    override fun changeDefault(id: Int, isDefault: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["isDefault"] = isDefault
        OkHttpUtils.post("http://app.example/zyshop/address/edit", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * Also posts to the address edit endpoint, sending id and the caller's deleted value; there is
     * no separate delete endpoint here.
     */
    override fun DelAddress(id: Int, deleted: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["deleted"] = deleted
        OkHttpUtils.post("http://app.example/zyshop/address/edit", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getLogisticsInfo(num: String, com: String, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // num and com are forwarded as given with no checks, and the response is passed back raw
        // for the caller to read.
        map["num"] = num
        map["com"] = com
        OkHttpUtils.post("http://app.example/zyshop/kuaidisetting/getKuaidi", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * The parameter orderstatus is sent under the key orderStatus, together with id and deleted,
     * so one endpoint handles both status changes and deletion depending on the values passed.
     */
    override fun changOrderState(id: Int, orderstatus: Int, deleted: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["orderStatus"] = orderstatus
        map["deleted"] = deleted
        OkHttpUtils.post("http://app.example/zyshop/zgoodsorder/zyOrderEdit", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getWithdrawList(current: Int, size: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Paging values for the withdrawal history go into the map the same way as in
        // getBalanceList.
        map["current"] = current
        map["size"] = size
        OkHttpUtils.post("http://app.example/reb/withdraw/list/data", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getWithdrawMethod(callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Sends an empty map, so the server answers from the request alone and the caller supplies
        // nothing.
        OkHttpUtils.post("http://app.example/reb/withdraw/appQueryUserSupport", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * Collects the account details into one request; all six caller values are sent as strings
     * together with the fixed type below.
     */
    override fun withdrawBrand(
        account: String, bandMethod: String, bandtype: String, code: String, idcard: String, name: String,
        callBack: MineContract.CallBack
    ) {
        val map = mutableMapOf<String, Any>()
        map["account"] = account
        map["bandMethod"] = bandMethod
        map["bandtype"] = bandtype
        // type is always the string "2" and is sent in addition to the caller's bandtype, so the
        // two keys are distinct and both reach the server.
        map["type"] = "2"
        map["code"] = code
        map["idcard"] = idcard
        map["name"] = name
        OkHttpUtils.post("https://app.example/reb/withdraw/band", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun withdrawAmount(amount: String, withdrawType: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // amount stays a String, so any formatting of the sum is left to the caller, while
        // withdrawType goes in as an Int.
        map["amount"] = amount
        map["withdrawType"] = withdrawType
        OkHttpUtils.post("http://app.example/reb/withdraw/withdraw", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun getFansList(timeType: Int, current: Int, size: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // timeType is sent with the paging values; all three are Ints passed through unchanged.
        map["timeType"] = timeType
        map["current"] = current
        map["size"] = size
        OkHttpUtils.post("http://app.example/shop/xcxuser/MeFans", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    /**
     * Uses the same keys as getFansList plus username, but posts to a different endpoint.
     */
    override fun getSearchFans(
        timeType: Int,
        username: String,
        current: Int,
        size: Int,
        callBack: MineContract.CallBack
    ) {
        val map = mutableMapOf<String, Any>()
        map["timeType"] = timeType
        map["username"] = username
        map["current"] = current
        map["size"] = size
        OkHttpUtils.post("http://app.example/shop/xcxuser/SouSuo", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun wxPay(appType: Int, goodstype: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Both appType and goodstype come from the caller here, unlike orderPay, which fixes
        // appType.
        map["appType"] = appType
        map["goodstype"] = goodstype
        OkHttpUtils.post("http://app.example/reb/goodsorder/wxPay", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun changeCode(authcode: String, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Sends authcode as the only key in the map.
        map["authcode"] = authcode
        OkHttpUtils.post("http://app.example/reb/goodsorder/wxPay", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun orderPay(orderId: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        map["orderId"] = orderId
        // appType is always 1 for this call, so the caller supplies only the order id.
        map["appType"] = 1
        OkHttpUtils.post("http://app.example/zyshop/zgoodsorder/zyOrderPay", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun refundOrderList(current: Int, size: Int, orderNumber: String, callBack: MineContract.CallBack) {
        // Placeholders fill current, size and orderNumber in that order; for example 1, 10 and
        // "A1" give ?current=1&size=10&orderNumber=A1. As with the other formatted URLs, the
        // values are inserted without encoding.
        val url: String = String.format(
            "http://app.example/zyshop/refundOrder/orderGoodsList?current=%1\$s&size=%2\$s&orderNumber=%3\$s",
            current, size, orderNumber
        )
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String?) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        })
    }

    override fun refundStateList(
        current: Int, size: Int, refundStatus: String, orderNumber: String, callBack: MineContract.CallBack
    ) {
        // Four placeholders map in order to current, size, refundStatus and orderNumber, so the
        // order of the format arguments must match the order of the keys in the string.
        val url: String = String.format(
            "http://app.example/zyshop/refundOrder/userRefundList?current=%1\$s&size=%2\$s&refundStatus=%3\$s&orderNumber=%4\$s",
            current, size, refundStatus, orderNumber
        )
        OkHttpUtils.get(url, object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String?) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        })
    }

    override fun refundOrderAdd(
        orderGoodsId: Int,
        applyType: Int,
        applyPrice: String,
        applyReason: String,
        applyImg: String,
        applyMessage: String,
        callBack: MineContract.CallBack
    ) {
        // All six fields of the refund request are sent as given; applyPrice and applyImg are
        // passed as plain strings, so their content is the caller's concern.
        val map = mutableMapOf<String, Any>()
        map["orderGoodsId"] = orderGoodsId
        map["applyType"] = applyType
        map["applyPrice"] = applyPrice
        map["applyReason"] = applyReason
        map["applyImg"] = applyImg
        map["applyMessage"] = applyMessage
        OkHttpUtils.post("http://app.example/zyshop/refundOrder/refundByOrderGoodsId", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun cancelRefund(id: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // cancelRefund and delRefund both send only the refund id and differ only by endpoint.
        map["id"] = id
        OkHttpUtils.post("http://app.example/zyshop/refundOrder/cancelRefund", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun delRefund(id: Int, callBack: MineContract.CallBack) {
        val map = mutableMapOf<String, Any>()
        // Same single-key body as cancelRefund, posted to the delete endpoint.
        map["id"] = id
        OkHttpUtils.post("http://app.example/zyshop/refundOrder/delRefund", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun shareLottery(callBack: MineContract.CallBack) {
        // Empty map again: the request relies only on the endpoint, and the response is forwarded
        // raw.
        val map = mutableMapOf<String, Any>()
        OkHttpUtils.post("http://app.example/shop/xcxuser/upsharecount", object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(response: String) {
                try {
                    callBack.returnData(response)
                } catch (e: java.lang.NullPointerException) {
                    LogUtils.d(e.message)
                }
            }

            override fun onFailure(e: Exception) {
                callBack.returnData(e.message)
            }
        }, map)
    }

    override fun uploadImg() {

    }
}
