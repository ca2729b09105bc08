/*
 * Carries a list of home-screen category entries under data, alongside whatever BaseBean holds.
 * Each entry is a flat record of String fields with matching getters and setters and no logic, so
 * conversion, validation and defaulting all happen in the code that reads it.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

import java.util.List;

public class HomeClassifyBean extends BaseBean {

    /**
     * Null until assigned. getData returns this same reference, so a caller that modifies the list
     * modifies this bean.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declares the same fourteen String fields as the second-navigation entry, in a different
     * order, and lacks the banner entry's linkUrl and outLink. Declaration order has no effect on
     * the getters and setters.
     */
    public static class DataDTO {
        private String current;
        private String inpagename;
        private String id;
        private String size;
        /**
         * Flag-like values such as status are Strings, so checks must compare text, for example
         * "1".equals(getStatus()), which also gives false rather than throwing when the value is
         * null.
         */
        private String status;
        private String navtype;
        private String smalltype;
        private String name;
        private String bannerpath;
        private String eliteId;
        private String functionid;
        private String backgroundimg;
        /**
         * Held as raw text. Turning it into a colour value is left to the reader, which must cope
         * with null or malformed text.
         */
        private String backgroundcolor;
        private String sort;

        public String getBackgroundimg() {
            return backgroundimg;
        }

        public void setBackgroundimg(String backgroundimg) {
            this.backgroundimg = backgroundimg;
        }

        public String getBannerpath() {
            return bannerpath;
        }

        public void setBannerpath(String bannerpath) {
            this.bannerpath = bannerpath;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getEliteId() {
            return eliteId;
        }

        public void setEliteId(String eliteId) {
            this.eliteId = eliteId;
        }

        public String getFunctionid() {
            return functionid;
        }

        public void setFunctionid(String functionid) {
            this.functionid = functionid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInpagename() {
            return inpagename;
        }

        public void setInpagename(String inpagename) {
            this.inpagename = inpagename;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNavtype() {
            return navtype;
        }

        public void setNavtype(String navtype) {
            this.navtype = navtype;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSmalltype() {
            return smalltype;
        }

        public void setSmalltype(String smalltype) {
            this.smalltype = smalltype;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBackgroundcolor() {
            return backgroundcolor;
        }

        public void setBackgroundcolor(String backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
