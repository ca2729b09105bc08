/*
 * Holds the parsed reply of a comments request: data carries a page of CommentListDTO entries, the
 * total count as text and a link. Every member is a plain getter or setter with no checks, so any
 * field left unset stays null, including the list itself.
 */
package com.bratelix.app.taobao_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;
import java.util.List;

/**
 * Comments of one goods: a page of them, the total count and the page with all of them.
 */
public class CommentBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<CommentListDTO> commentList;
        /**
         * The total is kept as a String, so a caller that compares or adds it must parse it and
         * cope with null or non-numeric text.
         */
        private String commentCount;
        private String h5_link;

        public List<CommentListDTO> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListDTO> commentList) {
            this.commentList = commentList;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }

        /**
         * One comment: avatar picture address, nickname, date and text, all strings kept exactly
         * as set, with the date not parsed into a time type.
         */
        public static class CommentListDTO {
            private String headPicUrl;
            private String userNick;
            private String commentDate;
            private String commentContent;

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public void setCommentDate(String commentDate) {
                this.commentDate = commentDate;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }
        }
    }
}
