/*
 * Handles the response text of a goods request for one SelfHWAdapter row. On success it parses the
 * entries, installs a new SelfHWGoodsAdapter on the given RecyclerView and wires item clicks;
 * otherwise it shows the response message as a long toast.
 */
package com.bratelix.app.ui.activity.self.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfPlateGoodsEntity

internal class SelfHWConvertCallback(
    val adapter: SelfHWAdapter,
    val recyclerView: RecyclerView
) :
    SelfContract.CallBack {
    override fun returnData(data: String?) {
        val responseArray = SvapiClient.readResponseArray(data)
        if (SvapiClient.checkSuccess(responseArray)) {
            val entityList = responseArray.getListEntity(SelfPlateGoodsEntity::class.java)
            val selfHWGoodsAdapter = SelfHWGoodsAdapter(entityList)
            recyclerView.adapter = selfHWGoodsAdapter
            // The listener receives the same list the adapter shows, so a click position indexes
            // directly into it.
            selfHWGoodsAdapter.setOnItemClickListener(SelfHWItemClickListener(this,entityList))
        } else {
            val responseString = SvapiClient.readResponseString(data)
            ToastUtils.showLong(responseString.msg)
        }
    }
}
