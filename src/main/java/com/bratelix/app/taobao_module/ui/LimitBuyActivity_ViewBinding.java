/*
 * Binds LimitBuyActivity's four annotated view fields by resource id and clears them on unbind.
 * The one-argument constructor searches the activity's decor view. Each lookup requires the view
 * to exist with the declared type; otherwise the constructor throws, naming the field in the
 * message.
 */
package com.bratelix.app.taobao_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class LimitBuyActivity_ViewBinding implements Unbinder {
  private LimitBuyActivity target;

  @UiThread
  public LimitBuyActivity_ViewBinding(LimitBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitBuyActivity_ViewBinding(LimitBuyActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitBuyActivity target = this.target;
    // A binding can be cleared only once: target is set to null first, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.viewHeight = null;
    target.ivBack = null;
  }
}
