/*
 * Connects the image and title views of a RightClassifyHolder row to the holder's fields, and
 * releases them again. The constructor looks up both views in the row. unbind clears them so the
 * holder stops pointing at the views. ButterKnife.bind finds this class by the holder's binary
 * name with _ViewBinding appended.
 */
package com.bratelix.app.shop_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class RightClassifyAdapter$RightClassifyHolder_ViewBinding implements Unbinder {
  private RightClassifyAdapter.RightClassifyHolder target;

  @UiThread
  public RightClassifyAdapter$RightClassifyHolder_ViewBinding(
      RightClassifyAdapter.RightClassifyHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightClassifyAdapter.RightClassifyHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
  }
}
