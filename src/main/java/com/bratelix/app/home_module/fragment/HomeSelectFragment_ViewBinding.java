/*
 * Binds HomeSelectFragment's four @BindView fields to views found in source, and clears them on
 * unbind. findRequiredViewAsType throws if an id is missing or if the view has a different type.
 * unbind works once: it nulls its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.bratelix.app.home_module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class HomeSelectFragment_ViewBinding implements Unbinder {
  private HomeSelectFragment target;

  @UiThread
  public HomeSelectFragment_ViewBinding(HomeSelectFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llContainerC = Utils.findRequiredViewAsType(source, R.id.llContainerC, "field 'llContainerC'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.llContainer = null;
    target.llContainerC = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
