/*
 * Holds one entry of a liked-goods list: the outer class is only a namespace, and all data sits in
 * the nested DataDTO. Each goods field is text with a getter but no setter, so outside code can
 * read it but not change it. Prices, discount and commission stay strings and must be parsed
 * before any arithmetic.
 */
package com.bratelix.app.shop_module.bean;

/**
 * A Pinduoduo goods in the user's favourites (LikePDDFragment / PddLikeAdapter).
 */
public class PddLikeListBean {

    public static class DataDTO {
        private String goods_sign;
        private String goods_name;
        private String goods_thumbnail_url;
        private String min_group_price;
        private String coupon_discount;
        private String price_after;
        private String commission;
        private String sales_tip;
        /** Ticked in manage mode (local state, not sent by the server). */
        private boolean likeStatus;

        public String getGoods_sign() {
            return goods_sign;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public String getMin_group_price() {
            return min_group_price;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public String getPrice_after() {
            return price_after;
        }

        public String getCommission() {
            return commission;
        }

        public String getSales_tip() {
            return sales_tip;
        }

        /**
         * likeStatus is false on every new instance, as for any Java boolean field, until
         * setLikeStatus changes it.
         */
        public boolean isLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
