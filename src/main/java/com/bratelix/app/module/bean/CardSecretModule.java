/*
 * Data holder for one card-key block: three block-level strings (a column setting and the two
 * pre-activation colours) and a list of picture entries. Each entry has a title, an image, size
 * strings, a level limit and a JumpUtils.JumpActivityData tap target. Every field is set and read
 * through plain accessors with no checks, so absent keys stay null.
 */
package com.bratelix.app.module.bean;

import com.bratelix.app.utils.JumpUtils;

import java.util.List;

/**
 * The card-key (卡密) block of a home template: the input box colours before activation, the
 * number of columns and the pictures shown once a card is active.
 */
public class CardSecretModule {
    /**
     * Column count kept as text; it must be parsed before use, and a missing or non-numeric value
     * only fails at that parse.
     */
    private String rlModelTypeColumn;
    /**
     * Colour strings are passed through unchanged, and a parser such as Color.parseColor throws on
     * null or malformed text, so check a value before parsing it.
     */
    private String activate_before_bg_color;
    private String activate_before_font_color;
    private List<ValueBean> value;

    public String getRlModelTypeColumn() {
        return rlModelTypeColumn;
    }

    public void setRlModelTypeColumn(String rlModelTypeColumn) {
        this.rlModelTypeColumn = rlModelTypeColumn;
    }

    public String getActivate_before_bg_color() {
        return activate_before_bg_color;
    }

    public void setActivate_before_bg_color(String activate_before_bg_color) {
        this.activate_before_bg_color = activate_before_bg_color;
    }

    public String getActivate_before_font_color() {
        return activate_before_font_color;
    }

    public void setActivate_before_font_color(String activate_before_font_color) {
        this.activate_before_font_color = activate_before_font_color;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One picture: width and height are numeric strings (their ratio sizes the cell), function is
     * where a tap leads.
     */
    public static class ValueBean {
        private String title;
        private String image;
        /**
         * Width and height stay strings, so the ratio needs both parsed: width "750" and height
         * "300" give 2.5. A height of "0" gives no usable ratio.
         */
        private String width;
        private String height;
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

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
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
