/*
 * Getters for the phone number change views; each read calls findViewById again, so they work only
 * after the layout is set, and they cache nothing.
 */
package kotlinx.android.synthetic.main.activity_modify_mobile_phone_number

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bratelix.app.R

val Activity.tvGetCode: TextView get() = findViewById(R.id.tvGetCode)
val Activity.phone_et_phone: EditText get() = findViewById(R.id.phone_et_phone)
val Activity.phone_login_et_sms_code: EditText get() = findViewById(R.id.phone_login_et_sms_code)
val Activity.btn_update: Button get() = findViewById(R.id.btn_update)
