package kotlinx.android.synthetic.main.web_view

import android.app.Activity
import android.view.View
import android.webkit.WebView

import com.bratelix.app.R

import java.util.WeakHashMap

// Views of layout web_view (WebView33 and the other web_view.WebViewNN screens).
val Activity.webview: WebView get() = cachedView(R.id.webview)

private val views = WeakHashMap<Activity, MutableMap<Int, View>>()

// As the synthetic view cache does, a view once found is still returned after it has been taken
// out of the layout (WebView33.onDestroy removes webview, then destroys it).
@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.cachedView(id: Int): T {
    val cache = views.getOrPut(this) { HashMap() }
    val found: View? = findViewById(id)
    if (found != null) cache[id] = found
    return (found ?: cache[id]) as T
}
