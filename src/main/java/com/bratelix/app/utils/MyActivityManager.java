/*
 * Singleton that tracks live activities through Application lifecycle callbacks. Created
 * activities join a list, destroyed ones leave it, and the last resumed one is held weakly as
 * current. getCurrentActivity falls back to the newest listed activity when that reference is
 * empty. finishAllActivity empties the list and finishes a copy of it. The list is only touched
 * while holding its own monitor.
 */
package com.bratelix.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Knows the app's live activities and the one in front, fed by the Application's activity
 * lifecycle callbacks (registered in MyApplication). app.AppManager keeps its stack here.
 */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final MyActivityManager sInstance = new MyActivityManager();
    /**
     * Strong references in creation order. Entries leave only through removeActivity or
     * finishAllActivity.
     */
    private final List<Activity> activities = new ArrayList<>();
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    /**
     * The last resumed activity; once it is destroyed, the newest one still alive (null when none).
     */
    public Activity getCurrentActivity() {
        // The fallback is the most recently created activity, not the most recently resumed one.
        Activity current = sCurrentActivityWeakRef == null ? null : sCurrentActivityWeakRef.get();
        if (current == null) {
            synchronized (activities) {
                if (!activities.isEmpty()) current = activities.get(activities.size() - 1);
            }
        }
        return current;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    public void addActivity(Activity activity) {
        synchronized (activities) {
            // The contains check keeps an activity from being listed twice.
            if (!activities.contains(activity)) activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
        // current is cleared only when it is the destroyed activity itself; any other current
        // stays.
        if (sCurrentActivityWeakRef != null && sCurrentActivityWeakRef.get() == activity) {
            sCurrentActivityWeakRef = null;
        }
    }

    /**
     * Finishes every live activity, newest first.
     */
    public void finishAllActivity() {
        List<Activity> all;
        synchronized (activities) {
            // The list is copied and cleared under the lock, and the finish calls run after it is
            // released. The later onActivityDestroyed calls then find nothing left to remove.
            all = new ArrayList<>(activities);
            activities.clear();
        }
        // Walking the copy backwards finishes the newest activities first. Activities already
        // finishing are skipped.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) all.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
