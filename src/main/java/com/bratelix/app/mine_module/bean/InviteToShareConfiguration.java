package com.bratelix.app.mine_module.bean;

/**
 * Reply of /api/Share/usershare: {code (int), msg, data{share_content, share_text}}.
 * share_content is the invite text put on the clipboard, share_text the HTML of the reward rules.
 */
public class InviteToShareConfiguration {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String share_content;
        private String share_text;

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_text() {
            return share_text;
        }

        public void setShare_text(String share_text) {
            this.share_text = share_text;
        }
    }
}
