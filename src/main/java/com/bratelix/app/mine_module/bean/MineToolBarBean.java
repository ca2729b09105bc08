/*
 * Holds one mine-centre grid module: a title with its show flag, a column count, and the list of
 * tiles. Every scalar is kept as a String, so a column count of 4 arrives as the text "4" and must
 * be parsed before it can serve as a grid span. Each tile has its own title, image and
 * level_limit, plus a function object typed as JumpUtils.JumpActivityData.
 */
package com.bratelix.app.mine_module.bean;

import com.bratelix.app.utils.JumpUtils;

import java.util.List;

/**
 * Value of the "mine centre" template module (template_model_id 3):
 * {rlTitleShow, title, rlModelTypeColumn, value[]{title, image, level_limit, function{...}}}.
 * rlTitleShow "1" shows the title; rlModelTypeColumn is the grid's column count as text.
 */
public class MineToolBarBean {

    private String rlTitleShow;
    private String title;
    private String rlModelTypeColumn;
    /**
     * Null until set. getValue returns the stored list itself, so changes made through it change
     * this bean.
     */
    private List<ValueBean> value;

    public String getRlTitleShow() {
        return rlTitleShow;
    }

    public void setRlTitleShow(String rlTitleShow) {
        this.rlTitleShow = rlTitleShow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRlModelTypeColumn() {
        return rlModelTypeColumn;
    }

    public void setRlModelTypeColumn(String rlModelTypeColumn) {
        this.rlModelTypeColumn = rlModelTypeColumn;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String title;
        private String image;
        /**
         * Kept as text like the other fields; any numeric comparison needs a parse first.
         */
        private String level_limit;
        /**
         * The tile's function object maps onto the fields of JumpUtils.JumpActivityData rather
         * than onto a class nested here.
         */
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
