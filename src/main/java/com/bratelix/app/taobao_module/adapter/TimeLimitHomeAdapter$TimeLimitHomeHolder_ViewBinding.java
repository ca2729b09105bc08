/*
 * Binds the image, title and price views of a TimeLimitHomeHolder from its row view. unbind nulls
 * those three fields after releasing the holder.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class TimeLimitHomeAdapter$TimeLimitHomeHolder_ViewBinding implements Unbinder {
  private TimeLimitHomeAdapter.TimeLimitHomeHolder target;

  @UiThread
  public TimeLimitHomeAdapter$TimeLimitHomeHolder_ViewBinding(TimeLimitHomeAdapter.TimeLimitHomeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source; the quoted field name appears in that
    // error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitHomeAdapter.TimeLimitHomeHolder target = this.target;
    // Guards against a second unbind. The first call sets target to null, so a repeat call throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvprice = null;
  }
}
