/*
 * Carries the user profile returned by WeChat's sns/userinfo call: openid, unionid, nickname, sex
 * and the avatar address in headimgurl. Every field is a String with a plain getter and setter, so
 * any key missing from the reply stays null.
 */
package com.bratelix.app.login_register.bean;

/**
 * WeChat sns/userinfo reply.
 */
public class WeChatBasicBean {

    private String openid;
    private String nickname;
    /**
     * Held as text, not as a number.
     */
    private String sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
