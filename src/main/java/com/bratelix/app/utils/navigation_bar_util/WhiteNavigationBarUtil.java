package com.bratelix.app.utils.navigation_bar_util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class WhiteNavigationBarUtil {

    /**
     * 白色导航条: for white pages drawn under the status bar (they pad their top by its height):
     * transparent status bar with dark icons, white navigation bar.
     */
    public static void setWhite(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(android.R.color.white)
                .init();
    }
}
