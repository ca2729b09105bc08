/*
 * Typed getters for the address form's views; each read runs findViewById anew, without caching,
 * so it works only after setContentView has put in a layout that holds these ids.
 */
package kotlinx.android.synthetic.main.activity_address_add_edit

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.bratelix.app.R

// Views of layout/activity_address_add_edit.xml that its Kotlin screens use (stand-in for kotlinx.android.synthetic).
val Activity.address_edit_name: EditText get() = findViewById(R.id.address_edit_name)
val Activity.address_edit_phone: EditText get() = findViewById(R.id.address_edit_phone)
val Activity.address_tv_province: TextView get() = findViewById(R.id.address_tv_province)
val Activity.address_edit_detail: EditText get() = findViewById(R.id.address_edit_detail)
val Activity.address_edit_postalCode: EditText get() = findViewById(R.id.address_edit_postalCode)
/**
 * The view under this id must be a Switch or a subclass; a view of any other class fails at the
 * cast on read.
 */
val Activity.address_edit_switch: Switch get() = findViewById(R.id.address_edit_switch)
val Activity.address_btn_save: Button get() = findViewById(R.id.address_btn_save)
val Activity.address_btn_del: TextView get() = findViewById(R.id.address_btn_del)
