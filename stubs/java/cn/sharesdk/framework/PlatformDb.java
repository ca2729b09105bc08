// Stand-in for ShareSDK's PlatformDb (Mob, not served on Maven Central): the stored account of a
// platform; nobody is authorised here, so it is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String exportData() {
        return "{}";
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
