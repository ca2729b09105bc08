/*
 * ButterKnife view binding for LimitedTimeBuyingFragment. The constructor finds the tab layout,
 * pager and back icon in the source view and stores them in the fragment's fields. It fails if any
 * of these views is missing or has the wrong type. unbind nulls those fields and can run only
 * once.
 */
package com.bratelix.app.mine_module.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class LimitedTimeBuyingFragment_ViewBinding implements Unbinder {
  private LimitedTimeBuyingFragment target;

  @UiThread
  public LimitedTimeBuyingFragment_ViewBinding(LimitedTimeBuyingFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedTimeBuyingFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.ivBack = null;
  }
}
