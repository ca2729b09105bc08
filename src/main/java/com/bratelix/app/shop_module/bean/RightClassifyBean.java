/*
 * Models the reply for one side of a category screen in two levels: a list of groups, each with a
 * title and its child categories, and each child with a name and an icon path. code and msg come
 * from BaseBean, so the status check reads a string there.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Right-hand side of the category screen (app/selelbrary/childList/data).
 */
public class RightClassifyBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A group of child categories under its title.
     */
    public static class DataDTO {
        private String catName;
        /**
         * children is null until setChildren or a deserializer fills it, so a caller walking an
         * unfilled group meets null, not an empty list.
         */
        private List<ChildrenDTO> children;

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public List<ChildrenDTO> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenDTO> children) {
            this.children = children;
        }

        /**
         * One child category.
         */
        public static class ChildrenDTO {
            private String catName;
            /** Path under the basePath of the home config. */
            private String icon;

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
        }
    }
}
