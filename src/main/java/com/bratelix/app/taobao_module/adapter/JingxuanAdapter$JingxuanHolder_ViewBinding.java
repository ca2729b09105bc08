/*
 * Binds each view field of a JingxuanAdapter.JingxuanHolder to the view with the matching id
 * inside the row's root view, and clears those fields again on unbind. The constructor looks up
 * all seven views through ButterKnife's Utils, which throws if a required view is missing or has
 * another type. Call unbind at most once.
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

public class JingxuanAdapter$JingxuanHolder_ViewBinding implements Unbinder {
  private JingxuanAdapter.JingxuanHolder target;

  @UiThread
  public JingxuanAdapter$JingxuanHolder_ViewBinding(JingxuanAdapter.JingxuanHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception message when this lookup fails, so a
    // layout without R.id.iv fails at holder creation.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingxuanAdapter.JingxuanHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are cleared
    // only once.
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
