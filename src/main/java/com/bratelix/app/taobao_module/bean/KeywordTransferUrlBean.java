/*
 * Holds the reply to a clipboard-text lookup, with its own code and msg fields rather than
 * inheriting them. Its DataDTO has getters only, so its values can be filled only by reflection,
 * as a JSON mapper does.
 */
package com.bratelix.app.taobao_module.bean;

import java.util.List;

/**
 * Goods found for a clipboard text (code "200" on success); OriginalActivity shows the first.
 */
public class KeywordTransferUrlBean {
    /**
     * code is text, so a success check compares strings instead of testing a number.
     */
    private String code;
    private String msg;
    /**
     * data may be null or empty even when code reports success, so a reader of the first entry
     * must check size first.
     */
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One Taobao goods; prices are texts shown as they come, monthSales a count.
     */
    public static class DataDTO {
        private String goodsId;
        private String title;
        private String shorttitle;
        private String mainPic;
        private String originalPrice;
        private String actualPrice;
        private String couponPrice;
        private String commision;
        /**
         * monthSales is a primitive long, so a missing value reads as 0, unlike the String fields
         * beside it, which read as null.
         */
        private long monthSales;
        private String couponLink;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public String getMainPic() {
            return mainPic;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCommision() {
            return commision;
        }

        public long getMonthSales() {
            return monthSales;
        }

        public String getCouponLink() {
            return couponLink;
        }
    }
}
