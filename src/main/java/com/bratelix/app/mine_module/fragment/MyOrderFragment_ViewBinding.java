/*
 * ButterKnife view binding for MyOrderFragment. The constructor finds the tab layout and the
 * RecyclerView in the source view and assigns them to the fragment. It fails if either view is
 * missing or of the wrong type. unbind clears both fields.
 */
package com.bratelix.app.mine_module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.tab_revenue = Utils.findRequiredViewAsType(source, R.id.tab_revenue_my_order, "field 'tab_revenue'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_revenue = null;
    target.recyclerView = null;
  }
}
