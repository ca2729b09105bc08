/*
 * ButterKnife binding for GroupPurchaseOrderFragment. The constructor fills tab_revenue and
 * recyclerView from the source view, and unbind nulls them again.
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

public class GroupPurchaseOrderFragment_ViewBinding implements Unbinder {
  private GroupPurchaseOrderFragment target;

  @UiThread
  public GroupPurchaseOrderFragment_ViewBinding(GroupPurchaseOrderFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view has the wrong type. The quoted
    // text names the field in that message.
    target.tab_revenue = Utils.findRequiredViewAsType(source, R.id.tab_revenue_my_order, "field 'tab_revenue'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPurchaseOrderFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_revenue = null;
    target.recyclerView = null;
  }
}
