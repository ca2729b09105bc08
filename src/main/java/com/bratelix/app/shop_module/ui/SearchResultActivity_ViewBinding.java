/*
 * Binds SearchResultActivity's search bar, keyword text, tabs and pager from its layout, and sends
 * search bar clicks to its OnClick. unbind clears those fields and detaches that listener.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Holds the search bar view so unbind can remove its listener after target.llsearch is nulled.
   */
  private View viewadd;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast and kept, because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.llsearch, "field 'llsearch' and method 'OnClick'");
    target.llsearch = Utils.castView(view, R.id.llsearch, "field 'llsearch'", LinearLayout.class);
    viewadd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvkeyword = Utils.findRequiredViewAsType(source, R.id.tvkeyword, "field 'tvkeyword'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Bindings can be cleared only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llsearch = null;
    target.tvkeyword = null;
    target.tablayout = null;
    target.viewpager = null;

    // The listener is removed through the saved view, since the target field was just nulled.
    viewadd.setOnClickListener(null);
    viewadd = null;
  }
}
