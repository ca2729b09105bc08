package com.bratelix.app.shop_module.bean;

/**
 * One picture of the share picker and whether it is ticked.
 */
public class MySharePicBean {
    /** A picture URL, or the Base64 text of the rendered poster (first entry). */
    private String picUrl;
    private boolean select;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
