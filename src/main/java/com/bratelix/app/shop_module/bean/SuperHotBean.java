/*
 * Models a goods-list reply: status code and msg come from BaseBean, plus a list of DataDTO rows.
 * HomeOtherFragment parses a reply into it with GsonUtil and appends the rows to its own list when
 * getCode() is "1". When a row is tapped, the fragment opens a detail screen with that row's
 * skuId. Prices, discount, commission and order count are kept as text.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * JD goods of a list (app/appClient/getNavContent, app/selelbrary/getGoodsList).
 */
public class SuperHotBean extends BaseBean {
    /**
     * data is null until setData or Gson fills it. getData returns that list itself, and
     * HomeOtherFragment copies its rows into its own list with addAll.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One JD goods; prices in yuan as text.
     */
    public static class DataDTO {
        /**
         * skuId is the value HomeOtherFragment hands to JumpActvityManager.jumpToGoodDetail for a
         * tapped row.
         */
        private String skuId;
        private String imgUrl;
        private String goodsName;
        private String discount;
        private String commission;
        private String unitPrice;
        private String price_after;
        private String inOrderCount;
        /** Local only: ticked in the manage mode of the likes list. */
        private boolean likeStatus;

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

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPrice_after() {
            return price_after;
        }

        public void setPrice_after(String price_after) {
            this.price_after = price_after;
        }

        public String getInOrderCount() {
            return inOrderCount;
        }

        public void setInOrderCount(String inOrderCount) {
            this.inOrderCount = inOrderCount;
        }

        /**
         * likeStatus is false on each new instance until setLikeStatus changes it.
         */
        public boolean isLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
