/*
 * Null checks for strings and other values: checkNull returns "" whenever ConstantApiKt.isEmpty
 * says the value is empty.
 */
@file:JvmName("StringKt")

package com.bratelix.app.module.unique

import com.bratelix.app.module.unique.ConstantApiKt.isEmpty

//为空时返回空字符串
fun String?.checkNull(): String {
    return if (ConstantApiKt.isEmpty(this)) {
        ""
    } else {
        // The !! depends on isEmpty treating null as empty.
        this!!
    }
}
/**
 * 判断一个对象是否为null或者为空字符串或者"null"
 */
fun <T> T?.whetherTheTestIsNull(): Boolean {
    // Only null, or a value equal to the strings "" or "null", counts; an empty list or zero
    // returns false.
    return this == null || this == "" || this == "null"
}
