/*
 * Application base that owns a main-thread Handler and passes each message it receives to a single
 * listener; setting a listener replaces the previous one.
 */
package com.bratelix.app.module.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message

open class BaseApplication : Application() {

    private var mListener: HandlerListener? = null
    open val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With no listener set, messages are handled only by the base Handler and then
            // dropped.
            if (mListener != null) {
                mListener!!.strangeMessage(msg)
            }
        }
    }
    open val listener: HandlerListener?
        get() = mListener

    open fun setOnHandlerListener(listener: HandlerListener?) {
        this.mListener = listener
    }

    //消息
    interface HandlerListener {
        fun strangeMessage(msg: Message?)
    }


}
