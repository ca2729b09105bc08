/*
 * ButterKnife binding that finds llContainer in the activity's decor view and stores it in the
 * target's field; unbind clears both that field and the held target reference.
 */
package com.bratelix.app.home_module.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class DiyPageActivity_ViewBinding implements Unbinder {
  private DiyPageActivity target;

  @UiThread
  public DiyPageActivity_ViewBinding(DiyPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyPageActivity_ViewBinding(DiyPageActivity target, View source) {
    this.target = target;

    // Throws if the layout has no llContainer view or that view is not a LinearLayout; the message
    // names the field.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
