/*
 * Wraps one DataBean of three strings, couponClickUrl, shortUrl and tpwd, under data. The
 * accessors only store and return references, so a null data or a null field passes straight
 * through to callers.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class TaoBaoLinkBean extends BaseBean{

private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same three fields and accessors as TaoBaoCouponBean.DataDTO, under a different class name.
     */
    public static class DataBean {
        private String couponClickUrl;
        private String shortUrl;
        private String tpwd;
        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getTpwd() {
            return tpwd;
        }

        public void setTpwd(String tpwd) {
            this.tpwd = tpwd;
        }
    }
}
