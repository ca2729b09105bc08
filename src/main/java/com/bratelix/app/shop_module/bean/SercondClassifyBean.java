/*
 * Models a reply listing the icons of one pager page, with code and msg inherited from BaseBean.
 * Each DataDTO keeps, as plain strings, a label, an icon and the fields that describe where a tap
 * leads: modeType, outLink, inpageName, linkUrl and navigation. Nothing here checks or combines
 * them; the code that handles the tap decides which one applies.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Icons of one page of the icon pager (app/navbatch/getRefineList).
 */
public class SercondClassifyBean extends BaseBean {
    /**
     * data is null until setData or a deserializer fills it, and getData returns the stored list
     * itself.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One icon.
     */
    public static class DataDTO {
        private String name;
        private String icon;
        /** "h5" opens linkUrl in a web view; anything else opens the screen named by navigation. */
        private String modeType;
        /** "out" for the outer web view. */
        private String outLink;
        /**
         * inpageName, linkUrl and navigation are stored and returned unchanged with no default, so
         * an absent one reads as null.
         */
        private String inpageName;
        private String linkUrl;
        private String navigation;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public String getOutLink() {
            return outLink;
        }

        public void setOutLink(String outLink) {
            this.outLink = outLink;
        }

        public String getInpageName() {
            return inpageName;
        }

        public void setInpageName(String inpageName) {
            this.inpageName = inpageName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getNavigation() {
            return navigation;
        }

        public void setNavigation(String navigation) {
            this.navigation = navigation;
        }
    }
}
