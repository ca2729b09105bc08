/*
 * Holds a response made of a total count and a list of records, each a flat set of text, integer
 * and double fields. FansBean keeps the count and the list, and the nested DataDTO is one record
 * with a plain getter and setter per field and no other logic. Nothing here checks, converts or
 * copies a value: each setter stores what it is given and each getter returns it as is.
 */
package com.bratelix.app.ui.activity.mine.entity;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

import java.util.List;

public class FansBean extends BaseBean {
    /**
     * Nothing here ties this to data's size, so the two can differ.
     */
    private int total;
    /**
     * Null until set; getData then returns null, not an empty list, so callers must check before
     * iterating.
     */
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static, so it holds no reference to a FansBean and can be built on its own, one instance per
     * record.
     */
    public static class DataDTO {
        /**
         * Unset int fields read as 0 and unset double fields as 0.0, which cannot be told apart
         * from a real zero.
         */
        private int id;
        private String username;
        private String openid;
        private String authcode;
        /**
         * Times are kept as raw text; no parsing or format check happens here.
         */
        private String registertime;
        private String registerip;
        /**
         * These values are doubles, so sums of them carry binary rounding error; for example 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private double estcommission;
        private double sumcommission;
        private double sumwithdraw;
        private int proportion;
        private double sumrewandcomm;
        /**
         * Declared double, unlike the int is-prefixed fields such as isfreeze, so its getter
         * returns a fractional value.
         */
        private double istopreward;
        private double sumreward;
        /**
         * Stored as a plain int; any value is accepted, not just 0 and 1.
         */
        private int isfreeze;
        private int p2uid;
        private int puid;
        private String ppath;
        private String sessionkey;
        private String lastloginip;
        private String lastlogintime;
        private int loginnum;
        private int leveltype;
        private String avatar;
        private int gender;
        private String phone;
        private int isvalid;
        /**
         * size and current are plain ints stored on each record, separate from FansBean's total.
         */
        private int size;
        private int current;
        private int isactive;
        private String token;

        /**
         * The accessors below follow alphabetical order, not field order.
         */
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

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public double getEstcommission() {
            return estcommission;
        }

        public void setEstcommission(double estcommission) {
            this.estcommission = estcommission;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsactive() {
            return isactive;
        }

        public void setIsactive(int isactive) {
            this.isactive = isactive;
        }

        public int getIsfreeze() {
            return isfreeze;
        }

        public void setIsfreeze(int isfreeze) {
            this.isfreeze = isfreeze;
        }

        /**
         * Returns a double, so a check such as == 1 compares against 1.0 and fails for any
         * fractional part.
         */
        public double getIstopreward() {
            return istopreward;
        }

        public void setIstopreward(double istopreward) {
            this.istopreward = istopreward;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public String getLastloginip() {
            return lastloginip;
        }

        public void setLastloginip(String lastloginip) {
            this.lastloginip = lastloginip;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public int getLeveltype() {
            return leveltype;
        }

        public void setLeveltype(int leveltype) {
            this.leveltype = leveltype;
        }

        public int getLoginnum() {
            return loginnum;
        }

        public void setLoginnum(int loginnum) {
            this.loginnum = loginnum;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getP2uid() {
            return p2uid;
        }

        public void setP2uid(int p2uid) {
            this.p2uid = p2uid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPpath() {
            return ppath;
        }

        public void setPpath(String ppath) {
            this.ppath = ppath;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public int getPuid() {
            return puid;
        }

        public void setPuid(int puid) {
            this.puid = puid;
        }

        public String getRegisterip() {
            return registerip;
        }

        public void setRegisterip(String registerip) {
            this.registerip = registerip;
        }

        /**
         * Returns the same text given to setRegistertime, or null if it was never set.
         */
        public String getRegistertime() {
            return registertime;
        }

        public void setRegistertime(String registertime) {
            this.registertime = registertime;
        }

        public String getSessionkey() {
            return sessionkey;
        }

        public void setSessionkey(String sessionkey) {
            this.sessionkey = sessionkey;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public double getSumcommission() {
            return sumcommission;
        }

        public void setSumcommission(double sumcommission) {
            this.sumcommission = sumcommission;
        }

        public double getSumrewandcomm() {
            return sumrewandcomm;
        }

        public void setSumrewandcomm(double sumrewandcomm) {
            this.sumrewandcomm = sumrewandcomm;
        }

        public double getSumreward() {
            return sumreward;
        }

        public void setSumreward(double sumreward) {
            this.sumreward = sumreward;
        }

        public double getSumwithdraw() {
            return sumwithdraw;
        }

        public void setSumwithdraw(double sumwithdraw) {
            this.sumwithdraw = sumwithdraw;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Like every setter here, accepts null, which getUsername then returns.
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }
}
