/*
 * Fills the activity's view fields by looking each id up under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class TaobaoBigClassifyActivity_ViewBinding implements Unbinder {
  private TaobaoBigClassifyActivity target;

  @UiThread
  public TaobaoBigClassifyActivity_ViewBinding(TaobaoBigClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoBigClassifyActivity_ViewBinding(TaobaoBigClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the quoted field.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recyclerLeft, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recyclerRight, "field 'recyclerRight'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoBigClassifyActivity target = this.target;
    // unbind works once. target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.progress = null;
    target.tvname = null;
  }
}
