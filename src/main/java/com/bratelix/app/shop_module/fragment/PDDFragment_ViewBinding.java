/*
 * Connects PDDFragment's two view fields to views in a given root and clears them again. The
 * constructor looks up each view by id and type, and unbind sets both fields to null. A second
 * unbind throws because target is already cleared.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratelix.app.R;

public class PDDFragment_ViewBinding implements Unbinder {
  private PDDFragment target;

  @UiThread
  public PDDFragment_ViewBinding(PDDFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field must agree.
    target.swiperefre = Utils.findRequiredViewAsType(source, R.id.swiperefre, "field 'swiperefre'", SwipeRefreshLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefre = null;
    target.xrecyclerview = null;
  }
}
