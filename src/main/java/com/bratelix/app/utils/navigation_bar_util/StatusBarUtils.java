package com.bratelix.app.utils.navigation_bar_util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {

    /**
     * Transparent status bar with the page drawn under it (splash, guide, login, goods detail).
     */
    public static void transparencyBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }
}
