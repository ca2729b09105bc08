/*
 * Models the poster list reply. Each DataBeanX pairs a background image with a DataBean holding
 * three placements: the QR code, the invite text and the avatar. Every placement is measured
 * against that background, so a renderer that scales the image must scale the placements by the
 * same factor. For example, a 750-pixel-wide background drawn 375 wide halves every left, top,
 * width and height. In every placement left is an int and top a double, and the text's size and
 * colour stay strings.
 */
package com.bratelix.app.mine_module.bean;

import java.util.List;

/**
 * Reply of /api/Poster/getPosterList: {code, msg, data[]{bg_image, data{qr, nickname, head}}}.
 * Each entry is one invitation poster: the background image and where the QR code, the invite
 * text and the avatar are drawn on it (in the background image's pixels).
 */
public class MyInvitationBean {

    /**
     * Kept as a String, unlike the int code of the share configuration reply, so it must be
     * compared as text.
     */
    private String code;
    private String msg;
    /**
     * One entry per poster. Null until set, and getData returns the stored list itself.
     */
    private List<DataBeanX> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The background image that every left, top, width and height below is measured against.
         */
        private String bg_image;
        private DataBean data;

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private QrBean qr;
            private NicknameBean nickname;
            private HeadBean head;

            public QrBean getQr() {
                return qr;
            }

            public void setQr(QrBean qr) {
                this.qr = qr;
            }

            public NicknameBean getNickname() {
                return nickname;
            }

            public void setNickname(NicknameBean nickname) {
                this.nickname = nickname;
            }

            public HeadBean getHead() {
                return head;
            }

            public void setHead(HeadBean head) {
                this.head = head;
            }

            /** Square QR code: left/top corner and size. */
            public static class QrBean {

                /**
                 * left holds whole pixels while top is a double, so a top such as 812.5 keeps its
                 * fraction. Convert both the same way when placing the code.
                 */
                private int left;
                private double top;
                /**
                 * Width and height are stored separately even though the code is square, so either
                 * value can size it.
                 */
                private int width;
                private int height;

                public int getLeft() {
                    return left;
                }

                public void setLeft(int left) {
                    this.left = left;
                }

                public double getTop() {
                    return top;
                }

                public void setTop(double top) {
                    this.top = top;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }

            /** Invite text: start point, font size as text (e.g. "28px") and colour ("#333333"). */
            public static class NicknameBean {

                /**
                 * The text's start point, with the same int/double split as the QR placement.
                 */
                private int left;
                private double top;
                /**
                 * The unit stays in the text, so "28px" needs its trailing "px" removed before it
                 * parses as 28.
                 */
                private String size;
                /**
                 * Hex text as sent; a form like "#333333" is accepted by Android's
                 * Color.parseColor.
                 */
                private String color;

                public int getLeft() {
                    return left;
                }

                public void setLeft(int left) {
                    this.left = left;
                }

                public double getTop() {
                    return top;
                }

                public void setTop(double top) {
                    this.top = top;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }

            /** Avatar: left/top corner and size. */
            public static class HeadBean {

                /**
                 * Same shape as QrBean: an integer left, a fractional top and an integer width and
                 * height.
                 */
                private int left;
                private double top;
                private int width;
                private int height;

                public int getLeft() {
                    return left;
                }

                public void setLeft(int left) {
                    this.left = left;
                }

                public double getTop() {
                    return top;
                }

                public void setTop(double top) {
                    this.top = top;
                }

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }
            }
        }
    }
}
