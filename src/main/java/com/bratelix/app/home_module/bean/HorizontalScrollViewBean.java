/*
 * Holds one string, goods_plate_id, set and read through its setter and getter.
 */
package com.bratelix.app.home_module.bean;

public class HorizontalScrollViewBean {
    private String goods_plate_id;

    public String getGoods_plate_id() {
        return goods_plate_id;
    }

    public void setGoods_plate_id(String title) {
        this.goods_plate_id = title;
    }
}
