package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Titles of the icon pager (app/navbatch/allList).
 */
public class IconAboveBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One page title; id is the navbatchId of its icons.
     */
    public static class DataDTO {
        private String id;
        private String name;
        /** Rows of icons on the page of this title. */
        private int rowsNumber;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRowsNumber() {
            return rowsNumber;
        }

        public void setRowsNumber(int rowsNumber) {
            this.rowsNumber = rowsNumber;
        }
    }
}
