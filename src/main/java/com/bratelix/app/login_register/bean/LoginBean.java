/*
 * Holds a parsed login reply, nested as data and then userinfo. MobileSmscodeLoginActivity parses
 * the reply into this class with GsonUtil.GsonToBean, checks getCode() for "1", and then passes
 * getData().getUserinfo() to UserSaveUtil.saveData.
 */
package com.bratelix.app.login_register.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Login / register reply: {code, msg, data:{userinfo:{...}}}. code and msg come from BaseBean.
 */
public class LoginBean extends BaseBean {

    /**
     * Stays null when never set; the login screen reads it only after the code has matched "1".
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read as getData().getUserinfo(); when it was never set, null is what reaches
         * UserSaveUtil.saveData.
         */
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * The user who logged in, with the token of this login.
         */
        public static class UserinfoBean {

            private String user_id;
            private String nickname;
            private String mobile;
            private String avatar;
            /**
             * Passed to UserSaveUtil.saveData together with the rest of this object on a
             * successful login.
             */
            private String token;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
