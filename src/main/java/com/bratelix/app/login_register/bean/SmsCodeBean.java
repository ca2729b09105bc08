package com.bratelix.app.login_register.bean;

/**
 * Reply of /api/Sms/send: {code, msg, data{is_register}}. is_register is the text "true" or
 * "false" (whether the mobile already has an account).
 */
public class SmsCodeBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        private String is_register;

        public String isIs_register() {
            return is_register;
        }

        public void setIs_register(String is_register) {
            this.is_register = is_register;
        }
    }
}
