/*
 * A single callback that hands the raw response string to UI code.
 */
package com.bratelix.app.module.interfaces

interface ATeamFanCallbackInterface {

    fun uiLayerWork(data:String)
}
