/*
 * Connects LikeListActivity's refresh layout, list and empty-state image to views found under a
 * root view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.bratelix.app.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;

public class LikeListActivity_ViewBinding implements Unbinder {
  private LikeListActivity target;

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeListActivity_ViewBinding(LikeListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a view that is missing or of another type makes binding fail at
    // once, rather than leaving a null field.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeListActivity target = this.target;
    // unbind works once; it nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.xrecyclerview = null;
    target.nodata = null;
  }
}
