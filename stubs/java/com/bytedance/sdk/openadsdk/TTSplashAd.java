// Stand-in for the Pangle ad SDK's TTSplashAd (not served on Maven Central): the type of a loaded
// splash ad; the stand-in never loads one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setNotAllowSdkCountdown();
}
