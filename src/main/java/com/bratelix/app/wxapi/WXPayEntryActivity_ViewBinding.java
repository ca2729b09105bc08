/*
 * Links WXPayEntryActivity's five view fields to views in a layout and clears them again. The
 * one-argument constructor looks them up in the activity window's decor view, and each lookup
 * fails at once if its id is missing or the view has the wrong type. unbind sets the fields to
 * null and clears the stored target, so a second call throws IllegalStateException.
 */
package com.bratelix.app.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // The decor view holds the content set by setContentView, so binding before that call would
    // not find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_pay_back, "field 'ivBack'", ImageView.class);
    target.ivResults = Utils.findRequiredViewAsType(source, R.id.img_pay_results, "field 'ivResults'", ImageView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_pay_results, "field 'tvResults'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_pay_one, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_pay_two, "field 'btnTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivResults = null;
    target.tvResults = null;
    target.btnOne = null;
    target.btnTwo = null;
  }
}
