/*
 * Looks up the list view and the total view of OneListFragment inside the given inflated view, and
 * clears them on unbind, which throws if it is called twice.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class OneListFragment_ViewBinding implements Unbinder {
  private OneListFragment target;

  @UiThread
  public OneListFragment_ViewBinding(OneListFragment target, View source) {
    this.target = target;

    // The lookup fails with an IllegalStateException if the layout lacks either id or holds a
    // different view type under it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.onelist_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.total_money = null;
  }
}
