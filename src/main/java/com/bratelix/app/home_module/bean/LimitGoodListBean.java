/*
 * Holds a rush-buy response whose single DataBean carries two lists side by side. roundsList
 * describes the rounds, which can act as tabs, and goodsList holds the goods of one round. ddqTime
 * and roundTime sit beside these lists as Strings. None of the classes link a goods entry to a
 * round or parse a time, so callers do both. Every field is a String or a list reached through
 * plain accessors.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Rush-buy rounds and the goods of one round (Taobao/getDdqGoodsList). ddqTime of data is the
 * moment the countdown runs to; status of a round is "0" started, "1" on now, "2" later.
 */
public class LimitGoodListBean extends BaseBean {
    /**
     * Null until set; every list read goes through this object first, so it needs a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as a String with no format enforced here; a countdown built from it has to parse it
         * first.
         */
        private String ddqTime;
        /**
         * roundTime is kept separately from ddqTime, and nothing in this bean relates the two
         * values.
         */
        private String roundTime;
        /**
         * The two lists are independent: goodsList belongs to one round and is not nested under
         * any RoundsListBean, and either list may be null or empty on its own.
         */
        private List<RoundsListBean> roundsList;
        private List<GoodsListBean> goodsList;

        public String getDdqTime() {
            return ddqTime;
        }

        public void setDdqTime(String ddqTime) {
            this.ddqTime = ddqTime;
        }

        public String getRoundTime() {
            return roundTime;
        }

        public void setRoundTime(String roundTime) {
            this.roundTime = roundTime;
        }

        public List<RoundsListBean> getRoundsList() {
            return roundsList;
        }

        public void setRoundsList(List<RoundsListBean> roundsList) {
            this.roundsList = roundsList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class RoundsListBean {
            /**
             * Each round carries its own ddqTime, a separate field from the DataBean's ddqTime of
             * the same name.
             */
            private String ddqTime;
            /**
             * status is a String, so it must be compared with equals("1") and not with ==. A value
             * other than "0", "1" or "2" matches none of the documented states.
             */
            private String status;

            public String getDdqTime() {
                return ddqTime;
            }

            public void setDdqTime(String ddqTime) {
                this.ddqTime = ddqTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class GoodsListBean {
            /**
             * id and goodsId are both kept, and the bean does not say which one a detail request
             * expects.
             */
            private String id;
            private String goodsId;
            private String title;
            /**
             * dtitle is stored next to the full title; choosing which one to display is left to
             * the caller.
             */
            private String dtitle;
            private String mainPic;
            /**
             * originalPrice, actualPrice and couponPrice are three independent Strings; the bean
             * does not check that one follows from the others.
             */
            private String originalPrice;
            private String actualPrice;
            private String couponPrice;
            /**
             * commissionRate and commission are each stored as received; neither is computed from
             * the other or from a price.
             */
            private String commissionRate;
            private String commission;
            /**
             * monthSales is kept as text and is never parsed, so sorting by it needs a conversion
             * first.
             */
            private String monthSales;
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

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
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

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getMonthSales() {
                return monthSales;
            }

            public void setMonthSales(String monthSales) {
                this.monthSales = monthSales;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }
    }
}
