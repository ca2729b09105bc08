package com.bratelix.app.shop_module.bean;

import java.util.List;

/**
 * Search suggestions: result holds one row per suggestion, the suggested words first.
 */
public class FuzzyBean {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }
}
