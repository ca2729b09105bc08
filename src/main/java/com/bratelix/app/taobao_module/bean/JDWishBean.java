/*
 * Holds a reply whose data is a list of JD goods, each DataDTO carrying an id, a picture, a name,
 * an order count and several price figures. Every field is a String with plain accessors, so no
 * value is checked or converted here.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * JD "如你所愿" goods list.
 */
public class JDWishBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * skuId is the key a caller would use to refer to this goods in later requests or screens.
         */
        private String skuId;
        private String imgUrl;
        private String goodsName;
        /**
         * The order count and every price figure below are text, not numbers, so sorting or
         * summing them needs parsing first, and a null or malformed value surfaces only at that
         * point.
         */
        private String inOrderCount;
        private String price_after;
        private String unitPrice;
        private String discount;
        /**
         * commission is a separate field from the discount and the prices; nothing here derives
         * one from the others.
         */
        private String commission;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getInOrderCount() {
            return inOrderCount;
        }

        public void setInOrderCount(String inOrderCount) {
            this.inOrderCount = inOrderCount;
        }

        public String getPrice_after() {
            return price_after;
        }

        public void setPrice_after(String price_after) {
            this.price_after = price_after;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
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
