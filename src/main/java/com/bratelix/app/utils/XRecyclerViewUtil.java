package com.bratelix.app.utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The list setup the paged screens share: pull refresh and load more on; each screen then turns
 * off what it does not use.
 */
public class XRecyclerViewUtil {

    public static void setView(XRecyclerView xRecyclerView) {
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
    }
}
