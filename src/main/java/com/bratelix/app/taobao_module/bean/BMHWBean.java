/*
 * Holds a response whose data part is a list of DataDTO records. Each record carries prices,
 * commission values, coupon figures, sales counts, titles, a main picture and dy_ fields, all as
 * strings. The class only stores and returns values. If it is filled by Gson, as the fragments in
 * this module fill their beans, the JSON keys must match these field names exactly, including
 * commision and the dy_ prefixes.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

import java.util.List;

public class BMHWBean extends BaseBean{

    /**
     * Null until set or parsed. A response without this key leaves it null, so callers must check
     * it before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static, so instances exist on their own without an enclosing BMHWBean object, as a
     * reflection-based mapper needs.
     */
    public static class DataDTO {
        /**
         * Prices, rates and counts below are all kept as String. Any arithmetic first needs
         * parsing, which throws on null or non-numeric text.
         */
        private String actualPrice;
        private String commision;
        private String commissionRate;
        /**
         * Coupon start and end times are plain strings with no format enforced here. Comparing
         * them needs a parse step that knows the format the source sends.
         */
        private String couponEndTime;
        private String couponId;
        private String couponLink;
        private String couponPrice;
        /**
         * The received, remaining and total coupon counts are stored separately, and nothing here
         * keeps them consistent with each other.
         */
        private String couponReceiveNum;
        private String couponRemainNum;
        private String couponStartTime;
        private String couponTotalNum;
        private String dailySales;
        private String desc;
        /**
         * The dy_ fields keep their underscored names, and their accessors follow them, for
         * example getDy_video_url and setDy_video_url.
         */
        private String dy_dynamic_image;
        private String dy_first_frame;
        private String dy_trill_id;
        private String dy_video_like_count;
        private String dy_video_share_count;
        private String dy_video_title;
        private String dy_video_url;
        /**
         * goodsId stays a String, so ids with leading zeros or beyond long range pass through
         * unchanged.
         */
        private String goodsId;
        private String mainPic;
        private String monthSales;
        private String originalPrice;
        private String shorttitle;
        private String title;
        private String twoHoursSales;

        /**
         * Each accessor below reads or writes its field directly, with no validation, trimming or
         * default value. A getter returns null for any field that was never set.
         */
        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        /**
         * getCommision and setCommision follow the field name commision letter for letter.
         * Renaming the field without its key breaks name-based mapping.
         */
        public String getCommision() {
            return commision;
        }

        public void setCommision(String commision) {
            this.commision = commision;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponLink() {
            return couponLink;
        }

        public void setCouponLink(String couponLink) {
            this.couponLink = couponLink;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponReceiveNum() {
            return couponReceiveNum;
        }

        public void setCouponReceiveNum(String couponReceiveNum) {
            this.couponReceiveNum = couponReceiveNum;
        }

        public String getCouponRemainNum() {
            return couponRemainNum;
        }

        public void setCouponRemainNum(String couponRemainNum) {
            this.couponRemainNum = couponRemainNum;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponTotalNum() {
            return couponTotalNum;
        }

        public void setCouponTotalNum(String couponTotalNum) {
            this.couponTotalNum = couponTotalNum;
        }

        public String getDailySales() {
            return dailySales;
        }

        public void setDailySales(String dailySales) {
            this.dailySales = dailySales;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDy_dynamic_image() {
            return dy_dynamic_image;
        }

        public void setDy_dynamic_image(String dy_dynamic_image) {
            this.dy_dynamic_image = dy_dynamic_image;
        }

        public String getDy_first_frame() {
            return dy_first_frame;
        }

        public void setDy_first_frame(String dy_first_frame) {
            this.dy_first_frame = dy_first_frame;
        }

        public String getDy_trill_id() {
            return dy_trill_id;
        }

        public void setDy_trill_id(String dy_trill_id) {
            this.dy_trill_id = dy_trill_id;
        }

        public String getDy_video_like_count() {
            return dy_video_like_count;
        }

        public void setDy_video_like_count(String dy_video_like_count) {
            this.dy_video_like_count = dy_video_like_count;
        }

        public String getDy_video_share_count() {
            return dy_video_share_count;
        }

        public void setDy_video_share_count(String dy_video_share_count) {
            this.dy_video_share_count = dy_video_share_count;
        }

        public String getDy_video_title() {
            return dy_video_title;
        }

        public void setDy_video_title(String dy_video_title) {
            this.dy_video_title = dy_video_title;
        }

        public String getDy_video_url() {
            return dy_video_url;
        }

        public void setDy_video_url(String dy_video_url) {
            this.dy_video_url = dy_video_url;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * shorttitle and title are separate fields. Nothing here falls back from one to the other
         * when one of them is null.
         */
        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * twoHoursSales sits beside dailySales and monthSales as one more independent string. None
         * of these three is derived from the others.
         */
        public String getTwoHoursSales() {
            return twoHoursSales;
        }

        public void setTwoHoursSales(String twoHoursSales) {
            this.twoHoursSales = twoHoursSales;
        }
    }
}
