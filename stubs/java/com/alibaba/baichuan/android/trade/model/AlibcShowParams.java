// Stand-in for the Alibaba Baichuan AlibcShowParams (SDK not served on Maven Central): holds how
// a page would be opened; the stand-in opens none.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType;
    private String backUrl;

    public AlibcShowParams() {
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    @Override
    public String toString() {
        return "AlibcShowParams{openType=" + openType + ", backUrl=" + backUrl + "}";
    }
}
