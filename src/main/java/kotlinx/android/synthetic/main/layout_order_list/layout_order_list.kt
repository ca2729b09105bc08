package kotlinx.android.synthetic.main.layout_order_list

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.bratelix.app.R
import com.google.android.material.tabs.TabLayout

// Views of layout/layout_order_list.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.viewpager_order: ViewPager2 get() = findViewById(R.id.viewpager_order)
val Activity.tab_order_status: TabLayout get() = findViewById(R.id.tab_order_status)
