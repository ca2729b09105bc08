/*
 * Looks up the single header ImageView of an ItemImageAdapter row holder by resource id, and
 * clears it again on unbind. A second unbind throws because the holder reference is already null.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class ItemImageAdapter$ItemImageHolder_ViewBinding implements Unbinder {
  private ItemImageAdapter.ItemImageHolder target;

  @UiThread
  public ItemImageAdapter$ItemImageHolder_ViewBinding(ItemImageAdapter.ItemImageHolder target,
      View source) {
    this.target = target;

    // Throws when the header id is missing from source or is not an ImageView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemImageAdapter.ItemImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
