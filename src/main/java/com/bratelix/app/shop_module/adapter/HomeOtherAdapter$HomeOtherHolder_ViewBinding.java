/*
 * Looks up the seven views of a HomeOtherAdapter row and stores them in the holder's fields.
 * unbind clears them again. The constructor sets all seven fields before the holder is used.
 * unbind works once, and a repeated call throws.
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

public class HomeOtherAdapter$HomeOtherHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value means unbind has already run.
   */
  private HomeOtherAdapter.HomeOtherHolder target;

  @UiThread
  public HomeOtherAdapter$HomeOtherHolder_ViewBinding(HomeOtherAdapter.HomeOtherHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row has no view with this id or the view
    // is of another class. The quoted field name goes into the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOtherAdapter.HomeOtherHolder target = this.target;
    // A second unbind stops here with an exception instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so any later bind into it would
    // throw NullPointerException.
    target.tvTitle = null;
    target.tvoldprice = null;
    target.iv = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvprice = null;
    target.tvsalenum = null;
  }
}
