/*
 * Holds the access_token, openid and unionid from WeChat's sns/oauth2/access_token reply as plain
 * strings; a key absent from the reply leaves its field null.
 */
package com.bratelix.app.login_register.bean;

/**
 * WeChat sns/oauth2/access_token reply.
 */
public class WeChatBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
