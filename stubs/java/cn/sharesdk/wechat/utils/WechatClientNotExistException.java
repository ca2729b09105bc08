// Stand-in for ShareSDK's WechatClientNotExistException (Mob, not served on Maven Central): the
// error a WeChat platform reports when WeChat is not installed. It has no message, so its
// toString() is the bare class name, which the app compares against.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super();
    }
}
