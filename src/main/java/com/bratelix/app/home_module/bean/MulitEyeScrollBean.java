package com.bratelix.app.home_module.bean;

/**
 * Template module 12 (scrolling icons) with rlModelTypeLine rows; otherwise the shape of
 * MulitEyeBean (module 11).
 */
public class MulitEyeScrollBean extends MulitEyeBean {
    private String rlModelTypeLine;

    public String getRlModelTypeLine() {
        return rlModelTypeLine;
    }

    public void setRlModelTypeLine(String rlModelTypeLine) {
        this.rlModelTypeLine = rlModelTypeLine;
    }
}
