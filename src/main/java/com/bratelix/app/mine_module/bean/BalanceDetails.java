/*
 * Read-only holder of three strings: name, date and renminbi. It has no constructor or setters, so
 * values can only be set by reflection.
 */
package com.bratelix.app.mine_module.bean;

public class BalanceDetails {
    private String name;
    private String date;
    private String renminbi;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getRenminbi() {
        return renminbi;
    }
}
