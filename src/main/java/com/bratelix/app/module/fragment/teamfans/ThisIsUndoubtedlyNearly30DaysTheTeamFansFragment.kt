/*
 * Lists team fans for the "month" range that the base class's requestTeamFans accepts. After the
 * activity is created, it sets up the RecyclerView with a TeamFanAdapter over the inherited list.
 * The returned JSON string is then turned into TeamFanData rows, or into an empty-state layout.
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

class ThisIsUndoubtedlyNearly30DaysTheTeamFansFragment : BaseTeamFanFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter starts on the list inherited from BaseTeamFanFragment, and setList in the
        // callback later replaces what it shows.
        val teamFanAdapter = TeamFanAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = teamFanAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(context,8)))
        requestTeamFans("month",object : ATeamFanCallbackInterface {
            override fun uiLayerWork(data: String) {
                // A response of exactly "[]" means no fans. Any other text is parsed by GsonUtil
                // as a list of TeamFanData.
                if(data != "[]"){
                    val dataList = GsonUtil.jsonToList(data,TeamFanData::class.java)
                    teamFanAdapter.setList(dataList)
                }else{
                    // Drops any rows first, so the empty-state layout set next is what appears.
                    teamFanAdapter.setList(null)
                    teamFanAdapter.setEmptyView(R.layout.item_there_is_nothing_about_the_team_fans)
                }
            }
        })
    }

}
