/*
 * Member center screen that only shows the activity_member layout and sets no data.
 */
package com.bratelix.app.ui.activity.mine

import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity

/**
 * 会员中心
 */
class MemberActivity : BaseActivity() {
    override fun setData() {
    }

    override fun getContainerView(): Int {
        return R.layout.activity_member
    }

}
