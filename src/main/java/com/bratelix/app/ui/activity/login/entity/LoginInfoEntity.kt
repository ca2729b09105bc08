/*
 * Holds a login result: a forceBind flag, a token and a user.
 */
package com.bratelix.app.ui.activity.login.entity

data class LoginInfoEntity(
        val forceBind: Boolean,
        val token: String,
        val user: UserEntity
)
