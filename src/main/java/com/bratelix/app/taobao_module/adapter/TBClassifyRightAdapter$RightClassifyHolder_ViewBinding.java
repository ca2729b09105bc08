/*
 * Binds the image and title views of a right-hand category cell into a
 * TBClassifyRightAdapter.RightClassifyHolder, and unbind clears them. Unbinding twice throws,
 * because the target is nulled on the first call.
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

public class TBClassifyRightAdapter$RightClassifyHolder_ViewBinding implements Unbinder {
  private TBClassifyRightAdapter.RightClassifyHolder target;

  @UiThread
  public TBClassifyRightAdapter$RightClassifyHolder_ViewBinding(
      TBClassifyRightAdapter.RightClassifyHolder target, View source) {
    this.target = target;

    // The image here is a plain ImageView, so any ImageView subclass with this id also passes the
    // type check.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TBClassifyRightAdapter.RightClassifyHolder target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
  }
}
