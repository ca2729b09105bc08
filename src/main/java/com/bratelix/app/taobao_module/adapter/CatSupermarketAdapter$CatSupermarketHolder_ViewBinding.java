/*
 * Connects the four view fields of a CatSupermarketAdapter row holder to views in its inflated
 * layout, and later disconnects them. The constructor looks up each view by resource id under
 * source and casts it to the field's type. unbind clears its own holder reference before nulling
 * the fields, so a second call fails fast instead of passing silently.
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

public class CatSupermarketAdapter$CatSupermarketHolder_ViewBinding implements Unbinder {
  private CatSupermarketAdapter.CatSupermarketHolder target;

  @UiThread
  public CatSupermarketAdapter$CatSupermarketHolder_ViewBinding(
      CatSupermarketAdapter.CatSupermarketHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted field name only feeds that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatSupermarketAdapter.CatSupermarketHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvprice = null;
    target.tvoldprice = null;
  }
}
