/*
 * Carries a list of banner entries under data, alongside whatever BaseBean holds. Each entry is a
 * flat record of String fields with matching getters and setters and no behaviour of its own, so
 * any parsing, validation or defaulting is left to the code that reads it.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

import java.util.List;

public class HomeBannerBean extends BaseBean {

    /**
     * Stays null until assigned. getData hands back this same list, so a caller that changes it
     * changes the bean's contents, and readers must handle null as well as an empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declares the same fourteen String fields as the classify and second-navigation entries, plus
     * linkUrl and outLink, which only this entry type has. Numeric-looking values such as size,
     * sort or status stay text and must be parsed before any numeric use.
     */
    public static class DataDTO {
        private String id;
        private String size;
        private String status;
        private String navtype;
        private String smalltype;
        private String name;
        private String bannerpath;
        private String current;
        private String inpagename;
        private String eliteId;
        private String functionid;
        private String backgroundimg;
        private String backgroundcolor;
        /**
         * Kept as text, so comparing sort values as strings puts "10" before "9". Numeric ordering
         * needs the values parsed first.
         */
        private String sort;
        /**
         * linkUrl and outLink are stored independently, and nothing here chooses between them or
         * checks either for null.
         */
        private String linkUrl;
        private String outLink;

        public String getOutLink() {
            return outLink;
        }

        public void setOutLink(String outLink) {
            this.outLink = outLink;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getBackgroundcolor() {
            return backgroundcolor;
        }

        public void setBackgroundcolor(String backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
