/*
 * Holds the reply of an invite-code lookup; code and msg come from BaseBean, and the inviter's
 * nickname and avatar sit in the nested DataBean.
 */
package com.bratelix.app.login_register.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Inviter looked up by invite code: {code, msg, data:{nickname, avatar}}.
 */
public class InvitePeopleBean extends BaseBean {

    /**
     * Stays null when never set, so a reader must check it before calling getNickname or
     * getAvatar.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
