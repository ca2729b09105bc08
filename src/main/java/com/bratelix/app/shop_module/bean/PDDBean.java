/*
 * Holds one page of PDD goods on top of BaseBean: a list of entries, each with a sign, picture,
 * name, sales tip, minimum group and normal prices, coupon amount and commission, all kept as
 * text.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * PDD goods of one channel (api/pdd/getGoodsList with opt_id).
 */
public class PDDBean extends BaseBean {
    /**
     * Null until set; each entry is one goods.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One PDD goods; prices in yuan as text.
     */
    public static class DataDTO {
        /**
         * goods_sign is the text key for one goods here, and this class has no numeric goods_id.
         */
        private String goods_sign;
        private String goods_image_url;
        private String goods_name;
        private String sales_tip;
        /**
         * Both minimum prices are text, so comparing them needs parsing: as strings "9.9" sorts
         * after "12.5", but as numbers 9.9 is smaller.
         */
        private String min_group_price;
        private String min_normal_price;
        /**
         * Coupon amount as text, unlike the int coupon_discount of PddDetailBean.
         */
        private String coupon_discount;
        /**
         * Commission as text, like the prices.
         */
        private String normal_commision;

        public String getGoods_sign() {
            return goods_sign;
        }

        public void setGoods_sign(String goods_sign) {
            this.goods_sign = goods_sign;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSales_tip() {
            return sales_tip;
        }

        public void setSales_tip(String sales_tip) {
            this.sales_tip = sales_tip;
        }

        public String getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(String min_group_price) {
            this.min_group_price = min_group_price;
        }

        public String getMin_normal_price() {
            return min_normal_price;
        }

        public void setMin_normal_price(String min_normal_price) {
            this.min_normal_price = min_normal_price;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public String getNormal_commision() {
            return normal_commision;
        }

        public void setNormal_commision(String normal_commision) {
            this.normal_commision = normal_commision;
        }
    }
}
