/*
 * Holds a Taobao goods detail reply, whose data gives names, pictures, prices, coupon window,
 * sales, commission and shop scores. Types are mixed: some numbers arrive as boxed Double or Long,
 * others as text. Two fields also pack further data in text that callers must split or parse
 * again.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Taobao goods detail. imgs is a comma-separated list of pictures, detailPics a JSON array of
 * TbDetail, couponPrice a whole number of yuan.
 */
public class TaoBaoDetailBean extends BaseBean {
    /**
     * data is null until set, so a detail reader must check it before reaching into the fields
     * below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String goodsId;
        private String title;
        private String dtitle;
        private String desc;
        private String mainPic;
        /**
         * imgs must be split on commas by the caller; for example "a.jpg,b.jpg" split(",") gives
         * two addresses, while an empty string still yields one empty element, so emptiness needs
         * its own check.
         */
        private String imgs;
        /**
         * detailPics is JSON text, not a list, so the caller must run a second parse to turn it
         * into TbDetail objects.
         */
        private String detailPics;
        /**
         * actualPrice is a boxed Double, so it can be null, and unboxing it into a double then
         * throws NullPointerException.
         */
        private Double actualPrice;
        /**
         * originalPrice and couponPrice are Strings while actualPrice is a Double, so any
         * arithmetic across them needs conversion first.
         */
        private String originalPrice;
        private String couponPrice;
        private String couponStartTime;
        private String couponEndTime;
        /**
         * monthSales is a boxed Long, unlike the String sales fields in TaobaoBrandBean, so a
         * missing value is null rather than text.
         */
        private Long monthSales;
        /**
         * commission is a Double while commissionRate beside it is a String; neither is computed
         * from the other here.
         */
        private Double commission;
        private String commissionRate;
        private String discounts;
        /**
         * The three shop scores stay as text and are not range-checked.
         */
        private String dsrScore;
        private String shipScore;
        private String serviceScore;
        private String shopLogo;
        private String shopName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public void setDetailPics(String detailPics) {
            this.detailPics = detailPics;
        }

        /**
         * Returns the boxed value, possibly null; callers doing arithmetic should test it first.
         */
        public Double getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(Double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        /**
         * A null return means no sales figure was set, which differs from a real 0.
         */
        public Long getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(Long monthSales) {
            this.monthSales = monthSales;
        }

        /**
         * As with actualPrice, automatic unboxing of a null commission throws.
         */
        public Double getCommission() {
            return commission;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public String getDsrScore() {
            return dsrScore;
        }

        public void setDsrScore(String dsrScore) {
            this.dsrScore = dsrScore;
        }

        public String getShipScore() {
            return shipScore;
        }

        public void setShipScore(String shipScore) {
            this.shipScore = shipScore;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        /**
         * shopName and shopLogo are plain strings with no fallback when missing.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
