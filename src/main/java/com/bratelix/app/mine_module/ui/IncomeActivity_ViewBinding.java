/*
 * Connects IncomeActivity to its layout for ButterKnife. The constructor looks up each bound view
 * by id, stores it in the activity's field, and gives the three clickable views debouncing
 * listeners that forward to IncomeActivity.onClick. The three view fields keep those views so
 * unbind can detach their listeners. unbind clears the activity's fields and the listeners, and
 * may run only once.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratelix.app.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View view7f0d0246;

  private View view7f0d0229;

  private View view7f0d0287;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tab_revenue = Utils.findRequiredViewAsType(source, R.id.tab_revenue, "field 'tab_revenue'", TabLayout.class);
    target.tv_income_accrued = Utils.findRequiredViewAsType(source, R.id.tv_income_accrued, "field 'tv_income_accrued'", TextView.class);
    target.tv_income_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_income_withdraw, "field 'tv_income_withdraw'", TextView.class);
    target.tv_income_oneself = Utils.findRequiredViewAsType(source, R.id.tv_income_oneself, "field 'tv_income_oneself'", TextView.class);
    target.tv_income_my_num = Utils.findRequiredViewAsType(source, R.id.tv_income_my_num, "field 'tv_income_my_num'", TextView.class);
    target.tv_income_my_estimate = Utils.findRequiredViewAsType(source, R.id.tv_income_my_estimate, "field 'tv_income_my_estimate'", TextView.class);
    target.tv_income_team_num = Utils.findRequiredViewAsType(source, R.id.tv_income_team_num, "field 'tv_income_team_num'", TextView.class);
    target.tv_income_team_estimate = Utils.findRequiredViewAsType(source, R.id.tv_income_team_estimate, "field 'tv_income_team_estimate'", TextView.class);
    target.tv_income_total = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tv_income_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal, "method 'onClick'");
    view7f0d0246 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so near-simultaneous taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView20, "method 'onClick'");
    view7f0d0229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawals_record, "method 'onClick'");
    view7f0d0287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_revenue = null;
    target.tv_income_accrued = null;
    target.tv_income_withdraw = null;
    target.tv_income_oneself = null;
    target.tv_income_my_num = null;
    target.tv_income_my_estimate = null;
    target.tv_income_team_num = null;
    target.tv_income_team_estimate = null;
    target.tv_income_total = null;

    // The listeners hold the activity through target, so removing them drops those references.
    view7f0d0246.setOnClickListener(null);
    view7f0d0246 = null;
    view7f0d0229.setOnClickListener(null);
    view7f0d0229 = null;
    view7f0d0287.setOnClickListener(null);
    view7f0d0287 = null;
  }
}
