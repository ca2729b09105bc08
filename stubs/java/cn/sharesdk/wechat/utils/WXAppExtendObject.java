// Stand-in for ShareSDK's WeChat WXAppExtendObject (Mob, not served on Maven Central): one kind
// of media object a WeChat message can carry.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
