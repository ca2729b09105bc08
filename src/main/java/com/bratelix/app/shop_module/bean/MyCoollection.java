/*
 * Data holder for one collected goods: its id, a platform code and a nested DataBean with the
 * picture, title and the price and sales texts to display.
 */
package com.bratelix.app.shop_module.bean;

/**
 * One collected goods of the user (api/UserCollect/getCollectList).
 */
public class MyCoollection {
    /**
     * Kept as text whatever the platform, so compare ids with equals.
     */
    private String goods_id;
    /** Platform of the goods: "1" Taobao, "2" JD, "3" PDD. */
    private String status_data;
    /**
     * Null until set; every display field is read through it.
     */
    private DataBean data;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Returns the code as text, so test it with equals, e.g. "2".equals(getStatus_data()) for JD.
     */
    public String getStatus_data() {
        return status_data;
    }

    public void setStatus_data(String status_data) {
        this.status_data = status_data;
    }

    /**
     * May return null, so read the nested fields only after a check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The goods as shown in the list.
     */
    public static class DataBean {
        /**
         * Picture address as text; null until set.
         */
        private String image;
        private String title;
        /**
         * Every price and sales field here is text, so any arithmetic needs parsing first.
         */
        private String couponPrice;
        private String commission;
        private String originalPrice;
        private String actualPrice;
        /**
         * Monthly sales as display text, not a count.
         */
        private String monthSales;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCommission() {
            return commission;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(String monthSales) {
            this.monthSales = monthSales;
        }
    }
}
