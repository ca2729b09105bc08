package com.bratelix.app.web_view

import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi

import com.gyf.immersionbar.ImmersionBar

/**
 * An H5 page opened with a link and header style (JumpUtils source_link_id "18": extras url,
 * title, top_main_color, top_assist_color, is_head, top_font_color). Without a url (the other
 * routes to it) it opens its own page. The native header shows only when is_head is "1": title,
 * background in the main colour, title text in the font colour (both "#RRGGBB", "rgb(...)" or
 * "rgba(...)"), status bar in the assist colour ("#RRGGBB").
 */
class WebView18 : H5PageActivity() {

    override fun pageUrl(): String {
        val url = intent.getStringExtra("url")
        return if (url.isNullOrEmpty()) "http://app.example/h5/18/#/" else url
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun setHead() {
        if (intent.getStringExtra("is_head") != "1") {
            setHeadVisibility(View.GONE)
            return
        }
        setMiddleTitle(intent.getStringExtra("title") ?: "")
        val mainColor = intent.getStringExtra("top_main_color")
        val assistColor = intent.getStringExtra("top_assist_color")
        val fontColor = intent.getStringExtra("top_font_color")
        if (!mainColor.isNullOrEmpty()) setBigBackgroudRgbColor(mainColor)
        if (!fontColor.isNullOrEmpty()) setMiddleRgbColor(fontColor)
        if (!assistColor.isNullOrEmpty()) {
            ImmersionBar.with(this).statusBarColor(assistColor).init()
        }
    }
}
