package com.bratelix.app.shop_module.bean;

/**
 * A tab of the shop tab bar: category id and title.
 */
public class MyFirstTablayoutBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
