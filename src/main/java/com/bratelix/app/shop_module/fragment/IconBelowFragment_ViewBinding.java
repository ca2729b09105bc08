/*
 * Binds the recycle RecyclerView field of an IconBelowFragment from a root view and sets it back
 * to null in unbind, which throws if it is called a second time.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class IconBelowFragment_ViewBinding implements Unbinder {
  private IconBelowFragment target;

  @UiThread
  public IconBelowFragment_ViewBinding(IconBelowFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming "field 'recycle'" if the id is missing or the view is
    // not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconBelowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recycle = null;
  }
}
