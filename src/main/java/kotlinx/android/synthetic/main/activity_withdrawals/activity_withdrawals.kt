/*
 * Typed getters for the withdrawal screen's amount labels, input, buttons and list; each read
 * calls findViewById on the activity anew, so the layout must be set first and each id must hold a
 * view of the declared class.
 */
package kotlinx.android.synthetic.main.activity_withdrawals

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelix.app.R

// Views of layout/activity_withdrawals.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.tv_withdraw_amount: TextView get() = findViewById(R.id.tv_withdraw_amount)
val Activity.tv_withdraw_can_amount: TextView get() = findViewById(R.id.tv_withdraw_can_amount)
val Activity.recycler_enable: RecyclerView get() = findViewById(R.id.recycler_enable)
val Activity.tv_withdraw_method: TextView get() = findViewById(R.id.tv_withdraw_method)
val Activity.tv_withdraw_record: TextView get() = findViewById(R.id.tv_withdraw_record)
/**
 * Typed ImageView, so the layout's view under this id must be an ImageView or a subclass.
 */
val Activity.btn_withdraw_clear: ImageView get() = findViewById(R.id.btn_withdraw_clear)
val Activity.tv_withdraw_all: TextView get() = findViewById(R.id.tv_withdraw_all)
val Activity.edt_withdraw_amount: EditText get() = findViewById(R.id.edt_withdraw_amount)
val Activity.btn_withdrawals: Button get() = findViewById(R.id.btn_withdrawals)
