/*
 * Connects TaoBaoFragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on four of those views to the fragment's OnClick. The constructor fills the
 * fields. unbind later clears them and removes the click listeners, using the four view references
 * stored here, because only the fragment's fields get nulled. The instance holds the fragment
 * until unbind runs, and unbind works only once.
 */
package com.bratelix.app.taobao_module;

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
import com.bratelix.app.taobao_module.view.MyTabLayout;

public class TaoBaoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private TaoBaoFragment target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view7f0a0275;
    private View view7f0a03f6;
    private View view7f0a026c;
    private View view7f0a02d4;

    @UiThread
    public TaoBaoFragment_ViewBinding(TaoBaoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing from the layout,
        // so every bound id must exist there.
        target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
        view = Utils.findRequiredView(source, R.id.ivmsg, "field 'ivmsg' and method 'OnClick'");
        target.ivmsg = Utils.castView(view, R.id.ivmsg, "field 'ivmsg'", ImageView.class);
        view7f0a0275 = view;
        // The debouncing listener drops a rapid repeat click, then passes the clicked view to
        // OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
        view7f0a03f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The tab strip and the pager have no click handlers, so no reference is stored for them.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ivclass, "field 'ivclass' and method 'OnClick'");
        target.ivclass = Utils.castView(view, R.id.ivclass, "field 'ivclass'", ImageView.class);
        view7f0a026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.llnetclick, "field 'llnetclick' and method 'OnClick'");
        target.llnetclick = Utils.castView(view, R.id.llnetclick, "field 'llnetclick'", LinearLayout.class);
        view7f0a02d4 = view;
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
        TaoBaoFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeight = null;
        target.ivmsg = null;
        target.search = null;
        target.tablayout = null;
        target.ivclass = null;
        target.viewpager = null;
        target.llnetclick = null;

        // Removing the listeners means these views no longer hold references back to the fragment.
        view7f0a0275.setOnClickListener(null);
        view7f0a0275 = null;
        view7f0a03f6.setOnClickListener(null);
        view7f0a03f6 = null;
        view7f0a026c.setOnClickListener(null);
        view7f0a026c = null;
        view7f0a02d4.setOnClickListener(null);
        view7f0a02d4 = null;
    }
}
