/*
 * Fills a NormalAdapter.NormalHolder from its inflated item view. The constructor resolves seven
 * required views by id and assigns them, and unbind() drops every reference so the holder no
 * longer points at the layout.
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

public class NormalAdapter$NormalHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind(); a null value means the bindings were already released.
   */
  private NormalAdapter.NormalHolder target;

  @UiThread
  public NormalAdapter$NormalHolder_ViewBinding(NormalAdapter.NormalHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this throw during construction, with the quoted
    // description identifying the field.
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
    NormalAdapter.NormalHolder target = this.target;
    // Guards against a double release, since only the first unbind() finds a non-null target.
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
