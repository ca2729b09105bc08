/*
 * Gives typed storage and bulk removal on the default MMKV instance. Each call fetches that
 * instance again through get().
 */
package com.bratelix.app.module.unique

import android.os.Parcelable
import com.tencent.mmkv.MMKV

// 使用object关键字来简化单例模式的实现
object MMkvSHelpTool {
    // 获取默认的MMKV实例
    fun get(): MMKV {
        // The !! turns a null default instance into a NullPointerException at the caller.
        return MMKV.defaultMMKV()!!
    }

    // 按值的类型存储到MMKV
    fun put(key: String, value: Any) {
        // Runs the encode call that matches the runtime type of value; a value of any other type
        // is silently not stored.
        val on: MMKV.() -> Unit = {
            when (value) {
                is String -> encode(key, value)
                is Boolean -> encode(key, value)
                is Float -> encode(key, value)
                is Int -> encode(key, value)
                is Long -> encode(key, value)
                is ByteArray -> encode(key, value)
                is Double -> encode(key, value)
                is Parcelable -> encode(key, value)
                else -> {}
            }
        }
        get().on()
    }

    /**
     * 清除临时存储数据,参数为要清除的key名,不限制个数
     */
    fun clearTemporaryData(vararg key: String) {
        // Each named key is removed on its own, and calling with no keys does nothing.
        key.forEach {
            get().removeValueForKey(it)
        }
    }

}
