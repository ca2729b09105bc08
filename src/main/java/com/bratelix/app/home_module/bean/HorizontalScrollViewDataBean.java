/*
 * Holds one plate's goods nested two levels deep: data is a single DataBean whose own data is the
 * list of goods. Callers therefore read getData().getData(), and either level may be null. Each
 * goods entry (DataBean1) carries an id, a goodsId, a title, a main picture and actual and
 * original prices. All of these are Strings, and the bean computes no discount between the two
 * prices.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Goods of one plate (tksource/Tkgoods/getTkGoodsList) for template module 9.
 */
public class HorizontalScrollViewDataBean extends BaseBean {
    /**
     * The outer object, null until set; reading the goods list needs null checks on this and on
     * its inner list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBean1> data;

        public List<DataBean1> getData() {
            return data;
        }

        public void setData(List<DataBean1> data) {
            this.data = data;
        }

        /**
         * Both id and goodsId are stored, and the bean does not relate one to the other, so a
         * caller must choose which one identifies the goods.
         */
        public static class DataBean1 {
            private String id;
            private String goodsId;
            private String title;
            private String mainPic;
            /**
             * The price is held as a String; any comparison with originalPrice means parsing both
             * values outside this bean.
             */
            private String actualPrice;
            private String originalPrice;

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

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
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
        }
    }
}
