/*
 * The region list is parsed once, on first use, into Province and City objects; the three wheels
 * hold indexes into it. The wheels are filled left to right: provinces first, then fillCities for
 * the current province, which itself calls fillAreas. Each listener refills only the wheels to its
 * right before notifyChange, so selected() reads indexes that match the lists shown. Missing
 * levels come out as empty names.
 */
package com.bratelix.app.view.citypopup

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.bratelix.app.R
import com.lxj.xpopup.core.CenterPopupView
import org.json.JSONArray

/**
 * Province / city / area picker with three linked wheels over the regions in
 * res/raw/uimine_regions.json ([{name, cities: [{name, areas: [..]}]}]). Turning a wheel resets
 * the wheels to its right and reports the new choice through onCityChange; "确定" reports it
 * through onCityConfirm and closes the popup.
 */
class CityPickerPopup(context: Context) : CenterPopupView(context) {

    private class City(val name: String, val areas: List<String>)
    private class Province(val name: String, val cities: List<City>)

    private var cityPickerListener: CityPickerListener? = null
    /**
     * The raw JSON is read and parsed at the first access, in onCreate, not when the popup is
     * built.
     */
    private val provinces: List<Province> by lazy { loadRegions() }

    /**
     * Set in onCreate; fillCities, fillAreas and selected must not run before it.
     */
    private lateinit var provinceWheel: NumberPicker
    private lateinit var cityWheel: NumberPicker
    private lateinit var areaWheel: NumberPicker

    override fun getImplLayoutId(): Int = R.layout.popup_city_picker

    fun setCityPickerListener(listener: CityPickerListener) {
        cityPickerListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        provinceWheel = contentView.findViewById(R.id.city_picker_province)
        cityWheel = contentView.findViewById(R.id.city_picker_city)
        areaWheel = contentView.findViewById(R.id.city_picker_area)
        fill(provinceWheel, provinces.map { it.name })
        fillCities()
        // The city and area wheels are refilled before notifyChange reads them, so a report never
        // pairs a new province with an old city index.
        provinceWheel.setOnValueChangedListener { _, _, _ ->
            fillCities()
            notifyChange()
        }
        cityWheel.setOnValueChangedListener { _, _, _ ->
            fillAreas()
            notifyChange()
        }
        areaWheel.setOnValueChangedListener { _, _, _ -> notifyChange() }
        contentView.findViewById<TextView>(R.id.city_picker_cancel).setOnClickListener { dismiss() }
        // The choice is read before dismiss, while the wheels still hold it.
        contentView.findViewById<TextView>(R.id.city_picker_confirm).setOnClickListener { view ->
            val (province, city, area) = selected()
            dismiss()
            cityPickerListener?.onCityConfirm(province, city, area, view)
        }
    }

    private fun fillCities() {
        // A province with no cities gives an empty list, which fill shows as one blank entry.
        fill(cityWheel, provinces.getOrNull(provinceWheel.value)?.cities?.map { it.name } ?: emptyList())
        fillAreas()
    }

    private fun fillAreas() {
        // getOrNull keeps an empty level from throwing; selected then reports "" for that level.
        val city = provinces.getOrNull(provinceWheel.value)?.cities?.getOrNull(cityWheel.value)
        fill(areaWheel, city?.areas ?: emptyList())
    }

    private fun selected(): Triple<String, String, String> {
        val province = provinces.getOrNull(provinceWheel.value)
        val city = province?.cities?.getOrNull(cityWheel.value)
        val area = city?.areas?.getOrNull(areaWheel.value)
        // E.g. a city with no areas yields the province name, the city name and "".
        return Triple(province?.name ?: "", city?.name ?: "", area ?: "")
    }

    private fun notifyChange() {
        val (province, city, area) = selected()
        cityPickerListener?.onCityChange(province, city, area)
    }

    /** Puts the names on a wheel, first entry selected (displayedValues must fit the range). */
    private fun fill(wheel: NumberPicker, names: List<String>) {
        // Clearing the old labels and setting the range first means a new array, e.g. 3 names
        // after 10, is checked against range 0..2 rather than 0..9.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(0, names.size - 1)
        // An empty list still gets one blank label, matching the 0..0 range.
        wheel.displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        // Selecting the first entry makes a turned wheel reset the wheels to its right.
        wheel.value = 0
        wheel.wrapSelectorWheel = false
    }

    private fun loadRegions(): List<Province> {
        // use closes the stream after reading; the whole file is held as one string.
        val text = context.resources.openRawResource(R.raw.uimine_regions).bufferedReader(Charsets.UTF_8).use { it.readText() }
        val array = JSONArray(text)
        // A missing key or wrong type throws JSONException here, at the first access to provinces.
        return (0 until array.length()).map { i ->
            val p = array.getJSONObject(i)
            val cities = p.getJSONArray("cities")
            Province(p.getString("name"), (0 until cities.length()).map { j ->
                val c = cities.getJSONObject(j)
                val areas = c.getJSONArray("areas")
                City(c.getString("name"), (0 until areas.length()).map { k -> areas.getString(k) })
            })
        }
    }
}
