/*
 * Describes template module 10 as a list of banner slides. Each ValueBean holds a title, an image,
 * a level_limit and a JumpUtils.JumpActivityData tap target. It also holds main_color and
 * assist_color, the slide's header colours. The class stores these values only and applies none of
 * them itself.
 */
package com.bratelix.app.home_module.bean;

import com.bratelix.app.utils.JumpUtils;
import java.util.List;

/**
 * Template module 10 (banner): one slide per entry, with its jump target and header colours.
 */
public class MyBannerBean {
    private List<ValueBean> value;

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
         * Both colours are Strings that are stored without validation. A caller that passes them
         * to Color.parseColor gets an IllegalArgumentException for text that method does not
         * accept, so any fallback colour belongs in the caller.
         */
        private String main_color;
        private String assist_color;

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

        public String getMain_color() {
            return main_color;
        }

        public void setMain_color(String main_color) {
            this.main_color = main_color;
        }

        public String getAssist_color() {
            return assist_color;
        }

        public void setAssist_color(String assist_color) {
            this.assist_color = assist_color;
        }
    }
}
