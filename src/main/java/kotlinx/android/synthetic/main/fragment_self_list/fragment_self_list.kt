/*
 * Getters for the self goods list screen: the list, the refresh layout, tv_zonghe and three sort
 * options, each with a row, a label and an icon; each read calls findViewById again on the
 * activity.
 */
package kotlinx.android.synthetic.main.fragment_self_list

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bratelix.app.R

// Views of layout fragment_self_list (SelfGoodsListActivity).
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
/**
 * recycler_view and refresh_layout repeat names from activity_fans_search's package; a file
 * importing both packages gets ambiguous calls.
 */
val Activity.refresh_layout: SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.tv_zonghe: TextView get() = findViewById(R.id.tv_zonghe)
val Activity.ll_price: LinearLayout get() = findViewById(R.id.ll_price)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.iv_price: ImageView get() = findViewById(R.id.iv_price)
val Activity.ll_sale_num: LinearLayout get() = findViewById(R.id.ll_sale_num)
val Activity.tv_sale_num: TextView get() = findViewById(R.id.tv_sale_num)
val Activity.iv_sale_num: ImageView get() = findViewById(R.id.iv_sale_num)
val Activity.ll_money: LinearLayout get() = findViewById(R.id.ll_money)
val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
val Activity.iv_money: ImageView get() = findViewById(R.id.iv_money)
