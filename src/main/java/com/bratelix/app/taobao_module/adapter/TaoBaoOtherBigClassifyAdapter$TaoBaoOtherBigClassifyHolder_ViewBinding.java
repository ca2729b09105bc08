/*
 * Binds the seven views of a TaoBaoOtherBigClassifyHolder from its row view, then clears them
 * again. The constructor looks up each id under source and stores the typed view in the holder
 * field of the same name. unbind then drops the holder reference and nulls those same seven
 * fields, so each binding can be released once.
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

public class TaoBaoOtherBigClassifyAdapter$TaoBaoOtherBigClassifyHolder_ViewBinding implements Unbinder {
  private TaoBaoOtherBigClassifyAdapter.TaoBaoOtherBigClassifyHolder target;

  @UiThread
  public TaoBaoOtherBigClassifyAdapter$TaoBaoOtherBigClassifyHolder_ViewBinding(
      TaoBaoOtherBigClassifyAdapter.TaoBaoOtherBigClassifyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // field name is used in that error message.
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
    TaoBaoOtherBigClassifyAdapter.TaoBaoOtherBigClassifyHolder target = this.target;
    // A second unbind reaches this throw, because the first one set target to null.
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
