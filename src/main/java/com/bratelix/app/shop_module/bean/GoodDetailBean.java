/*
 * Data holder for a JD goods response: a numeric code and a list of goods, each with picture,
 * name, prices, coupon, order count, validity window and shop name. It has no behaviour beyond a
 * getter and setter for each field.
 */
package com.bratelix.app.shop_module.bean;

import java.util.List;

/**
 * JD goods list (api/Jingdong/getSearchGoodsListNew): the search results, or the one goods of a skuId.
 */
public class GoodDetailBean {
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int code;
    /**
     * Null until set; check it before reading an entry.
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
     * One JD goods.
     */
    public static class DataBean {
        private String goods_id;
        private String img_url;
        private String goods_name;
        /** Coupon amount in whole yuan, as text ("0" when there is no coupon). */
        private String discount;
        /**
         * Unlike the prices, commission is a double rather than text, so it reads 0.0 when absent.
         */
        private double commission;
        /**
         * Prices are kept as text, so any arithmetic on them needs parsing first.
         */
        private String unit_price;
        private String price_after;
        /**
         * Order count as a long; it reads 0 when never set.
         */
        private long in_order_count;
        /** Picture URLs joined by commas. */
        private String picurls;
        private String couponurl;
        /** Coupon validity in seconds since the epoch, 0 when unknown. */
        private long begin_time;
        /**
         * Same unit as begin_time; for example begin 1000 and end 87400 give a window of 86400
         * seconds, which is one day.
         */
        private long end_time;
        private String shop_name;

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

        /**
         * Returns text, so telling a zero coupon apart means comparing with "0" or parsing it, not
         * a numeric test.
         */
        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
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

        public long getIn_order_count() {
            return in_order_count;
        }

        public void setIn_order_count(long in_order_count) {
            this.in_order_count = in_order_count;
        }

        /**
         * Returns the whole comma-joined text; splitting on commas gives the single URLs, e.g.
         * "a,b" gives two.
         */
        public String getPicurls() {
            return picurls;
        }

        public void setPicurls(String picurls) {
            this.picurls = picurls;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
