/*
 * Getters for the order platform pager, tabs and indicator; each read calls findViewById again.
 */
package kotlinx.android.synthetic.main.activity_order_platform

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.bratelix.app.R
import com.google.android.material.tabs.TabLayout
import net.lucode.hackware.magicindicator.MagicIndicator

// Views of layout/activity_order_platform.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.viewpager_order: ViewPager2 get() = findViewById(R.id.viewpager_order)
/**
 * viewpager_order and tab_order_status are also declared in layout_order_list's package; importing
 * both makes these calls ambiguous.
 */
val Activity.tab_order_status: TabLayout get() = findViewById(R.id.tab_order_status)
val Activity.order_indicator: MagicIndicator get() = findViewById(R.id.order_indicator)
