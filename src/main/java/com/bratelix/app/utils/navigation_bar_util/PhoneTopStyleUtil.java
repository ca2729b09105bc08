package com.bratelix.app.utils.navigation_bar_util;

import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public class PhoneTopStyleUtil {

    /**
     * Status bar height in px, for the top padding of pages drawn under a transparent bar.
     */
    public static int getStatusBarHeight(Context context) {
        return ImmersionBar.getStatusBarHeight(context);
    }
}
