/*
 * Connects MyFansActivity's tab strip, pager and four header text views to views found under a
 * root view, and sets those fields back to null in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup is required and typed, so a missing view
 * or a view of another class makes binding fail at once, instead of leaving the activity with a
 * null field.
 */
package com.bratelix.app.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Delegates to the two-argument constructor with the decor view, so every lookup searches the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvtotalnum = Utils.findRequiredViewAsType(source, R.id.tvtotalnum, "field 'tvtotalnum'", TextView.class);
    target.tvtodayadd = Utils.findRequiredViewAsType(source, R.id.tvtodayadd, "field 'tvtodayadd'", TextView.class);
    target.tvfirstnum = Utils.findRequiredViewAsType(source, R.id.tvfirstnum, "field 'tvfirstnum'", TextView.class);
    target.tvallnum = Utils.findRequiredViewAsType(source, R.id.tvallnum, "field 'tvallnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // Unbinding is single-use: target is cleared right after this check, so a second unbind throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.viewpager = null;
    target.tvtotalnum = null;
    target.tvtodayadd = null;
    target.tvfirstnum = null;
    target.tvallnum = null;
  }
}
