/*
 * Binds TwoListFragment's recyclerView to the twolist_recyclerView view under the given root, and
 * nulls it again in unbind(). A second unbind() throws.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class TwoListFragment_ViewBinding implements Unbinder {
  private TwoListFragment target;

  /**
   * There is no one-argument form, so the caller must pass the fragment's inflated root as source.
   */
  @UiThread
  public TwoListFragment_ViewBinding(TwoListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.twolist_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
