package com.bratelix.app.module.base;

/**
 * The plain {code, msg} reply of an action (e.g. card activation): msg is the text shown to the
 * user.
 */
public class BaseModel {
    private String code;
    private String msg;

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
}
