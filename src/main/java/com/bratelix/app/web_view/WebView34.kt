package com.bratelix.app.web_view

/**
 * The member upgrade page (升级: MineFrament tvUpgrade, the Taobao detail's reupgrade, JumpUtils
 * source_link_id "34"); see H5PageActivity.
 */
class WebView34 : H5PageActivity() {
    override fun pageUrl(): String {
        return "http://app.example/upgrade/#/"
    }
}
