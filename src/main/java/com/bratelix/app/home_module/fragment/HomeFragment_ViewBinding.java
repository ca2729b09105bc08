/*
 * Connects HomeFragment's fields to views found in the source layout, and clears them again. The
 * constructor looks up each view by resource id, casts it to the field's type and stores it on the
 * target. ivLeft, ivRight and search also get a debouncing click listener that forwards to
 * target.OnClick. Those three views are kept in their own fields so that unbind can remove the
 * listeners after nulling the target's fields. unbind may run only once per instance.
 */
package com.bratelix.app.home_module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bratelix.app.R;
import com.bratelix.app.module.view.BezierLayout;
import com.bratelix.app.taobao_module.view.MyTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Holds the ivLeft view so unbind can remove its click listener; view7f0a023a and view7f0a03f6
   * do the same for ivRight and search.
   */
  private View view7f0a0235;

  private View view7f0a023a;

  private View view7f0a03f6;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'OnClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f0a0235 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a quick double tap reaches OnClick once. All three clickable views call the same OnClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'OnClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MyTabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", RelativeLayout.class);
    view7f0a03f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.top_search = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'top_search'", TextView.class);
    target.linear_diy_bg = Utils.findRequiredViewAsType(source, R.id.linear_diy_bg, "field 'linear_diy_bg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.home_bg = Utils.findRequiredViewAsType(source, R.id.home_bg, "field 'home_bg'", BezierLayout.class);
    // viewHeight is kept as a plain View, so no cast is done.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing this.target first makes any later unbind call fail here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.frameLayout = null;
    target.search = null;
    target.top_title = null;
    target.top_search = null;
    target.linear_diy_bg = null;
    target.refreshLayout = null;
    target.home_bg = null;
    target.viewHeight = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    view7f0a0235.setOnClickListener(null);
    view7f0a0235 = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
  }
}
