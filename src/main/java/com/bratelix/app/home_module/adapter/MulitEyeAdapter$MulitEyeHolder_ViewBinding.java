/*
 * Looks up the icon and title views of a MulitEyeAdapter row by id and stores them on its holder.
 * unbind nulls both fields and the holder reference, so a second unbind throws
 * IllegalStateException.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MulitEyeAdapter$MulitEyeHolder_ViewBinding implements Unbinder {
  private MulitEyeAdapter.MulitEyeHolder target;

  @UiThread
  public MulitEyeAdapter$MulitEyeHolder_ViewBinding(MulitEyeAdapter.MulitEyeHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulitEyeAdapter.MulitEyeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
  }
}
