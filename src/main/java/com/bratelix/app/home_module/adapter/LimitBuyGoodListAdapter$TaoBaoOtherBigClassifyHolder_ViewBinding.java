/*
 * Connects the seven view fields of a LimitBuyGoodListAdapter row holder to views in its item
 * layout, and later disconnects them. The constructor looks up each view by id under the given
 * root and stores it on the holder. unbind then clears the same fields. unbind may run only once
 * per binding: it drops its own holder reference first, so a second call finds null and throws.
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

public class LimitBuyGoodListAdapter$TaoBaoOtherBigClassifyHolder_ViewBinding implements Unbinder {
  private LimitBuyGoodListAdapter.TaoBaoOtherBigClassifyHolder target;

  @UiThread
  public LimitBuyGoodListAdapter$TaoBaoOtherBigClassifyHolder_ViewBinding(
      LimitBuyGoodListAdapter.TaoBaoOtherBigClassifyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the expected type, so the layout and the holder must stay in step.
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
    LimitBuyGoodListAdapter.TaoBaoOtherBigClassifyHolder target = this.target;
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
