/*
 * Holds a PDD goods-list response: a status code and a message around a list of goods entries.
 * Each entry carries its sign, picture, name, order count, prices, discount and commission. Every
 * goods value is a String, so any arithmetic on prices or counts needs parsing outside this bean.
 * The accessors are plain get/set pairs with no checks or defaults.
 */
package com.bratelix.app.home_module.bean;

import java.util.List;

/**
 * PDD goods list (pdd/getGoodsList). Unlike most beans here, code is an int.
 */
public class BottomPDD {
    /**
     * As a primitive, code cannot be null: when nothing sets it, it stays 0 and cannot be told
     * apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null, not an empty list, until setData is called, so reading it needs a null check
     * first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Beside JDListBean.DataBean, the goods are keyed by goods_sign rather than goods_id, and the
     * price field is min_group_price rather than unit_price; the other six fields match by name.
     */
    public static class DataBean {
        private String goods_sign;
        private String img_url;
        private String goods_name;
        /**
         * in_order_count is a String and is never parsed here, so "1000" and "1k" are stored
         * alike.
         */
        private String in_order_count;
        private String price_after;
        private String min_group_price;
        private String discount;
        private String commission;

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

        public String getIn_order_count() {
            return in_order_count;
        }

        public void setIn_order_count(String in_order_count) {
            this.in_order_count = in_order_count;
        }

        public String getPrice_after() {
            return price_after;
        }

        public void setPrice_after(String price_after) {
            this.price_after = price_after;
        }

        public String getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(String min_group_price) {
            this.min_group_price = min_group_price;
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
    }
}
