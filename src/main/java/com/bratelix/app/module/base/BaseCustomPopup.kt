package com.bratelix.app.module.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred XPopup whose layout a subclass names with getID().
 */
abstract class BaseCustomPopup(context: Context) : CenterPopupView(context) {

    abstract fun getID(): Int

    override fun getImplLayoutId(): Int {
        return getID()
    }
}
