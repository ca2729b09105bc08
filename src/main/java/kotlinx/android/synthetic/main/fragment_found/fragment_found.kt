/*
 * Tab and pager getters under requireView(), which throws IllegalStateException before
 * onCreateView has returned a view or after that view is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_found

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.bratelix.app.R

// Views of layout fragment_found (FoundFragment).
val Fragment.tab_black_text: TabLayout get() = requireView().findViewById(R.id.tab_black_text)
val Fragment.tab_viewpager: ViewPager2 get() = requireView().findViewById(R.id.tab_viewpager)
