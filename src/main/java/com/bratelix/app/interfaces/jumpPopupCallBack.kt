/*
 * Callback with one no-argument method for the caller to invoke.
 */
package com.bratelix.app.interfaces

interface jumpPopupCallBack {
    fun dork()
}
