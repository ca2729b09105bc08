/*
 * Holds one ticker payload on top of BaseBean: a single data object with the counter text and a
 * list of entries, each giving a head picture, a name, a time and an amount, all as text.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * "有券快报" news ticker (tb/servantdata/getSvervantData).
 */
public class HomeNewsBean extends BaseBean {
    /**
     * A single object, not a list, and null until set, so both data and its list need a check
     * before use.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * nowBuy is the text of the "bought now" counter.
     */
    public static class DataDTO {
        private String nowBuy;
        /**
         * Null until set and independent of nowBuy, so one may be present without the other.
         */
        private List<ServantdataListDTO> servantdataList;

        public String getNowBuy() {
            return nowBuy;
        }

        public void setNowBuy(String nowBuy) {
            this.nowBuy = nowBuy;
        }

        public List<ServantdataListDTO> getServantdataList() {
            return servantdataList;
        }

        public void setServantdataList(List<ServantdataListDTO> servantdataList) {
            this.servantdataList = servantdataList;
        }

        /**
         * One line of the ticker: who earned how much, how many minutes ago.
         */
        public static class ServantdataListDTO {
            private String headImg;
            private String name;
            /**
             * Kept as text, so any arithmetic on the minutes needs parsing first.
             */
            private String countdownTime;
            /**
             * Amount as text; no number type is enforced here.
             */
            private String money;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCountdownTime() {
                return countdownTime;
            }

            public void setCountdownTime(String countdownTime) {
                this.countdownTime = countdownTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
