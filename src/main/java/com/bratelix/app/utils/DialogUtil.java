package com.bratelix.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bratelix.app.R;

/**
 * The loading dialog of the base activities; the window is set up by DialogUtils.
 */
public class DialogUtil {

    /**
     * Shows a centred, non-cancellable loading dialog with the message and returns it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = DialogUtils.getInstance().showWindows(context, R.layout.dialog_loading_message, Gravity.CENTER);
        TextView tvMessage = dialog.findViewById(R.id.tv_loading_message);
        tvMessage.setText(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Closes a dialog from createLoadingDialog if it is still showing.
     */
    public static void closeDialog(Dialog dialog, Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
