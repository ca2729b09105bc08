/*
 * Looks up the seven views a BannerToListAdapter row shows and stores them in the holder's fields.
 * unbind later clears them. The constructor fills every field before the holder is used. unbind
 * can run only once per binding, and a second call throws.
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

public class BannerToListAdapter$BannerToListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private BannerToListAdapter.BannerToListHolder target;

  @UiThread
  public BannerToListAdapter$BannerToListHolder_ViewBinding(
      BannerToListAdapter.BannerToListHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row view has no view with this id or the
    // view is not of the given class. The quoted field name is used in that error message.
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
    BannerToListAdapter.BannerToListHolder target = this.target;
    // Fails at once on a second call instead of nulling an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer refers to the row's views, so any later read of these
    // fields gets null.
    target.tvTitle = null;
    target.tvoldprice = null;
    target.iv = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvprice = null;
    target.tvsalenum = null;
  }
}
