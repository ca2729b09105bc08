/*
 * Connects a MultiPhotoHolder to its item view: the constructor finds the view with id roundIv
 * under source and stores it in the holder's roundIv, and unbind clears that field and drops the
 * holder reference.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MultiPhotoAdapter$MultiPhotoHolder_ViewBinding implements Unbinder {
  private MultiPhotoAdapter.MultiPhotoHolder target;

  @UiThread
  public MultiPhotoAdapter$MultiPhotoHolder_ViewBinding(MultiPhotoAdapter.MultiPhotoHolder target,
      View source) {
    this.target = target;

    target.roundIv = Utils.findRequiredViewAsType(source, R.id.roundIv, "field 'roundIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPhotoAdapter.MultiPhotoHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundIv = null;
  }
}
