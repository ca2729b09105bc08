/*
 * Holds one banner image as an Integer rather than text, and it stays null until set.
 */
package com.bratelix.app.shop_module.bean;

public class ShopBannerBean {
    private Integer imageUrl;

    public Integer getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Integer imageUrl) {
        this.imageUrl = imageUrl;
    }
}
