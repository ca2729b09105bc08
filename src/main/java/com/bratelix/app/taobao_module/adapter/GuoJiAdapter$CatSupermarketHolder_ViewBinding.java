/*
 * Binds the four view fields of a GuoJiAdapter row holder to views found by resource id in the row
 * layout, and clears them on unbind. The holder reference is nulled first, so a repeated unbind
 * call throws rather than doing nothing.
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

public class GuoJiAdapter$CatSupermarketHolder_ViewBinding implements Unbinder {
  private GuoJiAdapter.CatSupermarketHolder target;

  @UiThread
  public GuoJiAdapter$CatSupermarketHolder_ViewBinding(GuoJiAdapter.CatSupermarketHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the quoted field in
    // the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuoJiAdapter.CatSupermarketHolder target = this.target;
    // Reached only when unbind is called a second time on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvprice = null;
    target.tvoldprice = null;
  }
}
