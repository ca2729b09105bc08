/*
 * Getters for the fans screen's tabs and count labels; each read runs findViewById on the
 * activity.
 */
package kotlinx.android.synthetic.main.activity_my_fan

import android.app.Activity
import android.widget.TextView
import com.bratelix.app.R
import com.google.android.material.tabs.TabLayout

// Views of layout/activity_my_fan.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.tab_fans: TabLayout get() = findViewById(R.id.tab_fans)
/**
 * Reading one of these in a loop repeats the lookup each time.
 */
val Activity.tv_fans_total_num: TextView get() = findViewById(R.id.tv_fans_total_num)
val Activity.tv_fans_add_num: TextView get() = findViewById(R.id.tv_fans_add_num)
val Activity.tv_fans_set: TextView get() = findViewById(R.id.tv_fans_set)
