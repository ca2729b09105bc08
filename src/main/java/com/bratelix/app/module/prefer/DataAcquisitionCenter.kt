/*
 * Requests the "home" template data through HomePresenter and does all of its work in the
 * callback. When the response code is "1", the whole "body" array is stored in ShareData as the
 * homepage layout rules. The array is then scanned for horizontal carousel entries, which have
 * template_model_id 10. For each carousel entry that parses into a MyBannerBean with at least one
 * banner, the first banner's main and assist colours set the title colour and start a colour
 * gradient. A JSONException stops processing where it happens and is only printed, so steps
 * already done, such as the ShareData store, are kept.
 */
package com.bratelix.app.module.prefer

import androidx.fragment.app.FragmentActivity
import com.bratelix.app.home_module.bean.MyBannerBean
import com.bratelix.app.home_module.presenter.HomeContract
import com.bratelix.app.home_module.presenter.HomePresenter
import com.bratelix.app.module.exbus.data.PrimaryAndSecondaryTones
import com.bratelix.app.module.exbus.data.ShareData
import com.bratelix.app.module.unique.ConstantApiKt.chageTitleColor
import com.bratelix.app.module.unique.ConstantApiKt.gradualChange
import com.bratelix.app.module.unique.whetherTheTestIsNull
import com.bratelix.app.utils.GsonUtil
import org.json.JSONException
import org.json.JSONObject

object DataAcquisitionCenter {

    // 获取首页数据
    fun homeDataAcquisitionCenter(fragmentActivity: FragmentActivity) {
        // A new presenter is made on every call, and nothing here keeps a reference to it after
        // the request starts.
        var model = HomePresenter()
        model.getHomeTemplateData(
            "home", "", object :
                HomeContract.CallBack {
                override fun returnData(data: String?) {
                    try {
                        var bean2 = JSONObject(data)
                        // getString turns a numeric code into its text, so both 1 and "1" pass the
                        // check below; a missing "code" key throws and skips everything.
                        var code = bean2.getString("code")
                        if ("1" == code) {
                            var data: JSONObject = bean2.getJSONObject("data")
                            var text = data.toString()
                            // A missing "data" or "body" key throws JSONException, so ShareData is
                            // not updated for that response.
                            var array = JSONObject(text).getJSONArray("body")
                            //首页布局规则,这一步就是将首页整体的配置直接赋值给全局静态数据
                            ShareData.setHomepageLayoutRuleDataSet(array)
                            // The label lets the parsing guards inside the when skip one entry and
                            // go on to the next, instead of leaving the loop.
                            loop@ for (i in 0 until array.length()) {
                                val key: JSONObject = array.getJSONObject(i)
                                // getInt throws when an entry has no numeric template_model_id,
                                // which ends the loop for all later entries too.
                                var template_model_id = key.getInt("template_model_id")
                                //轮播组件
                                when (template_model_id) {
                                    //横向轮播图
                                    10
                                    -> {
                                        //横向轮播图字符串
                                        var callInfoString = key.getString("value")
                                        //横向轮播图数据实体化
                                        var bean = GsonUtil.GsonToBean(
                                            callInfoString,
                                            MyBannerBean::class.java
                                        ) ?: continue@loop
                                        // Entries without banners are skipped. The first banner's main
                                        // and assist colours drive both the title and the gradient.
                                        var mainList: List<MyBannerBean.ValueBean> =
                                            bean.value?.takeIf { it.isNotEmpty() } ?: continue@loop
                                        //默认使用第一张的主次色
                                        var backgroundColor = mainList[0].main_color
                                        // With banners [A, B], only A's main_color and
                                        // assist_color are used, whatever the other banners hold.
                                        var secondaryColor = mainList[0].assist_color
                                        //有数据时更换主色调
                                        if (!mainList.whetherTheTestIsNull()) {
                                            // mainList is already a non-empty list here, so the
                                            // null, "" and "null" test is false and the title
                                            // colour is always set before the gradient.
                                            chageTitleColor(backgroundColor)
                                        }
                                        // 按主次色渐变改变颜色
                                        gradualChange(
                                            PrimaryAndSecondaryTones(
                                                backgroundColor,
                                                secondaryColor
                                            ), 0
                                        )
                                    }

                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Only JSONException is caught; other exceptions thrown in the callback
                        // are not handled here.
                        e.printStackTrace()
                    }
                }
            })
    }

}
