package com.bratelix.app.shop_module.manage;

import android.content.Context;

import com.bratelix.app.utils.Tools;

/**
 * Whether another app is installed; the same check as Tools.isAppAvilible.
 */
public class ThridAPPCheck {
    public static boolean checkAppInstalledStatus(Context context, String packageName) {
        return Tools.isAppAvilible(context, packageName);
    }
}
