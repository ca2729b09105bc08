// Stand-in for the Alibaba auth KernelContext (SDK not served on Maven Central): gives the
// running Application (read from android.app.ActivityThread), or null before there is one.
package com.ali.auth.third.core.context;

import android.content.Context;

public final class KernelContext {
    private KernelContext() {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
