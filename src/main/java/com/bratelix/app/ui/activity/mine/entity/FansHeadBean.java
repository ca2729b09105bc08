/*
 * Holds a response whose single data object groups four nested records, one per getter on DataDTO.
 * They hold three text fields, three int fields, two doubles with two ints, and four text fields.
 * Every class is a plain holder with a getter and setter per field and no logic. Reading a deep
 * value such as getData().getOrdercount().getDayorder() therefore needs each level to be non-null.
 */
package com.bratelix.app.ui.activity.mine.entity;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class FansHeadBean extends BaseBean {

    /**
     * One object, not a list, unlike FansBean's data.
     */
    private DataDTO data;

    /**
     * Returns the stored object itself, so changes made to it through its setters show in this
     * response.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Each of the four references stays null unless set; none is created by default.
     */
    public static class DataDTO {
        private UserInfoDTO userInfo;
        private OrdercountDTO ordercount;
        private RewardrecordDTO rewardrecord;
        private SubordinateInfoDTO subordinateInfo;

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoDTO userInfo) {
            this.userInfo = userInfo;
        }

        public OrdercountDTO getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(OrdercountDTO ordercount) {
            this.ordercount = ordercount;
        }

        public RewardrecordDTO getRewardrecord() {
            return rewardrecord;
        }

        public void setRewardrecord(RewardrecordDTO rewardrecord) {
            this.rewardrecord = rewardrecord;
        }

        public SubordinateInfoDTO getSubordinateInfo() {
            return subordinateInfo;
        }

        public void setSubordinateInfo(SubordinateInfoDTO subordinateInfo) {
            this.subordinateInfo = subordinateInfo;
        }

        /**
         * Static nested classes carry no outer reference and can be created on their own.
         */
        public static class UserInfoDTO {
            private String username;
            private String authcode;
            private String avatar;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAuthcode() {
                return authcode;
            }

            public void setAuthcode(String authcode) {
                this.authcode = authcode;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class OrdercountDTO {
            private int dayorder;
            private int monthorder;

            /**
             * These accessors sit above the field they use; Java fields are visible throughout the
             * class, so the order has no effect.
             */
            public int getTeamorder() {
                return teamorder;
            }

            public void setTeamorder(int teamorder) {
                this.teamorder = teamorder;
            }

            /**
             * Defaults to 0 when unset, like dayorder and monthorder.
             */
            private int teamorder;

            public int getDayorder() {
                return dayorder;
            }

            public void setDayorder(int dayorder) {
                this.dayorder = dayorder;
            }

            public int getMonthorder() {
                return monthorder;
            }

            public void setMonthorder(int monthorder) {
                this.monthorder = monthorder;
            }
        }

        /**
         * Mixes double and int fields; unset ones read as 0.0 and 0.
         */
        public static class RewardrecordDTO {
            private double balance;
            private double sumrewandcomm;
            /**
             * These two are ints, so they hold only whole numbers, while balance and sumrewandcomm
             * can hold fractions.
             */
            private int dayRewardrecord;
            private int methodRewardrecord;

            public double getBalance() {
                // Returned as stored with no rounding, so display formatting is left to the
                // caller.
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public double getSumrewandcomm() {
                return sumrewandcomm;
            }

            public void setSumrewandcomm(double sumrewandcomm) {
                this.sumrewandcomm = sumrewandcomm;
            }

            public int getDayRewardrecord() {
                return dayRewardrecord;
            }

            public void setDayRewardrecord(int dayRewardrecord) {
                this.dayRewardrecord = dayRewardrecord;
            }

            public int getMethodRewardrecord() {
                return methodRewardrecord;
            }

            public void setMethodRewardrecord(int methodRewardrecord) {
                this.methodRewardrecord = methodRewardrecord;
            }
        }

        /**
         * All four values are Strings, so a caller needing a number must parse them, and null or
         * non-numeric text fails there.
         */
        public static class SubordinateInfoDTO {
            private String sumuser;
            private String puser;
            private String p2user;
            private String dayuser;

            /**
             * Returns the stored text unchanged, or null if it was never set.
             */
            public String getSumuser() {
                return sumuser;
            }

            public void setSumuser(String sumuser) {
                this.sumuser = sumuser;
            }

            public String getPuser() {
                return puser;
            }

            public void setPuser(String puser) {
                this.puser = puser;
            }

            public String getP2user() {
                return p2user;
            }

            public void setP2user(String p2user) {
                this.p2user = p2user;
            }

            public String getDayuser() {
                return dayuser;
            }

            /**
             * Stores the reference as given, with no trimming or format check.
             */
            public void setDayuser(String dayuser) {
                this.dayuser = dayuser;
            }
        }

    }
}
