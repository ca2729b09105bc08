/*
 * Connects a HomeSecondAdapter.HomeSecondHolder to its item layout. The constructor looks up seven
 * views by id in the given root and stores each one in the matching holder field, and unbind()
 * releases them again, once per instance.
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

public class HomeSecondAdapter$HomeSecondHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind() sets this to null, which is how a second unbind() is
   * detected.
   */
  private HomeSecondAdapter.HomeSecondHolder target;

  @UiThread
  public HomeSecondAdapter$HomeSecondHolder_ViewBinding(HomeSecondAdapter.HomeSecondHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception quoting the description string if the id is absent from
    // source or the view has another type, so the layout must contain all seven views.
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
    HomeSecondAdapter.HomeSecondHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvoldprice = null;
    target.iv = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvprice = null;
    target.tvsalenum = null;
  }
}
