/*
 * Looks up the grid and the spinner in the given root view and stores them into
 * HomeSecondFragment's fields. unbind clears those fields and the link to the target, so it can
 * run only once per binding.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;

/**
 * Binds the goods grid and its loading spinner of HomeSecondFragment.
 */
public class HomeSecondFragment_ViewBinding implements Unbinder {
  private HomeSecondFragment target;

  @UiThread
  public HomeSecondFragment_ViewBinding(HomeSecondFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSecondFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.progress = null;
  }
}
