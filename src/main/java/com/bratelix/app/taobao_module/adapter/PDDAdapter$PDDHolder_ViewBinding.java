/*
 * Looks up the seven views of a PDD goods row by id inside the given root view and stores them in
 * a PDDAdapter.PDDHolder's fields, then unbind nulls those fields again. The constructor must run
 * first. unbind works once; a second call finds the target already cleared and throws.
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

public class PDDAdapter$PDDHolder_ViewBinding implements Unbinder {
  private PDDAdapter.PDDHolder target;

  @UiThread
  public PDDAdapter$PDDHolder_ViewBinding(PDDAdapter.PDDHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from the layout or the view has
    // another type, and the quoted field name is used in that error. Any one missing view
    // therefore stops the holder from being built.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDAdapter.PDDHolder target = this.target;
    // The target reference is the only record of whether the binding is live. It is nulled before
    // the fields are cleared, so a repeated unbind is reported instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvcoupon = null;
    target.tvsalenum = null;
    target.tvprice = null;
    target.tvoldprice = null;
    target.tvgetmoney = null;
  }
}
