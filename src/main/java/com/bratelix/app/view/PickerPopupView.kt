package com.bratelix.app.view

import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.bratelix.app.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * One-column picker popup: shows [list] with [current] preselected (the first entry when it is
 * not in the list); "确定" hands the chosen index to the listener and closes the popup.
 */
class PickerPopupView(context: Context, private val current: String, private val list: List<String>) :
    CenterPopupView(context) {

    private var pickerListener: PickerListener? = null

    override fun getImplLayoutId(): Int = R.layout.popup_picker

    fun setTimePickerListener(listener: PickerListener): PickerPopupView {
        pickerListener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val picker = contentView.findViewById<NumberPicker>(R.id.picker_view)
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(0, list.size - 1)
        if (list.isNotEmpty()) picker.displayedValues = list.toTypedArray()
        picker.wrapSelectorWheel = false
        picker.value = maxOf(0, list.indexOf(current))
        contentView.findViewById<TextView>(R.id.picker_cancel).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.picker_confirm).setOnClickListener {
            dismiss()
            if (list.isNotEmpty()) pickerListener?.onConfirm(picker.value)
        }
    }
}
