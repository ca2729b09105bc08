package kotlinx.android.synthetic.main.activity_custom_invite

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.bratelix.app.R

// Views of layout/activity_custom_invite.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.layout_invite_code: LinearLayout get() = findViewById(R.id.layout_invite_code)
val Activity.btn_invite_set: TextView get() = findViewById(R.id.btn_invite_set)
