/*
 * Declares one callback, dork, with no arguments and no result.
 */
package com.bratelix.app.module.interfaces

interface dorkCall {
    fun dork()
}
