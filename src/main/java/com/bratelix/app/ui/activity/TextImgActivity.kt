/*
 * Shows a fixed layout screen with a set middle title through the BaseActivity setData and
 * getContainerView hooks.
 */
package com.bratelix.app.ui.activity

import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity

class TextImgActivity : BaseActivity() {
    override fun setData() {
        setMiddleTitle("关于我们")
    }

    override fun getContainerView(): Int {
        return R.layout.activity_text_img
    }
}
