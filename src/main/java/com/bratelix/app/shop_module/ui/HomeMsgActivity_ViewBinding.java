/*
 * Binds HomeMsgActivity's tab strip and ViewPager fields to views found by resource id under a
 * root view, and nulls both in unbind.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMsgActivity_ViewBinding implements Unbinder {
  private HomeMsgActivity target;

  @UiThread
  public HomeMsgActivity_ViewBinding(HomeMsgActivity target) {
    // Uses the window's decor view as the root, which needs the content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMsgActivity_ViewBinding(HomeMsgActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMsgActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
  }
}
