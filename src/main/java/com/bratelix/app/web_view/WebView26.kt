package com.bratelix.app.web_view

/**
 * H5 page 26 of the jump routes (JumpUtils source_link_id); see H5PageActivity.
 */
class WebView26 : H5PageActivity() {
    override fun pageUrl(): String {
        return "http://app.example/h5/26/#/"
    }
}
