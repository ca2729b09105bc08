/*
 * Wires ShopFragment's fields and click handling to a given view hierarchy. The constructor looks
 * up each view by id, stores it in the fragment's field, and routes taps on the search bar,
 * message text, category icon and retry view to the fragment's OnClick. unbind reverses this by
 * nulling every bound field and detaching the four click listeners, and it may run only once.
 */
package com.bratelix.app.shop_module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Views that carry a listener are kept so unbind can detach them: view7f0a03d8 is the search
   * bar, view7f0a02d4 the retry view, view7f0a026c the category icon and view7f0a0679 the message
   * text.
   */
  private View view7f0a03d8;

  private View view7f0a02d4;

  private View view7f0a026c;

  private View view7f0a0679;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from source.
    target.viewHeight = Utils.findRequiredView(source, 2131363512, "field 'viewHeight'");
    target.lltilteone = Utils.findRequiredViewAsType(source, R.id.lltilteone, "field 'lltilteone'", LinearLayout.class);
    target.lltitletwo = Utils.findRequiredViewAsType(source, R.id.lltitletwo, "field 'lltitletwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reserch, "field 'reserch' and method 'OnClick'");
    target.reserch = Utils.castView(view, R.id.reserch, "field 'reserch'", LinearLayout.class);
    view7f0a03d8 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvmsg, "field 'tvmsg' and method 'OnClick'");
    target.tvmsg = Utils.castView(view, R.id.tvmsg, "field 'tvmsg'", TextView.class);
    view7f0a0679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivclass, "field 'ivclass' and method 'OnClick'");
    target.ivclass = Utils.castView(view, R.id.ivclass, "field 'ivclass'", ImageView.class);
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llnetclick, "field 'llnetclick' and method 'OnClick'");
    target.llnetclick = Utils.castView(view, R.id.llnetclick, "field 'llnetclick'", LinearLayout.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.lltilteone = null;
    target.lltitletwo = null;
    target.reserch = null;
    target.tvmsg = null;
    target.tablayout = null;
    target.ivclass = null;
    target.framelayout = null;
    target.llnetclick = null;

    // Removing the listeners drops the references they hold to the fragment, so views that outlive
    // the binding do not keep it alive.
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
    view7f0a0679.setOnClickListener(null);
    view7f0a0679 = null;
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
  }
}
