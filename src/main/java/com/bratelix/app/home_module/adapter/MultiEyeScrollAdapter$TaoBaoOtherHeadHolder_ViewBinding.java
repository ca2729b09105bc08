/*
 * Binds the parent container, icon and title views of a MultiEyeScrollAdapter row to its holder,
 * and releases them in unbind. Every lookup needs the id to be present with the declared view
 * type, or it throws. unbind can run only once; after that the cleared holder reference makes it
 * throw.
 */
package com.bratelix.app.home_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class MultiEyeScrollAdapter$TaoBaoOtherHeadHolder_ViewBinding implements Unbinder {
  private MultiEyeScrollAdapter.TaoBaoOtherHeadHolder target;

  @UiThread
  public MultiEyeScrollAdapter$TaoBaoOtherHeadHolder_ViewBinding(
      MultiEyeScrollAdapter.TaoBaoOtherHeadHolder target, View source) {
    this.target = target;

    // llparent is looked up as well because the adapter sets its width on every bind.
    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiEyeScrollAdapter.TaoBaoOtherHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
  }
}
