/*
 * Binds the eight view fields of a MaoChaoAdapter.BrandHolder, including the llparent
 * LinearLayout, to the views with matching ids in the row's root view, and nulls them on unbind.
 * Each lookup throws if the id is missing from the inflated layout or the view has another type,
 * so the layout used by MaoChaoAdapter must contain all eight ids. The holder is stored until
 * unbind, which clears it first and rejects a second call.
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

public class MaoChaoAdapter$BrandHolder_ViewBinding implements Unbinder {
  private MaoChaoAdapter.BrandHolder target;

  @UiThread
  public MaoChaoAdapter$BrandHolder_ViewBinding(MaoChaoAdapter.BrandHolder target, View source) {
    this.target = target;

    // llparent is the one field this binding adds over the Jingxuan holder's binding; it is
    // required like the rest.
    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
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
    MaoChaoAdapter.BrandHolder target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvcoupon = null;
    target.tvsalenum = null;
    target.tvprice = null;
    target.tvoldprice = null;
    target.tvgetmoney = null;
  }
}
