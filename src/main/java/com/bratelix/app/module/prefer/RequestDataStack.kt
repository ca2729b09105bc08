/*
 * Requests the shop purchase toast data. On code 1, it reads the "bili" value from the "uplist"
 * text inside "data" and saves it in MyApplication.mmkv under "highest_commission_rate_bili". Any
 * exception is printed and leaves the stored value as it was.
 */
package com.bratelix.app.module.prefer

import com.bratelix.app.module.application.MyApplication
import com.bratelix.app.module.unique.ConstantApiKt.parseJson
import com.bratelix.app.shop_module.home_presenter.HomeContract
import com.bratelix.app.shop_module.home_presenter.HomePresenter
import org.json.JSONObject

object RequestDataStack{

    /**
     * Lets Java callers use RequestDataStack.commissionStack() as a static method.
     */
    @JvmStatic
    fun commissionStack()  {
        HomePresenter().shopBuyToast(object : HomeContract.CallBack {
            override fun returnData(data: String?) {
                try {
                    var bean2 = JSONObject(data)
                    // getInt also accepts a numeric string, so "1" and 1 both count as success.
                    var code=bean2.getInt("code")
                if(1==code){
                    var data=bean2.getString("data")
                    // "uplist" is read as text, and parseJson then pulls "bili" from that text
                    // rather than from a JSONObject.
                    var text=JSONObject(data).getString("uplist")
                    //最高佣金比例
                    var commissionRatio : String? = text.parseJson<Any>("bili") as String?
                    MyApplication.mmkv.encode("highest_commission_rate_bili",commissionRatio)
                }
                } catch (e: Exception) {
                    // Catching Exception also covers the cast of the parsed value to String?.
                    e.printStackTrace()
                }
            }
        })

    }



}
