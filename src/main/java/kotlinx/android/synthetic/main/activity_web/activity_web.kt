package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bratelix.app.R

// Views of layout activity_web (WebActivity).
val Activity.status_web: View get() = findViewById(R.id.status_web)
val Activity.title_web: RelativeLayout get() = findViewById(R.id.title_web)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.web_view: WebView get() = findViewById(R.id.web_view)
