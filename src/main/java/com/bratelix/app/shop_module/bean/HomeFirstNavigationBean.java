/*
 * Holds the list of top categories from a BaseBean response; each entry gives an id and a name.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Top categories (app/appClient/listAll/data, pdd/cats/listAll/data).
 */
public class HomeFirstNavigationBean extends BaseBean {
    /**
     * Null until setData is called; an empty list means no categories.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One category: its id and the tab title.
     */
    public static class DataDTO {
        /**
         * Kept as text, not a number, so compare ids with equals.
         */
        private String id;
        private String catName;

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
    }
}
