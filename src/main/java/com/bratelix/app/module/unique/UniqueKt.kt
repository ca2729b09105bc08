@file:JvmName("UniqueKt")

package com.bratelix.app.module.unique

import com.bratelix.app.module.unique.ConstantApiKt.getSignInToReceiveAGift
import com.bratelix.app.module.unique.ConstantApiKt.signInToReceiveAGift

// Top-level forms of ConstantApiKt's and StringKt's members, as the popup and web pages import them.

/** 剪切板内容: ConstantApiKt.clipboardServiceContent. */
val clipboardServiceContent: String?
    get() = ConstantApiKt.clipboardServiceContent

/** ConstantApiKt.repeatPopUpLogic. */
fun repeatPopUpLogic() {
    ConstantApiKt.repeatPopUpLogic()
}

/** ConstantApiKt.showTip. */
fun showTip(msg: String) {
    ConstantApiKt.showTip(msg)
}

/** Marks the task type (e.g. "searchClipboard") as done: ConstantApiKt's String?.signInToReceiveAGift. */
fun signInToReceiveAGift(type: String?) {
    type.signInToReceiveAGift()
}

/** Whether the task type was marked done: ConstantApiKt's String?.getSignInToReceiveAGift. */
fun getSignInToReceiveAGift(type: String?): Boolean {
    return type.getSignInToReceiveAGift()
}

/** StringKt's T?.whetherTheTestIsNull, called with the value as argument. */
fun <T> whetherTheTestIsNull(value: T?): Boolean {
    return value.whetherTheTestIsNull()
}
