// Stand-in for the Pangle ad SDK (not served on Maven Central): loads no ad; every load answers
// onError(20001, "no ad"), delivered later on the main looper, as the SDK does without a fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final int ERROR_NO_AD = 20001;
    private static final String MESSAGE_NO_AD = "no ad";

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return AD_NATIVE;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
