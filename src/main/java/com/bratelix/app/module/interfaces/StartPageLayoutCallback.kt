/*
 * Declares one callback, setTheCurrentLayout, with no arguments and no result.
 */
package com.bratelix.app.module.interfaces

interface StartPageLayoutCallback {
    /*
    * 设置当前的布局
    * */
    fun setTheCurrentLayout()
}
