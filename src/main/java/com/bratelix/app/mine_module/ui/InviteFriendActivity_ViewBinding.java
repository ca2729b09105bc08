/*
 * Binds InviteFriendActivity's four view fields by ID and sets them back to null on unbind.
 */
package com.bratelix.app.mine_module.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelix.app.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // With only a target, the window's decor view is the root searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view has a different type.
    target.btnCopyLink = Utils.findRequiredViewAsType(source, R.id.btn_copy_Link, "field 'btnCopyLink'", Button.class);
    target.btnShareLink = Utils.findRequiredViewAsType(source, R.id.btn_share_Link, "field 'btnShareLink'", Button.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCopyLink = null;
    target.btnShareLink = null;
    target.tvRight = null;
    target.ivBack = null;
  }
}
