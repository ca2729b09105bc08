package kotlinx.android.synthetic.main.activity_invite_friend

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bratelix.app.R

// Views of layout/activity_invite_friend.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.vp: ViewPager get() = findViewById(R.id.vp)
