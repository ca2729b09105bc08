/*
 * Getters for the fans search views; each read calls findViewById again, so the layout must be set
 * first.
 */
package kotlinx.android.synthetic.main.activity_fans_search

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratelix.app.R

// Views of layout/activity_fans_search.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
/**
 * recycler_view and refresh_layout also exist in fragment_self_list's package; importing both
 * makes these calls ambiguous.
 */
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.btn_fans_search: TextView get() = findViewById(R.id.btn_fans_search)
val Activity.edt_fans_search: EditText get() = findViewById(R.id.edt_fans_search)
