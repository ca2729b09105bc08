// Stand-in for the Alibaba auth Session (SDK not served on Maven Central): nobody is logged in,
// so every field stays null.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String avatarUrl;
    public String nick;
    public String topAuthCode;
}
