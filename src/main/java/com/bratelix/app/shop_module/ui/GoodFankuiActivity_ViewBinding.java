/*
 * Binds GoodFankuiActivity's three view fields to views found by resource id under a root view,
 * and nulls them again in unbind; it attaches no click handlers.
 */
package com.bratelix.app.shop_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class GoodFankuiActivity_ViewBinding implements Unbinder {
  private GoodFankuiActivity target;

  @UiThread
  public GoodFankuiActivity_ViewBinding(GoodFankuiActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodFankuiActivity_ViewBinding(GoodFankuiActivity target, View source) {
    this.target = target;

    target.etinputcontent = Utils.findRequiredViewAsType(source, R.id.etinputcontent, "field 'etinputcontent'", EditText.class);
    target.tvnum = Utils.findRequiredViewAsType(source, R.id.tvnum, "field 'tvnum'", TextView.class);
    target.tvcommit = Utils.findRequiredViewAsType(source, R.id.tvcommit, "field 'tvcommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFankuiActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etinputcontent = null;
    target.tvnum = null;
    target.tvcommit = null;
  }
}
