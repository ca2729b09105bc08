/*
 * Binds the parent LinearLayout, image and title of a TaoBaoOtherHeadHolder from its row view.
 * unbind drops the holder reference and nulls those three fields again.
 */
package com.bratelix.app.taobao_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class TaoBaoOtherHeadAdapter$TaoBaoOtherHeadHolder_ViewBinding implements Unbinder {
  private TaoBaoOtherHeadAdapter.TaoBaoOtherHeadHolder target;

  @UiThread
  public TaoBaoOtherHeadAdapter$TaoBaoOtherHeadHolder_ViewBinding(
      TaoBaoOtherHeadAdapter.TaoBaoOtherHeadHolder target, View source) {
    this.target = target;

    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoOtherHeadAdapter.TaoBaoOtherHeadHolder target = this.target;
    // Once target is cleared below, any further unbind ends here with an IllegalStateException, so
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
  }
}
