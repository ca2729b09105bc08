/*
 * Serializable reply envelope: a string code kept behind accessors, plus public data, error, info,
 * page and token fields.
 */
package com.bratelix.app.http.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {

    private String code;
    public T data;
    public String error;
    public String info;
    public int page;
    public String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
