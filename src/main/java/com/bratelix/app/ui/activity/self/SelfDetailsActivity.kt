/*
 * Activity that shows the activity_self_shop layout and loads nothing in setData.
 */
package com.bratelix.app.ui.activity.self

import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity

class SelfDetailsActivity: BaseActivity() {
    override fun getContainerView(): Int
        = R.layout.activity_self_shop

    override fun setData() {
    }
}
