/*
 * Holds the activation reply as read from JSON: code and msg at the top level, the activate flag
 * one level down in DataBean.
 */
package com.bratelix.app.module.bean;

/**
 * Reply of user.card/Passcard: code 1 when read, data.activate 1 when the user's card is
 * activated, 0 when not.
 */
public class CardSecretActivationStatus {
    private int code;
    private String msg;
    /**
     * Null when the reply lacks data, so getData().getActivate() needs a check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A missing activate key leaves the int at 0, which reads the same as not activated.
         */
        private int activate;

        public int getActivate() {
            return activate;
        }

        public void setActivate(int activate) {
            this.activate = activate;
        }
    }
}
