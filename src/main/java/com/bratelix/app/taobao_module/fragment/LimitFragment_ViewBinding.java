/*
 * Connects LimitFragment to its layout: the constructor looks up three views in source and stores
 * them straight into the fragment's fields, and unbind clears them again. The two calls form a
 * pair, one bind for each unbind.
 */
package com.bratelix.app.taobao_module.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the goods list, the refresh layout and the loading spinner of LimitFragment.
 */
public class LimitFragment_ViewBinding implements Unbinder {
  private LimitFragment target;

  @UiThread
  public LimitFragment_ViewBinding(LimitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefre = null;
    target.progress = null;
  }
}
