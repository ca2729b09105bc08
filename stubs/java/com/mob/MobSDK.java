// Stand-in for the Mob SDK entry point (not served on Maven Central): gives the running
// Application (read from android.app.ActivityThread), or null before there is one.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
