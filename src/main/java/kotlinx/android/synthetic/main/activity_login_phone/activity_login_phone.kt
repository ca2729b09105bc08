/*
 * Getters for the phone login views; each read runs findViewById anew, so the layout must be set
 * first and each id must hold a view of the declared class.
 */
package kotlinx.android.synthetic.main.activity_login_phone

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bratelix.app.R

val Activity.sub_title_back: ImageView get() = findViewById(R.id.sub_title_back)
val Activity.phone_title: TextView get() = findViewById(R.id.phone_title)
val Activity.tv_change_login: TextView get() = findViewById(R.id.tv_change_login)
val Activity.edt_login_phone: EditText get() = findViewById(R.id.edt_login_phone)
val Activity.edt_login_code: EditText get() = findViewById(R.id.edt_login_code)
val Activity.btn_get_code: TextView get() = findViewById(R.id.btn_get_code)
val Activity.login_pwd: EditText get() = findViewById(R.id.login_pwd)
val Activity.btn_login: Button get() = findViewById(R.id.btn_login)
/**
 * Visibility set on a ConstraintLayout Group applies to each view it references, so one call shows
 * or hides that whole set.
 */
val Activity.group: Group get() = findViewById(R.id.group)
val Activity.group2: Group get() = findViewById(R.id.group2)
