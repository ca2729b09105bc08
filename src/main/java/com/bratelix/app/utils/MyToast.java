/*
 * Shows short toasts through static Toast objects, each created on first use and reused
 * afterwards, so a new message replaces the current text or view instead of queuing another toast.
 * A null context skips the call. Each stored toast keeps the context it was first created with,
 * and the custom-view toasts get gravity and duration only at creation.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bratelix.app.R;

public class MyToast {
    /**
     * Shared by both showBackgroudCenterToast overloads, so whichever ran last decides which
     * layout it shows.
     */
    public static Toast customtoast;
    public static Toast whitetoast;
    private static Toast toast;
    private static Toast centerToast;

    public static void showToast(Context context, String content) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            } else {
                toast.setText(content);
            }
            toast.show();
        }
    }

    public static void showCenterToast(Context context, String content) {
        if (context != null) {
            if (centerToast == null) {
                centerToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            } else {
                centerToast.setText(content);
            }
            // Gravity is reapplied on every call here, unlike in the custom-view toasts.
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.show();
        }

    }

    public static void showBackgroudCenterToast(Context context, String content) {
        if (context != null) {
            // A fresh layout is inflated on each call and swapped into the reused toast with
            // setView.
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_xml, null);
            TextView text = layout.findViewById(R.id.tv_content);
            text.setText(content);
            if (customtoast == null) {
                customtoast = new Toast(context);
                customtoast.setView(layout);
                customtoast.setDuration(Toast.LENGTH_SHORT);
                customtoast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                customtoast.setView(layout);
            }
            customtoast.show();
        }
    }

    /**
     * Same as the overload above, but it inflates the white layout into the same shared
     * customtoast.
     */
    public static void showBackgroudCenterToast(Context context, String content, int num) {
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_white_toast_xml, null);
            TextView text = layout.findViewById(R.id.tv_content);
            text.setText(content);
            if (customtoast == null) {
                customtoast = new Toast(context);
                customtoast.setView(layout);
                customtoast.setDuration(Toast.LENGTH_SHORT);
                customtoast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                customtoast.setView(layout);
            }
            customtoast.show();
        }
    }

    /**
     * Like the overload above with the white layout, but it keeps its own whitetoast, so it leaves
     * customtoast undisturbed.
     */
    public static void showWiteCenterToast(Context context, String content) {
        if (context != null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_white_toast_xml, null);
            TextView text = layout.findViewById(R.id.tv_content);
            text.setText(content);
            if (whitetoast == null) {
                whitetoast = new Toast(context);
                whitetoast.setView(layout);
                whitetoast.setDuration(Toast.LENGTH_SHORT);
                whitetoast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                whitetoast.setView(layout);
            }
            whitetoast.show();
        }
    }

}
