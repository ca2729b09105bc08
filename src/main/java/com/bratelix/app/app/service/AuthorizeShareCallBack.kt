/*
 * Receives a platform login's user profile, or its error or cancellation.
 */
package com.bratelix.app.app.service

/** 授权回调  */
interface AuthorizeShareCallBack {
    fun onComplete(userName:String,userIcon:String,unionid:String,openid:String,gender:String)
    fun onError()
    fun onCancel()
}
