package com.bratelix.app.app

import android.preference.PreferenceManager
import com.bratelix.app.module.application.MyApplication
import com.bratelix.app.module.constant.Api

/**
 * The app's stored preferences (the default SharedPreferences that PreferUtils writes: isLogin,
 * token, userId, mobile, nickName, avatar...).
 */
object Preference {

    /** What a login stores: the keys UserSaveUtil.saveData/saveData2 and Api.setToken write. */
    private val LOGIN_KEYS = arrayOf(
        "isLogin", "token", "avatar", "userId", "mobile", "nickName", "userInfo", "commission", "money",
        "referrerid", "agent_id", "operator_id", "auth_code", "tb_rid", "active_user", "new_user",
        "first_buy", "wxname", "alipay_name", "alipay_account", "grade_image", "grade", "is_wechat"
    )

    /**
     * Clears what the login stored and the token held in memory (Api), e.g. on sign-out; the app's
     * configuration and other settings stay.
     */
    @JvmStatic
    fun cleanSp() {
        val editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit()
        for (key in LOGIN_KEYS) editor.remove(key)
        editor.apply()
        Api.token = null
    }
}
