/*
 * Fills BottomJingXuanFragment's xRecyclerView and progress fields with views found by id under
 * the given root, and empties them on unbind so the fragment holds no views after teardown.
 */
package com.bratelix.app.home_module.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the goods list and the loading spinner of BottomJingXuanFragment.
 */
public class BottomJingXuanFragment_ViewBinding implements Unbinder {
  private BottomJingXuanFragment target;

  @UiThread
  public BottomJingXuanFragment_ViewBinding(BottomJingXuanFragment target, View source) {
    // Kept so unbind knows which fragment to clear; once unbind sets it to null the binding is
    // spent, and a second unbind throws.
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomJingXuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.progress = null;
  }
}
