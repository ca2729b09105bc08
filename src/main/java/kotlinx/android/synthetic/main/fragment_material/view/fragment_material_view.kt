/*
 * Getters read on a View: each runs findViewById over that view and its children, so they work on
 * the fragment's inflated root even before it is attached; no result is cached.
 */
package kotlinx.android.synthetic.main.fragment_material.view

import android.view.View
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.bratelix.app.R

// Views of layout fragment_material (MaterialFragment), looked up under a View.
val View.viewHeight: View get() = findViewById(R.id.viewHeight)
val View.linearLayout: LinearLayout get() = findViewById(R.id.linearLayout)
val View.swipe_refresh: SwipeRefreshLayout get() = findViewById(R.id.swipe_refresh)
val View.xRecyclerView: XRecyclerView get() = findViewById(R.id.xRecyclerView)
