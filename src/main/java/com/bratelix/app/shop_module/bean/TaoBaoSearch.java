/*
 * Carries a keyword search reply as a status code and a list of goods rows. It does not extend
 * BaseBean: code is an int here and no msg is kept, so checks compare numbers. Each DataBean holds
 * one goods in snake_case text fields, and every field except in_order_count has a setter.
 */
package com.bratelix.app.shop_module.bean;

import java.util.List;

/**
 * Taobao keyword search results.
 */
public class TaoBaoSearch {
    private int code;
    /**
     * data stays null until setData or a deserializer fills it. getData returns the stored list
     * itself, not a copy.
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
     * One Taobao goods.
     */
    public static class DataBean {
        private String goods_id;
        private String img_url;
        private String goods_name;
        /**
         * discount, commission and both prices are text, so any sum or comparison needs them
         * parsed first.
         */
        private String discount;
        private String commission;
        private String unit_price;
        private String price_after;
        private String in_order_count;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getPrice_after() {
            return price_after;
        }

        public void setPrice_after(String price_after) {
            this.price_after = price_after;
        }

        /**
         * in_order_count can be read here but has no setter.
         */
        public String getIn_order_count() {
            return in_order_count;
        }
    }
}
