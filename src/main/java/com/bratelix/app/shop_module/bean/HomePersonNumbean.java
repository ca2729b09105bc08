/*
 * Wraps a BaseBean response whose data is one count held as text.
 */
package com.bratelix.app.shop_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

/**
 * Number of promoters (shop/indexperson/getPersonNumber), as text.
 */
public class HomePersonNumbean extends BaseBean {
    /**
     * Text rather than a number, so parse it before comparing.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
