/*
 * Holds a reply listing today's rush-buy rounds, each with a time text and a numeric status.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Rush-buy rounds of today; status 0 started, 1 on now, 2 later.
 */
public class LimitTimeBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String ddqTime;
        /**
         * status is a primitive int, so a round whose status was never set reads as 0,
         * indistinguishable from a real 0.
         */
        private int status;

        public String getDdqTime() {
            return ddqTime;
        }

        public void setDdqTime(String ddqTime) {
            this.ddqTime = ddqTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
