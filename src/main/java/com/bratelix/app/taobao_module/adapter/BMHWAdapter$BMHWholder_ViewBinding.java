/*
 * Fills the eight view fields of BMHWAdapter's row holder from one inflated item view, and clears
 * them again on unbind.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class BMHWAdapter$BMHWholder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind nulls it so a repeat call can be told apart.
     */
    private BMHWAdapter.BMHWholder target;

    @UiThread
    public BMHWAdapter$BMHWholder_ViewBinding(BMHWAdapter.BMHWholder target, View source) {
        this.target = target;

        // Every id must be present in the row layout; a missing one throws an exception naming the
        // field.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitletwo = Utils.findRequiredViewAsType(source, R.id.tvTitletwo, "field 'tvTitletwo'", TextView.class);
        target.tvcoupon = Utils.findRequiredViewAsType(source, R.id.tvcoupon, "field 'tvcoupon'", TextView.class);
        target.tvgetmoney = Utils.findRequiredViewAsType(source, R.id.tvgetmoney, "field 'tvgetmoney'", TextView.class);
        target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
        target.tvoldprice = Utils.findRequiredViewAsType(source, R.id.tvoldprice, "field 'tvoldprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BMHWAdapter.BMHWholder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are cleared; this class sets no listeners, so there are none to
        // remove.
        target.iv = null;
        target.tv_like_count = null;
        target.tvTitle = null;
        target.tvTitletwo = null;
        target.tvcoupon = null;
        target.tvgetmoney = null;
        target.tvprice = null;
        target.tvoldprice = null;
    }
}
