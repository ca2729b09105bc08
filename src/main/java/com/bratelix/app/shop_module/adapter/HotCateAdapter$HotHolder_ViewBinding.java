/*
 * Attaches the seven views of a HotCateAdapter.HotHolder card. The constructor finds each view by
 * id under source and assigns it to the holder, while unbind() gives back the references by
 * setting those fields to null.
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

public class HotCateAdapter$HotHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private HotCateAdapter.HotHolder target;

  @UiThread
  public HotCateAdapter$HotHolder_ViewBinding(HotCateAdapter.HotHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field through the description string, when an id is absent
    // from source or its view is not of the requested type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCateAdapter.HotHolder target = this.target;
    // A repeated unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvsalenum = null;
    target.tvoldprice = null;
    target.tvprice = null;
  }
}
