package com.bratelix.app.taobao_module.bean;

/**
 * Caption of one rush-buy round tab: its time and its state.
 */
public class MyLimitBean {
    private String time;
    private String name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
