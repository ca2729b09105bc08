package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Left-hand list of the category screen (app/selelbrary/allList/data): one entry per top category.
 */
public class BigClassifyBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One top category. icon is a path under the basePath of the home config.
     */
    public static class DataDTO {
        private String id;
        private String catName;
        private String icon;
        /** Local only: whether the row is the chosen one (never sent by the server). */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
