/*
 * Holds a category response: a list of entries, each with an id, a parent id, a title, a cat_code
 * and an image, one per navigation tab. It extends BaseBean, whereas the template module beans
 * here do not. HomeOtherHeadBean inherits this whole shape for sub-categories, so a change to a
 * field here changes both responses.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Home navigation categories (Taobao/getCidsList with a blank parent_id): one tab per entry.
 */
public class HomeNavationBean extends BaseBean {
    /**
     * Stays null until filled, so callers that build tabs from it need a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id, parent_id and cat_code are all Strings; the bean neither links an entry to its
         * parent nor checks that a parent exists.
         */
        private String id;
        private String parent_id;
        private String title;
        private String cat_code;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCat_code() {
            return cat_code;
        }

        public void setCat_code(String cat_code) {
            this.cat_code = cat_code;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
