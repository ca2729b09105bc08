/*
 * Sets a view's layout width and height from dp values, rounding each to the nearest pixel. The
 * view must already have layout params.
 */
package com.bratelix.app.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view in dp.
 */
public class DisPlayUtils {
    public static void setView(Context context, View view, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Adding 0.5 before truncating rounds the value: 33 dp at density 2.75 is 90.75, plus 0.5
        // is 91.25, which becomes 91 px.
        params.width = (int) (widthDp * density + 0.5f);
        params.height = (int) (heightDp * density + 0.5f);
        view.setLayoutParams(params);
    }
}
