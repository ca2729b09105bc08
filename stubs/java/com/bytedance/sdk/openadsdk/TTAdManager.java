// Stand-in for the Pangle ad SDK's TTAdManager (not served on Maven Central): gives the ad
// loader that answers "no ad"; asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    void requestPermissionIfNecessary(Context context);
}
