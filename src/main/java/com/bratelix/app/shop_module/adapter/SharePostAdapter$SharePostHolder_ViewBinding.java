/*
 * Connects a share-picture row's picture view and check-mark view to
 * SharePostAdapter.SharePostHolder, and clears both on unbind. A missing or mistyped id makes
 * construction throw. A second unbind throws IllegalStateException.
 */
package com.bratelix.app.shop_module.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bratelix.app.R;

public class SharePostAdapter$SharePostHolder_ViewBinding implements Unbinder {
  private SharePostAdapter.SharePostHolder target;

  @UiThread
  public SharePostAdapter$SharePostHolder_ViewBinding(SharePostAdapter.SharePostHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostAdapter.SharePostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.iv = null;
    target.iv_check = null;
  }
}
