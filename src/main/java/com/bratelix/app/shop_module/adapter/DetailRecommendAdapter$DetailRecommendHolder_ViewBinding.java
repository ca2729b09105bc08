/*
 * Looks up the eight views of a DetailRecommendAdapter card, including the outer LinearLayout
 * whose size the adapter changes, and stores them in the holder's fields. unbind clears them
 * again. Every field is set before the constructor returns. A second unbind throws instead of
 * running twice.
 */
package com.bratelix.app.shop_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class DetailRecommendAdapter$DetailRecommendHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. unbind sets it to null, and a null here marks the bindings as
   * already cleared.
   */
  private DetailRecommendAdapter.DetailRecommendHolder target;

  @UiThread
  public DetailRecommendAdapter$DetailRecommendHolder_ViewBinding(
      DetailRecommendAdapter.DetailRecommendHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the card view lacks this id or the view is not
    // the stated class. The quoted field name appears in that error.
    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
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
    DetailRecommendAdapter.DetailRecommendHolder target = this.target;
    // Prevents clearing twice: the second call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the holder's view fields all read null, so binding data into this holder
    // afterwards would throw NullPointerException.
    target.llparent = null;
    target.tvTitle = null;
    target.tvoldprice = null;
    target.iv = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvprice = null;
    target.tvsalenum = null;
  }
}
