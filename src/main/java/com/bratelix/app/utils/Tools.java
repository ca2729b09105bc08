package com.bratelix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Tools {

    /**
     * PNG bytes of a bitmap (WeChat share thumbnails); the bitmap is recycled when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Whether an app with this package name is installed (JD, PDD, Taobao clients).
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Text colour from the configured value: "#RRGGBB", "rgb(r, g, b)" or "rgba(r, g, b, a)" with
     * alpha 0–1. A value that does not parse leaves the colour as it is.
     */
    public static void setTextRgbColor(TextView textView, String color) {
        try {
            if (color.contains("rgb")) {
                String[] s = color.substring(color.indexOf("(") + 1, color.indexOf(")")).replace(" ", "").split(",");
                int r = Integer.parseInt(s[0]);
                int g = Integer.parseInt(s[1]);
                int b = Integer.parseInt(s[2]);
                int a = s.length == 4 ? (int) Math.floor(Float.parseFloat(s[3]) * 255) : 255;
                textView.setTextColor(Color.argb(a, r, g, b));
            } else {
                textView.setTextColor(Color.parseColor(color));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres a shown dialog at the screen width less 70 dp, as the app's other dialogs.
     */
    public static void setWidth(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(activity, 70);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
