/*
 * Loads article 6 through PublicPresenter and shows the first entry's title and HTML content in a
 * WebView. setData starts the request. On success the first entry goes to setRules, an empty list
 * sets a "no agreement" title instead, and a failed reply shows its msg in a toast.
 */
package com.bratelix.app.ui.activity

import android.webkit.WebView

import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.mine.entity.TestEntity

class TestActivity : BaseActivity() {

    private val mPresenter: PublicPresenter = PublicPresenter()

    var type = -1
    override fun getContainerView(): Int {
        return R.layout.activity_test
    }

    override fun setData() {
        type = intent.getIntExtra("type", -1)
        getMPresenter().getArticle(6,object :PublicContract.CallBack{
            override fun returnData(s: String?) {
                val response = SvapiClient.readResponseArray(s)
                if (SvapiClient.checkSuccess(response)) {
                    val data = response.getListEntity(TestEntity::class.java)
                    // Only the first returned entry is shown; any further entries are ignored.
                    if (data.size>0){
                        setRules(data[0].title,data[0].content)
                    }else{
                        setMiddleTitle("暂无相关协议")
                    }
                } else {

                    val response1 = SvapiClient.readResponseString(s)
                    ToastUtils.showLong(response1.msg)
                }
            }

        })
    }

    private fun setRules(title : String ,content_html :String) {
            setMiddleTitle(title);
            // The padding is added only for content without an <img tag, so image content stays
            // edge to edge.
            if (!content_html.contains("<img")) {
                findViewById<WebView>(R.id.web_test).setPadding(40, 20, 40, 20)
            }
            // With a null base URL, relative links and image paths in the content have no server
            // to resolve against.
            findViewById<WebView>(R.id.web_test).loadDataWithBaseURL(null, content_html, "text/html", "utf-8", null)


    }

    private fun getMPresenter(): PublicPresenter {

        return mPresenter
    }


}
