/*
 * Connects WithdrawalsRecordActivity to its layout. The constructor finds the tab layout, pager
 * and back button under a root view and stores the first two in the activity's fields. It sends
 * back-button clicks through a debouncing listener to onClick. unbind reverses this and may run
 * only once per binding.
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

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
    private WithdrawalsRecordActivity target;

    private View view7f0a06e0;

    @UiThread
    public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalsRecordActivity_ViewBinding(final WithdrawalsRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.withdrawals_back, "method 'onClick'");
        // Kept so unbind can detach the listener set on it next.
        view7f0a06e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalsRecordActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTable = null;
        target.viewPager = null;

        view7f0a06e0.setOnClickListener(null);
        view7f0a06e0 = null;
    }
}
