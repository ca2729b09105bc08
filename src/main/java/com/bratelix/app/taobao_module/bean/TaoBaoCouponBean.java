/*
 * Carries a response whose data part is a single DataDTO holding three strings: couponClickUrl,
 * shortUrl and tpwd. Its fields and accessors match TaoBaoLinkBean.DataBean one for one, so the
 * same JSON shape can fill either class. Any part that was never set stays null.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class TaoBaoCouponBean extends BaseBean{

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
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
