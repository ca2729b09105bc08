package com.bratelix.app.app

import android.preference.PreferenceManager
import com.bratelix.app.module.application.MyApplication
import com.bratelix.app.module.constant.Api

/**
 * The app's stored preferences (the default SharedPreferences that PreferUtils writes: isLogin,
 * token, userId, mobile, nickName, avatar...).
 */
object Preference {

    /** Clears every stored preference and the token held in memory (Api), e.g. on sign-out. */
    @JvmStatic
    fun cleanSp() {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit().clear().apply()
        Api.token = null
    }
}
