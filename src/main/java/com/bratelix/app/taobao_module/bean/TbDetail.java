/*
 * Plain data holder for one detail picture: the img address and the x and y size values, all kept
 * as strings exactly as set, with no parsing, defaults or checks.
 */
package com.bratelix.app.taobao_module.bean;

/**
 * One picture of a goods' detailPics: its address and size.
 */
public class TbDetail {
    private String img;
    private String x;
    private String y;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
