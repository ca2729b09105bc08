/*
 * Holds headline data in the same two-level shape as HorizontalScrollViewDataBean. The outer data
 * is one DataBean carrying a title image plus a list of DataBean1 entries. Each entry records a
 * nickname, a time and a commission, all as Strings, so display formatting is left to whoever
 * shows them.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Headlines (Template/getTopReportList): a title image and who earned which commission when.
 */
public class HotReportBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String image;
        /**
         * Null until set; the image can be shown even when this list is empty or absent.
         */
        private List<DataBean1> data;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<DataBean1> getData() {
            return data;
        }

        public void setData(List<DataBean1> data) {
            this.data = data;
        }

        public static class DataBean1 {
            private String nickname;
            /**
             * time is kept as the String received; no parsing or time zone handling happens here.
             */
            private String time;
            private String commission;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }
        }
    }
}
