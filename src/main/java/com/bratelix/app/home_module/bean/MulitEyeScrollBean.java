package com.bratelix.app.home_module.bean;

import com.bratelix.app.utils.JumpUtils;
import java.util.List;

/**
 * Template module 12 (scrolling icons) with rlModelTypeLine rows.
 */
public class MulitEyeScrollBean {
    private String rlModelTypeLine;
    private String image_size;
    private List<ValueBean> value;

    public String getRlModelTypeLine() {
        return rlModelTypeLine;
    }

    public void setRlModelTypeLine(String rlModelTypeLine) {
        this.rlModelTypeLine = rlModelTypeLine;
    }

    public String getImage_size() {
        return image_size;
    }

    public void setImage_size(String image_size) {
        this.image_size = image_size;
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
