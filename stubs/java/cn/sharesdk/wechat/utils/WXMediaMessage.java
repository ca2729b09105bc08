// Stand-in for ShareSDK's WeChat WXMediaMessage (Mob, not served on Maven Central): a message
// from WeChat carrying one media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
