/*
 * Connects JDHomeFragment's annotated fields to views found under the given source view and sends
 * clicks on search, ivclass and llnetclick to the fragment's OnClick. Each clickable view is also
 * kept here so unbind can remove its listener. unbind nulls the fragment's fields and these
 * references and may be called only once.
 */
package com.bratelix.app.shop_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JDHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private JDHomeFragment target;

  /**
   * Clickable views held only so unbind can detach the listeners set in the constructor.
   */
  private View searchClick;

  private View ivclassClick;

  private View llnetclickClick;

  @UiThread
  public JDHomeFragment_ViewBinding(final JDHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the source, naming the field in the
    // message, so a layout lacking any of these ids fails at bind time.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    View view;
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    searchClick = view;
    // Clicks go through ButterKnife's debouncing listener, which suppresses rapid repeat clicks,
    // to the fragment's single OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivclass, "field 'ivclass' and method 'OnClick'");
    target.ivclass = Utils.castView(view, R.id.ivclass, "field 'ivclass'", ImageView.class);
    ivclassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llnetclick, "field 'llnetclick' and method 'OnClick'");
    target.llnetclick = Utils.castView(view, R.id.llnetclick, "field 'llnetclick'", LinearLayout.class);
    llnetclickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.search = null;
    target.magicIndicator = null;
    target.ivclass = null;
    target.viewpager = null;
    target.llnetclick = null;

    // Clearing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target.
    searchClick.setOnClickListener(null);
    searchClick = null;
    ivclassClick.setOnClickListener(null);
    ivclassClick = null;
    llnetclickClick.setOnClickListener(null);
    llnetclickClick = null;
  }
}
