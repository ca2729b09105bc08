package com.bratelix.app.web_view

/**
 * H5 page 28 of the jump routes (JumpUtils source_link_id); see H5PageActivity.
 */
class WebView28 : H5PageActivity() {
    override fun pageUrl(): String {
        return "http://app.example/h5/28/#/"
    }
}
