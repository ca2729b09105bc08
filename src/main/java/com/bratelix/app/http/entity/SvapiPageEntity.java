package com.bratelix.app.http.entity;

import java.io.Serializable;

/**
 * The paging block ("page") of a list reply: page number, page size, item count and page count.
 */
public class SvapiPageEntity implements Serializable {
    private int current;
    private int size;
    private int total;
    private int pages;

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
