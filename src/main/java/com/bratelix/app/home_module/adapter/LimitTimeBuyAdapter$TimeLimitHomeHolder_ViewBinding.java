/*
 * Attaches the image, title and price views of a LimitTimeBuyAdapter row to the fields of its
 * holder, and clears them again on unbind. Each view must exist in the row layout with the
 * declared type, or the lookup throws. After one unbind the stored holder is null, so a second
 * call throws IllegalStateException.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class LimitTimeBuyAdapter$TimeLimitHomeHolder_ViewBinding implements Unbinder {
  private LimitTimeBuyAdapter.TimeLimitHomeHolder target;

  @UiThread
  public LimitTimeBuyAdapter$TimeLimitHomeHolder_ViewBinding(
      LimitTimeBuyAdapter.TimeLimitHomeHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitTimeBuyAdapter.TimeLimitHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvprice = null;
  }
}
