package com.bratelix.app.shop_module.home_presenter;

import android.view.View;

/**
 * Row click of the app's list adapters: the row's view and its adapter position.
 */
public interface OnItemClick {
    void OnItemClickListener(View view, int position);
}
