/*
 * Binds the nine views of a TaobaoBrandAdapter.BrandHolder from the inflated row and releases them
 * in unbind. The constructor stores each typed view in the holder field of the same name. unbind
 * clears target first and then nulls all nine fields, so the holder no longer refers to the row's
 * views.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class TaobaoBrandAdapter$BrandHolder_ViewBinding implements Unbinder {
  private TaobaoBrandAdapter.BrandHolder target;

  @UiThread
  public TaobaoBrandAdapter$BrandHolder_ViewBinding(TaobaoBrandAdapter.BrandHolder target, View source) {
    this.target = target;

    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // commission is a LinearLayout and not a TextView because the adapter shows or hides the whole
    // group by login state, while tvgetmoney holds the amount text.
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", LinearLayout.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoBrandAdapter.BrandHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
    target.commission = null;
    target.tvcoupon = null;
    target.tvsalenum = null;
    target.tvprice = null;
    target.tvoldprice = null;
    target.tvgetmoney = null;
  }
}
