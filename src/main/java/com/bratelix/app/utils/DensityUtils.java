package com.bratelix.app.utils;

import android.content.Context;

/**
 * dp to px with the display density of the given context.
 */
public class DensityUtils {

    public static int dip2px(Context context, int dpValue) {
        return (int) (dip2pxT(context, dpValue) + 0.5f);
    }

    /**
     * Unrounded, for sizes given as float (indicator line heights, radii).
     */
    public static float dip2pxT(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
