/*
 * Holds the parsed reply of the user-info request. MobileSmscodeLoginActivity.getUserInfo parses
 * the reply into this class with GsonUtil.GsonToBean and passes getData().getUserinfo() to
 * UserSaveUtil.saveData2, after saveData has already run with the shorter LoginBean user. The
 * class is plain data: getters and setters with no checks, so each field keeps whatever the parser
 * or a setter put there, null included.
 */
package com.bratelix.app.login_register.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Reply of api/user/getUser: {code, msg, data:{userinfo:{...}}}. code and msg come from BaseBean.
 */
public class UserInfoBean extends BaseBean {

    /**
     * Stays null when never set, so reading getUserinfo through it needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only a wrapper around userinfo, mirroring the nesting data.userinfo of the reply.
     */
    public static class DataBean {

        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * The logged-in user. Ids and counters arrive as JSON numbers and are kept as their text
         * (e.g. agent_id "3"), which is what the preferences and their readers expect.
         */
        public static class UserinfoBean {

            /**
             * Held as text, for example "3" rather than 3, so comparing ids means comparing
             * strings, and "3" and "03" differ.
             */
            private String id;
            private String username;
            private String nickname;
            private String mobile;
            private String avatar;
            /**
             * Amounts are text too; code that adds or compares them must parse them first and
             * handle null or empty values.
             */
            private String money;
            private String commission;
            private String auth_code;
            private String referrerid;
            private String agent_id;
            private String operator_id;
            private String grade;
            private String grade_image;
            private String tb_rid;
            private String wxname;
            private String alipay_name;
            private String alipay_account;
            /**
             * This field and the next two are text like the others, so a test on them compares
             * strings.
             */
            private String active_user;
            private String new_user;
            private String first_buy;
            /**
             * The only int field: the String fields are null until set, but this one reads 0 until
             * set, so 0 cannot tell a missing value from a real 0.
             */
            private int is_wechat;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getAuth_code() {
                return auth_code;
            }

            public void setAuth_code(String auth_code) {
                this.auth_code = auth_code;
            }

            public String getReferrerid() {
                return referrerid;
            }

            public void setReferrerid(String referrerid) {
                this.referrerid = referrerid;
            }

            public String getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public String getOperator_id() {
                return operator_id;
            }

            public void setOperator_id(String operator_id) {
                this.operator_id = operator_id;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getGrade_image() {
                return grade_image;
            }

            public void setGrade_image(String grade_image) {
                this.grade_image = grade_image;
            }

            public String getTb_rid() {
                return tb_rid;
            }

            public void setTb_rid(String tb_rid) {
                this.tb_rid = tb_rid;
            }

            public String getWxname() {
                return wxname;
            }

            public void setWxname(String wxname) {
                this.wxname = wxname;
            }

            public String getAlipay_name() {
                return alipay_name;
            }

            public void setAlipay_name(String alipay_name) {
                this.alipay_name = alipay_name;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getActive_user() {
                return active_user;
            }

            public void setActive_user(String active_user) {
                this.active_user = active_user;
            }

            public String getNew_user() {
                return new_user;
            }

            public void setNew_user(String new_user) {
                this.new_user = new_user;
            }

            public String getFirst_buy() {
                return first_buy;
            }

            public void setFirst_buy(String first_buy) {
                this.first_buy = first_buy;
            }

            public int getIs_wechat() {
                return is_wechat;
            }

            public void setIs_wechat(int is_wechat) {
                this.is_wechat = is_wechat;
            }
        }
    }
}
