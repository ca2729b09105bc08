/*
 * Finds the RecyclerView with id recycle in source and assigns it to JinGangQuFragment.recycle,
 * failing if it is absent or is not a RecyclerView. unbind nulls that field and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.bratelix.app.home_module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class JinGangQuFragment_ViewBinding implements Unbinder {
  private JinGangQuFragment target;

  @UiThread
  public JinGangQuFragment_ViewBinding(JinGangQuFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinGangQuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
