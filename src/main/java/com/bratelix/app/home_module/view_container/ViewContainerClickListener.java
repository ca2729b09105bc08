/*
 * Holds three TextViews, an index, a list and a number fixed when the listener is built. On every
 * click it passes them, together with the clicked view, to
 * ViewContainerManager.selectCurrentRound, so one manager method can serve many clickable items.
 */
package com.bratelix.app.home_module.view_container;

import android.view.View;
import android.widget.TextView;

import java.util.List;

// Click listener that forwards the captured views and values to ViewContainerManager.
public final class ViewContainerClickListener implements View.OnClickListener {
    private final ViewContainerManager manager;
    private final TextView firstView;
    private final TextView secondView;
    private final TextView thirdView;
    private final int index;
    private final List list;
    private final Integer number;

    public ViewContainerClickListener(ViewContainerManager viewContainerManager, TextView textView, TextView textView2, TextView textView3, int i, List list, Integer num) {
        this.manager = viewContainerManager;
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.index = i;
        this.list = list;
        this.number = num;
    }

    @Override
    public final void onClick(View view) {
        // The same captured values are passed on each click; only the view argument depends on
        // which view fired.
        this.manager.selectCurrentRound(this.firstView, this.secondView, this.thirdView, this.index, this.list, this.number, view);
    }
}
