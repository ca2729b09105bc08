/*
 * Connects each view field of MyFanActivity to its view by resource id, and releases them again.
 * The constructors perform every lookup at once; unbind clears the same thirteen fields and may be
 * called only once.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class MyFanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MyFanActivity target;

  @UiThread
  public MyFanActivity_ViewBinding(MyFanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFanActivity_ViewBinding(MyFanActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from the
    // layout or the view has a different type, so a layout change that drops or retypes one of
    // these ids breaks the screen at bind time.
    target.tab_fans = Utils.findRequiredViewAsType(source, R.id.tab_fans, "field 'tab_fans'", TabLayout.class);
    target.tv_fans_total_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_total_num, "field 'tv_fans_total_num'", TextView.class);
    target.tv_fans_add_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_add_num, "field 'tv_fans_add_num'", TextView.class);
    target.tv_num_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_num_yesterday, "field 'tv_num_yesterday'", TextView.class);
    target.tv_num_weeks = Utils.findRequiredViewAsType(source, R.id.tv_num_weeks, "field 'tv_num_weeks'", TextView.class);
    target.tv_num_month = Utils.findRequiredViewAsType(source, R.id.tv_num_month, "field 'tv_num_month'", TextView.class);
    target.tv_num_vip = Utils.findRequiredViewAsType(source, R.id.tv_num_vip, "field 'tv_num_vip'", TextView.class);
    target.tv_num_valid = Utils.findRequiredViewAsType(source, R.id.tv_num_valid, "field 'tv_num_valid'", TextView.class);
    target.tv_num_active = Utils.findRequiredViewAsType(source, R.id.tv_num_active, "field 'tv_num_active'", TextView.class);
    target.tv_fans_p_name = Utils.findRequiredViewAsType(source, R.id.tv_fans_p_name, "field 'tv_fans_p_name'", TextView.class);
    target.lv_number_of_fans = Utils.findRequiredViewAsType(source, R.id.lv_number_of_fans, "field 'lv_number_of_fans'", LinearLayout.class);
    target.lv_active_fans = Utils.findRequiredViewAsType(source, R.id.lv_active_fans, "field 'lv_active_fans'", LinearLayout.class);
    target.lv_active_fan_door = Utils.findRequiredViewAsType(source, R.id.lv_active_fan_door, "field 'lv_active_fan_door'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFanActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // After these fields are nulled, any later access to the views from the activity throws a
    // NullPointerException.
    target.tab_fans = null;
    target.tv_fans_total_num = null;
    target.tv_fans_add_num = null;
    target.tv_num_yesterday = null;
    target.tv_num_weeks = null;
    target.tv_num_month = null;
    target.tv_num_vip = null;
    target.tv_num_valid = null;
    target.tv_num_active = null;
    target.tv_fans_p_name = null;
    target.lv_number_of_fans = null;
    target.lv_active_fans = null;
    target.lv_active_fan_door = null;
  }
}
