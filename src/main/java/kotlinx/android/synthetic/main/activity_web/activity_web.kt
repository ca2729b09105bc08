package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bratelix.app.R


// Views of layout activity_web (WebActivity).
val Activity.status_web: View get() = cachedView(R.id.status_web)
val Activity.title_web: RelativeLayout get() = cachedView(R.id.title_web)
val Activity.ivBack: ImageView get() = cachedView(R.id.ivBack)
val Activity.tvTitle: TextView get() = cachedView(R.id.tvTitle)
val Activity.web_view: WebView get() = cachedView(R.id.web_view)

// The cache is kept as a tag on the activity's own decor view, so it goes away with the activity.

// As the synthetic view cache does, a view once found is still returned after it has been taken
// out of the layout (WebActivity.onDestroy removes web_view, then destroys it).
@Suppress("UNCHECKED_CAST")
private fun <T : View> Activity.cachedView(id: Int): T {
    val decor = window.decorView
    val cache = decor.getTag(R.id.web_view) as? MutableMap<Int, View>
        ?: HashMap<Int, View>().also { decor.setTag(R.id.web_view, it) }
    val found: View? = findViewById(id)
    if (found != null) cache[id] = found
    return (found ?: cache[id]) as T
}
