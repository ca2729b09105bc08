/*
 * Binds the nine view fields of a MyCollectLikeAdapter.DoodLikeHolder to views with matching ids
 * in the row's root view, then nulls them on unbind. Here iv and ivstatus are plain ImageView
 * rather than RoundedImageView, and tv_sales_volume is an extra text view. The constructor throws
 * through ButterKnife's Utils if any id is missing from the doodlikeadapter layout or has the
 * wrong type. unbind may run only once per binding.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MyCollectLikeAdapter$DoodLikeHolder_ViewBinding implements Unbinder {
  private MyCollectLikeAdapter.DoodLikeHolder target;

  @UiThread
  public MyCollectLikeAdapter$DoodLikeHolder_ViewBinding(MyCollectLikeAdapter.DoodLikeHolder target,
      View source) {
    this.target = target;

    // The lookup order has no effect on the result; each id is looked up independently in source.
    target.ivstatus = Utils.findRequiredViewAsType(source, R.id.ivstatus, "field 'ivstatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
    target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvsalenum = Utils.findRequiredViewAsType(source, R.id.tvsalenum, "field 'tvsalenum'", TextView.class);
    // tv_sales_volume must exist in the row layout, since the adapter writes monthly sales here
    // instead of tvsalenum.
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectLikeAdapter.DoodLikeHolder target = this.target;
    // A repeated call sees the null target and throws, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivstatus = null;
    target.tvTitle = null;
    target.tvoldprice = null;
    target.iv = null;
    target.tvcoupon = null;
    target.tvgetmoney = null;
    target.tvprice = null;
    target.tvsalenum = null;
    target.tv_sales_volume = null;
  }
}
