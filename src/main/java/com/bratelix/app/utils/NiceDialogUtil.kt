/*
 * Builds and shows a one-field input dialog from a fixed layout, filling its title, subtitle and
 * text field from the arguments, and passes the trimmed input to the caller's listener when the
 * save button is pressed. The click handlers capture the dialog variable before it is assigned, so
 * they depend on create() setting it before any click can arrive. The width is set to 65% of the
 * screen after show(), and the height wraps the content.
 */
package com.bratelix.app.utils

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bratelix.app.R

object NiceDialogUtil {

    fun showDialog(title: String?, subtitle: String?, message: String?, btnText: String?, visibility: Int, isEnabled: Boolean, activity: FragmentActivity, onSlideListener: OnSlideListener) {
        var dialog: AlertDialog? = null
        val mView = activity.layoutInflater.inflate(R.layout.dialog_eidt_save, null) //获取布局
        val _title = mView.findViewById<TextView>(R.id.dialog_title)
        val _subtitle = mView.findViewById<TextView>(R.id.dialog_subtitle)
        val _edt = mView.findViewById<EditText>(R.id.dialog_edit)
        val _save = mView.findViewById<Button>(R.id.dialog_save)
        val _close = mView.findViewById<ImageView>(R.id.dialog_close)
        _title.text = title
        _subtitle.visibility = visibility
        _subtitle.text = subtitle
        _edt.isEnabled = isEnabled
        // A null or empty message leaves the field blank and shows a hint built from the title;
        // any other message is prefilled as editable text.
        if (message.isNullOrEmpty()) {
            _edt.hint = "请输入$title"
        } else {
            _edt.setText(message)
        }
        _save.text = btnText
        _save.setOnClickListener {
            val msg = _edt.text.toString().trim()
            // Input that is empty after trimming shows the subtitle as a toast and keeps the
            // dialog open, so onNext never receives a blank string.
            if (msg.isEmpty()) {
                ToastUtils.showShort(subtitle)
                return@setOnClickListener
            } else {
                onSlideListener.onNext(msg)
                // The dialog is dismissed only after the listener returns, so a listener that
                // throws leaves it open.
                dialog?.dismiss()
            }
        }
        _close.setOnClickListener {
            dialog?.dismiss()
        }
        val alertDialog = AlertDialog.Builder(activity, R.style.Dialog)
        alertDialog.setView(mView)
        dialog = alertDialog.create()
        dialog.show()
        if (dialog.window != null) {
            // The layout is applied after show(); for example, a screen 1080 px wide gives a
            // dialog 702 px wide.
            dialog.window!!.setLayout(((ScreenUtils.getScreenWidth()) * 0.65).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface OnSlideListener {
        fun onNext(edtText: String)
    }
}
