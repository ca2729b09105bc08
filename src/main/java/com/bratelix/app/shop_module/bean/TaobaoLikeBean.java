package com.bratelix.app.shop_module.bean;

/**
 * Liked Taobao goods.
 */
public class TaobaoLikeBean {
    /**
     * One liked goods.
     */
    public static class DataDTO {
        private String goodsId;
        /** Local only: ticked in the manage mode. */
        private boolean likeStatus;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public boolean isLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
