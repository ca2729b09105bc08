/*
 * Work step that receives an optional string emitter, which defaults to null.
 */
package com.bratelix.app.home_module.interfaces

import io.reactivex.rxjava3.core.ObservableEmitter

interface ZipCallback {
    fun doWork(emitter: ObservableEmitter<String>? = null)
}
