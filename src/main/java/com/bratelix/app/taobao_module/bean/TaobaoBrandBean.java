/*
 * Holds a Taobao goods-list reply whose data is a list of DataDTO, each holding names, picture,
 * sales, prices, commission figures and shop name. JingxuanBean extends it with no new members, so
 * both replies share this exact shape and any field change here affects both.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Taobao goods list (Taobao/getTbGoodsList and the lists shaped like it).
 */
public class TaobaoBrandBean extends BaseBean {
    /**
     * data is null until set and may be empty, so list readers must check both before indexing.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Every field is a String with a plain getter and setter, so values are stored and returned
     * unchanged with no parsing or validation.
     */
    public static class DataDTO {
        private String id;
        private String goodsId;
        private String title;
        private String dtitle;
        private String mainPic;
        /**
         * monthSales is text here but a Long in TaoBaoDetailBean, so code moving a value between
         * the two must convert it.
         */
        private String monthSales;
        /**
         * actualPrice, originalPrice and couponPrice are strings, so a caller computing a saving
         * must parse each and handle null or non-numeric text.
         */
        private String actualPrice;
        private String originalPrice;
        private String couponPrice;
        private String commissionRate;
        /**
         * commision is a separate value from commissionRate above, not derived from it.
         */
        private String commision;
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

        /**
         * dtitle is a second title string beside title; the bean applies no rule for choosing
         * between them.
         */
        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public String getMonthSales() {
            return monthSales;
        }

        public void setMonthSales(String monthSales) {
            this.monthSales = monthSales;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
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

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        /**
         * The accessor pair keeps the field's own spelling, so code calling it must use
         * getCommision and setCommision exactly.
         */
        public String getCommision() {
            return commision;
        }

        public void setCommision(String commision) {
            this.commision = commision;
        }

        /**
         * shopName is the last field; the rest of this class is only its getter and setter.
         */
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
