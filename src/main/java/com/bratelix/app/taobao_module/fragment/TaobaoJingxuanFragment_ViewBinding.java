/*
 * Connects TaobaoJingxuanFragment to its layout: the constructor stores the grid, the spinner and
 * the refresh layout into the fragment's fields, and unbind sets all three back to null so the
 * fragment keeps no views once its view is gone.
 */
package com.bratelix.app.taobao_module.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the goods grid, the loading spinner and the load-more layout of TaobaoJingxuanFragment.
 */
public class TaobaoJingxuanFragment_ViewBinding implements Unbinder {
  private TaobaoJingxuanFragment target;

  @UiThread
  public TaobaoJingxuanFragment_ViewBinding(TaobaoJingxuanFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the quoted field if the layout lacks that
    // id or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoJingxuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progress = null;
    target.smartrefreshlayout = null;
  }
}
