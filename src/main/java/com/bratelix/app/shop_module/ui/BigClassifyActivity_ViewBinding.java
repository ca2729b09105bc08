/*
 * Looks up the four view fields of BigClassifyActivity by id under a root view and assigns them,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class BigClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private BigClassifyActivity target;

  @UiThread
  public BigClassifyActivity_ViewBinding(BigClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigClassifyActivity_ViewBinding(BigClassifyActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // error raised otherwise.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recyclerLeft, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recyclerRight, "field 'recyclerRight'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call throws instead of running
    // again.
    this.target = null;

    target.swiperefre = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.progress = null;
  }
}
