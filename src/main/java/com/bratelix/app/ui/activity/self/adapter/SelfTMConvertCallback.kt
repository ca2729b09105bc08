/*
 * Handles the response text of a goods request for one SelfTMAdapter row. On success it parses the
 * entries, pads them to at least two, installs a SelfTMGoodsAdapter on the given RecyclerView and
 * wires clicks to the same list. On failure it shows the response message as a long toast.
 */
package com.bratelix.app.ui.activity.self.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.http.svapi.SvapiClient
import com.bratelix.app.ui.activity.self.contract.SelfContract
import com.bratelix.app.ui.activity.self.entity.SelfPlateGoodsEntity

internal class SelfTMConvertCallback(val adapter: SelfTMAdapter, val recyclerView: RecyclerView) :
    SelfContract.CallBack {
    override fun returnData(data: String?) {
        val responseArray = SvapiClient.readResponseArray(data)
        if (SvapiClient.checkSuccess(responseArray)) {
            val entityList = responseArray.getListEntity(SelfPlateGoodsEntity::class.java)
            // Pad the list to at least two entries with placeholder goods
            if (entityList.size < 2) {
                val selfPlateGoodsEntity =
                    SelfPlateGoodsEntity(false, "", 1, -1, 0, "", "", null, -1, 10, 0)
                // A single entry gets one placeholder appended after it; an empty list gets the
                // same placeholder object inserted at positions 0 and 1, so both slots share one
                // instance.
                if (entityList.size == 1) {
                    entityList.add(entityList.size, selfPlateGoodsEntity)
                } else {
                    entityList.add(0, selfPlateGoodsEntity)
                    entityList.add(1, selfPlateGoodsEntity)
                }
            }
            val selfTMGoodsAdapter = SelfTMGoodsAdapter(entityList)
            recyclerView.adapter = selfTMGoodsAdapter
            selfTMGoodsAdapter.setOnItemClickListener(SelfTMItemClickListener(this,entityList))
        } else {
            val responseString = SvapiClient.readResponseString(data)
            ToastUtils.showLong(responseString.msg)
        }
    }
}
