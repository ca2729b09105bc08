/*
 * Binds the parent layout and the two text views of BottomClassifyAdapter's row holder from one
 * item view, and clears them on unbind.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class BottomClassifyAdapter$BottomClassifyHolder_ViewBinding implements Unbinder {
    private BottomClassifyAdapter.BottomClassifyHolder target;

    @UiThread
    public BottomClassifyAdapter$BottomClassifyHolder_ViewBinding(BottomClassifyAdapter.BottomClassifyHolder target,
                                                                  View source) {
        this.target = target;

        // Each id must exist in the row layout; otherwise the lookup throws with the field name.
        target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvlabel = Utils.findRequiredViewAsType(source, R.id.tvlabel, "field 'tvlabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomClassifyAdapter.BottomClassifyHolder target = this.target;
        // A second unbind throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llparent = null;
        target.tvTitle = null;
        target.tvlabel = null;
    }
}
