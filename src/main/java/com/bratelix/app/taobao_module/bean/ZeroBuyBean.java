/*
 * Reply holder for the zero-buy goods list: BaseBean supplies the shared reply fields and data
 * holds one DataDTO per goods. Every value, price included, stays a string, so a caller that needs
 * a number must parse it itself.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Zero-buy goods (shaky/marketingGoods/marketingGoodsList); success is code "200".
 */
public class ZeroBuyBean extends BaseBean {
    /**
     * Null until setData stores a list; getData hands back that same list object, not a copy.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One zero-buy goods: id, goodsId, name, picture address and price, each a plain string with
     * no checks.
     */
    public static class DataDTO {
        private String id;
        private String goodsId;
        private String goodsName;
        private String platformGoodsPic;
        private String price;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPlatformGoodsPic() {
            return platformGoodsPic;
        }

        public void setPlatformGoodsPic(String platformGoodsPic) {
            this.platformGoodsPic = platformGoodsPic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
