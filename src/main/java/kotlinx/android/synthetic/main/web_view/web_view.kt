package kotlinx.android.synthetic.main.web_view

import android.app.Activity
import android.view.View
import android.webkit.WebView

import com.bratelix.app.R

// Views of layout web_view (WebView33 and the other web_view.WebViewNN screens).
val Activity.webview: WebView get() = cachedView(R.id.webview)

// The cache is kept as a tag on the activity's own decor view, so it goes away with the activity.

// As the synthetic view cache does, a view once found is still returned after it has been taken
// out of the layout (WebView33.onDestroy removes webview, then destroys it).
@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.cachedView(id: Int): T {
    val decor = window.decorView
    val cache = decor.getTag(R.id.webview) as? MutableMap<Int, View>
        ?: HashMap<Int, View>().also { decor.setTag(R.id.webview, it) }
    val found: View? = findViewById(id)
    if (found != null) cache[id] = found
    return (found ?: cache[id]) as T
}
