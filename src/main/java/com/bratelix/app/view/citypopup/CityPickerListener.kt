package com.bratelix.app.view.citypopup

import android.view.View

/** Callbacks of [CityPickerPopup]: every wheel change, and the confirmed province, city and area. */
interface CityPickerListener {
    fun onCityConfirm(province: String, city: String, area: String, view: View?)

    fun onCityChange(province: String, city: String, area: String)
}
