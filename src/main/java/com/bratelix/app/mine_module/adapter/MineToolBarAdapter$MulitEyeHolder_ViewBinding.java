/*
 * Generated ButterKnife binding that fills a MulitEyeHolder's iv and tvTitle from its item view
 * and clears them on unbind.
 */
package com.bratelix.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MineToolBarAdapter$MulitEyeHolder_ViewBinding implements Unbinder {
  private MineToolBarAdapter.MulitEyeHolder target;

  @UiThread
  public MineToolBarAdapter$MulitEyeHolder_ViewBinding(MineToolBarAdapter.MulitEyeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, so the
    // layout must contain both views.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineToolBarAdapter.MulitEyeHolder target = this.target;
    // unbind can run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
  }
}
