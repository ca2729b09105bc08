/*
 * Typed getters for the order detail screen: two lists, two action buttons typed TextView, the
 * number, amount, address and state labels, and two LinearLayout rows. Each read calls
 * findViewById on the activity anew, with no cache, so it works once setContentView has put in a
 * layout holding these ids; a view of another class under an id fails at the cast on read.
 */
package kotlinx.android.synthetic.main.activity_order_details

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelix.app.R

// Views of layout/activity_order_details.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.recycle_order_logistics: RecyclerView get() = findViewById(R.id.recycle_order_logistics)
val Activity.recycle_goods: RecyclerView get() = findViewById(R.id.recycle_goods)
/**
 * The double underscore is part of the id name and must match R.id exactly.
 */
val Activity.btn__order_details_start: TextView get() = findViewById(R.id.btn__order_details_start)
val Activity.btn_order_details_end: TextView get() = findViewById(R.id.btn_order_details_end)
val Activity.tv_order_details_more: TextView get() = findViewById(R.id.tv_order_details_more)
val Activity.tv_order_details_number: TextView get() = findViewById(R.id.tv_order_details_number)
val Activity.tv_order_details_amount: TextView get() = findViewById(R.id.tv_order_details_amount)
val Activity.tv_order_details_shipping: TextView get() = findViewById(R.id.tv_order_details_shipping)
val Activity.tv_order_details_pay_amout: TextView get() = findViewById(R.id.tv_order_details_pay_amout)
val Activity.tv_order_details_remark: TextView get() = findViewById(R.id.tv_order_details_remark)
/**
 * Typed LinearLayout; visibility set on a container applies to all of its children with it.
 */
val Activity.linear_order_logis: LinearLayout get() = findViewById(R.id.linear_order_logis)
val Activity.tv_order_details_shipsn: TextView get() = findViewById(R.id.tv_order_details_shipsn)
val Activity.tv_order_details_user: TextView get() = findViewById(R.id.tv_order_details_user)
val Activity.tv_order_details_address: TextView get() = findViewById(R.id.tv_order_details_address)
val Activity.tv_order_details_result: TextView get() = findViewById(R.id.tv_order_details_result)
val Activity.tv_order_details_state: TextView get() = findViewById(R.id.tv_order_details_state)
val Activity.linear_pay_time: LinearLayout get() = findViewById(R.id.linear_pay_time)
val Activity.tv_order_details_pay_time: TextView get() = findViewById(R.id.tv_order_details_pay_time)
