/*
 * Fragment base that inflates a fixed layout and fetches team-fan data for subclasses. The request
 * goes through RequestsRegardingPayment, and the reply is parsed as JSON. Only a reply with code 1
 * passes its inner string on to the callback.
 */
package com.bratelix.app.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratelix.app.R
import com.bratelix.app.module.bean.TeamFanData
import com.bratelix.app.module.interfaces.ATeamFanCallbackInterface
import com.bratelix.app.module.interfaces.RequestParameter
import com.bratelix.app.module.prefer.RequestsRegardingPayment
import org.json.JSONException
import org.json.JSONObject

open class BaseTeamFanFragment:Fragment(){
    /**
     * Nothing here fills this list; subclasses own its contents.
     */
    var list: MutableList<TeamFanData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_what_is_the_full_definition, container, false)
        return view
    }
    // Requests the team fans of the given type and hands the nested "data" string to the callback
    fun requestTeamFans(type:String,aTeamFanCallbackInterface: ATeamFanCallbackInterface){
        RequestsRegardingPayment().teamFans(type,object : RequestParameter.CallBack{
            override fun returnData(response: String?) {
                // Malformed JSON or a missing field raises JSONException, which is swallowed, so
                // the callback is simply not called.
                try {
                    var objs=JSONObject(response)
                    // Any code other than 1 means the callback is never called.
                    if (objs.getInt("code")==1){
                       // The outer data field holds a JSON string, and that string's own data
                       // field is what reaches the callback; for example,
                       // {"code":1,"data":"{\"data\":\"x\"}"} passes x.
                       val data= objs.getString("data")
                        val objDt=JSONObject(data)
                        val dtData=objDt.getString("data")
                         aTeamFanCallbackInterface.uiLayerWork(dtData)
                    }
                }catch (st:JSONException){

                }
            }
        })
    }

}
