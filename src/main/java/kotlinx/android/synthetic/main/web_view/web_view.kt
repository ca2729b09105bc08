package kotlinx.android.synthetic.main.web_view

import android.app.Activity
import android.webkit.WebView

import com.bratelix.app.R

// Views of layout web_view (WebView33 and the other web_view.WebViewNN screens).
val Activity.webview: WebView get() = findViewById(R.id.webview)
