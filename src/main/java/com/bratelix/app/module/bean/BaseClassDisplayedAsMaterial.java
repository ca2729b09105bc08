/*
 * Plain data holder for one feed reply: the outer object carries a list of posts, and each post is
 * a flat set of string fields plus one list of picture strings. Values arrive only through the
 * setters and leave through the getters. No field is checked, converted or defaulted, so any key
 * absent from the reply stays null.
 */
package com.bratelix.app.module.bean;

import java.util.List;

/**
 * One page of the material feed (MaterialFragment), parsed with fastjson from the reply's data.
 */
public class BaseClassDisplayedAsMaterial {

    /**
     * Stays null when the reply has no data key, so iterating it without a check throws.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One post: its copy text and pictures, and the Taobao item it links to.
     */
    public static class DataDTO {
        /** Post time in seconds since the epoch, as text. */
        private String showTime;
        private String title;
        /** Share text; line breaks come as the escaped marker "&lt;br&gt;". */
        private String copyContent;
        /**
         * Picture strings kept in reply order; nothing here guarantees the list is non-null or has
         * a first entry.
         */
        private List<String> itempic;
        private String solaImage;
        private String itemtitle;
        /**
         * Price, coupon amount and commission are kept as the text sent, so any arithmetic needs
         * the caller to parse them, and a non-numeric value only surfaces there.
         */
        private String itemprice;
        private String couponmoney;
        private String commission;
        private String itemid;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCopyContent() {
            return copyContent;
        }

        public void setCopyContent(String copyContent) {
            this.copyContent = copyContent;
        }

        public List<String> getItempic() {
            return itempic;
        }

        public void setItempic(List<String> itempic) {
            this.itempic = itempic;
        }

        public String getSolaImage() {
            return solaImage;
        }

        public void setSolaImage(String solaImage) {
            this.solaImage = solaImage;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getItemprice() {
            return itemprice;
        }

        public void setItemprice(String itemprice) {
            this.itemprice = itemprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }
    }
}
