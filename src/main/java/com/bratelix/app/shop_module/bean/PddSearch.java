/*
 * Carries a keyword search reply as a status code plus a list of goods rows. Unlike the beans that
 * extend BaseBean, it declares its own code as an int, so a check on it compares numbers rather
 * than text. Each DataBean holds one goods as plain strings, and every field except sales_tip can
 * be set from outside.
 */
package com.bratelix.app.shop_module.bean;

import java.util.List;

/**
 * PDD keyword search (api/pdd/getGoodsList with keyword).
 */
public class PddSearch {
    private int code;
    /**
     * data stays null until setData or a deserializer fills it. getData hands back the stored list
     * itself, so changes made through it change this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One PDD goods.
     */
    public static class DataBean {
        private String goods_sign;
        private String img_url;
        private String goods_name;
        /** Coupon amount; null when the goods has no coupon. */
        private String discount;
        private String commission;
        private String min_group_price;
        private String price_after;
        private String sales_tip;

        public String getGoods_sign() {
            return goods_sign;
        }

        public void setGoods_sign(String goods_sign) {
            this.goods_sign = goods_sign;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(String min_group_price) {
            this.min_group_price = min_group_price;
        }

        public String getPrice_after() {
            return price_after;
        }

        public void setPrice_after(String price_after) {
            this.price_after = price_after;
        }

        /**
         * sales_tip can only be read from outside: it has this getter and no setter.
         */
        public String getSales_tip() {
            return sales_tip;
        }
    }
}
