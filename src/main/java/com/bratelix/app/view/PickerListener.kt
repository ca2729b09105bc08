package com.bratelix.app.view

/** Result of a [PickerPopupView]: the index of the confirmed entry in the list it was given. */
interface PickerListener {
    fun onConfirm(selected: Int)
}
