// Stand-in for ShareSDK's WeChat platform (Mob, not served on Maven Central): its name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
