// Stand-in for the Alibaba auth Session (SDK not served on Maven Central): the signed-in Taobao
// account of the AlibcLogin stand-in; every field is null while nobody is signed in.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String avatarUrl;
    public String nick;
    public String topAuthCode;
}
