/*
 * Describes template module 1 as a list of pictures plus a layout type. rlModelPtType selects
 * between a grid ("0") and the two three-picture blocks ("1" and "2"). Each ValueBean carries a
 * title, an image, a level_limit, a JumpUtils.JumpActivityData tap target, and its own width and
 * height.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.utils.JumpUtils;
import java.util.List;

/**
 * Template module 1 (pictures): rlModelPtType "0" grid, "1" and "2" three-picture blocks.
 */
public class MultiPhotoBean {
    /**
     * The layout type is a String, so compare it with equals. Any value other than the three
     * documented ones matches none of them, and this bean provides no fallback layout.
     */
    private String rlModelPtType;
    private List<ValueBean> value;

    public String getRlModelPtType() {
        return rlModelPtType;
    }

    public void setRlModelPtType(String rlModelPtType) {
        this.rlModelPtType = rlModelPtType;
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
        private String level_limit;
        private JumpUtils.JumpActivityData function;
        /**
         * width and height are per-entry Strings. Sizing a picture from them, such as height/width
         * for an aspect ratio, requires parsing both, and a zero width would make that ratio
         * undefined.
         */
        private String width;
        private String height;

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
    }
}
