/*
 * Connects a MyBannerAdapter.BannerHolder to its item view: the constructor finds the
 * RoundedImageView with id roundiv under source and stores it in the holder, and unbind nulls that
 * field and the holder reference.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class MyBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private MyBannerAdapter.BannerHolder target;

  @UiThread
  public MyBannerAdapter$BannerHolder_ViewBinding(MyBannerAdapter.BannerHolder target, View source) {
    this.target = target;

    target.roundiv = Utils.findRequiredViewAsType(source, R.id.roundiv, "field 'roundiv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBannerAdapter.BannerHolder target = this.target;
    // Throws if unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundiv = null;
  }
}
