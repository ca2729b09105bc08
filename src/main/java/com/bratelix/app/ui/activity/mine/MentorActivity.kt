/*
 * Shows a mentor's avatar, name and WeChat ID taken from the intent extras, with a button that
 * copies the ID. setData styles the status bar and header and fills the fields before binding them
 * to the views.
 */
package com.bratelix.app.ui.activity.mine

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.bratelix.app.R
import com.bratelix.app.base.BaseActivity
import com.bratelix.app.utils.GlideUtil
import com.bratelix.app.utils.PublicUtils

import kotlinx.android.synthetic.main.activity_mentor.*

/**
 * 导师微信页面
 */
class MentorActivity : BaseActivity() {
    override fun setData() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.public_color_FFB5A2)
            statusBarDarkFont(false)

        }.init()
        setMiddleTitle("导师微信")
        setMiddleColor(getColor(R.color.white))
        setHeadColor(getColor(R.color.public_color_FFB5A2))
        setLeftImageView(R.mipmap.img_back_white)

        // toString turns every missing extra into a non-null string, so the three fields are never
        // null.
        nickName = intent.getStringExtra("nick_name").toString()
        avatar = intent.getStringExtra("avatar").toString()
        wechatnumber = intent.getStringExtra("wx_code").toString()
        // The avatar string is passed to GlideUtil.setCircleImageView together with mentor_img.
        GlideUtil.setCircleImageView(avatar, mentor_img, this)
        mentor_name.text = nickName
        mentor_wx_code.text = "微信号："+wechatnumber

        // Only the bare ID is copied, without the label prefix shown in mentor_wx_code; the toast
        // is shown before the copy call.
        mentor_code_copy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            PublicUtils.copyText(wechatnumber)
        }
    }
    // These start empty and are filled in setData before any click can read them.
    private var nickName = ""
    private var avatar = ""
    private var wechatnumber = ""

    override fun getContainerView(): Int {
        return R.layout.activity_mentor
    }

}
