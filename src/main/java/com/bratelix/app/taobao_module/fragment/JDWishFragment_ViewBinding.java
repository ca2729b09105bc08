/*
 * Binds JDWishFragment's recyclerview, progress and smartrefreshlayout fields to views found by id
 * in the given root view, and nulls them in unbind. ButterKnife.bind in JDWishFragment finds this
 * class through its name. Each lookup throws if its id is missing from the inflated layout. A
 * second unbind throws too, because target has already been cleared.
 */
package com.bratelix.app.taobao_module.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;

public class JDWishFragment_ViewBinding implements Unbinder {
  private JDWishFragment target;

  @UiThread
  public JDWishFragment_ViewBinding(JDWishFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDWishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progress = null;
    target.smartrefreshlayout = null;
  }
}
