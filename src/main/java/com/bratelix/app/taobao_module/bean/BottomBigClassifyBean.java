package com.bratelix.app.taobao_module.bean;

/**
 * One bottom tab of the Taobao main page: a title, a label and whether it is selected.
 */
public class BottomBigClassifyBean {
    private String name1;
    private String name2;
    private boolean check;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
