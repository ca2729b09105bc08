// Stand-in for the JD Kepler SDK (not served on Maven Central): the JD app is never installed
// here, so openAppWebViewPage opens nothing and reports status 3 (no JD app) with the same url,
// later on the main looper, unless the returned task was cancelled first; the app's callers
// then fall back to their own web view.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter,
                                         final OpenAppAction action) {
        final PendingTask task = new PendingTask();
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!task.cancelled) {
                        action.onStatus(STATUS_NO_JD_APP, url);
                    }
                }
            });
        }
        return task;
    }

    private static class PendingTask extends KelperTask {
        volatile boolean cancelled;

        @Override
        public void setCancel(boolean cancel) {
            cancelled = cancel;
        }
    }
}
