/*
 * Looks up the views that UserTkOrderActivity needs by id and assigns them to its fields. It also
 * routes clicks on the back view to the activity's onClick. ButterKnife.bind(this) in the activity
 * builds this object from the activity's window, and unbind later clears both the fields and the
 * listener.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class UserTkOrderActivity_ViewBinding implements Unbinder {
  private UserTkOrderActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View withdrawalsBackClick;

  @UiThread
  public UserTkOrderActivity_ViewBinding(UserTkOrderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTkOrderActivity_ViewBinding(final UserTkOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has the wrong type.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.withdrawals_back, "method 'onClick'");
    withdrawalsBackClick = view;
    // The debouncing listener drops a repeated click until the main thread posts its next frame,
    // which prevents a double tap from finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a second unbind call hits the exception above.
    this.target = null;

    target.mTable = null;
    target.viewPager = null;

    withdrawalsBackClick.setOnClickListener(null);
    withdrawalsBackClick = null;
  }
}
