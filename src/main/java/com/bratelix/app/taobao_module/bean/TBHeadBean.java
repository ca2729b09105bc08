/*
 * Holds a reply whose data lists the sub-categories of one Taobao category, each with an id, a
 * name and a picture address.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Sub-categories of one Taobao category.
 */
public class TBHeadBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Same three fields as TaoLayoutBean.DataDTO but without the select flag, so these entries
     * carry no highlight state.
     */
    public static class DataDTO {
        private String id;
        private String cname;
        private String cpic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCpic() {
            return cpic;
        }

        public void setCpic(String cpic) {
            this.cpic = cpic;
        }
    }
}
