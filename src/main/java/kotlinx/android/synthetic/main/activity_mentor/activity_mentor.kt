package kotlinx.android.synthetic.main.activity_mentor

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.bratelix.app.R

// Views of layout/activity_mentor.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.mentor_img: ImageView get() = findViewById(R.id.mentor_img)
val Activity.mentor_name: TextView get() = findViewById(R.id.mentor_name)
val Activity.mentor_wx_code: TextView get() = findViewById(R.id.mentor_wx_code)
val Activity.mentor_code_copy: TextView get() = findViewById(R.id.mentor_code_copy)
