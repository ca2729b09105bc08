/*
 * Same screen as the "today" fragment, but it passes "yesterday" to the inherited requestTeamFans.
 * The callback either turns the JSON array text into TeamFanData rows on the adapter or clears the
 * adapter and shows an empty-state layout.
 */
package com.bratelix.app.module.fragment.teamfans

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelix.app.R
import com.bratelix.app.module.adapter.TeamFanAdapter
import com.bratelix.app.module.base.BaseTeamFanFragment
import com.bratelix.app.module.bean.TeamFanData
import com.bratelix.app.module.interfaces.ATeamFanCallbackInterface
import com.bratelix.app.module.view.SpacesItemDecoration
import com.bratelix.app.utils.DensityUtils
import com.bratelix.app.utils.GsonUtil

class ThisIsUndoubtedlyYesterdayTheTeamFansFragment: BaseTeamFanFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = TeamFanAdapter(list)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(context, 8)))
        requestTeamFans("yesterday", object : ATeamFanCallbackInterface {
            override fun uiLayerWork(data: String) {
                // This is a plain string compare against "[]", so whitespace inside the brackets
                // sends the data to the parser. setList(null) comes before setEmptyView so rows
                // left from earlier calls are removed.
                if (data!="[]"){
                    var list_data= GsonUtil.jsonToList(data, TeamFanData::class.java)
                    adapter.setList(list_data)
                }else{
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.item_there_is_nothing_about_the_team_fans)
                }
            }
        })
    }
}
