// Stand-in for ShareSDK (Mob, not served on Maven Central): gives a Platform whose client app is
// not installed; see Platform.
package cn.sharesdk.framework;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
