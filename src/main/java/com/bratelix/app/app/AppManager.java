package com.bratelix.app.app;

import android.app.Activity;

import com.bratelix.app.utils.MyActivityManager;

/**
 * The activity stack the base activities register with, to close the whole app at once. The
 * stack itself is MyActivityManager's, which the lifecycle callbacks keep as well.
 */
public class AppManager {
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        MyActivityManager.getInstance().addActivity(activity);
    }

    /**
     * Takes the activity off the stack and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            MyActivityManager.getInstance().removeActivity(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }

    public void finishAllActivity() {
        MyActivityManager.getInstance().finishAllActivity();
    }
}
