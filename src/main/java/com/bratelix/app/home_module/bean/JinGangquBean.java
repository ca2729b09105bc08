/*
 * Describes template module 4 as a list of icon groups. Each IconBean has a type that names its
 * page and a list of ListBean entries; a JinGangQuItemAdapter takes one such list as an ArrayList.
 * Every ListBean carries a title, an image, a level_limit and a JumpUtils.JumpActivityData for its
 * tap target.
 */
package com.bratelix.app.home_module.bean;

import java.io.Serializable;
import com.bratelix.app.utils.JumpUtils;
import java.util.List;

/**
 * Template module 4 (金刚区): one page per icon group, named by type.
 */
public class JinGangquBean {
    private List<IconBean> icon;

    public List<IconBean> getIcon() {
        return icon;
    }

    public void setIcon(List<IconBean> icon) {
        this.icon = icon;
    }

    public static class IconBean {
        /**
         * The page name is held as a String and is never checked against a fixed set of values
         * here.
         */
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Only ListBean implements Serializable, so single entries can travel as Serializable
         * extras while IconBean and JinGangquBean cannot. Serialising an entry also needs its
         * JumpActivityData to be serialisable, because that value is a field of the entry.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String image;
            private String level_limit;
            private JumpUtils.JumpActivityData function;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLevel_limit() {
                return level_limit;
            }

            public void setLevel_limit(String level_limit) {
                this.level_limit = level_limit;
            }

            public JumpUtils.JumpActivityData getFunction() {
                return function;
            }

            public void setFunction(JumpUtils.JumpActivityData function) {
                this.function = function;
            }
        }
    }
}
