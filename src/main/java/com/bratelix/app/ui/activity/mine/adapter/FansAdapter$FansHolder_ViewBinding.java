/*
 * Fills the seven view fields of a FansHolder from one inflated item_fans row and clears them
 * again on unbind. ButterKnife.bind(this, itemView) in the FansHolder constructor finds this class
 * by the nested class's binary name. It then calls the two-argument constructor with the row as
 * source.
 */
package com.bratelix.app.ui.activity.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

/**
 * Only the constructor that takes a view root exists, since a view holder has no window to search.
 */
public class FansAdapter$FansHolder_ViewBinding implements Unbinder {
  private FansAdapter.FansHolder target;

  @UiThread
  public FansAdapter$FansHolder_ViewBinding(FansAdapter.FansHolder target, View source) {
    this.target = target;

    // Every lookup is required. If item_fans lacks one of these ids, or the view has the wrong
    // type, binding throws with the field name.
    target.ivFansImg = Utils.findRequiredViewAsType(source, R.id.item_iv_fans_img, "field 'ivFansImg'", ImageView.class);
    target.tvFansName = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_name, "field 'tvFansName'", TextView.class);
    target.tvFansWxcode = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_wxcode, "field 'tvFansWxcode'", TextView.class);
    target.tvFansSumcommission = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_sumcommission, "field 'tvFansSumcommission'", TextView.class);
    target.tvFansDirect = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_direct, "field 'tvFansDirect'", TextView.class);
    target.tvFansIndirect = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_indirect, "field 'tvFansIndirect'", TextView.class);
    target.tvFansRegistertime = Utils.findRequiredViewAsType(source, R.id.item_tv_fans_registertime, "field 'tvFansRegistertime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.FansHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFansImg = null;
    target.tvFansName = null;
    target.tvFansWxcode = null;
    target.tvFansSumcommission = null;
    target.tvFansDirect = null;
    target.tvFansIndirect = null;
    target.tvFansRegistertime = null;
  }
}
