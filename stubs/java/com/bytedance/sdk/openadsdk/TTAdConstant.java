// Stand-in for the Pangle ad SDK's TTAdConstant (not served on Maven Central): the constants the
// app passes when asking for an ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }

    private TTAdConstant() {
    }
}
