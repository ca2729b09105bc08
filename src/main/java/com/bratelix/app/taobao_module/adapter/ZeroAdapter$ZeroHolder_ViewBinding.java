/*
 * Wires a ZeroAdapter.ZeroHolder's iv and reSonParent fields to views looked up by id in the row
 * view, and nulls them again in unbind. Each lookup throws if its id is missing from the layout. A
 * second unbind also throws, because target is already cleared.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class ZeroAdapter$ZeroHolder_ViewBinding implements Unbinder {
  private ZeroAdapter.ZeroHolder target;

  @UiThread
  public ZeroAdapter$ZeroHolder_ViewBinding(ZeroAdapter.ZeroHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view with that id is
    // missing or is the wrong type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.reSonParent = Utils.findRequiredViewAsType(source, R.id.reSonParent, "field 'reSonParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroAdapter.ZeroHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.reSonParent = null;
  }
}
