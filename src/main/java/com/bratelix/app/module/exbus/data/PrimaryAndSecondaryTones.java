/*
 * Holds a pair of colour strings, a main and an assisting colour, with plain getters and setters
 * and no checks on their values.
 */
package com.bratelix.app.module.exbus.data;

public class PrimaryAndSecondaryTones {
    
    private String main_color;//主色调
    private String assist_color;//辅助色
    
    public String getMain_color() {
        return main_color;
    }
    
    public void setMain_color(String main_color) {
        this.main_color = main_color;
    }
    
    public String getAssist_color() {
        return assist_color;
    }
    
    /**
     * The only constructor requires both colours; nothing rejects null.
     */
    public PrimaryAndSecondaryTones(String main_color, String assist_color) {
        this.main_color = main_color;
        this.assist_color = assist_color;
    }
    
    public void setAssist_color(String assist_color) {
        this.assist_color = assist_color;
    }
}
