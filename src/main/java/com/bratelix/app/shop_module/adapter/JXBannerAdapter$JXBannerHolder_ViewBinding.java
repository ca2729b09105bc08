/*
 * Wires a JXBannerAdapter.JXBannerHolder to its banner card layout by finding seven views under
 * source and assigning them to the holder's fields; unbind() clears those fields and the stored
 * holder.
 */
package com.bratelix.app.shop_module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class JXBannerAdapter$JXBannerHolder_ViewBinding implements Unbinder {
  /**
   * Reset to null in unbind() before the fields are cleared, so the null check catches a second
   * call.
   */
  private JXBannerAdapter.JXBannerHolder target;

  @UiThread
  public JXBannerAdapter$JXBannerHolder_ViewBinding(JXBannerAdapter.JXBannerHolder target,
      View source) {
    this.target = target;

    // If a required id is missing or its view is not the requested class, the lookup throws with
    // the quoted field description and leaves the holder only partly filled.
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JXBannerAdapter.JXBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvoldprice = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvsalenum = null;
    target.tvprice = null;
  }
}
