package com.bratelix.app.module.bean

/**
 * One platform tile of the clipboard search popup: its icon resource and name.
 */
data class ClicpDialogEntity(val iconId: Int, val title: String)
