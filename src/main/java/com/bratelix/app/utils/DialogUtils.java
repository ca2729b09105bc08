/*
 * Builds untitled dialogs that span the screen width, wrap their content height, sit at a
 * caller-chosen gravity and have a transparent window background, reached through one lazily
 * created shared instance.
 */
package com.bratelix.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {
    public static DialogUtils instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized DialogUtils getInstance(){
        if(null==instance){
            instance=new DialogUtils();
        }
        return instance;
    }
    /**
     * The dialog is returned unshown; the caller must call show().
     */
    public Dialog showWindows(Context context, int layoutResId, int gravity){
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, since Android rejects feature requests once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutResId);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = gravity;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
