/*
 * Nests a PDD goods detail three levels deep: the top object holds a text code and a DataBean,
 * which holds one GoodsDetailsBean with the goods fields. Reading a field therefore goes through
 * getData().getGoods_details() and then the getter, and either outer level may be null. The goods
 * mixes text prices with numeric ids, coupon amount and times.
 */
package com.bratelix.app.shop_module.bean;

import java.util.List;

/**
 * PDD goods detail (api/pdd/getGoodsDetail), read with fastjson: public getters and setters.
 */
public class PddDetailBean {
    /**
     * Text here, so compare it with equals rather than as a number.
     */
    private String code;
    /**
     * Null until set; check it before calling getGoods_details.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the goods.
     */
    public static class DataBean {
        /**
         * Null until set, so callers must check it as well as data.
         */
        private GoodsDetailsBean goods_details;

        public GoodsDetailsBean getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(GoodsDetailsBean goods_details) {
            this.goods_details = goods_details;
        }

        /**
         * The goods. goods_gallery_urls must be an ArrayList (the detail screen casts it).
         */
        public static class GoodsDetailsBean {
            /**
             * Two ids travel together: goods_sign as text, and goods_id as a primitive long that
             * reads 0 when never set.
             */
            private String goods_sign;
            private long goods_id;
            private String goods_name;
            /**
             * Null until set; the setter keeps the given list object, so the getter returns
             * whatever list type was passed in.
             */
            private List<String> goods_gallery_urls;
            /**
             * Both minimum prices are text; parse them before any arithmetic with the int
             * coupon_discount, e.g. "19.9" becomes 19.9, and 19.9 - 5 gives 14.9.
             */
            private String min_group_price;
            private String min_normal_price;
            /** Coupon amount in whole yuan, 0 when there is no coupon. */
            private int coupon_discount;
            /** Coupon validity in seconds since the epoch, 0 when unknown. */
            private long coupon_start_time;
            /**
             * Same unit as coupon_start_time; for example start 1000 and end 87400 give a window
             * of 86400 seconds, which is one day.
             */
            private long coupon_end_time;
            /**
             * Commission as text, unlike the numeric coupon fields beside it.
             */
            private String commission;
            private String schema_url;
            /**
             * url_list is one String, not a List, so any splitting is left to the reader.
             */
            private String url_list;
            /**
             * Sales tip as display text.
             */
            private String sales_tip;

            public String getGoods_sign() {
                return goods_sign;
            }

            public void setGoods_sign(String goods_sign) {
                this.goods_sign = goods_sign;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Returns the stored list itself, so changes made to it affect this bean.
             */
            public List<String> getGoods_gallery_urls() {
                return goods_gallery_urls;
            }

            public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
                this.goods_gallery_urls = goods_gallery_urls;
            }

            public String getMin_group_price() {
                return min_group_price;
            }

            public void setMin_group_price(String min_group_price) {
                this.min_group_price = min_group_price;
            }

            public String getMin_normal_price() {
                return min_normal_price;
            }

            public void setMin_normal_price(String min_normal_price) {
                this.min_normal_price = min_normal_price;
            }

            public int getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(int coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public long getCoupon_start_time() {
                return coupon_start_time;
            }

            public void setCoupon_start_time(long coupon_start_time) {
                this.coupon_start_time = coupon_start_time;
            }

            public long getCoupon_end_time() {
                return coupon_end_time;
            }

            public void setCoupon_end_time(long coupon_end_time) {
                this.coupon_end_time = coupon_end_time;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getSchema_url() {
                return schema_url;
            }

            public void setSchema_url(String schema_url) {
                this.schema_url = schema_url;
            }

            public String getUrl_list() {
                return url_list;
            }

            public void setUrl_list(String url_list) {
                this.url_list = url_list;
            }

            public String getSales_tip() {
                return sales_tip;
            }

            public void setSales_tip(String sales_tip) {
                this.sales_tip = sales_tip;
            }
        }
    }
}
