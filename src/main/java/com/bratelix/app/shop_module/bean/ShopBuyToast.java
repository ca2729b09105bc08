package com.bratelix.app.shop_module.bean;

/**
 * One entry of the "bought just now" ticker (api/Share/getGoodsSmoke data.list).
 */
public class ShopBuyToast {
    private String avatar;
    private String smoke;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }
}
