/*
 * Binds the seven view fields of a JDWishAdapter row holder to the image and text views of its row
 * layout, by resource id, and clears them all on unbind. The holder reference is dropped before
 * the fields are nulled. A repeated unbind therefore throws an IllegalStateException instead of
 * running twice.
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

public class JDWishAdapter$JDWishHolder_ViewBinding implements Unbinder {
  private JDWishAdapter.JDWishHolder target;

  @UiThread
  public JDWishAdapter$JDWishHolder_ViewBinding(JDWishAdapter.JDWishHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class; the
    // quoted string names the field in that error.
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
    JDWishAdapter.JDWishHolder target = this.target;
    // Signals that unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.iv = null;
    target.tvTitle = null;
    target.tvcoupon = null;
    target.tvsalenum = null;
    target.tvprice = null;
    target.tvoldprice = null;
    target.tvgetmoney = null;
  }
}
